/*
 * Adds an orbiting variant of the thrown hammer that circles its owner for 60 ticks, moving out in
 * a widening spiral and hitting living entities it touches, then falls back to the base hammer's
 * tick. method_5773 places the entity on the orbit each tick and, on the server, sends each nearby
 * living non-owner to method_7454. That method applies a fixed 30 damage, knockback, a particle
 * ring and a stun. The orbit counter and radius are the per-instance state; a missing or dead
 * owner stops ticking and, on the server, removes the entity.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.entity.ThematicPersistentProjectileEntity;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.mod.entity.ThematicEntities;

import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3966;

import org.jetbrains.annotations.NotNull;

public class HammerAuraEntity extends ThorHammerEntity {

    /**
     * Counts orbit ticks up to MAX_ORBIT_TICKS; once it reaches 60 the base projectile tick takes
     * over.
     */
    private int orbitTicks = 0;
    private double currentRadius = 1.0;
    private static final int MAX_ORBIT_TICKS = 60;
    private static final double MAX_RADIUS = 5.0;

    public HammerAuraEntity(class_1299<? extends ThematicPersistentProjectileEntity> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5875(true);
    }

    public HammerAuraEntity(class_1937 world) {
        this(ThematicEntities.HAMMER_AURA, world);
    }

    public HammerAuraEntity(class_1937 world, class_1309 shooter, class_1799 stack) {
        super(world, shooter, stack);
        this.method_5875(true);
    }

    @Override
    public void method_5773() {
        class_1297 owner = this.method_24921();
        // With no living owner the orbit has no centre, so the server side removes the entity and
        // both sides stop this tick.
        if (owner == null || !owner.method_5805()) {
            if (!this.method_37908().field_9236) this.method_31472();
            return;
        }

        if (this.method_37908().field_9236) {
            this.method_37908().method_8406(
                    ThematicParticleTypes.SHOCK_PARTICLE,
                    this.method_23317(), this.method_23318() + 0.5, this.method_23321(),
                    0.0, 0.0, 0.0
            );
        }

        if (orbitTicks < MAX_ORBIT_TICKS) {
            orbitTicks++;

            double progress = (double) orbitTicks / MAX_ORBIT_TICKS;
            // The radius grows from 1.0 to 6.0 over the orbit; at tick 30, progress is 0.5 and the
            // radius is 3.5.
            currentRadius = 1.0 + progress * MAX_RADIUS;

            double speed = 0.8 + (progress * 0.4);
            // The tick count is multiplied by a speed that itself grows from 0.8 to 1.2, so the
            // angle advances faster each tick; the owner's method_43078 value, converted from
            // degrees, offsets the start.
            double angle = (orbitTicks * speed) + Math.toRadians(owner.method_43078());

            double x = owner.method_23317() + Math.cos(angle) * currentRadius;
            double z = owner.method_23321() + Math.sin(angle) * currentRadius;
            double y = owner.method_23320() - 0.5;

            this.method_7433(true);
            this.method_18799(class_243.field_1353);
            // The position is set directly each orbit tick, so the base tick's own movement is not
            // used during the orbit.
            this.method_5814(x, y, z);

            // Hit detection runs only on the server and on every orbit tick, so a living entity
            // that stays within 0.5 of the box is passed to method_7454 on each of those ticks.
            if (this.method_37908() instanceof class_3218) {
                this.method_5852();
                List<class_1297> list = this.method_37908().method_8335(this, this.method_5829().method_1014(0.5));
                list.forEach(value -> {
                    if (value != owner && value instanceof class_1309) this.method_7454(new class_3966(value));
                });
            }

            // Holds field_6012 at 0 throughout the orbit, so that counter only starts advancing
            // once the base tick takes over.
            this.field_6012 = 0;
        } else {
            this.method_7433(true);
            super.method_5773();
        }
    }

    @Override
    protected void method_7454(@NotNull class_3966 entityHitResult) {
        class_1297 target = entityHitResult.method_17782();
        class_1297 owner = this.method_24921();

        if (target == null || target.equals(owner)) return;

        if (target instanceof class_1309 livingTarget) {

            // The push points from the owner towards the target, flattened to unit length and
            // scaled by 2.5; its x and z are negated before method_6005.
            class_243 knockbackDir = livingTarget.method_19538().method_1020(owner.method_19538()).method_1029().method_1021(2.5);
            livingTarget.method_6005(1.5, -knockbackDir.field_1352, -knockbackDir.field_1350);
            livingTarget.method_5762(0.0, 0.5, 0.0);
            livingTarget.field_6037 = true;

            // Credits the owner as the source's attacker when there is one, otherwise the hammer
            // itself.
            class_1282 damageSource = this.method_48923().method_48799(this, owner == null ? this : owner);
            float damage = 30.0F;

            // The particle ring and the 60-tick stun are applied only when method_5643 accepts the
            // 30 damage.
            if (livingTarget.method_5643(damageSource, damage)) {
                if (this.method_37908() instanceof class_3218) ThematicParticleSystems.CIRCLE_PARTICLE_SYSTEM.spawn(this.method_37908(), method_19538(), new CircleParticle(0.5F, 5.0F, 64, ThematicParticleTypes.SHOCK_PARTICLE));
                livingTarget.method_6092(new class_1293(ThematicStatusEffects.STUN, 60, 0));
            }
        }
    }
}
