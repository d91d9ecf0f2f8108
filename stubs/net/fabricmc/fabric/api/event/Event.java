// SKELETON
package net.fabricmc.fabric.api.event;

public class Event<T> {
}
