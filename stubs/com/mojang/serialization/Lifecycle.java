// Stand-in for DataFixerUpper's Lifecycle: the stability tag a registry carries.
package com.mojang.serialization;

public class Lifecycle {
    private static final Lifecycle STABLE = new Lifecycle("stable");

    private final String name;

    private Lifecycle(String name) {
        this.name = name;
    }

    public static Lifecycle stable() {
        return STABLE;
    }

    @Override
    public String toString() {
        return name;
    }
}
