// Stand-in for Fabric API's FabricDefaultAttributeRegistry: builds each entity type's default attributes and
// puts them in Minecraft's default attribute registry.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_5132;
import net.minecraft.class_5135;

public final class FabricDefaultAttributeRegistry {
    private FabricDefaultAttributeRegistry() {
    }

    /** A second registration for the same type replaces the first. */
    public static void register(class_1299<? extends class_1309> type, class_5132.class_5133 builder) {
        class_5135.field_23730.put(type, builder.method_26866());
    }
}
