package bond.thematic.api;

/**
 * Entrypoint for addon mods, listed under "thematic_addon" in their fabric.mod.json. Thematic calls
 * onInitialize on each one during its own server-side initialization.
 */
public interface ThematicAddon {
    /**
     * Receives no arguments and returns nothing, so all addon setup happens inside this one call.
     */
    void onInitialize();
}
