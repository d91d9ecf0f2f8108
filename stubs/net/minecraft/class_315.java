// Stand-in for Minecraft's GameOptions (class_315): the vanilla key bindings and the few options the mod reads.
package net.minecraft;

public class class_315 {
    public final class_304 field_1832 = key("key.sneak", 340, "key.categories.movement");
    public final class_304 field_1867 = key("key.sprint", 341, "key.categories.movement");
    public final class_304 field_1903 = key("key.inventory", 69, "key.categories.inventory");
    /**
     * This stub holds just these four bindings, unlike Minecraft, whose allKeys array lists every
     * vanilla binding.
     */
    public class_304[] field_1839 = {key("key.forward", 87, "key.categories.movement"), field_1832, field_1867, field_1903};
    public boolean field_1866;
    public boolean field_21840;
    private final class_7172<Integer> fov = new class_7172<>("options.fov", 70);
    private final class_7172<Double> fovEffectScale = new class_7172<>("options.fovEffectScale", 1.0);
    private final class_5498 perspective = class_5498.field_26664;

    private static class_304 key(String name, int code, String category) {
        return new class_304(name, class_3675.class_307.field_1668, code, category);
    }

    public class_7172<Integer> method_41808() {
        return fov;
    }

    public class_7172<Double> method_42454() {
        return fovEffectScale;
    }

    public class_5498 method_31044() {
        return perspective;
    }
}
