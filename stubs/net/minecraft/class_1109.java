// Stand-in for Minecraft's PositionedSoundInstance (class_1109): the sound, category, volume and pitch asked for.
package net.minecraft;

public class class_1109 {
    public final class_6880<class_3414> sound;
    public final class_3419 category;
    public final float volume;
    public final float pitch;

    public class_1109(class_6880<class_3414> sound, class_3419 category, float volume, float pitch) {
        this.sound = sound;
        this.category = category;
        this.volume = volume;
        this.pitch = pitch;
    }

    // A user-interface sound (buttons and menus), on the master category at a quarter volume.
    public static class_1109 method_47978(class_6880<class_3414> sound, float pitch) {
        return new class_1109(sound, class_3419.field_15250, 0.25f, pitch);
    }
}
