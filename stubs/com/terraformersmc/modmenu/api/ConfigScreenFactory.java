// Stand-in for Mod Menu's ConfigScreenFactory: makes a mod's config screen over a parent screen.
package com.terraformersmc.modmenu.api;

import net.minecraft.class_437;

@FunctionalInterface
public interface ConfigScreenFactory<S extends class_437> {
    S create(class_437 parent);
}
