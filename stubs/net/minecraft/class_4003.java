// Stand-in for Minecraft's SpriteBillboardParticle (class_4003): a camera-facing particle with a scale.
package net.minecraft;

public abstract class class_4003 extends class_703 {
    protected float field_17867;
    protected class_1058 field_17886;

    protected class_4003(class_638 world, double x, double y, double z) {
        super(world, x, y, z);
        // Both constructors draw the starting scale from Math.random, whereas Minecraft draws it
        // from the particle's own random, so seeding that random does not fix the scale in this
        // stub.
        this.field_17867 = 0.1f * (0.5f + (float) Math.random() * 0.5f) * 2.0f;
    }

    protected class_4003(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        this.field_17867 = 0.1f * (0.5f + (float) Math.random() * 0.5f) * 2.0f;
    }

    public float method_18132(float tickDelta) {
        return field_17867;
    }

    @Override
    public class_703 method_3087(float scale) {
        field_17867 *= scale;
        return super.method_3087(scale);
    }

    protected void method_18141(class_1058 sprite) {
        this.field_17886 = sprite;
    }

    // The sprite's region of the particle atlas.
    protected float method_18133() {
        return field_17886.method_4594();
    }

    protected float method_18134() {
        return field_17886.method_4577();
    }

    protected float method_18135() {
        return field_17886.method_4593();
    }

    protected float method_18136() {
        return field_17886.method_4575();
    }

    public void method_18140(class_4002 spriteProvider) {
        method_18141(spriteProvider.method_18139(field_3851.field_9229));
    }

    // setSpriteForAge: the animation frame for the particle's age.
    public void method_18142(class_4002 spriteProvider) {
        if (method_3086()) method_18141(spriteProvider.method_18138(field_3866, field_3847));
    }
}
