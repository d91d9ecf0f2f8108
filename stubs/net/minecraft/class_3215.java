// Stand-in for Minecraft's ServerChunkManager (class_3215): the chunks of a server world and packets to its players.
// The stand-in world keeps every position in memory, so every chunk counts as loaded.
package net.minecraft;

public class class_3215 {
    private final class_3218 world;
    public final class_3898 field_17254 = new class_3898();

    public class_3215(class_3218 world) {
        this.world = world;
    }

    public boolean method_12123(int chunkX, int chunkZ) { return true; }

    /** Sends the packet to the world's players other than the entity itself. */
    public void method_18754(class_1297 entity, class_2596<?> packet) {
        // Every player of the world gets it, not only those tracking the entity as in Minecraft.
        for (class_3222 player : world.method_18456()) if (player != entity) player.field_13987.method_14364(packet);
    }

    /** Sends the packet to the world's players, the entity itself included. */
    public void method_18751(class_1297 entity, class_2596<?> packet) {
        for (class_3222 player : world.method_18456()) player.field_13987.method_14364(packet);
    }
}
