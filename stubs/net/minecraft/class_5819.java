// Stand-in for Minecraft's Random (class_5819): a random source backed by java.util.Random.
package net.minecraft;

public interface class_5819 {
    static class_5819 method_43049(long seed) {
        java.util.Random r = new java.util.Random(seed);
        return new class_5819() {
            public int method_43048(int bound) { return r.nextInt(bound); }
            public float method_43057() { return r.nextFloat(); }
            public double method_43058() { return r.nextDouble(); }
            public boolean method_43056() { return r.nextBoolean(); }
            public long method_43055() { return r.nextLong(); }
        };
    }

    int method_43048(int bound);

    float method_43057();

    double method_43058();

    boolean method_43056();

    long method_43055();

    /** A number from min to max, both included. */
    default int method_39332(int min, int max) { return min + method_43048(max - min + 1); }
}
