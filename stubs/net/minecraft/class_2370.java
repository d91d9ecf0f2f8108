// Stand-in for Minecraft's SimpleRegistry (class_2370): a registry with a frozen flag (the one the mod's accessor names).
package net.minecraft;

import com.mojang.serialization.Lifecycle;

public class class_2370<T> extends class_2378<T> {
    /**
     * Nothing reads or sets this here; Minecraft refuses new entries once a registry is frozen.
     */
    private boolean frozen;

    public class_2370(class_5321<? extends class_2378<T>> key, Lifecycle lifecycle) {
        super(key);
    }
}
