// Stand-in for Minecraft's ChunkHolder (class_3193): holds one chunk of a server world.
package net.minecraft;

public class class_3193 {
    private final class_2818 chunk;

    public class_3193(class_2818 chunk) { this.chunk = chunk; }

    public class_2818 method_16144() { return chunk; }
}
