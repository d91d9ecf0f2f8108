// Stand-in for Minecraft's ServerBossBar (class_3213): a boss bar with the players who see it.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

public class class_3213 extends class_1259 {
    private final List<class_3222> players = new ArrayList<>();

    public class_3213(class_2561 name, class_1259.class_1260 color, class_1259.class_1261 style) {
        super(UUID.randomUUID(), name, color, style);
    }

    /**
     * Sends no packet, unlike Minecraft.
     */
    public void method_14088(class_3222 player) { if (!players.contains(player)) players.add(player); }

    public void method_14089(class_3222 player) { players.remove(player); }

}
