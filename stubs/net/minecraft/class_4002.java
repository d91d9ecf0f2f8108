// Stand-in for Minecraft's SpriteProvider (class_4002): picks a particle sprite by age or at random.
package net.minecraft;

public interface class_4002 {
    class_1058 method_18138(int age, int maxAge);

    class_1058 method_18139(class_5819 random);
}
