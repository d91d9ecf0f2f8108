// Stand-in for Minecraft's PounceAtTargetGoal (class_1359): a vanilla goal; it never starts here.
package net.minecraft;

public class class_1359 extends class_1352 {
    public class_1359(class_1308 mob, float velocity) {
    }

    @Override
    public boolean method_6264() { return false; }
}
