/*
 * Melee slam for mobs. After the animation's hit delay, every entity returned by aoeTargets in a 6
 * by 6 by 6 range takes 15 damage, is launched upward and may be confused. A ring of particles
 * then marks the area around the attacker.
 */
package bond.thematic.mod.entity.ai.fight;

import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1293;
import net.minecraft.class_1308;
import net.minecraft.class_2398;
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.AnimatableMeleeAttack;

public class SlamAttack<T extends class_1308> extends AnimatableMeleeAttack<T> {

    /**
     * Ticks from the start of the attack animation until doDelayedAction runs; passed to the
     * superclass.
     */
    private static final int animationHitDelay = 14;

    public SlamAttack() {
        super(animationHitDelay);
    }

    @Override
    protected void doDelayedAction(T entity) {
        super.doDelayedAction(entity);

        AbilityUtils.aoeTargets(entity, 6.0, 6.0, 6.0).forEach(target -> {
            target.method_5643(entity.method_48923().method_48812(entity), 15);
            // Confusion is only applied when absent, so a repeated slam does not refresh its
            // 25-tick duration.
            if (!target.method_6059(ThematicStatusEffects.CONFUSION))
                target.method_6092(new class_1293(ThematicStatusEffects.CONFUSION, 25, 1));

            target.method_18799(target.method_18798().method_1031(0, 0.75, 0));
            target.field_6007 = true;
        });

        ThematicParticleSystems.CIRCLE_PARTICLE_SYSTEM.spawn(entity.method_37908(), entity.method_19538(),
                new CircleParticle(6, 6, 35, class_2398.field_11237));
    }
}
