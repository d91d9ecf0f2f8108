// Stand-in for Minecraft's ActiveTargetGoal (class_1400): a goal that targets the nearest entity of a class; it never starts here.
package net.minecraft;

public class class_1400<T extends class_1309> extends class_1352 {
    protected final class_1308 field_6664;
    private final Class<T> targetClass;
    private final boolean checkVisibility;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        this.field_6664 = mob;
        this.targetClass = targetClass;
        this.checkVisibility = checkVisibility;
    }

    @Override
    public boolean method_6264() { return false; }
}
