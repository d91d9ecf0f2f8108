// Stand-in for Minecraft's Particle (class_703): position, velocity, age, colour and the plain motion of a tick; draws nothing.
package net.minecraft;

public abstract class class_703 {
    protected final class_638 field_3851;
    protected double field_3858;
    protected double field_3838;
    protected double field_3856;
    protected double field_3874;
    protected double field_3854;
    protected double field_3871;
    protected double field_3852;
    protected double field_3869;
    protected double field_3850;
    protected boolean field_3843;
    protected int field_3866;
    protected int field_3847;
    protected float field_3844;
    protected float field_28786 = 0.98f;
    protected float field_3861 = 1.0f;
    protected float field_3842 = 1.0f;
    protected float field_3859 = 1.0f;
    protected float field_3841 = 1.0f;

    protected class_703(class_638 world, double x, double y, double z) {
        this.field_3851 = world;
        this.field_3858 = this.field_3874 = x;
        this.field_3838 = this.field_3854 = y;
        this.field_3856 = this.field_3871 = z;
        // The lifetime is fixed at 20 ticks here; Minecraft picks a random one.
        this.field_3847 = 20;
    }

    // The given velocity is kept as it is (vanilla adds a random spread).
    public class_703(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        this(world, x, y, z);
        this.field_3852 = velocityX;
        this.field_3869 = velocityY;
        this.field_3850 = velocityZ;
    }

    public abstract class_3999 method_18122();

    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
    }

    // tick: remember the last position, age, fall by gravity, move and slow down.
    public void method_3070() {
        this.field_3858 = field_3874;
        this.field_3838 = field_3854;
        this.field_3856 = field_3871;
        if (field_3866++ >= field_3847) {
            method_3085();
            return;
        }
        field_3869 -= 0.04 * field_3844;
        method_3069(field_3852, field_3869, field_3850);
        field_3852 *= field_28786;
        field_3869 *= field_28786;
        field_3850 *= field_28786;
    }

    // move: no collision with the world is simulated.
    public void method_3069(double dx, double dy, double dz) {
        field_3874 += dx;
        field_3854 += dy;
        field_3871 += dz;
    }

    public void method_3085() {
        field_3843 = true;
    }

    public boolean method_3086() {
        return !field_3843;
    }

    public void method_3084(float red, float green, float blue) {
        this.field_3861 = red;
        this.field_3842 = green;
        this.field_3859 = blue;
    }

    protected void method_3083(float alpha) {
        this.field_3841 = alpha;
    }

    public class_703 method_3087(float scale) {
        method_3080(0.2f * scale, 0.2f * scale);
        return this;
    }

    /**
     * The spacing is ignored here; Minecraft resizes the bounding box.
     */
    protected void method_3080(float spacingXZ, float spacingY) {
    }

    // getBrightness: the light map value of the world at the particle's block.
    protected int method_3068(float tint) {
        class_2338 pos = new class_2338((int) Math.floor(field_3874), (int) Math.floor(field_3854), (int) Math.floor(field_3871));
        return class_761.method_23794(field_3851, pos);
    }
}
