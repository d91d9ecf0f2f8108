// Stand-in for Minecraft's SignBlockEntityRenderer (class_837): renders nothing.
package net.minecraft;

public class class_837 implements class_827<class_2586> {
    public class_837(class_5614.class_5615 ctx) {
    }

    @Override
    public void method_3569(class_2586 sign, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
    }
}
