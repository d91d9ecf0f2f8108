// Stand-in for Minecraft's Items (class_1802): the vanilla items the mod names, registered under their ids;
// every block made in Blocks gets its block item here.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8620 = register("iron_ingot", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8773 = registerBlock(class_2246.field_10085);
    public static final class_1792 field_8695 = register("gold_ingot", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8494 = registerBlock(class_2246.field_10205);
    public static final class_1792 field_27022 = register("copper_ingot", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_27071 = registerBlock(class_2246.COPPER_BLOCK);
    public static final class_1792 field_22020 = register("netherite_ingot", new class_1792(new class_1792.class_1793().method_24359()));
    public static final class_1792 field_22018 = registerBlock(class_2246.field_22108);
    public static final class_1792 field_8477 = register("diamond", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8603 = registerBlock(class_2246.field_10201);
    public static final class_1792 field_8687 = register("emerald", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8733 = registerBlock(class_2246.field_10234);
    public static final class_1792 field_8725 = register("redstone", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8793 = registerBlock(class_2246.field_10481);
    public static final class_1792 field_8759 = register("lapis_lazuli", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8055 = registerBlock(class_2246.field_10441);
    public static final class_1792 field_8713 = register("coal", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8797 = registerBlock(class_2246.field_10381);
    public static final class_1792 field_8833 = register("elytra", new class_1770(new class_1792.class_1793().method_7895(432).method_7894(class_1814.field_8907)));
    public static final class_1792 field_8600 = register("stick", new class_1792(new class_1792.class_1793()));
    /**
     * A plain item here, so it has no blocking use; the game gives the shield its own item class
     * with that behaviour.
     */
    public static final class_1792 field_8255 = register("shield", new class_1792(new class_1792.class_1793().method_7895(336)));
    /**
     * A plain item, so it cannot be thrown, unlike the game's snowball.
     */
    public static final class_1792 field_8543 = register("snowball", new class_1792(new class_1792.class_1793().method_7889(16)));
    public static final class_1792 field_8153 = register("feather", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8449 = register("ender_eye", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8777 = register("slime_ball", new class_1792(new class_1792.class_1793()));
    /**
     * Both buckets are plain items here, so they neither pick up nor place fluid as the game's
     * buckets do.
     */
    public static final class_1792 field_8550 = register("bucket", new class_1792(new class_1792.class_1793().method_7889(16)));
    public static final class_1792 field_8705 = register("water_bucket", new class_1792(new class_1792.class_1793().method_7896(field_8550).method_7889(1)));
    public static final class_1792 field_8743 = register("iron_helmet", new class_1792(new class_1792.class_1793().method_7895(165)));
    public static final class_1792 field_8283 = register("chainmail_helmet", new class_1792(new class_1792.class_1793().method_7895(165)));
    public static final class_1792 field_8894 = register("blaze_rod", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8529 = register("netherite_chestplate", new class_1792(new class_1792.class_1793().method_7895(592).method_24359()));
    public static final class_1792 field_8135 = register("glowstone_dust", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8249 = register("phantom_membrane", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8479 = register("rabbit_foot", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8436 = register("splash_potion", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 field_8150 = register("lingering_potion", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 field_8324 = register("bone_meal", new class_1752(new class_1792.class_1793()));
    /**
     * Built with no food settings here, so it is not edible, unlike the game's golden carrot.
     */
    public static final class_1792 field_8801 = register("golden_carrot", new class_1792(new class_1792.class_1793()));
    /**
     * A plain item here, not a block item for the ladder block as in the game.
     */
    public static final class_1792 field_8121 = register("ladder", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8814 = register("fire_charge", new class_1792(new class_1792.class_1793()));

    static {
        for (class_2248 block : class_2246.ALL) {
            if (!class_2248.BLOCK_ITEMS.containsKey(block) && !(block instanceof class_2404) && !(block instanceof class_2358) && block != class_2246.field_22089 && block != class_2246.field_10124) {
                registerBlock(block);
            }
        }
    }

    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_43902("minecraft", id), item);
    }

    /** A block item registered under its block's id. */
    private static class_1792 registerBlock(class_2248 block) {
        return class_2378.method_10230(class_7923.field_41178, class_7923.field_41175.method_10221(block), new class_1747(block, new class_1792.class_1793()));
    }
}
