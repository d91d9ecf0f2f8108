/*
 * Ultimate ability that, while active, makes the player bigger, extends their reach and turns each
 * attack on a living entity into an extra hit that may stun and that sets off an explosion at the
 * target. Activation applies a status effect using duration and amplifier, then adds two temporary
 * scales keyed by "base" or "reach" plus the ability id. Deactivation removes scales under those
 * same keys, so the two methods must build keys the same way. serverEvents registers one global
 * attack listener, which acts only for players who have this ability active.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.IThematicExplosion;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ScaleTypeInstance;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import virtuoel.pehkui.api.ScaleTypes;

public class ForMotherlandAbility extends ThematicAbility implements ITemporarilyActiveAbility, IThematicExplosion {
    /**
     * Stun length in ticks; the slowing side effects applied with it use a separate fixed 60.
     */
    private static final int STUN_DURATION = 40;
    /**
     * Compared with nextFloat() using <=, so roughly one attack in four stuns a target that is not
     * already stunned.
     */
    private static final float STUN_CHANCE = 0.25f;

    public ForMotherlandAbility(String id, IAbilityLike.AbilityType type) {
        super(id, type);
    }

    @Override
    public void serverEvents() {
        // Each call adds another listener to the global event, so running this more than once
        // would apply the bonus hit several times per attack.
        registerPunchListener();
    }

    @Override
    public void onActivate(class_1657 player, class_1799 stack) {
        player.method_6092(new class_1293(ThematicStatusEffects.field_5909, (int) duration(player), (int) amplifier(player)));
        // The current base scale is read once at activation and 0.3 is added, so a player at scale
        // 1.0 is set to 1.3.
        float baseScale = ScaleTypes.BASE.getScaleData(player).getScale();
        ThematicHelper.addTemporaryScale(player, "base" + this.getId(), new ScaleTypeInstance(ScaleTypes.BASE, baseScale + 0.3f));
        ThematicHelper.addTemporaryScale(player, "reach" + this.getId(), new ScaleTypeInstance(ScaleTypes.REACH, 2f));
    }

    @Override
    public void onDeactivate(class_1657 player, class_1799 stack) {
        // The interface's default deactivation runs first, then the scales stored under the
        // onActivate keys are removed.
        ITemporarilyActiveAbility.super.onDeactivate(player, stack);
        ThematicHelper.removeTemporaryScale(player, "base" + this.getId());
        ThematicHelper.removeTemporaryScale(player, "reach" + this.getId());
    }

    @Override
    public void onActiveTick(class_1657 playerEntity, class_1799 stack) {
    }

    @Override
    public boolean isUltimate() {
        return true;
    }

    private void registerPunchListener() {
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            if (entity instanceof class_1309 target) {
                // Inactive players and non-living targets both get field_5811; only the active
                // path returns field_5812, and it does so on both sides.
                if (!AbilityUtils.isActive(player, this.getId())) {
                    return class_1269.field_5811;
                } else {

                    // Damage, stun and explosion run only when method_8608 is false, but the
                    // client still returns the same result so both sides agree.
                    if (!world.method_8608()) {
                        // This damage is a separate call added on top of the swing that fired the
                        // event.
                        target.method_5643(player.method_48923().method_48802(player), (float) damage(player));

                        // Targets that already carry the stun skip the roll, so repeated hits
                        // cannot refresh it, and the two 60-tick effects come only with a new
                        // stun.
                        if (!target.method_6059(ThematicStatusEffects.STUN) && Thematic.random().nextFloat() <= STUN_CHANCE) {
                            target.method_6092(new class_1293(ThematicStatusEffects.STUN, STUN_DURATION, 1));
                            target.method_6092(new class_1293(class_1294.field_5916, 60, 0));
                            target.method_6092(new class_1293(class_1294.field_5911, 60, 1));
                        }
                        // Explosion power reuses the damage value and fires on every hit, whether
                        // or not the stun rolled.
                        createExplosion(player, target.method_24515(), (float) damage(player), 1F);
                    }

                    return class_1269.field_5812;
                }
            }
            return class_1269.field_5811;
        });
    }
}
