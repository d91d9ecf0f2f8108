// Stand-in for Minecraft's GameStateChangeS2CPacket (class_2668): a game event (reason) with a value.
package net.minecraft;

public class class_2668 implements class_2596<class_2602> {
    /** Arrow or projectile hit a player ("ding"). */
    public static final class_5402 field_25651 = new class_5402(6);

    /**
     * Reason and value are dropped here, while Minecraft's packet carries both.
     */
    public class_2668(class_5402 reason, float value) {
    }

    public static class class_5402 {
        public class_5402(int id) { }
    }
}
