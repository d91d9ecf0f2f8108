// Stand-in for Minecraft's WorldAccess (class_1936): a world view that can also be changed and spawn entities.
package net.minecraft;

public interface class_1936 extends class_4538 {
    boolean method_8652(class_2338 pos, class_2680 state, int flags);

    boolean method_8649(class_1297 entity);

    class_1267 method_8407();

    class_1266 method_8404(class_2338 pos);

    /** Fluids do not flow here, so scheduled fluid ticks are dropped. */
    default void method_39281(class_2338 pos, class_3611 fluid, int delay) { }
}
