// Stand-in for Minecraft's VillagerData (class_3850): a villager's level.
package net.minecraft;

public class class_3850 {
    private final int level;

    public class_3850(int level) {
        this.level = level;
    }

    public int method_16925() { return level; }
}
