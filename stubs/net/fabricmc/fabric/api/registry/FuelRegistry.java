// SKELETON
package net.fabricmc.fabric.api.registry;

public class FuelRegistry {
}
