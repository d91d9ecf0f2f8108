// Stand-in for Minecraft's LightningEntityRenderer (class_919): renders nothing.
package net.minecraft;

public class class_919 extends class_897<class_1538> {
    public class_919(class_5617.class_5618 ctx) {
        super(ctx);
    }

    @Override
    public class_2960 method_3931(class_1538 lightning) {
        return class_1059.field_5275;
    }
}
