// Stand-in for Minecraft's PositionedSoundInstance (class_1109): a sound asked for; nothing is played.
package net.minecraft;

public class class_1109 {
    public class_1109(class_6880<class_3414> sound, class_3419 category, float volume, float pitch) {
    }

    // A user-interface sound (buttons and menus), on the master category at a quarter volume.
    public static class_1109 method_47978(class_6880<class_3414> sound, float pitch) {
        return new class_1109(sound, class_3419.field_15250, 0.25f, pitch);
    }
}
