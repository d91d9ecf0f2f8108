// Stand-in for Minecraft's IntegratedServer (class_1132): the server a single-player client runs in-process.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1132 extends MinecraftServer {
    public class_1132(class_3300 resourceManager) { super(resourceManager); }
}
