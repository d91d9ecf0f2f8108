// Stand-in for Minecraft's SimpleOption (class_7172): an option value.
package net.minecraft;

public final class class_7172<T> {
    private final T value;

    public class_7172(String key, T value) {
        this.value = value;
    }

    public T method_41753() {
        return value;
    }
}
