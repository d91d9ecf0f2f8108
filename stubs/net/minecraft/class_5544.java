// Stand-in for Minecraft's CandleBlock (class_5544): a candle that can be lit.
package net.minecraft;

public class class_5544 extends class_2248 {
    public class_5544(class_4970.class_2251 settings) { super(settings); }

    /** An unlit candle. */
    public static boolean method_31630(class_2680 state) {
        // Waterlogging is not checked; Minecraft also refuses a waterlogged candle.
        return state.method_26204() instanceof class_5544 && state.method_28498(class_2741.field_12548) && !state.method_11654(class_2741.field_12548);
    }
}
