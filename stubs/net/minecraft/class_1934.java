// Stand-in for Minecraft's GameMode (class_1934).
package net.minecraft;

public enum class_1934 {
    field_9215("survival"), field_9220("creative"), field_9216("adventure"), field_9219("spectator");

    private final String name;

    class_1934(String name) {
        this.name = name;
    }

    public String method_8381() { return name; }

    /** The mode of that name; survival for an unknown one. */
    public static class_1934 method_8385(String name) {
        for (class_1934 mode : values()) if (mode.name.equals(name)) return mode;
        return field_9215;
    }
}
