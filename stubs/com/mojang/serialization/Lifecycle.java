// Stand-in for DataFixerUpper's Lifecycle: the stability tag a registry carries.
package com.mojang.serialization;

public class Lifecycle {
    private static final Lifecycle STABLE = new Lifecycle();

    private Lifecycle() {
    }

    public static Lifecycle stable() {
        return STABLE;
    }
}
