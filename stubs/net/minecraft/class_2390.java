// Stand-in for Minecraft's DustParticleEffect (class_2390): a coloured dust particle (RGB 0..1 and a scale).
package net.minecraft;

import org.joml.Vector3f;

public class class_2390 implements class_2394 {
    public static final class_2394.class_2395<class_2390> field_11180 =
            (type, buf) -> new class_2390(new Vector3f(buf.readFloat(), buf.readFloat(), buf.readFloat()), buf.readFloat());

    private final Vector3f color;
    private final float scale;

    public class_2390(Vector3f color, float scale) {
        this.color = color;
        this.scale = Math.max(0.01f, Math.min(4.0f, scale));
    }

    public Vector3f method_33119() { return color; }

    public class_2396<class_2390> method_10295() { return class_2398.field_11212; }

    public void method_10294(class_2540 buf) {
        buf.writeFloat(color.x());
        buf.writeFloat(color.y());
        buf.writeFloat(color.z());
        buf.writeFloat(scale);
    }
}
