/*
 * A projectile that homes in on a chosen entity each tick and otherwise falls in an arc. Steering
 * runs only where field_9236 is false, and there the world is cast to class_3218. The ball then
 * moves itself on both sides and is removed on any block or entity hit. The target is held both as
 * an entity reference and as a UUID; only the UUID is saved, under the "Target" key, and the tick
 * loop resolves it back to an entity after loading. Collision results from method_49997 feed
 * method_7488, while method_7454 deals damage and applies SHOCK to living entities.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.mod.entity.ThematicEntities;
import bond.thematic.mod.item.SuitIngredients;

import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1675;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2604;
import net.minecraft.class_3218;
import net.minecraft.class_3856;
import net.minecraft.class_3966;

import org.jetbrains.annotations.Nullable;

public class PlasmaBallEntity extends class_1676 implements class_3856 {

    /**
     * Length of the velocity vector set on every homing tick; steering replaces the old velocity
     * outright, so while a target lives the ball turns at once and its speed stays fixed.
     */
    private final float bulletSpeed = 1.15f;
    @Nullable private class_1297 target;
    /**
     * Kept apart from target because only the UUID is stored in NBT; the world-only constructor
     * leaves both null, so such a ball never homes.
     */
    @Nullable private UUID targetUuid;
    public PlasmaBallEntity(class_1937 world) {
        super(ThematicEntities.PLASMA_BALL, world);
    }

    public PlasmaBallEntity(class_1937 world, class_1297 target) {
        super(ThematicEntities.PLASMA_BALL, world);
        this.target = target;
        this.targetUuid = target.method_5667();
    }

    @Override
    protected void method_5693() {

    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        super.method_7454(entityHitResult);
        // The ball is discarded before damage is dealt, so any entity hit ends it, even when the
        // entity hit is not living.
        method_31472();
        if (entityHitResult.method_17782() instanceof class_1309 livingEntity) {
            // 8.5 damage from the source built by method_48831, then SHOCK for 110 ticks at
            // amplifier 1.
            livingEntity.method_5643(method_48923().method_48831(), 8.5f);
            livingEntity.method_6092(new class_1293(ThematicStatusEffects.SHOCK, 110, 1));
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!this.method_37908().field_9236) {
            // Re-resolve the homing target after loading from saved data
            if (this.target == null && this.targetUuid != null) {
                class_1297 possibleTarget = ((class_3218) this.method_37908()).method_14190(this.targetUuid);
                if (possibleTarget != null && possibleTarget.method_5805()) {
                    this.target = possibleTarget;
                } else {
                    // A failed lookup clears the UUID so the search is not repeated every tick,
                    // and from then on the ball falls instead of homing.
                    this.targetUuid = null;
                }
            }

            if (this.target != null && this.target.method_5805()) {
                // Aims at the target's vertical midpoint, its y plus half of method_17682.
                // Example: a ball at (0,64,0) and a target at (3,63,4) with height 2 give (3,0,4),
                // which is normalised to (0.6,0,0.8) and scaled to (0.69,0,0.92).
                class_243 toTarget = new class_243(
                        this.target.method_23317() - this.method_23317(),
                        this.target.method_23318() + this.target.method_17682() * 0.5D - this.method_23318(),
                        this.target.method_23321() - this.method_23321()
                );
                class_243 desiredVelocity = toTarget.method_1029().method_1021(bulletSpeed);
                this.method_18799(desiredVelocity);
            } else if (!this.method_5740()) {
                // Without a live target the Y velocity drops by 0.04 each tick unless method_5740
                // is true, so the ball arcs downward.
                this.method_18799(this.method_18798().method_1031(0.0D, -0.04D, 0.0D));
            }

            // Only entities passing method_26958 can be hit, which rules out any with field_5960
            // set.
            class_239 hitResult = class_1675.method_49997(this, this::method_26958);
            if (hitResult.method_17783() != class_239.class_240.field_1333) {
                this.method_7488(hitResult);
            }
        }

        // Movement and rotation run on both sides, so the client moves the ball itself between
        // updates.
        this.method_5852();
        class_243 velocity = this.method_18798();
        this.method_5814(this.method_23317() + velocity.field_1352, this.method_23318() + velocity.field_1351, this.method_23321() + velocity.field_1350);
        class_1675.method_7484(this, 0.5F);
        if (this.method_37908().field_9236) {
            // The particle is placed one velocity step behind the new position and 0.15 higher,
            // leaving a trail.
            this.method_37908().method_8406(class_2398.field_11214, this.method_23317() - velocity.field_1352, this.method_23318() - velocity.field_1351 + 0.15D, this.method_23321() - velocity.field_1350, 0.0D, 0.0D, 0.0D);
        }
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        super.method_7488(hitResult);
        // Block hits discard the ball here; entity hits are discarded in method_7454.
        if (hitResult.method_17783().equals(class_239.class_240.field_1332)) {
            this.method_31472();
        }
    }
    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        if (this.target != null) {
            // Only written while an entity reference is held, so a UUID that was loaded but never
            // resolved is not saved again.
            nbt.method_25927("Target", this.target.method_5667());
        }
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_25928("Target")) {
            this.targetUuid = nbt.method_25926("Target");
        }
    }

    @Override
    protected boolean method_26958(class_1297 entity) {
        return super.method_26958(entity) && !entity.field_5960;
    }

    @Override
    public boolean method_5809() {
        return false;
    }

    @Override
    public void method_31471(class_2604 packet) {
        super.method_31471(packet);
        double d = packet.method_11170();
        double e = packet.method_11172();
        double f = packet.method_11173();
        // Applies the velocity carried in the spawn packet, so the client's own movement in the
        // tick starts from the server's speed and direction.
        this.method_18800(d, e, f);
    }

    @Override
    public class_1799 method_7495() {
        return new class_1799(SuitIngredients.PLASMA_BALL.method_8389());
    }
}
