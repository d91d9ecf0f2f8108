package bond.thematic.api.registries.data.ability;

import bond.thematic.api.registries.data.EntityComponents;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;
import dev.onyxstudios.cca.api.v3.component.tick.ServerTickingComponent;

import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2487;

/**
 * A suit lent to a player for a while (a called-in Superman suit, a mimicked enemy's suit): the
 * player's own chest piece is put aside and the lent suit worn until the time runs out or the
 * player would die. Then the own piece comes back; a player saved from death is left with the
 * capture's health. After a capture with a cooldown, no new one can start until it has passed.
 */
public class ArmorCaptureComponent implements AutoSyncedComponent, ServerTickingComponent {
    private final class_1657 player;
    private class_1799 capturedStack = class_1799.field_8037;
    private class_1799 originalStack = class_1799.field_8037;
    private boolean captured = false;
    private float health = 0.0F;
    private int remainingTicks = 0;
    private int cooldownTicks = 0;
    /**
     * The running capture's cooldown. It only moves into cooldownTicks when the capture ends, so
     * the cooldown counts from the end, not from the start.
     */
    private int pendingCooldown = 0;

    public ArmorCaptureComponent(class_1657 player) {
        this.player = player;
    }

    public boolean createCapture(class_1799 stack, float health, int duration) {
        return createCapture(stack, health, duration, 0);
    }

    /**
     * False, and nothing changes, while a capture runs, during the cooldown or for an empty stack.
     */
    public boolean createCapture(class_1799 stack, float health, int duration, int cooldown) {
        // All checks come before any field changes, so a refused capture leaves the state as it
        // was.
        if (captured || cooldownTicks > 0 || stack == null || stack.method_7960()) return false;

        // Read before the lent suit is put on; the other order would store the lent suit as the
        // player's own.
        this.originalStack = player.method_6118(class_1304.field_6174).method_7972();
        this.capturedStack = stack.method_7972();
        this.health = health;
        this.remainingTicks = duration;
        // A negative cooldown counts as none.
        this.pendingCooldown = Math.max(0, cooldown);
        this.captured = true;
        player.method_5673(class_1304.field_6174, this.capturedStack.method_7972());
        EntityComponents.ARMOR_CAPTURE.sync(player);
        return true;
    }

    public boolean isCaptured() {
        return captured;
    }

    /**
     * Ends the capture: the player's own chest piece is worn again, and a player at zero health
     * gets the capture's health.
     */
    public void restoreCapture() {
        if (!captured) return;
        player.method_5673(class_1304.field_6174, originalStack.method_7972());
        // Only a player at or below zero health is healed. It gets at least 1, so a capture health
        // of 0 or 0.5 still leaves 1.0.
        if (player.method_6032() <= 0.0F) {
            player.method_6033(Math.max(1.0F, health));
        }
        this.captured = false;
        this.capturedStack = class_1799.field_8037;
        this.originalStack = class_1799.field_8037;
        this.remainingTicks = 0;
        // The cooldown starts only now, once the capture has ended.
        this.cooldownTicks = pendingCooldown;
        this.pendingCooldown = 0;
        EntityComponents.ARMOR_CAPTURE.sync(player);
    }

    @Override
    public void serverTick() {
        // Decremented before a capture can end, so a cooldown set by restoreCapture this tick
        // keeps its full length: 40 blocks new captures for the next 40 ticks.
        if (cooldownTicks > 0) cooldownTicks--;
        // Pre-decrement: a duration of 100 ends on the 100th tick, and a duration of 0 or less
        // ends on the first tick.
        if (captured && --remainingTicks <= 0) {
            restoreCapture();
        }
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        // The flag is taken as stored; loading does not put any armour on.
        this.captured = tag.method_10577("Captured");
        this.capturedStack = class_1799.method_7915(tag.method_10562("CapturedStack"));
        this.originalStack = class_1799.method_7915(tag.method_10562("OriginalStack"));
        this.health = tag.method_10583("Health");
        this.remainingTicks = tag.method_10550("RemainingTicks");
        this.cooldownTicks = tag.method_10550("Cooldown");
        this.pendingCooldown = tag.method_10550("PendingCooldown");
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        tag.method_10556("Captured", captured);
        tag.method_10566("CapturedStack", capturedStack.method_7953(new class_2487()));
        tag.method_10566("OriginalStack", originalStack.method_7953(new class_2487()));
        tag.method_10548("Health", health);
        tag.method_10569("RemainingTicks", remainingTicks);
        tag.method_10569("Cooldown", cooldownTicks);
        tag.method_10569("PendingCooldown", pendingCooldown);
    }
}
