package bond.thematic.api.registries.entity;

import bond.thematic.api.registries.armors.arrow.ThematicArrow;
import bond.thematic.api.registries.armors.gadget.ThematicGadget;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_7923;

/**
 * Puts the mod's entity types in the game's entity type registry, including one type per arrow and
 * per gadget, each under the thematic namespace with the projectile's id.
 */
public class EntityRegistry {

    /**
     * The builder of a type is often inferred as a plain entity type, so any type is accepted and
     * handed back as the type the field asks for.
     */
    @SuppressWarnings("unchecked")
    public static <T extends class_1297> class_1299<T> registerEntity(class_1299<? extends class_1297> type, class_2960 id) {
        // All ids share the thematic namespace, so an arrow and a gadget with the same id would
        // clash in the registry.
        return (class_1299<T>) class_2378.method_10230(class_7923.field_41177, id, type);
    }

    public static <T extends class_1297> class_1299<T> register(String id, class_1311 spawnGroup, float width, float height, class_1299.class_4049<T> factory) {
        // Every type here gets fixed dimensions from width and height; the factory only creates
        // the entity.
        return registerEntity(FabricEntityTypeBuilder.create(spawnGroup, factory).dimensions(class_4048.method_18385(width, height)).build(),
                new class_2960("thematic", id));
    }

    /**
     * Arrows are half a block wide and tall.
     */
    public static class_1299<ThematicArrowEntity> registerArrow(ThematicArrow arrow) {
        return register(arrow.getThrowableID(), class_1311.field_17715, 0.5f, 0.5f, ThematicArrowEntity::new);
    }

    /**
     * Gadgets are a quarter block wide and tall, like thrown items.
     */
    public static class_1299<ThrowableEntity> registerGadget(ThematicGadget gadget) {
        // The gadget's toString becomes the identifier path, so it must stay unique and use only
        // characters valid in an identifier.
        return register(gadget.toString(), class_1311.field_17715, 0.25f, 0.25f, ThrowableEntity::new);
    }

    /**
     * Nothing to set up ahead of the entity types themselves: Thematic.onInitialize calls ThematicEntities.init()
     * once the items, blocks and abilities that the entities name are registered.
     */
    public static void init() {
    }
}
