// Stand-in for Minecraft's I18n (class_1074): no language files are loaded, so the pattern is the key itself.
package net.minecraft;

import java.util.IllegalFormatException;

public final class class_1074 {
    private class_1074() {
    }

    public static String method_4662(String key, Object... args) {
        try {
            return String.format(key, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + key;
        }
    }
}
