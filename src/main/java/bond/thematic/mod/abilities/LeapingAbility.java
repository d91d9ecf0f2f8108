/*
 * Provides a press-activated leap. Activation adds temporary jump, fall and motion scales plus a
 * status effect. Deactivation removes the scales and sets a stored "lastHit" flag. A fall callback
 * handles landing: when a server player lands while the ability is active, or while the flag is
 * still set, every entity in range is damaged, briefly affected and knocked upward, and a particle
 * ring is spawned. The flag lets one landing after the ability ends still count as a slam, and
 * that landing clears it. A jump callback only plays the leap animation while the ability is
 * active.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.FallCallback;
import bond.thematic.api.callbacks.JumpCallback;
import bond.thematic.api.registries.anims.AnimationManager;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ScaleTypeInstance;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import virtuoel.pehkui.api.ScaleTypes;

public class LeapingAbility extends ThematicAbility implements ITemporarilyActiveAbility {
    /**
     * Per-player boolean key in ability storage. It is set by onDeactivate and cleared by the next
     * qualifying landing.
     */
    private final String LAST_HIT_KEY = "lastHit";
    public LeapingAbility(String id) {
        super(id, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        FallCallback.EVENT.register(entity -> {
            if (entity instanceof class_3222 playerEntity) {
                // The flag is tested on its own, without the ownership check, so a landing after
                // deactivation still slams even though the ability is no longer active.
                if (AbilityUtils.getBoolean(playerEntity, LAST_HIT_KEY) || (AbilityUtils.hasAbility(playerEntity, this.getId()) && AbilityUtils.isActive(playerEntity, this.getId()))) {
                    // The same range is passed for all three extents of the area query.
                    AbilityUtils.aoeTargets(playerEntity, (float) this.range(playerEntity), (float) this.range(playerEntity), (float) this.range(playerEntity)).forEach(e -> {
                        e.method_5643(entity.method_48923().method_48802(playerEntity), (float) this.damage(playerEntity));
                        // The effect is only added when absent, so repeated landings do not
                        // replace an instance that is still running.
                        if (!e.method_6059(ThematicStatusEffects.CONFUSION))
                            e.method_6092(new class_1293(ThematicStatusEffects.CONFUSION, 10, 1));
                        e.method_18799(e.method_18798().method_1031(0, 0.75, 0));
                        e.field_6007 = true;
                        playerEntity.field_6037 = true;
                        AnimationManager.triggerAnimation(playerEntity, "reset");
                    });
                    particleEffects(playerEntity);

                    // Clearing the flag here limits it to a single extra slam after deactivation.
                    if (AbilityUtils.getBoolean(playerEntity, LAST_HIT_KEY)) {
                        AbilityUtils.storeBoolean(playerEntity, LAST_HIT_KEY, false);
                    }
                }
            }
        });

        JumpCallback.EVENT.register(player -> {
            if (player instanceof class_1657 playerEntity) {
                if (AbilityUtils.isActive(playerEntity, this.getId())) {
                    AnimationManager.triggerAnimation(playerEntity, "leap");
                }
            }
            return class_1269.field_5811;
        });
    }

    public void particleEffects(class_3222 playerEntity){
        ThematicParticleSystems.CIRCLE_PARTICLE_SYSTEM.spawn(playerEntity.method_37908(),
                playerEntity.method_19538(), new CircleParticle(1.25f, 3f, 20, ThematicParticleTypes.field_11236));
    }
    @Override
    public void onActiveTick(class_1657 player, class_1799 stack) {
    }

    @Override
    public void onActivate(class_1657 player, class_1799 stack) {
        // Each scale is stored under its own name so onDeactivate can remove exactly these three.
        // The names must match those used there.
        ThematicHelper.addTemporaryScale(player, "leaping_jump", new ScaleTypeInstance(ScaleTypes.JUMP_HEIGHT, 3.0F));
        ThematicHelper.addTemporaryScale(player, "leaping_fall", new ScaleTypeInstance(ScaleTypes.FALLING, 10.0F));
        ThematicHelper.addTemporaryScale(player, "leaping_speed", new ScaleTypeInstance(ScaleTypes.MOTION, 2.0F));
        // The effect length comes from the duration stat, truncated to whole ticks, with a fixed
        // amplifier of 10.
        player.method_6092(new class_1293(ThematicStatusEffects.field_5904, (int) this.duration(player), 10));
    }

    @Override
    public void onDeactivate(class_1657 player, class_1799 stack) {
        ThematicHelper.removeTemporaryScale(player, "leaping_jump");
        ThematicHelper.removeTemporaryScale(player, "leaping_fall");
        ThematicHelper.removeTemporaryScale(player, "leaping_speed");
        // Set when the leap ends so that the fall which follows still triggers the landing slam
        // through the fall callback.
        AbilityUtils.storeBoolean(player, LAST_HIT_KEY, true);
    }
}
