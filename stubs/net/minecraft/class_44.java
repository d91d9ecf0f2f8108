// Stand-in for Minecraft's ConstantLootNumberProvider (class_44): a fixed number of rolls or items.
package net.minecraft;

public class class_44 {
    private class_44() { }

    /**
     * The value is dropped here, unlike Minecraft.
     */
    public static class_44 method_32448(float value) { return new class_44(); }
}
