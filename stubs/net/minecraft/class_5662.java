// Stand-in for Minecraft's UniformLootNumberProvider (class_5662): a number between min and max (never drawn here).
package net.minecraft;

public class class_5662 {
    private class_5662() { }

    /**
     * Min and max are dropped; Minecraft keeps them to draw from.
     */
    public static class_5662 method_32462(float min, float max) { return new class_5662(); }
}
