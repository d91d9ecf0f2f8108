// Stand-in for Minecraft's Property (class_2769): a named block/fluid state property with its allowed values.
package net.minecraft;

import java.util.Collection;

public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;

    protected class_2769(String name, Class<T> type) {
        this.name = name;
        this.type = type;
    }

    public String method_11899() { return name; }

    public Class<T> method_11902() { return type; }

    public abstract Collection<T> method_11898();

    /** The value a fresh default state takes: the first allowed value. */
    public T defaultValue() { return method_11898().iterator().next(); }

    public String toString() { return name; }
}
