// Stand-in for Minecraft's ServerScoreboard (class_2995): the scoreboard a server keeps.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2995 extends class_269 {
    /** The server the scoreboard belongs to (handed to the scoreboard components). */
    public final MinecraftServer server;

    public class_2995(MinecraftServer server) {
        this.server = server;
    }
}
