// Stand-in for Minecraft's LookAtEntityGoal (class_1361): a vanilla goal, held by the goal selector; it never starts here.
package net.minecraft;

public class class_1361 extends class_1352 {
    private final class_1308 mob;
    private final Class<? extends class_1309> targetType;
    private final float range;

    public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range) {
        this.mob = mob;
        this.targetType = targetType;
        this.range = range;
    }

    @Override
    public boolean method_6264() { return false; }
}
