// Stand-in for Minecraft's DefaultParticleType (class_2400): a particle type that is its own effect (no parameters).
package net.minecraft;

public class class_2400 extends class_2396<class_2400> implements class_2394 {
    private static final class_2394.class_2395<class_2400> FACTORY = (type, buf) -> (class_2400) type;

    public class_2400(boolean alwaysShow) {
        super(alwaysShow, FACTORY);
    }

    public class_2400 method_10295() { return this; }

    public void method_10294(class_2540 buf) {}
}
