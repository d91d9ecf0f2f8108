// Stand-in for Minecraft's PlayerEntity (class_1657): a living entity with a game profile, inventory, abilities and chat; messages are recorded and printed as plain text.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import net.fabricmc.fabric.api.entity.event.v1.EntityElytraEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;

public abstract class class_1657 extends class_1309 {
    private final GameProfile gameProfile;
    private final class_1661 inventory;
    private final class_1730 enderChest = new class_1730();
    private final class_1656 abilities = new class_1656();
    private final class_1796 itemCooldownManager = new class_1796();
    private final class_1702 hungerManager = new class_1702();
    /** No player screen handler is simulated; both stay null until a screen is opened. */
    public class_1703 field_7498;
    public class_1703 field_7512;
    private int lastAttackedTicks;
    /** Every message sent to this player, as plain text, oldest first. */
    public final List<String> receivedMessages = new ArrayList<>();

    public class_1657(class_1937 world, class_2338 pos, float yaw, GameProfile gameProfile) {
        super(class_1299.field_6097, world);
        this.gameProfile = gameProfile;
        if (gameProfile.getId() != null) this.field_6021 = gameProfile.getId();
        this.inventory = new class_1661(this);
        method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, yaw, 0.0f);
    }

    public GameProfile method_7334() { return gameProfile; }
    public class_1661 method_31548() { return inventory; }
    public class_1730 method_7274() { return enderChest; }
    public class_1656 method_31549() { return abilities; }
    public class_1796 method_7357() { return itemCooldownManager; }
    public class_1702 method_7344() { return hungerManager; }
    public void method_7322(float exhaustion) { if (!abilities.field_7480) hungerManager.method_7583(exhaustion); }
    public boolean method_7337() { return abilities.field_7477; }

    @Override
    public boolean method_31747() { return true; }

    @Override
    public class_2561 method_5477() { return class_2561.method_43470(gameProfile.getName()); }

    @Override
    public class_3419 method_5634() { return class_3419.field_15248; }

    /**
     * Invulnerable abilities block every source here; vanilla still lets void and kill damage
     * through and checks the damage game rules.
     */
    @Override
    public boolean method_5679(class_1282 source) { return super.method_5679(source) || abilities.field_7480; }

    @Override
    public void method_5773() {
        super.method_5773();
        lastAttackedTicks++;
        itemCooldownManager.method_7903();
    }

    // ---- hands and armour live in the inventory ----

    @Override
    public class_1799 method_6118(class_1304 slot) {
        return switch (slot.method_5925()) {
            case field_6177 -> slot == class_1304.field_6173 ? inventory.method_7391() : inventory.field_7544.get(0);
            case field_6178 -> inventory.field_7548.get(slot.method_5927());
        };
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        if (slot == class_1304.field_6173) inventory.field_7547.set(inventory.field_7545, stack);
        else if (slot == class_1304.field_6171) inventory.field_7544.set(0, stack);
        else inventory.field_7548.set(slot.method_5927(), stack);
    }

    /** Whether the player may place the stack against that face; true when the abilities allow building. */
    public boolean method_7343(class_2338 pos, class_2350 facing, class_1799 stack) { return abilities.field_7476; }

    public boolean method_7270(class_1799 stack) { return inventory.method_7394(stack); }

    /** Drops the stack in front of the player as an item entity; null for an empty stack. */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960()) return null;
        // Unlike vanilla, the pickup delay is 10 ticks, not 40, and retainOwnership is ignored
        // rather than recording the thrower.
        class_1542 item = new class_1542(method_37908(), method_23317(), method_23320() - 0.3, method_23321(), stack);
        item.method_6988();
        item.method_18799(method_5720().method_1021(0.3));
        method_37908().method_8649(item);
        return item;
    }

    // ---- combat ----

    /**
     * Fabric's AttackEntityCallback comes first (a result other than PASS takes the attack's place), then the target
     * is hit with the attack damage scaled by how far the attack has cooled down.
     */
    public void method_7324(class_1297 target) {
        if (AttackEntityCallback.EVENT.invoker().interact(this, method_37908(), class_1268.field_5808, target, null) != class_1269.field_5811) return;
        if (!target.method_5732() || target.method_5698(this)) return;
        float progress = method_7261(0.5f);
        // No critical, sweep, knockback or enchantment bonus is applied here, unlike vanilla.
        float damage = (float) method_26825(class_5134.field_23721) * (0.2f + progress * progress * 0.8f);
        method_7350();
        if (target.method_5643(method_48923().method_48802(this), damage)) method_6114(target);
    }

    public float method_7279() { return (float) (20.0 / method_26825(class_5134.field_23723)); }

    public float method_7261(float baseTime) { return class_3532.method_15363((lastAttackedTicks + baseTime) / method_7279(), 0.0f, 1.0f); }

    public void method_7350() { lastAttackedTicks = 0; }

    public void method_7263() { }

    /** Statistics are not kept. */
    public void method_7259(class_3445<?> stat) { }
    public void method_7281(class_2960 stat) { }
    public void method_7339(class_2960 stat, int amount) { }

    public void method_7284(boolean sprinting) { method_6075(); }

    // ---- flight ----

    /** Starts fall flying off the ground, out of water, when Fabric's EntityElytraEvents.ALLOW listeners agree. */
    public boolean method_23668() {
        // Unlike vanilla, no usable elytra in the chest slot is required and levitation does not
        // block it.
        if (!method_24828() && !method_6128() && !method_5799() && EntityElytraEvents.ALLOW.invoker().allowElytraFlight(this)) {
            method_23669();
            return true;
        }
        return false;
    }

    public void method_23669() { method_5729(7, true); }
    public void method_7355() { }

    // ---- chat and screens ----

    @Override
    public void method_43496(class_2561 message) { method_7353(message, false); }

    public void method_7353(class_2561 message, boolean overlay) {
        String text = message.getString();
        receivedMessages.add(text);
        System.out.println("[" + gameProfile.getName() + (overlay ? " overlay" : " chat") + "] " + text);
    }

    public OptionalInt method_17355(class_3908 factory) { return OptionalInt.empty(); }

    public void method_17354(int syncId, class_1916 offers, int levelProgress, int experience, boolean leveled, boolean refreshable) { }
}
