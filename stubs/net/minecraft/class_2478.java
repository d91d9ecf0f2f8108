// Stand-in for Minecraft's AbstractSignBlock (class_2478): a sign of a wood type, with its sign block entity.
package net.minecraft;

public abstract class class_2478 extends class_2237 {
    /**
     * The wood type is dropped here; Minecraft keeps it.
     */
    protected class_2478(class_4970.class_2251 settings, class_4719 woodType) { super(settings); }

    public class_2586 method_10123(class_2338 pos, class_2680 state) { return new class_2625(null, pos, state); }
}
