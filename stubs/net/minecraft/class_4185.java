// Stand-in for Minecraft's ButtonWidget (class_4185): a clickable widget that runs its press action.
package net.minecraft;

/**
 * A button that runs its press action when clicked; the nested builder makes one 150 by 20 unless
 * given a size.
 */
public class class_4185 extends class_339 {
    public static final class_7841 field_40754 = java.util.function.Supplier::get;

    protected final class_4241 onPress;

    /**
     * The narration supplier is dropped here, whereas Minecraft's button keeps it to build its
     * narration.
     */
    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress, class_7841 narrationSupplier) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    public void method_25306() {
        onPress.onPress(this);
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        method_25306();
    }

    @FunctionalInterface
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    @FunctionalInterface
    public interface class_7841 {
        class_5250 createNarrationMessage(java.util.function.Supplier<class_5250> textSupplier);
    }

    // Builder
    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private class_7919 tooltip;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        public class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_7840 method_46436(class_7919 tooltip) {
            this.tooltip = tooltip;
            return this;
        }

        public class_4185 method_46431() {
            class_4185 button = new class_4185(x, y, width, height, message, onPress, field_40754);
            button.method_47400(tooltip);
            return button;
        }
    }
}
