// Stand-in for Minecraft's ResourcePackProfile (class_3288): a pack the mod offers (nothing of it is kept).
package net.minecraft;

public class class_3288 {
    /** Opens the pack of a profile. */
    @FunctionalInterface
    public interface class_7680 {
        class_3262 method_52425(String name);
    }

    public enum class_3289 {
        field_14280
    }

    private class_3288() { }

    public static class_3288 method_45275(String name, class_2561 displayName, boolean alwaysEnabled, class_7680 packFactory, class_3264 type, class_3289 position, class_5352 source) {
        return new class_3288();
    }
}
