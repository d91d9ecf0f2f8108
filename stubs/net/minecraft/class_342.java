// Stand-in for Minecraft's TextFieldWidget (class_342): an editable line of text with a length limit and change listener.
// Typing appends at the end and backspace removes the last character; nothing is drawn.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private String text = "";
    private int maxLength = 32;
    private boolean editable = true;
    private Consumer<String> changedListener;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public String method_1882() {
        return text;
    }

    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        onChanged();
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        if (text.length() > maxLength) method_1852(text);
    }

    public void method_1858(boolean drawsBackground) { }
    public void method_1868(int color) { }
    public void method_1862(boolean visible) { this.field_22764 = visible; }
    public void method_1856(boolean focusUnlocked) { }
    public void method_47404(class_2561 placeholder) { }
    public void method_1863(Consumer<String> listener) { this.changedListener = listener; }

    // isActive: shown, focused and editable.
    public boolean method_20315() {
        return field_22764 && method_25370() && editable;
    }

    private void onChanged() {
        if (changedListener != null) changedListener.accept(text);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        // Unlike Minecraft, this accepts the section sign and returns false when the field is
        // full. Minecraft rejects the section sign and returns true for a valid character even
        // when the field is full.
        if (!method_20315() || chr < ' ' || chr == 127 || text.length() >= maxLength) return false;
        text = text + chr;
        onChanged();
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (!method_20315()) return false;
        // Only backspace is handled here, and it returns false on an empty field. Minecraft
        // returns true for backspace even then, and also handles delete, the arrow keys, home, end
        // and the clipboard keys.
        if (keyCode == 259 && !text.isEmpty()) { // backspace
            text = text.substring(0, text.length() - 1);
            onChanged();
            return true;
        }
        return false;
    }
}
