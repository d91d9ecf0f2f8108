// Stand-in for Minecraft's HungerManager (class_1702): food level, saturation and exhaustion.
package net.minecraft;

public class class_1702 {
    private int foodLevel = 20;
    private float saturationLevel = 5.0f;
    private float exhaustion;

    public int method_7586() { return foodLevel; }

    /** Exhaustion over 4 first eats saturation, then food. */
    public void method_7583(float amount) {
        exhaustion = Math.min(exhaustion + amount, 40.0f);
        // Spent at once, not per tick.
        while (exhaustion > 4.0f) {
            exhaustion -= 4.0f;
            if (saturationLevel > 0.0f) saturationLevel = Math.max(saturationLevel - 1.0f, 0.0f);
            else foodLevel = Math.max(foodLevel - 1, 0);
        }
    }
}
