// Stand-in for Minecraft's ClickableWidget (class_339): position, size, active/visible/focused state.
package net.minecraft;

public abstract class class_339 implements class_364, class_4068 {
    private final int x;
    private final int y;
    public int field_22758;
    public int field_22759;
    protected boolean hovered;
    private boolean focused;
    public boolean field_22763 = true;
    public boolean field_22764 = true;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
    }

    public int method_46426() { return x; }
    public int method_46427() { return y; }
    public boolean method_49606() { return hovered; }

    /**
     * The tooltip is dropped here, unlike Minecraft, which shows it on hover or focus.
     */
    public void method_47400(class_7919 tooltip) {
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (!field_22764) return;
        hovered = method_25405(mouseX, mouseY);
    }

    @Override
    public boolean method_25405(double mouseX, double mouseY) {
        return field_22763 && field_22764 && mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + field_22759;
    }

    // A left click inside the widget counts as a click on it.
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Unlike Minecraft, no click sound plays before method_25348.
        if (button != 0 || !method_25405(mouseX, mouseY)) return false;
        method_25348(mouseX, mouseY);
        return true;
    }

    public void method_25348(double mouseX, double mouseY) {
    }

    @Override
    public void method_25365(boolean focused) { this.focused = focused; }

    @Override
    public boolean method_25370() { return focused; }
}
