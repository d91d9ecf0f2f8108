// Stand-in for Minecraft's SplashTextRenderer (class_8519): holds the splash text; draws nothing.
package net.minecraft;

public class class_8519 {
    private final String field_44666;

    public class_8519(String text) {
        this.field_44666 = text;
    }
}
