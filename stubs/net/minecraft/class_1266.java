// Stand-in for Minecraft's LocalDifficulty (class_1266): the difficulty at a place and time.
package net.minecraft;

public class class_1266 {
    private final class_1267 globalDifficulty;

    public class_1266(class_1267 difficulty) {
        this.globalDifficulty = difficulty;
    }

}
