// Stand-in for Minecraft's ParticleEffect (class_2394): a particle type with its parameters.
package net.minecraft;

public interface class_2394 {
    class_2396<?> method_10295();

    void method_10294(class_2540 buf);

    /** Reads an effect's parameters back from a packet buffer. */
    interface class_2395<T extends class_2394> {
        T method_10297(class_2396<T> type, class_2540 buf);
    }
}
