// Stand-in for Minecraft's RenderLayer (class_1921): a named layer; draws nothing.
package net.minecraft;

public class class_1921 extends class_4668 {
    private class_1921(String name) {
        // Begin and end actions are empty; vanilla's set up and clear the layer's render state.
        super(name, () -> { }, () -> { });
    }

    public static class_1921 method_24049(String name, class_293 format, class_293.class_5596 drawMode, int expectedBufferSize,
                                          boolean hasCrumbling, boolean translucent, class_4688 phases) {
        // Every argument but the name is ignored.
        return new class_1921(name);
    }

    /**
     * Texture ignored, new layer per call; vanilla caches one per texture.
     */
    public static class_1921 method_23576(class_2960 texture) { return new class_1921("entity_cutout"); }
    public static class_1921 method_23578(class_2960 texture) { return new class_1921("entity_cutout_no_cull"); }
    public static class_1921 method_23580(class_2960 texture) { return new class_1921("entity_translucent"); }
    public static class_1921 method_23592(class_2960 texture, boolean outline) { return new class_1921("entity_cutout_no_cull_z_offset"); }
    public static class_1921 method_24294(class_2960 texture, boolean outline) { return new class_1921("entity_translucent_cull"); }
    public static class_1921 method_24293(class_2960 texture, boolean outline) { return new class_1921("entity_smooth_cutout"); }
    public static class_1921 method_25448(class_2960 texture) { return new class_1921("item_entity_translucent_cull"); }
    public static class_1921 method_23026(class_2960 texture) { return new class_1921("eyes"); }
    public static class_1921 method_42600(class_2960 texture) { return new class_1921("entity_translucent_emissive"); }
    public static class_1921 method_23018(class_2960 texture, float u, float v) { return new class_1921("energy_swirl"); }
    /**
     * Vanilla returns one shared layer each call.
     */
    public static class_1921 method_23581() { return new class_1921("cutout"); }
    public static class_1921 method_23579() { return new class_1921("cutout_mipped"); }
    public static class_1921 method_23583() { return new class_1921("translucent"); }
    public static class_1921 method_23574() { return new class_1921("translucent_no_crumbling"); }
    public static class_1921 method_23593() { return new class_1921("lightning"); }
    public static class_1921 method_34571() { return new class_1921("armor_entity_glint"); }

    // MultiPhaseParameters: the phases a layer is built from (not kept).
    public static class class_4688 {
        private class_4688() { }

        public static class_4689 method_23598() {
            return new class_4689();
        }

        // Builder
        public static class class_4689 {
            /**
             * Each phase is dropped.
             */
            public class_4689 method_34578(class_4668 program) { return this; }
            public class_4689 method_23616(class_4668 target) { return this; }
            public class_4689 method_23615(class_4668 transparency) { return this; }
            public class_4689 method_23604(class_4668 depthTest) { return this; }
            public class_4689 method_23603(class_4668 cull) { return this; }

            public class_4688 method_23617(boolean affectsOutline) {
                return new class_4688();
            }
        }
    }
}
