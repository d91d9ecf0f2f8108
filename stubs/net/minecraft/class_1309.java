// Stand-in for Minecraft's LivingEntity (class_1309): health from attributes, status effects that tick down, equipment by slot, item use, damage and death.
package net.minecraft;

import bond.thematic.api.ILivingEntity;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public abstract class class_1309 extends class_1297 implements ILivingEntity {
    private final class_5131 attributes;
    private float health;
    private float absorption;
    private final Map<class_1291, class_1293> activeEffects = new LinkedHashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final Map<class_1304, class_1799> lastEquipment = new EnumMap<>(class_1304.class);
    private class_1268 activeHand = class_1268.field_5808;
    private class_1799 activeItem = class_1799.field_8037;
    private int itemUseTimeLeft;
    private class_1309 attacker;
    private class_1297 attacking;
    private class_4095<?> brain;
    private int riptideTicks;
    private int stuckArrows;
    private float movementSpeed;

    public float field_6283, field_6220;
    public float field_6241, field_6259;
    public boolean field_6252;
    public int field_6279;
    public float field_6229, field_6251;
    public float field_6212, field_6227, field_6250;
    public int field_6213;
    private int hurtTime;
    public int field_6218;
    public int field_6239;
    public float field_6217, field_6233, field_6255;
    public boolean field_6282;
    /** Where the server last placed the entity, and in how many ticks the client should get there. */
    public int field_6210, field_6265;
    public double field_6224, field_6245, field_6263, field_6284, field_6221, field_6242;
    private final class_1283 damageTracker = new class_1283(this);
    public final class_8080 field_42108 = new class_8080();

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 defaults = class_5135.method_26873(type);
        this.attributes = new class_5131(defaults != null ? defaults : method_26827().method_26866());
        this.health = method_6063();
    }

    public static class_5132.class_5133 method_26827() {
        return new class_5132.class_5133().method_26868(class_5134.field_23716, 20.0).method_26868(class_5134.field_23718, 0.0)
                .method_26868(class_5134.field_23719, 0.7).method_26868(class_5134.field_23724, 0.0);
    }

    @Override
    protected void method_5693() { }

    @Override
    protected void method_5749(class_2487 nbt) {
        // Only Health is read back. Minecraft also restores absorption, attributes, status effects
        // and hurt time.
        if (nbt.method_10545("Health")) health = nbt.method_10583("Health");
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10548("Health", health);
    }

    // ---- attributes and health ----

    public class_5131 method_6127() { return attributes; }
    public class_1324 method_5996(class_1320 attribute) { return attributes.method_26842(attribute); }
    public double method_26825(class_1320 attribute) { return attributes.method_26842(attribute).method_6194(); }

    public float method_6032() { return health; }
    public void method_6033(float health) { this.health = class_3532.method_15363(health, 0.0f, method_6063()); }
    public float method_6063() { return (float) method_26825(class_5134.field_23716); }
    public void method_6025(float amount) { if (health > 0) method_6033(health + amount); }
    public float method_6067() { return absorption; }
    public boolean method_29504() { return health <= 0.0f; }

    @Override
    public boolean method_5805() { return !method_31481() && health > 0.0f; }

    @Override
    public boolean method_5863() { return !method_31481(); }

    /** Asks Fabric's ALLOW_DAMAGE listeners, then takes the damage from absorption, then health; at zero health the entity dies. */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_5679(source) || method_37908().field_9236 || method_29504()) return false;
        if (!ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) return false;
        // Unlike Minecraft, there is no armour, protection, shield or hurt-cooldown reduction, so
        // every hit removes its full amount.
        if (amount <= 0) return false;
        float fromAbsorption = Math.min(absorption, amount);
        absorption -= fromAbsorption;
        method_6033(health - (amount - fromAbsorption));
        hurtTime = 10;
        if (source.method_5529() instanceof class_1309 living) attacker = living;
        if (method_29504()) method_6078(source);
        return true;
    }

    /** Dying on a server: the killer's AFTER_KILLED_OTHER_ENTITY fires, then AFTER_DEATH, as Fabric's hooks into this fire them. */
    public void method_6078(class_1282 source) {
        // Nothing is dropped here, unlike Minecraft's death handling.
        if (!(method_37908() instanceof class_3218 world)) return;
        if (source.method_5529() != null) ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.invoker().afterKilledOtherEntity(world, source.method_5529(), this);
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
    }

    public class_1309 method_6065() { return attacker; }
    public void method_6015(class_1309 attacker) { this.attacker = attacker; }
    public void method_6114(class_1297 target) { this.attacking = target; }
    public class_1309 method_6052() { return attacking instanceof class_1309 living ? living : null; }
    /**
     * Never blocks, unlike Minecraft, which checks for a raised shield facing the source.
     */
    public boolean method_6061(class_1282 source) { return false; }
    public class_1310 method_6046() { return class_1310.field_6290; }
    public class_5819 method_6051() { return field_5974; }

    protected void method_6099(class_1282 source, int lootingMultiplier, boolean allowDrops) { }
    protected void method_16077(class_1282 source, boolean causedByPlayer) { }
    protected void method_16080(class_1282 source) { }
    public void method_48922(class_1282 source) { }

    public boolean method_6121(class_1297 target) {
        method_6114(target);
        return false;
    }

    // ---- ticking ----

    @Override
    public void method_5773() {
        super.method_5773();
        method_6007();
        // Where vanilla's travel moves the entity, the blocks it stands in are touched.
        method_5852();
        if (hurtTime > 0) hurtTime--;
        if (riptideTicks > 0) riptideTicks--;
        field_6239 = method_6128() ? field_6239 + 1 : 0;
        // When the countdown reaches zero the item is only cleared. Minecraft would finish using
        // it and apply its effect.
        if (itemUseTimeLeft > 0 && --itemUseTimeLeft == 0) method_6075();
        tickStatusEffects();
        if (!method_37908().field_9236) sendEquipmentChanges();
        if (method_29504() && ++field_6213 >= 20) method_5650(class_5529.field_26998);
    }

    public void method_6007() { }

    /** A slot whose stack differs from last tick's fires Fabric's EQUIPMENT_CHANGE, as Fabric's hook into this tick does. */
    private void sendEquipmentChanges() {
        for (class_1304 slot : class_1304.values()) {
            class_1799 last = lastEquipment.getOrDefault(slot, class_1799.field_8037);
            class_1799 now = method_6118(slot);
            if (class_1799.method_7973(last, now)) continue;
            lastEquipment.put(slot, now.method_7972());
            net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents.EQUIPMENT_CHANGE.invoker().onChange(this, slot, last, now);
        }
    }

    public class_1283 method_6066() { return damageTracker; }

    /** Body turning and walk animation are only drawn; the walk speed passes through. */
    protected float method_6031(float bodyYaw, float walkSpeed) { return walkSpeed; }

    public boolean method_6113() { return false; }
    protected boolean method_6062() { return method_29504() || method_6113(); }
    protected boolean method_6034() { return !method_37908().field_9236; }
    protected void method_6023() { }
    protected void method_6119() { }
    protected void method_16827() { }
    public boolean method_29920() { return true; }
    protected void method_29241() { }
    protected void method_6010(class_6862<class_3611> fluid) { method_18799(method_18798().method_1031(0.0, 0.04, 0.0)); }

    /** No movement physics: travel input is not applied. */
    public void method_6091(class_243 movementInput) { }

    protected void method_37410(class_1799 stack) { }
    protected void method_6116(class_1304 slot, class_1799 oldStack, class_1799 newStack) { }

    protected float method_6107() { return 1.0f; }

    protected float method_6017() {
        return (field_5974.method_43057() - field_5974.method_43057()) * 0.2f + (method_6109() ? 1.5f : 1.0f);
    }

    /** Limb swing is only animation; nothing to update here. */
    protected void method_48565(float posDelta) { }

    private void tickStatusEffects() {
        for (class_1293 instance : new ArrayList<>(activeEffects.values())) {
            if (!instance.method_5585(this)) {
                activeEffects.remove(instance.method_5579());
                instance.method_5579().method_5562(this, attributes, instance.method_5578());
            }
        }
    }

    // ---- status effects ----

    public boolean method_6092(class_1293 effect) { return method_37222(effect, null); }

    public boolean method_37222(class_1293 effect, class_1297 source) {
        // There is no check of whether this entity may have the effect. In Minecraft, undead mobs
        // reject poison and regeneration.
        class_1293 existing = activeEffects.get(effect.method_5579());
        if (existing == null) {
            activeEffects.put(effect.method_5579(), effect);
            effect.method_5579().method_5555(this, attributes, effect.method_5578());
            return true;
        }
        if (!existing.method_5590(effect)) return false;
        // An upgraded effect puts its modifiers on again at its new strength.
        existing.method_5579().method_5562(this, attributes, existing.method_5578());
        existing.method_5579().method_5555(this, attributes, existing.method_5578());
        return true;
    }

    public boolean method_6059(class_1291 effect) { return activeEffects.containsKey(effect); }
    public class_1293 method_6112(class_1291 effect) { return activeEffects.get(effect); }
    public Collection<class_1293> method_6026() { return activeEffects.values(); }

    public boolean method_6016(class_1291 effect) {
        class_1293 removed = activeEffects.remove(effect);
        if (removed != null) effect.method_5562(this, attributes, removed.method_5578());
        return removed != null;
    }

    public boolean method_6012() {
        boolean any = false;
        for (class_1291 effect : new ArrayList<>(activeEffects.keySet())) any |= method_6016(effect);
        return any;
    }

    // ---- equipment and hands ----

    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }

    public class_1799 method_6047() { return method_6118(class_1304.field_6173); }
    public class_1799 method_6079() { return method_6118(class_1304.field_6171); }

    public class_1799 method_5998(class_1268 hand) {
        return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, stack);
    }

    @Override
    public Iterable<class_1799> method_5877() { return List.of(method_6047(), method_6079()); }

    @Override
    public Iterable<class_1799> method_5661() {
        return List.of(method_6118(class_1304.field_6166), method_6118(class_1304.field_6172), method_6118(class_1304.field_6174),
                method_6118(class_1304.field_6169));
    }

    @Override
    public Iterable<class_1799> method_5743() {
        List<class_1799> all = new ArrayList<>();
        method_5877().forEach(all::add);
        method_5661().forEach(all::add);
        return all;
    }

    /**
     * Always the right arm, unlike Minecraft's mobs, which can be left-handed.
     */
    public class_1306 method_6068() { return class_1306.field_6183; }

    public void method_6104(class_1268 hand) { method_23667(hand, false); }

    /**
     * The hand is ignored and the swing restarts on every call. Minecraft records the hand and
     * restarts only when no swing, or a late one, is under way.
     */
    public void method_23667(class_1268 hand, boolean fromServerPlayer) {
        field_6252 = true;
        field_6279 = 0;
    }

    public void method_6103(class_1297 item, int count) { }

    /** Break notifications only play effects. */
    public void method_20235(class_1304 slot) { }
    public void method_20236(class_1268 hand) { }

    /** Pushes the entity away from (x, z) by the strength, less its knockback resistance. */
    public void method_6005(double strength, double x, double z) {
        strength *= 1.0 - method_26825(class_5134.field_23718);
        if (strength <= 0.0) return;
        this.field_6007 = true;
        class_243 v = method_18798();
        class_243 d = new class_243(x, 0.0, z).method_1029().method_1021(strength);
        method_18800(v.field_1352 / 2.0 - d.field_1352, method_24828() ? Math.min(0.4, v.field_1351 / 2.0 + strength) : v.field_1351,
                v.field_1350 / 2.0 - d.field_1350);
    }

    // ---- item use ----

    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (stack.method_7960() || method_6115()) return;
        activeItem = stack;
        activeHand = hand;
        itemUseTimeLeft = stack.method_7935();
    }

    public boolean method_6115() { return !activeItem.method_7960(); }
    public class_1799 method_6030() { return activeItem; }
    public class_1268 method_6058() { return activeHand; }

    public void method_6075() {
        activeItem = class_1799.field_8037;
        itemUseTimeLeft = 0;
    }

    /**
     * Counts as blocking from the first tick of use; Minecraft waits five ticks after use begins.
     */
    public boolean method_6039() { return method_6115() && activeItem.method_7976() == class_1839.field_8949; }

    // ---- movement ----

    public void method_6043() { method_18799(method_18798().method_1031(0, 0.42 - method_18798().field_1351, 0)); }
    public float method_6029() { return movementSpeed; }
    public void method_6125(float speed) { this.movementSpeed = speed; }
    public void method_5930(float speed) { this.field_6250 = speed; }

    @Override
    public float method_5791() { return field_6241; }

    @Override
    public void method_5847(float headYaw) { this.field_6241 = headYaw; }

    @Override
    public float method_43078() { return field_6283; }

    @Override
    public void method_5636(float bodyYaw) { this.field_6283 = bodyYaw; }

    public boolean method_6128() { return method_5795(7); }
    public int method_6003() { return field_6239; }
    /**
     * Never climbing, unlike Minecraft, which checks the block at the entity's feet.
     */
    public boolean method_6101() { return false; }
    /** A per-tick flag vanilla checks before extra client effects; false. */
    public boolean method_49108() { return false; }

    @Override
    public boolean method_5810() { return method_5805() && !method_7325() && !method_6101(); }
    public boolean method_6123() { return riptideTicks > 0; }
    public void method_40126(int ticks) { this.riptideTicks = ticks; }
    public boolean method_6109() { return false; }
    public int method_6022() { return stuckArrows; }
    public void method_6097(int count) { this.stuckArrows = count; }

    /** Line of sight: no solid block between the two eye positions. */
    public boolean method_6057(class_1297 other) {
        // There is no 128-block distance limit, which Minecraft applies before its ray cast.
        if (other.method_37908() != method_37908()) return false;
        class_3965 hit = method_37908().method_17742(new class_3959(method_33571(), other.method_33571(), class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348, this));
        return hit.method_17783() == class_239.class_240.field_1333;
    }

    // ---- brain ----

    protected class_4095.class_5303<?> method_28306() { return new class_4095.class_5303<>(); }

    /** Made on first use, so a subclass's method_28306 is the one that builds it. */
    public class_4095<?> method_18868() {
        if (brain == null) brain = method_28306().method_28335(null);
        return brain;
    }
}
