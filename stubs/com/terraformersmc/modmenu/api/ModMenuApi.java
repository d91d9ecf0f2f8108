// Stand-in for Mod Menu's ModMenuApi: the "modmenu" entrypoint through which a mod offers its config screen.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    /**
     * Abstract here, unlike Mod Menu, where this is a default giving a factory that returns null.
     */
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
