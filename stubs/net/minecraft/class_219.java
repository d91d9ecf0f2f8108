// Stand-in for Minecraft's RandomChanceLootCondition (class_219): passes with a given chance (never tested here).
package net.minecraft;

public class class_219 {
    private class_219() { }

    /**
     * The chance is dropped, so this condition holds nothing.
     */
    public static class_219 method_932(float chance) { return new class_219(); }
}
