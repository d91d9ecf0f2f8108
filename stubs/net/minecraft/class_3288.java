// Stand-in for Minecraft's ResourcePackProfile (class_3288): a pack a provider offers, by name, with what opens it.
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

    private final String name;
    private final class_7680 packFactory;

    private class_3288(String name, class_7680 packFactory) {
        this.name = name;
        this.packFactory = packFactory;
    }

    public static class_3288 method_45275(String name, class_2561 displayName, boolean alwaysEnabled, class_7680 packFactory, class_3264 type, class_3289 position, class_5352 source) {
        // The other arguments are dropped here, unlike Minecraft.
        return new class_3288(name, packFactory);
    }

    public String method_14463() { return name; }

    /** Opens the pack. */
    public class_3262 method_14458() { return packFactory.method_52425(name); }
}
