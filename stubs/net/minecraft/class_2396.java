// Stand-in for Minecraft's ParticleType (class_2396).
package net.minecraft;

public abstract class class_2396<T extends class_2394> {
    private final class_2394.class_2395<T> factory;

    /**
     * alwaysShow is ignored in this stub, unlike Minecraft, which keeps it for the type's
     * always-spawn check.
     */
    protected class_2396(boolean alwaysShow, class_2394.class_2395<T> factory) {
        this.factory = factory;
    }

    public class_2394.class_2395<T> method_10298() { return factory; }
}
