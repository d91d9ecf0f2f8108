/*
 * Creates four power rings of one class and registers each under a fixed id in init(). The rings
 * share a class, so only the registry id tells them apart.
 */
package bond.thematic.mod.item;

import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.mod.item.weapons.LanternRing;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1792;
import net.minecraft.class_2960;

/**
 * The lantern rings that the corps' equip abilities hand out, under the ids those abilities name
 * ("thematic:greenlanternring", "thematic:yellow_ring", ...).
 */
public class LanternRings {
    /**
     * Each ring is its own instance, so each can hold a separate registry entry.
     */
    public static final class_1792 WILLPOWER_RING = new LanternRing(new FabricItemSettings());
    public static final class_1792 FEAR_RING = new LanternRing(new FabricItemSettings());
    public static final class_1792 RAGE_RING = new LanternRing(new FabricItemSettings());
    public static final class_1792 DEATH_RING = new LanternRing(new FabricItemSettings());

    public static void init() {
        // The ids follow no single pattern: the green ring has no underscore, while the others use
        // colour_ring. Lookups must use these exact strings.
        ItemRegistry.registerItem(WILLPOWER_RING, class_2960.method_43902("thematic", "greenlanternring"));
        ItemRegistry.registerItem(FEAR_RING, class_2960.method_43902("thematic", "yellow_ring"));
        ItemRegistry.registerItem(RAGE_RING, class_2960.method_43902("thematic", "red_ring"));
        ItemRegistry.registerItem(DEATH_RING, class_2960.method_43902("thematic", "black_ring"));
    }
}
