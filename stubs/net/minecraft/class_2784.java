// Stand-in for Minecraft's WorldBorder (class_2784): a square border by centre and size.
package net.minecraft;

public class class_2784 {
    private double centerX;
    private double centerZ;
    private double size = 5.9999968E7;

    public double method_11964() { return centerX; }

    public double method_11980() { return centerZ; }

    public double method_11965() { return size; }

    /** The block position inside the border nearest to x, y, z. */
    public class_2338 method_39538(double x, double y, double z) {
        double half = size / 2.0;
        double cx = Math.max(centerX - half, Math.min(x, centerX + half - 1.0));
        double cz = Math.max(centerZ - half, Math.min(z, centerZ + half - 1.0));
        return class_2338.method_49637(cx, y, cz);
    }
}
