// Stand-in for Minecraft's EntityNavigation (class_1408): where a mob is heading; no path is searched, the move control is pointed straight at the target.
package net.minecraft;

public class class_1408 {
    private final class_1308 mob;
    private class_243 target;

    public class_1408(class_1308 mob) {
        this.mob = mob;
    }

    /**
     * Always true; vanilla gives false when no path exists.
     */
    public boolean method_6337(double x, double y, double z, double speed) {
        this.target = new class_243(x, y, z);
        mob.method_5962().method_6239(x, y, z, speed);
        return true;
    }

    /** Idle when there is no target or the mob is within a block of it. */
    public boolean method_6357() {
        if (target != null && mob.method_19538().method_1025(target) < 1.0) target = null;
        return target == null;
    }

}
