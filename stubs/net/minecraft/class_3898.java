// Stand-in for Minecraft's ThreadedAnvilChunkStorage (class_3898): the chunk holders of a server world.
// The stand-in world is not split into chunks, so there are no holders.
package net.minecraft;

import java.util.List;

public class class_3898 {
    public Iterable<class_3193> method_17264() { return List.of(); }
}
