/*
 * Draws a paged ring of ability slots over the HUD and handles mouse input for it without opening
 * a Screen. open builds the slot list from the player's armor, then frees and shows the cursor;
 * close clears the list and captures the cursor again. While the wheel is open, the HUD callback
 * renders the current page and records which slot is under the cursor. The end-of-tick callback
 * reads that index when it detects left and right button presses. All state is static, so the
 * client has a single wheel.
 */
package bond.thematic.mod.screen;

import bond.thematic.api.ability.AbilityToggle;
import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IHoldableAbility;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.IToggleAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.mixin.core.client.MouseAccessor;
import bond.thematic.api.network.ThematicNetwork;
import bond.thematic.api.network.packet.C2SAbility;
import bond.thematic.api.network.packet.C2SToggleOption;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

import org.lwjgl.glfw.GLFW;

public class CosmeticWheelOverlay {
    /**
     * Both registered callbacks do nothing while this is false.
     */
    private static boolean isOpen = false;
    private static int currentPage = 0;
    private static final List<WheelSlot> slots = new ArrayList<>();
    /**
     * Absolute index into slots, not a position on the page; render recomputes it every frame, and
     * -1 means no slot is under the cursor.
     */
    private static int hoveredSlotIndex = -1;
    /**
     * Button states from the previous tick, so holding a button counts as one press rather than
     * one per tick.
     */
    private static boolean wasLeftMousePressed = false;
    private static boolean wasRightMousePressed = false;

    /**
     * Eight positions per page set both the paging and the angle between slots; RADIUS is the
     * distance from screen center to each slot's center.
     */
    private static final int SLOTS_PER_PAGE = 8;
    private static final int RADIUS = 80;
    private static final int SLOT_SIZE = 40;

    /**
     * The overlay only works after this has run and open has been called.
     */
    public static void register() {
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            if (!isOpen) return;
            render(drawContext);
        });

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (!isOpen) return;

            if (client.field_1724 == null) return;

            long window = client.method_22683().method_4490();
            // Polls GLFW buttons 0 and 1, the left and right buttons, directly because no Screen
            // receives mouse events here.
            boolean leftPressed = GLFW.glfwGetMouseButton(window, 0) == GLFW.GLFW_PRESS;
            boolean rightPressed = GLFW.glfwGetMouseButton(window, 1) == GLFW.GLFW_PRESS;

            // A right-button press turns to the next page, wrapping from the last back to the first.
            if (rightPressed && !wasRightMousePressed) {
                // With 10 slots, page 0 goes to 1 because 8 < 10, and page 1 returns to 0 because
                // 16 < 10 fails; with 8 or fewer slots the page stays 0.
                currentPage = (currentPage + 1) * SLOTS_PER_PAGE < slots.size() ? currentPage + 1 : 0;
            }
            wasRightMousePressed = rightPressed;

            if (leftPressed && !wasLeftMousePressed) {
                // Uses the index found by the last rendered frame; a click away from every slot
                // leaves the wheel open.
                if (hoveredSlotIndex >= 0 && hoveredSlotIndex < slots.size()) {
                    slots.get(hoveredSlotIndex).onClick();
                    close();
                }
            }
            wasLeftMousePressed = leftPressed;
        });
    }

    /**
     * Returns without opening when there is no player, no armor or no qualifying slot. The slot
     * rules match the ability wheel screen: blocked abilities are skipped, each toggle becomes a
     * slot, and a toggle-less ability counts only when bound to the cosmetic or wheel key.
     */
    public static void open() {
        class_310 client = class_310.method_1551();
        class_1657 player = client.field_1724;
        if (player == null) return;

        ThematicArmor data = ThematicHelper.getArmor(player);
        if(data == null) return;

        // Resets the previous list and page before rebuilding, so each open starts on page 0.
        slots.clear();
        currentPage = 0;
        hoveredSlotIndex = -1;

        for (ThematicAbility ability : data.getAbilities()) {
            if (ability.isBlocked(player))
                continue;

            if (!ability.getToggles().isEmpty()) {
                for (AbilityToggle toggle : ability.getToggles()) {
                    slots.add(new WheelSlot(ability, player, toggle));
                }
            } else if ("key.thematic.cosmetic".equals(ability.getKeybind()) || "key.thematic.wheel".equals(ability.getKeybind())) {
                slots.add(new WheelSlot(ability, player, null));
            }
        }

        if (slots.isEmpty()) {
            return;
        }

        isOpen = true;

        ((MouseAccessor) client.field_1729).setCursorLocked(false);

        GLFW.glfwSetInputMode(client.method_22683().method_4490(), GLFW.GLFW_CURSOR, GLFW.GLFW_CURSOR_NORMAL);
    }

    public static void close() {
        // Returning early when already closed keeps a second close from re-locking the cursor.
        if (!isOpen) return;
        isOpen = false;
        slots.clear();
        hoveredSlotIndex = -1;

        class_310 client = class_310.method_1551();

        ((MouseAccessor) client.field_1729).setCursorLocked(true);

        GLFW.glfwSetInputMode(client.method_22683().method_4490(), GLFW.GLFW_CURSOR, GLFW.GLFW_CURSOR_DISABLED);
    }

    public static boolean isOpen() {
        return isOpen;
    }

    /**
     * Does the same as a left click on the hovered slot, but the wheel stays open.
     */
    public static void activateHoveredSlot() {
        if (hoveredSlotIndex >= 0 && hoveredSlotIndex < slots.size()) {
            slots.get(hoveredSlotIndex).onClick();
        }
    }

    private static void render(class_332 context) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return;

        int centerX = context.method_51421() / 2;
        int centerY = context.method_51443() / 2;

        // With 10 slots there are ceil(10 / 8) = 2 pages, and page 1 draws indices 8 and 9 since
        // endIndex = min(16, 10) = 10.
        int totalPages = (int) Math.ceil((double) slots.size() / SLOTS_PER_PAGE);
        int startIndex = currentPage * SLOTS_PER_PAGE;
        int endIndex = Math.min(startIndex + SLOTS_PER_PAGE, slots.size());

        double mouseX = getScaledMouseX(client);
        double mouseY = getScaledMouseY(client);

        // The page label appears only when there are several pages, 10 pixels above center.
        if (totalPages > 1) {
            context.method_27534(client.field_1772, class_2561.method_30163("Pg " + (currentPage + 1) + "/" + totalPages), centerX, centerY - 10, 0xFFFFFF);
        }

        // The step is fixed for SLOTS_PER_PAGE (8) positions, so a partial page keeps the same
        // spacing instead of spreading out.
        double angleStep = 2 * Math.PI / SLOTS_PER_PAGE;

        // Cleared every frame so that moving off all slots clears the hover. At radius 80,
        // neighboring slot centers are about 61 pixels apart, so at most one 40-pixel square
        // matches.
        hoveredSlotIndex = -1;

        for (int i = startIndex; i < endIndex; i++) {
            int slotIndex = i - startIndex;
            WheelSlot slot = slots.get(i);

            // Subtracting pi / 2 puts slot 0 at the top, and since screen y grows downward the
            // slots run clockwise. Slot 0 lands at (centerX - 20, centerY - 100), and slot 2, at
            // angle 0, lands at (centerX + 60, centerY - 20).
            double angle = (slotIndex * angleStep) - (Math.PI / 2);
            int x = centerX + (int) (RADIUS * Math.cos(angle)) - (SLOT_SIZE / 2);
            int y = centerY + (int) (RADIUS * Math.sin(angle)) - (SLOT_SIZE / 2);

            boolean isHovered = mouseX >= x && mouseX <= x + SLOT_SIZE &&
                    mouseY >= y && mouseY <= y + SLOT_SIZE;

            if (isHovered) {
                hoveredSlotIndex = i;
            }

            slot.render(context, x, y, isHovered, mouseX, mouseY);
        }
    }

    /**
     * Scales the raw cursor position by the ratio of two window dimensions into the coordinates
     * the slots are drawn in; if the first is half the second, a raw x of 400 becomes 200.
     */
    private static double getScaledMouseX(class_310 client) {
        return client.field_1729.method_1603() * client.method_22683().method_4486() / client.method_22683().method_4480();
    }

    private static double getScaledMouseY(class_310 client) {
        return client.field_1729.method_1604() * client.method_22683().method_4502() / client.method_22683().method_4507();
    }

    /**
     * Holds one ability, or one of its toggles, and draws and activates it like the ability wheel
     * screen's slots, except that render supplies the hover state.
     */
    private static class WheelSlot {
        private final ThematicAbility ability;
        private final class_1657 player;
        private final AbilityToggle toggle;

        WheelSlot(ThematicAbility ability, class_1657 player, AbilityToggle toggle) {
            this.ability = ability;
            this.player = player;
            this.toggle = toggle;
        }

        void render(class_332 context, int x, int y, boolean isHovered, double mouseX, double mouseY) {
            String optionsName = this.ability.options().name();
            boolean isActive;
            String tooltip;

            if (this.toggle != null) {
                isActive = this.ability.isToggleEnabled(this.player, this.toggle.id());
                tooltip = optionsName != null ? optionsName : this.toggle.name();
            } else {
                isActive = AbilityUtils.isActive(this.player, this.ability.getId());
                tooltip = optionsName != null ? optionsName : this.ability.getId();
            }

            int color = isActive ? 0x00FF00 : 0xFF0000;

            if (isHovered) {
                color = isActive ? 0x55FF55 : 0xFF5555;
            }

            context.method_25294(x, y, x + SLOT_SIZE, y + SLOT_SIZE, 0x80000000 | color);
            context.method_49601(x, y, SLOT_SIZE, SLOT_SIZE, 0xFF000000 | color);

            class_1799 iconStack;

            if (this.toggle != null && !this.toggle.icon().method_7960()) {
                iconStack = this.toggle.icon();
            } else {
                iconStack = this.ability.getWheelIcon();
            }

            int itemX = x + 12;
            int itemY = y + 12;
            context.method_51427(iconStack, itemX, itemY);

            if (isHovered) {
                // The tooltip is drawn at the cursor, with its double coordinates truncated to
                // whole pixels.
                context.method_51438(class_310.method_1551().field_1772, class_2561.method_43471(tooltip), (int) mouseX, (int) mouseY);
            }
        }

        void onClick() {
            // A toggle slot sends a toggle-option packet; otherwise each of the four type branches
            // sends the same ability packet, and an ability fitting none of them sends nothing.
            if (this.toggle != null) {
                ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(new C2SToggleOption(this.ability.getId(), this.toggle.id()));
            } else {
                if (this.ability.getType() == IAbilityLike.AbilityType.TOGGLE || this.ability instanceof IToggleAbility) {
                    C2SAbility packet = new C2SAbility(true, List.of(this.ability.getId()), Thematic.config.autoSwapUtility);
                    ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(packet);
                } else if (this.ability.getType() == IAbilityLike.AbilityType.PRESS || this.ability instanceof IPressableAbility) {
                    C2SAbility packet = new C2SAbility(true, List.of(this.ability.getId()), Thematic.config.autoSwapUtility);
                    ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(packet);
                } else if (this.ability.getType() == IAbilityLike.AbilityType.HOLD || this.ability instanceof IHoldableAbility) {
                    C2SAbility packet = new C2SAbility(true, List.of(this.ability.getId()), Thematic.config.autoSwapUtility);
                    ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(packet);
                } else if (this.ability.getType() == IAbilityLike.AbilityType.PASSIVE || this.ability instanceof ITickableAbility) {
                    C2SAbility packet = new C2SAbility(true, List.of(this.ability.getId()), Thematic.config.autoSwapUtility);
                    ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(packet);
                }
            }
        }
    }
}
