// Stand-in for Minecraft's MusicDiscItem (class_1813): a disc with its song.
package net.minecraft;

public class class_1813 extends class_1792 {
    /**
     * Only the settings are kept; the game also keeps the song, length and comparator output.
     */
    public class_1813(int comparatorOutput, class_3414 sound, class_1792.class_1793 settings, int lengthInSeconds) { super(settings); }
}
