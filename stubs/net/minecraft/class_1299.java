// Stand-in for Minecraft's EntityType (class_1299): an entity factory with its spawn group and size; the vanilla types the mod names are registered under their ids.
package net.minecraft;

import com.google.common.collect.ImmutableSet;
import java.util.Optional;

public class class_1299<T extends class_1297> implements class_5575<class_1297, T> {
    /**
     * Several types share one factory class, such as blaze, zombie and warden all building
     * class_1588, while in Minecraft each of these builds its own entity class.
     */
    public static final class_1299<class_1677> field_6049 = register("small_fireball", class_1677::new, class_1311.field_17715, 0.3125f, 0.3125f);
    public static final class_1299<class_1657> field_6097 = register("player", null, class_1311.field_17715, 0.6f, 1.8f);
    public static final class_1299<class_1686> field_6045 = register("potion", class_1686::new, class_1311.field_17715, 0.25f, 0.25f);
    public static final class_1299<class_1687> field_6130 = register("wither_skull", class_1687::new, class_1311.field_17715, 0.3125f, 0.3125f);
    public static final class_1299<class_1321> field_6055 = register("wolf", class_1321::new, class_1311.field_6294, 0.6f, 0.85f);
    public static final class_1299<class_1314> field_6147 = register("iron_golem", class_1314::new, class_1311.field_17715, 1.4f, 2.7f);
    /**
     * A null factory makes method_5883 return null for this type. In Minecraft, item, item frame,
     * painting and item display have factories, and only the player does not.
     */
    public static final class_1299<class_1542> field_6052 = register("item", null, class_1311.field_17715, 0.25f, 0.25f);
    public static final class_1299<class_1531> field_6131 = register("armor_stand", class_1531::new, class_1311.field_17715, 0.5f, 1.975f);
    public static final class_1299<class_1588> field_6099 = register("blaze", class_1588::new, class_1311.field_6302, 0.6f, 1.8f);
    public static final class_1299<class_1314> field_20346 = register("bee", class_1314::new, class_1311.field_6294, 0.7f, 0.6f);
    public static final class_1299<class_1314> field_38384 = register("allay", class_1314::new, class_1311.field_6294, 0.35f, 0.6f);
    public static final class_1299<class_1588> field_6084 = register("cave_spider", class_1588::new, class_1311.field_6302, 0.7f, 0.5f);
    public static final class_1299<class_1548> field_6046 = register("creeper", class_1548::new, class_1311.field_6302, 0.6f, 1.7f);
    public static final class_1299<class_1314> field_6087 = register("dolphin", class_1314::new, class_1311.field_6294, 0.9f, 0.6f);
    public static final class_1299<class_1588> field_6090 = register("evoker", class_1588::new, class_1311.field_6302, 0.6f, 1.95f);
    public static final class_1299<class_1588> field_6107 = register("ghast", class_1588::new, class_1311.field_6302, 4.0f, 4.0f);
    public static final class_1299<class_1297> field_6043 = register("item_frame", null, class_1311.field_17715, 0.5f, 0.5f);
    public static final class_1299<class_1297> field_28401 = register("glow_item_frame", null, class_1311.field_17715, 0.5f, 0.5f);
    public static final class_1299<class_1297> field_42456 = register("item_display", null, class_1311.field_17715, 0.0f, 0.0f);
    public static final class_1299<class_1538> field_6112 = register("lightning_bolt", class_1538::new, class_1311.field_17715, 0.0f, 0.0f);
    public static final class_1299<class_1530> field_6120 = register("painting", null, class_1311.field_17715, 0.5f, 0.5f);
    public static final class_1299<class_1588> field_6078 = register("phantom", class_1588::new, class_1311.field_6302, 0.9f, 0.5f);
    public static final class_1299<class_1588> field_6105 = register("pillager", class_1588::new, class_1311.field_6302, 0.6f, 1.95f);
    public static final class_1299<class_1588> field_6134 = register("ravager", class_1588::new, class_1311.field_6302, 1.95f, 2.2f);
    public static final class_1299<class_1614> field_6125 = register("silverfish", class_1614::new, class_1311.field_6302, 0.4f, 0.3f);
    public static final class_1299<class_1588> field_6137 = register("skeleton", class_1588::new, class_1311.field_6302, 0.6f, 1.99f);
    public static final class_1299<class_1588> field_6079 = register("spider", class_1588::new, class_1311.field_6302, 1.4f, 0.9f);
    public static final class_1299<class_1588> field_6098 = register("stray", class_1588::new, class_1311.field_6302, 0.6f, 1.99f);
    public static final class_1299<class_1541> field_6063 = register("tnt", class_1541::new, class_1311.field_17715, 0.98f, 0.98f);
    public static final class_1299<class_1588> field_6059 = register("vex", class_1588::new, class_1311.field_6302, 0.4f, 0.8f);
    public static final class_1299<class_1646> field_6077 = register("villager", class_1646::new, class_1311.field_17715, 0.6f, 1.95f);
    public static final class_1299<class_1588> field_6117 = register("vindicator", class_1588::new, class_1311.field_6302, 0.6f, 1.95f);
    public static final class_1299<class_1588> field_38095 = register("warden", class_1588::new, class_1311.field_6302, 0.9f, 2.9f);
    public static final class_1299<class_1588> field_6145 = register("witch", class_1588::new, class_1311.field_6302, 0.6f, 1.95f);
    public static final class_1299<class_1588> field_6076 = register("wither_skeleton", class_1588::new, class_1311.field_6302, 0.7f, 2.4f);
    public static final class_1299<class_1588> field_6051 = register("zombie", class_1588::new, class_1311.field_6302, 0.6f, 1.95f);

    private final class_4049<T> factory;
    private final class_1311 spawnGroup;
    private final boolean fireImmune;
    private final class_4048 dimensions;

    public class_1299(class_4049<T> factory, class_1311 spawnGroup, boolean saveable, boolean summonable, boolean fireImmune,
                      boolean spawnableFarFromPlayer, ImmutableSet<class_2248> canSpawnInside, class_4048 dimensions,
                      int maxTrackDistance, int trackTickInterval) {
        // Only the factory, group, fire immunity and size are kept. Saving, summoning, spawn rules
        // and tracking settings are dropped, while Minecraft keeps each of them.
        this.factory = factory;
        this.spawnGroup = spawnGroup;
        this.fireImmune = fireImmune;
        this.dimensions = dimensions;
    }

    private static <T extends class_1297> class_1299<T> register(String id, class_4049<T> factory, class_1311 group, float width, float height) {
        // Fire immunity is always false, so method_5753 is false even for blaze, ghast and wither
        // skeleton, which are fire-immune in Minecraft. Tracking is 8 and 3 for every type, where
        // Minecraft varies it.
        class_1299<T> type = new class_1299<>(factory, group, true, factory != null, false, false, ImmutableSet.of(),
                class_4048.method_18385(width, height), 8, 3);
        return class_2378.method_10230(class_7923.field_41177, new class_2960(id), type);
    }

    /** The type named by the "id" key of an entity NBT compound, if it is registered. */
    public static Optional<class_1299<?>> method_17684(class_2487 nbt) {
        return class_7923.field_41177.method_17966(new class_2960(nbt.method_10558("id")));
    }

    /** A new entity of this type in the world, or null when the type cannot be created. */
    public T method_5883(class_1937 world) {
        return factory == null ? null : factory.create(this, world);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T method_31796(class_1297 entity) { return entity.method_5864() == this ? (T) entity : null; }

    public class_1311 method_5891() { return spawnGroup; }
    public boolean method_19946() { return fireImmune; }
    public class_4048 method_18386() { return dimensions; }

    public String method_5882() {
        class_2960 id = class_7923.field_41177.method_10221(this);
        return "entity." + id.method_12836() + "." + id.method_12832().replace('/', '.');
    }

    public class_2561 method_5897() { return class_2561.method_43471(method_5882()); }

    public String method_35050() { return class_7923.field_41177.method_10221(this).method_12832(); }

    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
