// Stand-in for Minecraft's BlockUpdateS2CPacket (class_2626): a block state shown at a position.
package net.minecraft;

public class class_2626 implements class_2596<class_2602> {
    private final class_2338 pos;
    private final class_2680 state;

    public class_2626(class_2338 pos, class_2680 state) {
        this.pos = pos;
        this.state = state;
    }

}
