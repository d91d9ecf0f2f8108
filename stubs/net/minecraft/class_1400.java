// Stand-in for Minecraft's ActiveTargetGoal (class_1400): a goal that targets the nearest entity of a class; it never starts here.
package net.minecraft;

import java.util.function.Predicate;

public class class_1400<T extends class_1309> extends class_1352 {
    protected final class_1308 field_6664;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        this(mob, targetClass, 10, checkVisibility, false, null);
    }

    public class_1400(class_1308 mob, Class<T> targetClass, int reciprocalChance, boolean checkVisibility, boolean checkCanNavigate,
                      Predicate<class_1309> targetPredicate) {
        this.field_6664 = mob;
    }

    @Override
    public boolean method_6264() { return false; }
}
