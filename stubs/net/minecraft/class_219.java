// Stand-in for Minecraft's RandomChanceLootCondition (class_219): passes with a given chance.
package net.minecraft;

public class class_219 {
    final float chance;

    private class_219(float chance) { this.chance = chance; }

    public static class_219 method_932(float chance) { return new class_219(chance); }

    boolean test(class_5819 random) { return random.method_43057() < chance; }
}
