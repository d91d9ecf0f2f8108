// Stand-in for Minecraft's WanderAroundGoal (class_1379): a vanilla goal, held by the goal selector; it never starts here.
package net.minecraft;

public class class_1379 extends class_1352 {
    private final class_1314 mob;
    private final double speed;

    public class_1379(class_1314 mob, double speed) {
        this.mob = mob;
        this.speed = speed;
    }

    @Override
    public boolean method_6264() { return false; }
}
