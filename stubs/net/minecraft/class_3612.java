// Stand-in for Minecraft's Fluids (class_3612): empty, water and lava, registered under their ids.
package net.minecraft;

public class class_3612 {
    public static final class_3611 field_15906 = register("empty", new class_3611() {
        public class_1792 method_15774() { return class_1802.field_8162; }
        public boolean method_15793(class_3610 state) { return false; }
        public int method_15779(class_3610 state) { return 0; }
        protected class_2680 method_15790(class_3610 state) { return class_2246.field_10124.method_9564(); }
        public int method_15789(class_4538 world) { return 0; }
        protected float method_15784() { return 0.0f; }
        protected boolean method_15777(class_3610 state, class_1922 world, class_2338 pos, class_3611 fluid, class_2350 direction) { return true; }
        protected boolean method_15794() { return true; }
    });
    public static final class_3609 field_15909 = register("flowing_water", new Flowing(true));
    public static final class_3609 field_15910 = register("water", new Still(true));
    public static final class_3609 field_15907 = register("flowing_lava", new Flowing(false));
    public static final class_3609 field_15908 = register("lava", new Still(false));

    private static <T extends class_3611> T register(String id, T fluid) {
        return class_2378.method_10230(class_7923.field_41173, class_2960.method_43902("minecraft", id), fluid);
    }

    /** Water or lava; the still form has no level property, the flowing form has one. */
    private abstract static class Base extends class_3609 {
        final boolean water;

        Base(boolean water) { this.water = water; }

        public class_3611 method_15750() { return water ? field_15909 : field_15907; }
        public class_3611 method_15751() { return water ? field_15910 : field_15908; }
        /**
         * Lava gets the empty fluid's item here, where Minecraft gives the lava bucket.
         */
        public class_1792 method_15774() { return water ? class_1802.field_8705 : class_1802.field_8162; }
        /**
         * Ignores the world's source-conversion game rules, which Minecraft reads.
         */
        protected boolean method_15737(class_1937 world) { return water; }
        /**
         * Empty, unlike Minecraft, where water drops the block's items first.
         */
        protected void method_15730(class_1936 world, class_2338 pos, class_2680 state) { }
        /**
         * Lava ignores the world here, in method_15739 and in method_15789, while Minecraft makes
         * it faster in ultrawarm dimensions.
         */
        protected int method_15733(class_4538 world) { return water ? 4 : 2; }
        protected int method_15739(class_4538 world) { return water ? 1 : 2; }
        protected class_2680 method_15790(class_3610 state) {
            class_2248 block = water ? class_2246.field_10382 : class_2246.field_10164;
            return block.method_9564().method_11657(class_2404.field_11278, method_15741(state));
        }
        public int method_15789(class_4538 world) { return water ? 5 : 30; }
        protected float method_15784() { return 100.0f; }
        /**
         * Always false, while Minecraft lets some fluids replace water and lava.
         */
        protected boolean method_15777(class_3610 state, class_1922 world, class_2338 pos, class_3611 fluid, class_2350 direction) { return false; }
        public boolean method_15780(class_3611 fluid) { return fluid == method_15751() || fluid == method_15750(); }
    }

    private static final class Still extends Base {
        Still(boolean water) { super(water); }

        public boolean method_15793(class_3610 state) { return true; }
        public int method_15779(class_3610 state) { return 8; }
    }

    private static final class Flowing extends Base {
        Flowing(boolean water) {
            super(water);
            method_15781(method_15785().method_11657(field_15900, 8).method_11657(field_15902, false));
        }

        protected void method_15775(class_2689.class_2690<class_3611, class_3610> builder) {
            super.method_15775(builder);
            builder.method_11667(field_15900);
        }

        public boolean method_15793(class_3610 state) { return false; }
        public int method_15779(class_3610 state) { return state.method_11654(field_15900); }
    }
}
