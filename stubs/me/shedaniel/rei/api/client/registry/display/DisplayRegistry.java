// SKELETON
package me.shedaniel.rei.api.client.registry.display;

public class DisplayRegistry {
}
