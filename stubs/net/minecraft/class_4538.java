// Stand-in for Minecraft's WorldView (class_4538): a block view that also knows chunks and light.
package net.minecraft;

public interface class_4538 extends class_1922 {
    /** Every chunk of an in-memory world is loaded. */
    default boolean method_8393(int chunkX, int chunkZ) { return true; }

    default boolean method_22340(class_2338 pos) { return method_8393(pos.method_10263() >> 4, pos.method_10260() >> 4); }

    /** No light engine: every position is dark. */
    default int method_22339(class_2338 pos) { return 0; }

    default boolean method_22347(class_2338 pos) { return method_8320(pos).method_26215(); }

    int method_31607();

    /** The y just above the highest non-air block of the column (the bottom when the column is empty). */
    int method_8624(class_2902.class_2903 heightmap, int x, int z);
}
