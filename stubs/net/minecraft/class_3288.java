// Stand-in for Minecraft's ResourcePackProfile (class_3288): a named pack that can be opened.
package net.minecraft;

public class class_3288 {
    /** Opens the pack of a profile. */
    @FunctionalInterface
    public interface class_7680 {
        class_3262 method_52425(String name);
    }

    public enum class_3289 {
        field_14281, field_14280
    }

    private final String name;
    private final class_2561 displayName;
    private final boolean alwaysEnabled;
    private final class_7680 packFactory;
    private final class_3264 type;
    private final class_3289 position;
    private final class_5352 source;

    private class_3288(String name, class_2561 displayName, boolean alwaysEnabled, class_7680 packFactory, class_3264 type, class_3289 position, class_5352 source) {
        this.name = name;
        this.displayName = displayName;
        this.alwaysEnabled = alwaysEnabled;
        this.packFactory = packFactory;
        this.type = type;
        this.position = position;
        this.source = source;
    }

    public static class_3288 method_45275(String name, class_2561 displayName, boolean alwaysEnabled, class_7680 packFactory, class_3264 type, class_3289 position, class_5352 source) {
        return new class_3288(name, displayName, alwaysEnabled, packFactory, type, position, source);
    }

}
