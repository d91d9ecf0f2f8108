// Stand-in for Minecraft's HandledScreen (class_465): a screen over a screen handler, centred background panel and
// focused slot; draws nothing and sends no slot clicks.
package net.minecraft;

/**
 * Draws background, widgets, then foreground, in that order.
 */
public abstract class class_465<T extends class_1703> extends class_437 {
    protected final T field_2797;
    protected final class_2561 field_29347;
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    protected int field_25269;
    protected int field_25270;
    protected int field_2800;
    protected class_1735 field_2787;

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
        this.field_29347 = class_2561.method_43471("container.inventory");
        this.field_25269 = 8;
        this.field_25270 = field_2779 - 94;
    }

    @Override
    protected void method_25426() {
        // Only the vertical offset is set, e.g. (240 - 166) / 2 = 37; Minecraft also centres the
        // panel horizontally.
        this.field_2800 = (field_22790 - field_2779) / 2;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_2389(context, delta, mouseX, mouseY);
        super.method_25394(context, mouseX, mouseY, delta);
        method_2388(context, mouseX, mouseY);
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    protected void method_2388(class_332 context, int mouseX, int mouseY) {
    }

    protected void method_2380(class_332 context, int x, int y) {
    }

    protected void method_2383(class_1735 slot, int slotId, int button, class_1713 actionType) {
    }

    protected boolean method_2384(int keyCode, int scanCode) {
        return false;
    }

    public void method_37432() {
    }

    /**
     * Minecraft runs this hook only while the player is alive.
     */
    @Override
    public void method_25393() {
        method_37432();
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
