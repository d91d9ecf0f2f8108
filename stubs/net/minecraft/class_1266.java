// Stand-in for Minecraft's LocalDifficulty (class_1266): the difficulty at a place and time (not kept).
package net.minecraft;

public class class_1266 {
    public class_1266(class_1267 difficulty) {
    }
}
