/*
 * Throwable gadget that hands any collision to the shared gadget collision handling. Its effect
 * step lays smoke over a 6-block radius and draws a particle ring of the same radius. It then
 * gives a status effect to every entity in that circle that the thrower may hit, except the
 * thrower.
 */
package bond.thematic.mod.gadgets;

import bond.thematic.api.registries.armors.gadget.ThematicGadget;
import bond.thematic.api.registries.armors.projectile.ISmokeEffect;
import bond.thematic.api.registries.entity.ThrowableEntity;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.util.GadgetUtil;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;

public class SmokePelletGadget extends ThematicGadget implements ISmokeEffect {
    public SmokePelletGadget(String throwableID, Type type, float cooldown) {
        super(throwableID, type);
    }

    @Override
    public void onCollision(ThrowableEntity entity, class_239 hitResult) {
        handleGadgetCollision(entity, hitResult);
    }

    @Override
    public double radius() {
        // Used three ways: the smoke area, the particle ring's radius, and (cast to int, 6) the
        // entity search circle.
        return 6.0d;
    }

    @Override
    public void applyEffect(class_1937 world, class_243 pos, class_1309 attacker, class_239 hitResult) {
        applySmokeEffect(world, pos, attacker, radius(), duration());
        ThematicParticleSystems.CIRCLE_PARTICLE_SYSTEM.spawn(world, pos, new CircleParticle(8.0f, (float) radius(), 15, class_2398.field_17431));
        GadgetUtil.effectCircle(world, pos, (int) radius()).forEach((entity -> {
            // The thrower is skipped before thematic$canHit is consulted, so they never receive
            // the effect.
            if (entity.equals(attacker)) return;
            // 100 ticks is 5 seconds at 20 ticks per second, and amplifier 0 is the effect's first
            // level.
            if (attacker.thematic$canHit(entity)) entity.method_6092(new class_1293(class_1294.field_5919, 100, 0));
        }));
    }
}
