// Stand-in for Minecraft's RevengeGoal (class_1399): a vanilla goal, held by the goal selector; it never starts here.
package net.minecraft;

public class class_1399 extends class_1352 {
    private final class_1314 mob;
    private final Class<?>[] noRevengeTypes;

    public class_1399(class_1314 mob, Class<?>... noRevengeTypes) {
        this.mob = mob;
        this.noRevengeTypes = noRevengeTypes;
    }

    @Override
    public boolean method_6264() { return false; }
}
