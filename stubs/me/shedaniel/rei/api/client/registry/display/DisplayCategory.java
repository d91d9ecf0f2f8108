// SKELETON
package me.shedaniel.rei.api.client.registry.display;

public interface DisplayCategory<T> {
}
