// Stand-in for Minecraft's ChunkPos (class_1923): the 16x16 column a block position lies in.
package net.minecraft;

public class class_1923 {
    public final int field_9181;
    public final int field_9180;

    public class_1923(class_2338 pos) {
        this.field_9181 = pos.method_10263() >> 4;
        this.field_9180 = pos.method_10260() >> 4;
    }
}
