// Stand-in for Minecraft's AttackGoal (class_1371): a vanilla goal; it never starts here.
package net.minecraft;

public class class_1371 extends class_1352 {
    public class_1371(class_1308 mob) {
    }

    @Override
    public boolean method_6264() { return false; }
}
