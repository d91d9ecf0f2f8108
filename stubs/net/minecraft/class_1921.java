// Stand-in for Minecraft's RenderLayer (class_1921): a named layer with its format, mode, texture and phases; draws nothing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1921 extends class_4668 {
    public final class_293 format;
    public final class_293.class_5596 drawMode;
    public final int expectedBufferSize;
    public final boolean hasCrumbling;
    public final boolean translucent;
    public final class_2960 texture;
    public final class_4688 phases;

    public class_1921(String name, class_293 format, class_293.class_5596 drawMode, int expectedBufferSize,
                      boolean hasCrumbling, boolean translucent, class_2960 texture, class_4688 phases) {
        super(name, () -> { }, () -> { });
        this.format = format;
        this.drawMode = drawMode;
        this.expectedBufferSize = expectedBufferSize;
        this.hasCrumbling = hasCrumbling;
        this.translucent = translucent;
        this.texture = texture;
        this.phases = phases;
    }

    private static class_1921 entity(String name, class_2960 texture, boolean translucent) {
        return new class_1921(name, null, class_293.class_5596.field_27382, 256, true, translucent, texture, null);
    }

    public static class_1921 method_24049(String name, class_293 format, class_293.class_5596 drawMode, int expectedBufferSize,
                                          boolean hasCrumbling, boolean translucent, class_4688 phases) {
        return new class_1921(name, format, drawMode, expectedBufferSize, hasCrumbling, translucent, null, phases);
    }

    public static class_1921 method_23576(class_2960 texture) { return entity("entity_cutout", texture, false); }
    public static class_1921 method_23578(class_2960 texture) { return entity("entity_cutout_no_cull", texture, false); }
    public static class_1921 method_23580(class_2960 texture) { return entity("entity_translucent", texture, true); }
    public static class_1921 method_23592(class_2960 texture, boolean outline) { return entity("entity_cutout_no_cull_z_offset", texture, false); }
    public static class_1921 method_24294(class_2960 texture, boolean outline) { return entity("entity_translucent_cull", texture, true); }
    public static class_1921 method_24293(class_2960 texture, boolean outline) { return entity("entity_smooth_cutout", texture, false); }
    public static class_1921 method_25448(class_2960 texture) { return entity("item_entity_translucent_cull", texture, true); }
    public static class_1921 method_23026(class_2960 texture) { return entity("eyes", texture, true); }
    public static class_1921 method_42600(class_2960 texture) { return entity("entity_translucent_emissive", texture, true); }
    public static class_1921 method_23018(class_2960 texture, float u, float v) { return entity("energy_swirl", texture, true); }
    public static class_1921 method_23581() { return entity("cutout", null, false); }
    public static class_1921 method_23579() { return entity("cutout_mipped", null, false); }
    public static class_1921 method_23583() { return entity("translucent", null, true); }
    public static class_1921 method_23574() { return entity("translucent_no_crumbling", null, true); }
    public static class_1921 method_23593() { return entity("lightning", null, true); }
    public static class_1921 method_34571() { return entity("armor_entity_glint", null, true); }

    // MultiPhaseParameters: the phases a layer is built from.
    public static class class_4688 {
        public final List<class_4668> phases;
        public final boolean affectsOutline;

        class_4688(List<class_4668> phases, boolean affectsOutline) {
            this.phases = phases;
            this.affectsOutline = affectsOutline;
        }

        public static class_4689 method_23598() {
            return new class_4689();
        }

        // Builder
        public static class class_4689 {
            private final List<class_4668> phases = new ArrayList<>();

            private class_4689 add(class_4668 phase) {
                phases.add(phase);
                return this;
            }

            public class_4689 method_34578(class_4668 program) { return add(program); }
            public class_4689 method_23616(class_4668 target) { return add(target); }
            public class_4689 method_23615(class_4668 transparency) { return add(transparency); }
            public class_4689 method_23604(class_4668 depthTest) { return add(depthTest); }
            public class_4689 method_23603(class_4668 cull) { return add(cull); }

            public class_4688 method_23617(boolean affectsOutline) {
                return new class_4688(List.copyOf(phases), affectsOutline);
            }
        }
    }
}
