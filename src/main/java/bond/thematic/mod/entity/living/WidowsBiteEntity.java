/*
 * Drives a homing bite projectile built on LightningThrowEntity. A target is kept both in a field
 * and as a synced entity id. Before the parent tick, each tick bends the velocity a quarter of the
 * way toward a point half a block below the target's eyes. On hitting a living entity that the
 * player owner may hit, or the homing target itself, it runs the parent hit logic, adds poison and
 * stun effects according to two synced flags, then removes itself. The flags and the target id are
 * written to and read back from NBT.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2183;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3966;

public class WidowsBiteEntity extends LightningThrowEntity {
    /**
     * Synced flags that decide which effects a hit applies; method_5693 starts them at false.
     */
    private static final class_2940<Boolean> APPLY_POISON = class_2945.method_12791(WidowsBiteEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> APPLY_STUN = class_2945.method_12791(WidowsBiteEntity.class, class_2943.field_13323);
    /**
     * Holds the homing target's entity id, with -1 meaning no target.
     */
    private static final class_2940<Integer> TARGET_ID = class_2945.method_12791(WidowsBiteEntity.class, class_2943.field_13327);

    /**
     * Cached target, rebuilt on the server from TARGET_ID whenever it is null or no longer alive.
     */
    private class_1309 homingTarget;

    public WidowsBiteEntity(class_1299<? extends WidowsBiteEntity> entityType, class_1937 world) {
        super(world);
    }

    public WidowsBiteEntity(class_1937 world, class_1309 owner, float damage) {
        // Bites thrown by an owner enable both effects; the type-and-world constructor leaves the
        // tracker defaults of false.
        super(world, owner, damage, 0f, 0.5f, 1.0f, 0.25f, 1, 500, 0);
        this.setApplyPoison(true);
        this.setApplyStun(true);
    }

    @Override
    protected void method_5693() {
        // The parent registers its tracked values first, then these three get their defaults.
        super.method_5693();
        this.field_6011.method_12784(APPLY_POISON, false);
        this.field_6011.method_12784(APPLY_STUN, false);
        this.field_6011.method_12784(TARGET_ID, -1);
    }

    /**
     * The target must be non-null, because its id is read at once to sync TARGET_ID.
     */
    public void setHomingTarget(class_1309 target) {
        this.homingTarget = target;
        this.field_6011.method_12778(TARGET_ID, target.method_5628());
    }

    @Override
    public void method_5773() {
        // Only the server re-resolves from the id. An id of -1, an unknown id or a non-living
        // entity leaves the cache unchanged.
        if(!this.method_37908().field_9236 && (homingTarget == null || !homingTarget.method_5805())) {
            int id = this.field_6011.method_12789(TARGET_ID);
            if(id != -1) {
                class_1297 entity = this.method_37908().method_8469(id);
                if(entity instanceof class_1309 living) homingTarget = living;
            }
        }

        if(homingTarget != null && homingTarget.method_5805()) {
            // Aims half a block below the target's eye position.
            class_243 targetPos = homingTarget.method_33571().method_1031(0, -0.5, 0);
            class_243 toTarget = targetPos.method_1020(this.method_19538()).method_1029();
            
            double currentSpeed = this.method_18798().method_1033();
            double targetSpeed;
            
            // Speeds below 0.5, including near zero, are raised to 1.0, and 0.5 or more is kept:
            // 0.3 becomes 1.0, while 1.4 stays 1.4.
            if(currentSpeed < 0.5 && currentSpeed > 0.01) {
                targetSpeed = 1.0;
            } else if(currentSpeed <= 0.01) {
                targetSpeed = 1.0;
            } else {
                targetSpeed = currentSpeed;
            }
            
            class_243 currentVelocity = this.method_18798().method_1029();
            // Blends 25% toward the target direction, then renormalizes and rescales. For example,
            // heading (1,0,0) with target direction (0,0,1) blends to (0.75,0,0.25), which
            // normalizes to about (0.95,0,0.32).
            class_243 newVelocity = currentVelocity.method_35590(toTarget, 0.25).method_1029().method_1021(targetSpeed);
            
            this.method_18799(newVelocity);
            this.method_5702(class_2183.class_2184.field_9851, targetPos);
        }
        
        // Called after steering, so the parent tick sees the adjusted velocity.
        super.method_5773();
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        class_1297 hitEntity = entityHitResult.method_17782();

        // Hits on the owner or on another bite return without discarding, so the bite keeps
        // flying.
        if (hitEntity.equals(this.method_24921()) || hitEntity instanceof WidowsBiteEntity) return;

        // The homing target is accepted even when canHit would reject it.
        if (
                this.method_24921() instanceof class_1657 player &&
                hitEntity instanceof class_1309 victim &&
                (victim.thematic$canHit(player) || victim == homingTarget)
        ) {
            // The parent hit logic runs before the extra effects are added.
            super.method_7454(entityHitResult);

            if (this.field_6011.method_12789(APPLY_POISON)) {
                // Poison for 100 ticks at amplifier 1 (level II), credited to the player.
                victim.method_37222(new class_1293(class_1294.field_5899, 100, 1), player);
            }

            if (this.field_6011.method_12789(APPLY_STUN)) {
                // Stun for 40 ticks, paired with slowness at amplifier 4 (level V) for the same 40
                // ticks.
                victim.method_37222(new class_1293(ThematicStatusEffects.STUN, 40, 0), player);
                victim.method_37222(new class_1293(class_1294.field_5909, 40, 4), player);
            }

            // Discarding happens only inside this branch; a non-player owner or a non-living hit
            // leaves the bite alive here.
            method_31472();
        }
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        super.method_7488(hitResult);
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // The id is written even when it is -1.
        nbt.method_10569("TargetId", this.field_6011.method_12789(TARGET_ID));
        nbt.method_10556("ApplyPoison", this.field_6011.method_12789(APPLY_POISON));
        nbt.method_10556("ApplyStun", this.field_6011.method_12789(APPLY_STUN));
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // Each key is checked first, so a tag missing a key keeps the current tracked value.
        if (nbt.method_10545("TargetId")) this.field_6011.method_12778(TARGET_ID, nbt.method_10550("TargetId"));
        if (nbt.method_10545("ApplyPoison")) this.field_6011.method_12778(APPLY_POISON, nbt.method_10577("ApplyPoison"));
        if (nbt.method_10545("ApplyStun")) this.field_6011.method_12778(APPLY_STUN, nbt.method_10577("ApplyStun"));
    }

    public void setApplyPoison(boolean val) {
        this.field_6011.method_12778(APPLY_POISON, val);
    }

    public void setApplyStun(boolean val) {
        this.field_6011.method_12778(APPLY_STUN, val);
    }

    @Override
    protected class_1799 method_7445() {
        // Builds a new stack on each call.
        return new class_1799(class_1802.field_8162);
    }

    @Override
    protected class_3414 method_7440() {
        return class_3417.field_14865;
    }
}
