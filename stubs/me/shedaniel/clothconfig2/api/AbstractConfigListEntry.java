// Stand-in for Cloth Config's AbstractConfigListEntry: one option of a config screen, with its current value,
// its default, optional bounds and the save consumer that writes the value back.
package me.shedaniel.clothconfig2.api;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.class_2561;

public class AbstractConfigListEntry<T> {
    private final class_2561 fieldName;
    private final T defaultValue;
    private final T min;
    private final T max;
    private final Consumer<T> saveConsumer;
    private T value;

    public AbstractConfigListEntry(class_2561 fieldName, T value, T defaultValue, T min, T max, Consumer<T> saveConsumer) {
        this.fieldName = fieldName;
        this.value = value;
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
        this.saveConsumer = saveConsumer;
    }

    public class_2561 getFieldName() {
        return fieldName;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public Optional<T> getDefaultValue() {
        return Optional.ofNullable(defaultValue);
    }

    /** Why the current value cannot be saved (below the minimum or above the maximum), if it cannot. */
    @SuppressWarnings("unchecked")
    public Optional<String> getError() {
        if (value instanceof Comparable<?> c) {
            Comparable<T> v = (Comparable<T>) c;
            if (min != null && v.compareTo(min) < 0) return Optional.of("Value too small, min " + min);
            if (max != null && v.compareTo(max) > 0) return Optional.of("Value too large, max " + max);
        }
        return Optional.empty();
    }

    /** Hands the current value to the save consumer. */
    public void save() {
        if (saveConsumer != null) saveConsumer.accept(value);
    }
}
