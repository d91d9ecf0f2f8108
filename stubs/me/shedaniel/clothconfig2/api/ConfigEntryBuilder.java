// Stand-in for Cloth Config's ConfigEntryBuilder: starts the builder of each kind of option entry.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_2561;

public class ConfigEntryBuilder {
    public static ConfigEntryBuilder create() {
        return new ConfigEntryBuilder();
    }

    public FieldBuilder<List<String>> startStrList(class_2561 fieldName, List<String> value) {
        return new FieldBuilder<>(fieldName, new ArrayList<>(value));
    }

    public FieldBuilder<String> startStrField(class_2561 fieldName, String value) {
        return new FieldBuilder<>(fieldName, value);
    }

    public FieldBuilder<Boolean> startBooleanToggle(class_2561 fieldName, boolean value) {
        return new FieldBuilder<>(fieldName, value);
    }

    public FieldBuilder<Integer> startIntField(class_2561 fieldName, int value) {
        return new FieldBuilder<>(fieldName, value);
    }

    public FieldBuilder<Float> startFloatField(class_2561 fieldName, float value) {
        return new FieldBuilder<>(fieldName, value);
    }

    /** The builder of one entry (Cloth Config has one builder class per kind; they share these calls). */
    public static class FieldBuilder<T> {
        private final class_2561 fieldName;
        private final T value;
        private T defaultValue;
        private T min;
        private T max;
        private Consumer<T> saveConsumer;

        public FieldBuilder(class_2561 fieldName, T value) {
            this.fieldName = fieldName;
            this.value = value;
        }

        public FieldBuilder<T> setDefaultValue(T defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }

        /**
         * Any builder accepts bounds here, though Cloth Config's string and toggle builders have
         * no setMin or setMax.
         */
        public FieldBuilder<T> setMin(T min) {
            this.min = min;
            return this;
        }

        public FieldBuilder<T> setMax(T max) {
            this.max = max;
            return this;
        }

        public FieldBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) {
            this.saveConsumer = saveConsumer;
            return this;
        }

        public AbstractConfigListEntry<T> build() {
            return new AbstractConfigListEntry<>(fieldName, value, defaultValue, min, max, saveConsumer);
        }
    }
}
