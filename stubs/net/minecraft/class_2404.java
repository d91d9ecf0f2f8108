// Stand-in for Minecraft's FluidBlock (class_2404): the block form of a flowing fluid, with a level.
package net.minecraft;

public class class_2404 extends class_2248 implements class_2263 {
    public static final class_2758 field_11278 = class_2758.method_11867("level", 0, 15);
    protected final class_3609 field_11279;

    public class_2404(class_3609 fluid, class_4970.class_2251 settings) {
        super(settings);
        this.field_11279 = fluid;
        method_9590(method_9564().method_11657(field_11278, 0));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11278); }

    public class_3610 method_9545(class_2680 state) {
        int level = state.method_11654(field_11278);
        if (level == 0) return field_11279.method_15729(false);
        // At level 8 and above this stub gives a falling flowing state of level 1 (8 - 8 = 0,
        // raised to 1), while Minecraft gives a falling state of level 8.
        return field_11279.method_15728(Math.max(1, 8 - Math.min(level, 8)), level >= 8);
    }

    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return class_259.method_1073(); }

    public class_2464 method_9604(class_2680 state) { return class_2464.field_11455; }
}
