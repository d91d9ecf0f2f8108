// SKELETON
package net.fabricmc.fabric.api.event;

public class EventFactory {
}
