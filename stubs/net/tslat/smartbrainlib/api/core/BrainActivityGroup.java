// SKELETON
package net.tslat.smartbrainlib.api.core;

public class BrainActivityGroup<T> {
}
