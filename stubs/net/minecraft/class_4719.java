// Stand-in for Minecraft's WoodType (class_4719): a named wood set.
package net.minecraft;

public final class class_4719 {
    public static final class_4719 field_21676 = new class_4719("oak");

    private final String name;

    private class_4719(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
