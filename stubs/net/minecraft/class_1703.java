// Stand-in for Minecraft's ScreenHandler (class_1703): its slots and the stack moving between them.
package net.minecraft;

/**
 * Keeps slots in a list and the cursor stack as plain state, with no syncing to a client. Unlike
 * Minecraft, the sync id is dropped, and closing does not hand the cursor stack back to the
 * player.
 */
public abstract class class_1703 {
    public final class_2371<class_1735> field_7761 = class_2371.method_10211();
    private final class_3917<?> type;
    private class_1799 cursorStack = class_1799.field_8037;

    public class_3917<?> method_17358() { return type; }

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
    }

    public static void method_17359(class_1263 inventory, int expectedSize) {
        if (inventory.method_5439() < expectedSize) {
            throw new IllegalArgumentException("Container size " + inventory.method_5439() + " is smaller than expected " + expectedSize);
        }
    }

    public static void method_17361(class_3913 data, int expectedCount) {
        if (data.method_17389() < expectedCount) {
            throw new IllegalArgumentException("Container data count " + data.method_17389() + " is smaller than expected " + expectedCount);
        }
    }

    protected class_1735 method_7621(class_1735 slot) {
        field_7761.add(slot);
        return slot;
    }

    /**
     * Minecraft registers each property here for syncing, but this stub ignores the data.
     */
    protected void method_17360(class_3913 data) { }

    public abstract boolean method_7597(class_1657 player);

    public abstract class_1799 method_7601(class_1657 player, int slot);

    public void method_7595(class_1657 player) { }

    public void method_7609(class_1263 inventory) { }

    public class_1799 method_34255() { return cursorStack; }

    public void method_34254(class_1799 stack) { this.cursorStack = stack; }

    /**
     * Moves {@code stack} into slots start (inclusive) to end (exclusive), first onto stacks of the
     * same item, then into the first empty slot that accepts it. True if anything moved.
     */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        if (stack.method_7946()) {
            for (int n = 0; n < end - start && !stack.method_7960(); n++) {
                class_1735 slot = field_7761.get(fromLast ? end - 1 - n : start + n);
                class_1799 here = slot.method_7677();
                if (here.method_7960() || !class_1799.method_31577(stack, here)) continue;
                int limit = slot.method_7676(here);
                int room = limit - here.method_7947();
                if (room <= 0) continue;
                int move = Math.min(room, stack.method_7947());
                here.method_7933(move);
                stack.method_7934(move);
                slot.method_7668();
                moved = true;
            }
        }
        if (!stack.method_7960()) {
            for (int n = 0; n < end - start; n++) {
                class_1735 slot = field_7761.get(fromLast ? end - 1 - n : start + n);
                if (slot.method_7677().method_7960() && slot.method_7680(stack)) {
                    slot.method_7673(stack.method_7971(Math.min(stack.method_7947(), slot.method_7676(stack))));
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }
}
