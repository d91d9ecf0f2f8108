// Stand-in for Minecraft's Tooltip (class_7919): a tooltip; its text is not kept.
package net.minecraft;

public final class class_7919 {
    private class_7919() { }

    public static class_7919 method_47407(class_2561 content) {
        return new class_7919();
    }
}
