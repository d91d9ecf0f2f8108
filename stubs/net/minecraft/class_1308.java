// Stand-in for Minecraft's MobEntity (class_1308): a living entity with a target and move/jump controls; its goals are not run.
package net.minecraft;

public class class_1308 extends class_1309 {
    public final class_1355 field_6201 = new class_1355();
    public final class_1355 field_6185 = new class_1355();
    protected class_1335 field_6207;
    protected class_1334 field_6204;
    protected class_1333 field_6206;
    protected class_1408 field_6189;
    private class_1309 target;
    private boolean persistent;
    protected int field_6194;
    private boolean aiDisabled;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        this.field_6207 = new class_1335(this);
        this.field_6204 = new class_1334(this);
        this.field_6206 = new class_1333(this);
        this.field_6189 = new class_1408(this);
        if (world != null && !world.field_9236) method_5959();
    }

    public static class_5132.class_5133 method_26828() {
        return class_1309.method_26827().method_26868(class_5134.field_23717, 16.0).method_26868(class_5134.field_23722, 0.0);
    }

    protected void method_5959() { }

    protected void method_5958() { }

    /** The goal selectors are not run. */
    @Override
    protected void method_6023() { }

    @Override
    public void method_5773() {
        super.method_5773();
        // Runs the mob tick and the move and jump controls straight from tick. Minecraft instead
        // runs them from tickNewAi, together with the goals, navigation and look control.
        if (!method_37908().field_9236 && method_5805() && !aiDisabled) {
            method_5958();
            field_6207.method_6240();
            field_6204.method_6234();
        }
    }

    public class_1309 method_5968() { return target; }
    public void method_5980(class_1309 target) { this.target = target; }

    public void method_5971() { this.persistent = true; }
    public void method_5977(boolean aiDisabled) { this.aiDisabled = aiDisabled; }
    public void method_19540(boolean attacking) { }

    /** Mobs accept any stack offered as equipment. */
    public boolean method_18397(class_1799 stack) { return true; }
    public boolean method_17326() { return persistent; }

    /** Spawn particles only; nothing is drawn. */
    public void method_5990() { }

    public void method_5941(class_7 nodeType, float penalty) { }

    public class_1335 method_5962() { return field_6207; }
    public class_1333 method_5988() { return field_6206; }
    public class_1408 method_5942() { return field_6189; }

    /** Turns to face the entity, by at most the given degrees per call. */
    public void method_5951(class_1297 entity, float maxYawChange, float maxPitchChange) {
        class_243 d = entity.method_33571().method_1020(method_33571());
        float yaw = (float) (Math.toDegrees(Math.atan2(d.field_1350, d.field_1352)) - 90.0);
        float pitch = (float) -Math.toDegrees(Math.atan2(d.field_1351, Math.sqrt(d.field_1352 * d.field_1352 + d.field_1350 * d.field_1350)));
        method_36456(method_36454() + class_3532.method_15363(class_3532.method_15393(yaw - method_36454()), -maxYawChange, maxYawChange));
        method_36457(method_36455() + class_3532.method_15363(pitch - method_36455(), -maxPitchChange, maxPitchChange));
    }

    /**
     * Adds no random follow-range bonus and no left-handed roll, both of which Minecraft applies
     * here.
     */
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData, class_2487 entityNbt) {
        return entityData;
    }

    public boolean method_5979(class_1936 world, class_3730 spawnReason) { return true; }
    /**
     * Always true, unlike Minecraft, which refuses a spot whose box holds fluid or collides with
     * other entities.
     */
    public boolean method_5957(class_4538 world) { return true; }

    public class_1269 method_5992(class_1657 player, class_1268 hand) { return class_1269.field_5811; }

    protected float method_5929(class_1304 slot) { return 0.085f; }

    /** Hits the target with this mob's attack damage. */
    @Override
    public boolean method_6121(class_1297 target) {
        super.method_6121(target);
        return target.method_5643(method_48923().method_48812(this), (float) method_26825(class_5134.field_23721));
    }
}
