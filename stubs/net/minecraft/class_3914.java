// Stand-in for Minecraft's ScreenHandlerContext (class_3914): the world and position a screen was opened at.
package net.minecraft;

public interface class_3914 {
    /**
     * Both arguments are ignored here; Minecraft's context keeps the world and position.
     */
    static class_3914 method_17392(class_1937 world, class_2338 pos) {
        return new class_3914() {};
    }
}
