// Stand-in for Minecraft's InputUtil (class_3675): keys by type and code. The stand-in has no window, so no key is down.
package net.minecraft;

import java.util.Objects;
import java.util.OptionalInt;

public class class_3675 {
    public static class_306 method_15985(int keyCode, int scanCode) {
        return keyCode == -1 ? class_307.field_1671.method_1447(scanCode) : class_307.field_1668.method_1447(keyCode);
    }

    public static boolean method_15987(long window, int code) { return false; }

    public enum class_307 {
        field_1668("key.keyboard"), field_1671("scancode"), field_1672("key.mouse");

        private final String name;

        class_307(String name) { this.name = name; }

        /**
         * Makes a new key on each call, where Minecraft caches one per type and code.
         */
        public class_306 method_1447(int code) {
            String key = this == field_1672 ? name + "." + (code + 1) : name + "." + code;
            return new class_306(key, this, code);
        }
    }

    public static final class class_306 {
        private final String translationKey;
        private final class_307 type;
        private final int code;

        private class_306(String translationKey, class_307 type, int code) {
            this.translationKey = translationKey;
            this.type = type;
            this.code = code;
        }

        public class_307 method_1442() { return type; }
        public int method_1444() { return code; }
        /**
         * Always translates the key, where Minecraft shows the layout's name for keyboard keys.
         */
        public class_2561 method_27445() { return class_2561.method_43471(translationKey); }
        public OptionalInt method_30103() { return code >= -1 ? OptionalInt.of(code) : OptionalInt.empty(); }

        @Override public boolean equals(Object o) { return o instanceof class_306 k && k.type == type && k.code == code; }
        @Override public int hashCode() { return Objects.hash(type, code); }
        @Override public String toString() { return translationKey; }
    }
}
