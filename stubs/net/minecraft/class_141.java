// Stand-in for Minecraft's SetCountLootFunction (class_141): sets the count of a dropped stack (never applied here).
package net.minecraft;

public class class_141 {
    private class_141() { }

    public static class_141 method_621(class_5662 count) { return new class_141(); }
}
