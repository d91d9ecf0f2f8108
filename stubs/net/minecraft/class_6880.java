// Stand-in for Minecraft's RegistryEntry (class_6880): a value with the key it is registered under, if any.
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> {
    T comp_349();

    Optional<class_5321<T>> method_40230();

    /** A registered value together with its key. */
    class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;

        public class_6883(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public T comp_349() { return value; }
        public Optional<class_5321<T>> method_40230() { return Optional.ofNullable(key); }
        @Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
