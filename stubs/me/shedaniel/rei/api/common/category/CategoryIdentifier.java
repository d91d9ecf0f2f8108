// Stand-in for REI's CategoryIdentifier: a category id (namespace:path) typed by the displays it holds.
package me.shedaniel.rei.api.common.category;

import me.shedaniel.rei.api.common.display.Display;

import net.minecraft.class_2960;

public final class CategoryIdentifier<T extends Display> {
    private final class_2960 identifier;

    private CategoryIdentifier(class_2960 identifier) {
        this.identifier = identifier;
    }

    public static <T extends Display> CategoryIdentifier<T> of(String namespace, String path) {
        return new CategoryIdentifier<>(class_2960.method_43902(namespace, path));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CategoryIdentifier<?> other && identifier.equals(other.identifier);
    }

    @Override
    public int hashCode() {
        return identifier.hashCode();
    }

    @Override
    public String toString() {
        return identifier.toString();
    }
}
