// Stand-in for Minecraft's Screen (class_437): keeps its title, client, size, widgets and focus; routes input to its
// widgets; draws nothing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps two widget lists, those drawn and those given input, and routes clicks, drags, scrolls and
 * keys to them; a clicked widget takes focus, and a left click also starts a drag.
 */
public abstract class class_437 implements class_364, class_4068 {
    protected final class_2561 field_22785;
    public class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    private final List<class_364> children = new ArrayList<>();
    private final List<class_4068> drawables = new ArrayList<>();
    private class_364 focused;
    private boolean dragging;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    // init(client, width, height): lays the screen out anew.
    public final void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        method_41843();
    }

    protected void method_25426() {
    }

    // clearAndInit: drops the widgets and lays the screen out again.
    protected void method_41843() {
        children.clear();
        drawables.clear();
        focused = null;
        method_25426();
    }

    public void method_25410(class_310 client, int width, int height) {
        method_25423(client, width, height);
    }

    protected <T extends class_364 & class_4068> T method_37063(T widget) {
        drawables.add(widget);
        children.add(widget);
        return widget;
    }

    protected <T extends class_364> T method_25429(T child) {
        children.add(child);
        return child;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4068 drawable : drawables) drawable.method_25394(context, mouseX, mouseY, delta);
    }

    /**
     * Draws no background here, where Minecraft's screen darkens the world or draws its backdrop.
     */
    public void method_25420(class_332 context) {
    }

    public void method_25393() {
    }

    public void method_25432() {
    }

    public boolean method_25421() {
        return true;
    }

    public boolean method_25422() {
        return true;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public void method_25395(class_364 element) {
        if (focused != null) focused.method_25365(false);
        focused = element;
        if (element != null) element.method_25365(true);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_364 child : children) {
            if (child.method_25402(mouseX, mouseY, button)) {
                method_25395(child);
                if (button == 0) dragging = true;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        return focused != null && dragging && button == 0 && focused.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        for (class_364 child : children) {
            if (child.method_25405(mouseX, mouseY) && child.method_25401(mouseX, mouseY, amount)) return true;
        }
        return false;
    }

    // Escape closes the screen when it allows; other keys go to the focused widget.
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Unlike Minecraft, Tab and the arrow keys do not move focus between widgets here.
        if (keyCode == 256 && method_25422()) {
            method_25419();
            return true;
        }
        return focused != null && focused.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        return focused != null && focused.method_25400(chr, modifiers);
    }

    @Override
    public void method_25365(boolean focused) {
    }

    @Override
    public boolean method_25370() {
        return true;
    }

    // The tooltip lines of a stack: here just its name.
    protected List<class_2561> method_51454(class_1799 stack) {
        return List.of(stack.method_7964());
    }
}
