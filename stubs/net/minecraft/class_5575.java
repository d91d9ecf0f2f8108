// Stand-in for Minecraft's TypeFilter (class_5575): picks the objects of a given class out of a base type.
package net.minecraft;

public interface class_5575<B, T extends B> {
    static <B, T extends B> class_5575<B, T> method_31795(Class<T> cls) {
        return new class_5575<>() {
            public T method_31796(B obj) { return cls.isInstance(obj) ? cls.cast(obj) : null; }
        };
    }

    /** The object cast to T, or null when it is not one. */
    T method_31796(B obj);
}
