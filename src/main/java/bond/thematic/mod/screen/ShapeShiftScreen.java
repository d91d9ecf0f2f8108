/*
 * Shows a single-row container screen over the hopper texture whose ShapeShiftSlot entries act as
 * choices rather than storage. Clicking one records a capture of that slot's stack in the player's
 * shape-shift component, sends the same stack to the server in a C2SSuitMorph packet and closes
 * the screen. Clicks on any other slot go through normal container handling.
 */
package bond.thematic.mod.screen;

import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.network.ThematicNetwork;
import bond.thematic.api.network.packet.C2SSuitMorph;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ability.ShapeShiftComponent;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.abilities.ShapeShiftAbility;
import bond.thematic.mod.screen.handler.ShapeShiftHandler;
import bond.thematic.mod.slot.ShapeShiftSlot;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

public class ShapeShiftScreen extends class_465<ShapeShiftHandler> {
    private static final class_2960 TEXTURE = new class_2960("textures/gui/container/hopper.png");

    public ShapeShiftScreen(ShapeShiftHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        this.field_2779 = 133; // Высота экрана (одна строка слотов)
        // With a height of 133 this puts the player inventory label 39 pixels below the top of the
        // background.
        this.field_25270 = this.field_2779 - 94; // Положение заголовка инвентаря игрока
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context);
        // The background is drawn first, then the container contents.
        super.method_25394(context, mouseX, mouseY, delta);
        // Tooltips are drawn last so they sit above the slots.
        this.method_2380(context, mouseX, mouseY);
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // The background's top-left corner sits at half the leftover width and height, which
        // centres it.
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;

        context.method_25302(TEXTURE, x, y, 0, 0, this.field_2792, this.field_2779);
    }

    @Override
    protected void method_2383(class_1735 slot, int slotId, int button, class_1713 actionType) {
        if (slot instanceof ShapeShiftSlot) {
            class_1657 playerEntity = this.field_22787.field_1724;

            // The ability is looked up by its id string; if it is missing or of another type, no
            // capture or packet happens, but the screen still closes.
            ThematicAbility shapeShift = ThematicHelper.getAbility(playerEntity, "shapeshift");
            if (shapeShift instanceof ShapeShiftAbility abilityShapeShift) {
                ShapeShiftComponent shapeShiftComponent = EntityComponents.SHAPE_SHIFT.get(playerEntity);
                // The capture is stored in the client's component with the ability's duration cast
                // to int; the server is told separately by the packet below.
                shapeShiftComponent.createCapture(
                        slot.method_7677(),
                        (int) abilityShapeShift.duration(playerEntity)
                );

                C2SSuitMorph suitMorph = new C2SSuitMorph(slot.method_7677());
                ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(suitMorph);
            }

            // Every ShapeShiftSlot click ends here, so the default handler never moves the stack.
            this.method_25419();
            return; // Блокируем любые попытки "переложить" предмет
        }
        // Ordinary slots keep the default click behaviour.
        super.method_2383(slot, slotId, button, actionType);
    }
}
