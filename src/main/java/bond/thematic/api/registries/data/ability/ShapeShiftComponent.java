/*
 * Holds a copy of an armor stack to draw on an entity, plus a countdown in ticks. The disguise is
 * active only while ticks remain and the stack is not empty. The server counts down and, on
 * reaching zero, clears the stack and syncs. The client counts down on its own between syncs.
 * Starting and clearing send a sync only from the server world.
 */
package bond.thematic.api.registries.data.ability;

import bond.thematic.api.registries.data.EntityComponents;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;
import dev.onyxstudios.cca.api.v3.component.tick.ClientTickingComponent;
import dev.onyxstudios.cca.api.v3.component.tick.ServerTickingComponent;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2487;

/**
 * A disguise: for a number of ticks the entity is drawn wearing another suit, while it keeps its
 * own. Both sides count the time down; the server syncs each start and end.
 */
public class ShapeShiftComponent implements AutoSyncedComponent, ServerTickingComponent, ClientTickingComponent {
    private final class_1309 entity;
    private class_1799 capturedArmor = class_1799.field_8037;
    private int remainingTicks = 0;

    public ShapeShiftComponent(class_1309 entity) {
        this.entity = entity;
    }

    public void createCapture(class_1799 armorStack, int duration) {
        // A copy is kept so later changes to the caller's stack do not change the disguise. Null
        // becomes the empty stack.
        this.capturedArmor = armorStack == null ? class_1799.field_8037 : armorStack.method_7972();
        this.remainingTicks = duration;
        sync();
    }

    public void clearCapture() {
        this.capturedArmor = class_1799.field_8037;
        this.remainingTicks = 0;
        sync();
    }

    public boolean isCaptured() {
        return remainingTicks > 0 && !capturedArmor.method_7960();
    }

    public class_1799 getCapturedArmor() {
        return capturedArmor;
    }

    @Override
    public void serverTick() {
        // The pre-decrement makes the clear fire once, on the tick the count goes from 1 to 0. For
        // example, a duration of 3 clears on the third server tick.
        if (remainingTicks > 0 && --remainingTicks == 0) {
            clearCapture();
        }
    }

    @Override
    public void clientTick() {
        // The client never empties the stack. It only runs the count down to 0, which makes
        // isCaptured false until the server's sync arrives.
        if (remainingTicks > 0) remainingTicks--;
    }

    private void sync() {
        // On the client this only changes local state, and no sync is sent.
        if (!entity.method_37908().method_8608()) {
            EntityComponents.SHAPE_SHIFT.sync(entity);
        }
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        this.capturedArmor = class_1799.method_7915(tag.method_10562("CapturedArmor"));
        this.remainingTicks = tag.method_10550("RemainingTicks");
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        tag.method_10566("CapturedArmor", capturedArmor.method_7953(new class_2487()));
        tag.method_10569("RemainingTicks", remainingTicks);
    }
}
