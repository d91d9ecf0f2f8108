/*
 * Lays out up to eight slots per page on a circle around the screen centre and hands each click to
 * the slot whose square holds the pointer. The render and click overrides compute the same
 * positions from currentPage, so a slot is hit-tested exactly where it is drawn. When a hold key
 * is set, each tick checks whether its bound key or mouse button is still down and calls
 * method_25419 once it is released or the window check fails. Subclasses fill allSlots through
 * addSlot and clearSlots with their own RadialSlot implementations.
 */
package bond.thematic.mod.screen;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1109;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_3675;
import net.minecraft.class_437;
import net.minecraft.class_6880;

import org.lwjgl.glfw.GLFW;

public abstract class RadialMenuScreen extends class_437 {
    /**
     * Eight slots split the full circle into steps of PI/4, about 45 degrees apart.
     */
    protected static final int SLOTS_PER_PAGE = 8;
    /**
     * Distance in pixels from the screen centre to the centre of each slot.
     */
    protected static final int RADIUS = 80;
    protected static final int SLOT_SIZE = 40;
    
    protected final List<RadialSlot> allSlots = new ArrayList<>();
    protected int currentPage = 0;
    /**
     * Null turns off the release check in the tick override, so the menu stays open until closed
     * some other way.
     */
    protected class_304 holdKey = null;

    protected RadialMenuScreen(class_2561 title) { super(title); }

    /**
     * Both edges are inclusive and x, y are the slot's top-left corner, so the hit square spans
     * SLOT_SIZE + 1 pixels each way.
     */
    protected boolean isHovered(double mouseX, double mouseY, int x, int y) {
        return mouseX >= x && mouseX <= x + SLOT_SIZE && mouseY >= y && mouseY <= y + SLOT_SIZE;
    }

    public void setHoldKey(class_304 key) { this.holdKey = key; }

    @Override
    public void method_25393() {
        super.method_25393();
        if (holdKey != null) {
            // The bound key may be a mouse button or a keyboard key, and each needs a different
            // query, so the key type picks the branch below.
            long windowHandle = class_310.method_1551().method_22683().method_4490();
            class_3675.class_306 boundKey = KeyBindingHelper.getBoundKeyOf(holdKey);
            int keyCode = boundKey.method_1444();

            boolean isPhysicallyHeld;
            if (boundKey.method_1442() == class_3675.class_307.field_1672) {
                // GLFW reports a pressed mouse button as 1.
                isPhysicallyHeld = GLFW.glfwGetMouseButton(windowHandle, keyCode) == 1;
            } else {
                isPhysicallyHeld = class_3675.method_15987(windowHandle, keyCode);
            }

            // Closing as soon as the key is up makes the menu last only while the key is held.
            if (!this.field_22787.method_1569() || !isPhysicallyHeld) this.method_25419();
        }
    }

    protected void addSlot(RadialSlot slot) { allSlots.add(slot); }
    protected void clearSlots() { allSlots.clear(); }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context);
        int centerX = this.field_22789 / 2;
        int centerY = this.field_22790 / 2;

        // Ceiling division: 9 slots give 2 pages, 8 give 1, and 0 give 0, so the page label below
        // is skipped.
        int totalPages = (int) Math.ceil((double) allSlots.size() / SLOTS_PER_PAGE);
        int startIndex = currentPage * SLOTS_PER_PAGE;
        // Clamped so the last page may hold fewer than eight; with 9 slots, page 1 covers only
        // index 8.
        int endIndex = Math.min(startIndex + SLOTS_PER_PAGE, allSlots.size());

        if (totalPages > 1) {
            int arrowX = centerX + RADIUS + 40;
            // Индикатор текущей страницы
            context.method_27534(this.field_22793, class_2561.method_30163("Pg " + (currentPage + 1) + "/" + totalPages), centerX, centerY - 10, 0xFFFFFF);
        }

        double angleStep = (Math.PI * 2) / SLOTS_PER_PAGE;

        for (int i = startIndex; i < endIndex; i++) {
            int slotIndex = i - startIndex;
            RadialSlot slot = allSlots.get(i);

            // Subtracting PI/2 puts slot 0 at the top, and because screen y grows downward the
            // later slots run clockwise; slot 2 gets angle 0 and lands right of centre at x =
            // centerX + 80 - 20.
            double angle = (slotIndex * angleStep) - (Math.PI / 2);
            // The offset from centre gives the slot's centre; subtracting half of SLOT_SIZE turns
            // it into the top-left corner that render and isHovered expect.
            int x = centerX + (int) (RADIUS * Math.cos(angle)) - (SLOT_SIZE / 2);
            int y = centerY + (int) (RADIUS * Math.sin(angle)) - (SLOT_SIZE / 2);

            slot.render(context, x, y, mouseX, mouseY);
        }

        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        int centerX = this.field_22789 / 2;
        int centerY = this.field_22790 / 2;

        int startIndex = currentPage * SLOTS_PER_PAGE;
        int endIndex = Math.min(startIndex + SLOTS_PER_PAGE, allSlots.size());
        double angleStep = (Math.PI * 2) / SLOTS_PER_PAGE;

        // This layout math must match the render override exactly, or clicks will miss the slots
        // as drawn.
        for (int i = startIndex; i < endIndex; i++) {
            int slotIndex = i - startIndex;
            RadialSlot slot = allSlots.get(i);
            
            double angle = (slotIndex * angleStep) - (Math.PI / 2);
            int x = centerX + (int) (RADIUS * Math.cos(angle)) - (SLOT_SIZE / 2);
            int y = centerY + (int) (RADIUS * Math.sin(angle)) - (SLOT_SIZE / 2);

            // Neighbouring slot centres are about 61 pixels apart, more than SLOT_SIZE, so at most
            // one square contains the pointer.
            if (isHovered(mouseX, mouseY, x, y)) {
                // Отправляем событие конкретному реализованному слоту
                slot.onClick(button);
                // A sound plays as click feedback, then the event is reported as handled.
                this.field_22787.method_1483().method_4873(class_1109.method_47978((class_6880) class_3417.field_15015, 1.0f));
                return true;
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25421() { return false; }

    /**
     * Implementations draw at the top-left corner they are given and react to their own clicks;
     * the menu owns placement and hit-testing.
     */
    public abstract static class RadialSlot {
        // Только отрисовка
        public abstract void render(class_332 context, int x, int y, int mouseX, int mouseY);

        // Логика нажатия, button отличает ПКМ от ЛКМ
        public abstract void onClick(int button);
    }
}
