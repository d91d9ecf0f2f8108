// Stand-in for Minecraft's Util (class_156): time and the operating system.
package net.minecraft;

import java.net.URI;

public class class_156 {
    public static long method_658() { return System.nanoTime() / 1_000_000L; }

    public static class_158 method_668() {
        String os = System.getProperty("os.name", "").toLowerCase(java.util.Locale.ROOT);
        if (os.contains("win")) return class_158.field_1133;
        if (os.contains("mac")) return class_158.field_1137;
        if (os.contains("linux") || os.contains("unix")) return class_158.field_1135;
        return class_158.field_1132;
    }

    public enum class_158 {
        field_1135, field_1137, field_1133, field_1132;

        /** Would hand the URI to the desktop; the stand-in opens nothing. */
        public void method_673(URI uri) {
        }
    }
}
