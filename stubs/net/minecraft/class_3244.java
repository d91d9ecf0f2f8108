// Stand-in for Minecraft's ServerPlayNetworkHandler (class_3244): a server player's connection; packets sent are kept, not transmitted.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3244 {
    public class_3222 field_14140;
    /** Every packet sent to the player, oldest first. */
    public final List<class_2596<?>> sentPackets = new ArrayList<>();

    public class_3244(class_3222 player) {
        this.field_14140 = player;
    }

    public void method_14364(class_2596<?> packet) { sentPackets.add(packet); }
}
