// Stand-in for Minecraft's FireBlock (class_2358): fire, with the blocks it can burn.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2358 extends class_2248 {
    /**
     * Only burn chances are kept; the spread chance is dropped, unlike Minecraft, which stores
     * both.
     */
    private final Map<class_2248, Integer> burnChances = new HashMap<>();

    public class_2358(class_4970.class_2251 settings) { super(settings); }

    /** Registers a block that fire can burn. */
    public void method_10189(class_2248 block, int burnChance, int spreadChance) { burnChances.put(block, burnChance); }

    public boolean method_10195(class_2680 state) { return burnChances.getOrDefault(state.method_26204(), 0) > 0; }
}
