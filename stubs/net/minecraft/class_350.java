// Stand-in for Minecraft's EntryListWidget (class_350): a scrollable list of rows; lays out, routes clicks to the row
// under the mouse and keeps the selection; draws nothing itself.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_350<E extends class_350.class_351<E>> implements class_364, class_4068 {
    protected final int field_22741;
    protected int field_22742;
    protected int field_19085;
    protected int field_19086;
    protected int field_19087;
    protected int field_19088;
    private final List<E> children = new ArrayList<>();
    private double scrollAmount;
    private E selected;
    private E focused;
    private boolean isFocused;

    public class_350(class_310 client, int width, int height, int top, int bottom, int itemHeight) {
        this.field_22742 = width;
        this.field_19085 = top;
        this.field_19086 = bottom;
        this.field_22741 = itemHeight;
        this.field_19088 = 0;
        this.field_19087 = width;
    }

    protected void method_25339() {
        children.clear();
        selected = null;
        focused = null;
    }

    protected int method_25321(E entry) {
        children.add(entry);
        return children.size() - 1;
    }

    public int method_25322() {
        return 220;
    }

    protected int method_25329() {
        return field_22742 / 2 + 124;
    }

    public int method_25342() {
        return field_19088 + field_22742 / 2 - method_25322() / 2 + 2;
    }

    public void method_25333(int left) {
        this.field_19088 = left;
        this.field_19087 = left + field_22742;
    }

    public E method_25336() {
        return selected;
    }

    public class_364 method_25399() {
        return focused;
    }

    /**
     * This appends nothing, unlike Minecraft, which narrates the hovered or selected entry and its
     * position in the list.
     */
    public void method_37020(class_6382 builder) {
    }

    private int rowTop(int index) {
        return field_19085 + 4 - (int) scrollAmount + index * field_22741;
    }

    protected E entryAt(double mouseX, double mouseY) {
        int half = method_25322() / 2;
        int center = field_19088 + field_22742 / 2;
        if (mouseX < center - half || mouseX > center + half || mouseX >= method_25329()) return null;
        int offset = (int) Math.floor(mouseY - field_19085) + (int) scrollAmount - 4;
        int index = offset / field_22741;
        return offset >= 0 && index < children.size() ? children.get(index) : null;
    }

    @Override
    public boolean method_25405(double mouseX, double mouseY) {
        return mouseY >= field_19085 && mouseY <= field_19086 && mouseX >= field_19088 && mouseX <= field_19087;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Unlike Minecraft, there is no scrollbar: Minecraft also starts a drag when the click
        // lands on its scrollbar.
        if (!method_25405(mouseX, mouseY)) return false;
        E entry = entryAt(mouseX, mouseY);
        if (entry != null && entry.method_25402(mouseX, mouseY, button)) {
            // Unlike Minecraft, the entries' own focus flags are not updated here: the clicked
            // entry is not told it gained focus, and the entry focused before is not told it lost
            // it.
            focused = entry;
            selected = entry;
            return true;
        }
        return false;
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        int max = Math.max(0, children.size() * field_22741 + 4 - (field_19086 - field_19085 - 4));
        scrollAmount = Math.max(0, Math.min(max, scrollAmount - amount * field_22741 / 2.0));
        return true;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        int rowLeft = method_25342();
        int rowWidth = method_25322();
        E hovered = method_25405(mouseX, mouseY) ? entryAt(mouseX, mouseY) : null;
        for (int i = 0; i < children.size(); i++) {
            int top = rowTop(i);
            if (top + field_22741 < field_19085 || top > field_19086) continue;
            E entry = children.get(i);
            entry.method_25343(context, i, top, rowLeft, rowWidth, field_22741 - 4, mouseX, mouseY, entry == hovered, delta);
        }
    }

    @Override
    public void method_25365(boolean focused) {
        this.isFocused = focused;
    }

    @Override
    public boolean method_25370() {
        return isFocused;
    }

    // Entry: one row.
    public abstract static class class_351<E extends class_351<E>> implements class_364 {
        private boolean focused;

        public abstract void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight,
                                          int mouseX, int mouseY, boolean hovered, float tickDelta);

        @Override
        public void method_25365(boolean focused) {
            this.focused = focused;
        }

        @Override
        public boolean method_25370() {
            return focused;
        }
    }
}
