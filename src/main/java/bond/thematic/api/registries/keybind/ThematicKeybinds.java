/*
 * Creates the mod's fixed set of key bindings with default keys and keeps a static registry of
 * them. Each ThematicKeybind constructor appends itself to `keybinds`, which getKeybind searches
 * by translation key. `init` is an instance method and must run before the static getters return
 * anything but null. The debug-sync and profiler bindings exist only in a development environment.
 */
package bond.thematic.api.registries.keybind;

import java.util.ArrayList;

import net.fabricmc.loader.api.FabricLoader;
import org.lwjgl.glfw.GLFW;

public class ThematicKeybinds {
    /**
     * Filled by the ThematicKeybind constructor in construction order, so its order follows init.
     */
    public static ArrayList<ThematicKeybind> keybinds = new ArrayList<>();
    public static float zoomMultiplier = 1.5f;

    private static ThematicKeybind abilityOne;
    private static ThematicKeybind abilityTwo;
    private static ThematicKeybind abilityThree;
    private static ThematicKeybind abilityFour;
    private static ThematicKeybind abilityFive;
    private static ThematicKeybind abilitySix;
    private static ThematicKeybind ultimate;
    private static ThematicKeybind equipItem;
    private static ThematicKeybind utility;
    private static ThematicKeybind acrobaticsDodge;
    private static ThematicKeybind debugSync;

    // Cosmetic abilities - tap to fire the first one, hold to open the wheel
    public static ThematicKeybind cosmeticKey;

    private static SpeedKeybind raise_speed;
    private static SpeedKeybind lower_speed;


    private static ProfilerKeybind profilerKeybind;

    /**
     * Linear scan that returns the first binding whose translation key matches exactly, or null
     * when none does, including before init has run.
     */
    public static ThematicKeybind getKeybind(String name) {
        for (ThematicKeybind thematicKeybind : ThematicKeybinds.keybinds) {
            if (thematicKeybind.getTranslationKey().equals(name)) {
                return thematicKeybind;
            }
        }

        return null;
    }

    public static SpeedKeybind getLowerSpeed() {
        return lower_speed;
    }

    public static SpeedKeybind getRaiseSpeed() {
        return raise_speed;
    }

    public static ThematicKeybind getDebugSync() {
        return debugSync;
    }

    /**
     * Returns the binding for "key.thematic.cosmetic".
     */
    public static ThematicKeybind getCosmeticAbility() { return cosmeticKey;}

    public static ThematicKeybind getAcrobaticsDodge() { return acrobaticsDodge;}

    /**
     * Calling init again registers a second set of bindings and listeners and appends them to
     * keybinds. getKeybind would then keep returning the first set.
     */
    public void init() {
        ThematicKeybinds.abilityOne   = new ThematicKeybind("key.thematic.ability_0",   GLFW.GLFW_KEY_R);
        ThematicKeybinds.abilityTwo   = new ThematicKeybind("key.thematic.ability_1",   GLFW.GLFW_KEY_F);
        ThematicKeybinds.abilityThree = new ThematicKeybind("key.thematic.ability_2",   GLFW.GLFW_KEY_G);
        ThematicKeybinds.abilityFour  = new ThematicKeybind("key.thematic.ability_3",   GLFW.GLFW_KEY_V);
        ThematicKeybinds.abilityFive  = new ThematicKeybind("key.thematic.ability_4",   GLFW.GLFW_KEY_C);
        ThematicKeybinds.abilitySix   = new ThematicKeybind("key.thematic.ability_5",   GLFW.GLFW_KEY_Z);
        ThematicKeybinds.ultimate = new ThematicKeybind("key.thematic.ultimate", GLFW.GLFW_KEY_Y);
        ThematicKeybinds.equipItem = new ThematicKeybind("key.thematic.equip_item", GLFW.GLFW_KEY_H);
        ThematicKeybinds.utility = new ThematicKeybind("key.thematic.utility", GLFW.GLFW_KEY_J);
        ThematicKeybinds.cosmeticKey = new ThematicKeybind("key.thematic.cosmetic", GLFW.GLFW_KEY_K);
            ThematicKeybinds.acrobaticsDodge = new ThematicKeybind("key.thematic.acrobatics_dodge", GLFW.GLFW_KEY_LEFT_SHIFT);
            ThematicKeybinds.raise_speed = new SpeedKeybind("key.thematic.raise_speed", GLFW.GLFW_KEY_UP, false);
            ThematicKeybinds.lower_speed = new SpeedKeybind("key.thematic.lower_speed", GLFW.GLFW_KEY_DOWN, true);

        // Outside a development environment debugSync stays null, so getDebugSync returns null
        // there.
        if (FabricLoader.getInstance().isDevelopmentEnvironment()) {
            ThematicKeybinds.debugSync = new ThematicKeybind("key.thematic.debug_sync", GLFW.GLFW_KEY_F10);
            profilerKeybind = new ProfilerKeybind("key.thematic.profiler", GLFW.GLFW_KEY_F9);
        }
    }

}
