// Stand-in for Minecraft's OxidizableBlock (class_5812): a copper block (its weathering level is not kept).
package net.minecraft;

public class class_5812 extends class_2248 implements class_5955 {
    public class_5812(class_5955.class_5811 level, class_4970.class_2251 settings) {
        super(settings);
    }
}
