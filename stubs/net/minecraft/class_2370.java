// Stand-in for Minecraft's SimpleRegistry (class_2370): a registry with a lifecycle and a frozen flag.
package net.minecraft;

import com.mojang.serialization.Lifecycle;

public class class_2370<T> extends class_2378<T> {
    private final Lifecycle lifecycle;
    private boolean frozen;

    public class_2370(class_5321<? extends class_2378<T>> key, Lifecycle lifecycle) {
        super(key);
        this.lifecycle = lifecycle;
    }
}
