// Stand-in for Minecraft's SoundManager (class_1144): no sound is played or stopped.
package net.minecraft;

public class class_1144 {
    public void method_4873(class_1109 sound) {
    }

    public void method_4875(class_2960 id, class_3419 category) {
    }
}
