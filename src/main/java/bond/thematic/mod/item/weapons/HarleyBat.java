/*
 * A heavy bat whose use plays a swing animation, hits each living entity returned by
 * AbilityUtils.aoeTargets with radius argument 3.5, and then nudges the user forward. Each target
 * takes 15 player-attack damage, knockback away from the user, 30 ticks of confusion and a circle
 * particle burst. The whole move then sits on a 40-tick cooldown. Its melee attributes add 15
 * attack damage and -1.8 attack speed.
 */
package bond.thematic.mod.item.weapons;

import bond.thematic.api.registries.anims.AnimationManager;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.item.ThematicWeapon;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.util.AbilityUtils;

import com.google.common.collect.ImmutableMultimap;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_5134;

public class HarleyBat extends ThematicWeapon {
    private static final double ATTACK_DAMAGE = 15.0;
    private static final double ATTACK_SPEED = -1.8;

    public HarleyBat(String weaponId, net.minecraft.class_1792.class_1793 settings) {
        super(weaponId, settings);
        this.attributeModifiers = createAttributes();
    }

    /**
     * Both modifiers use the item class's standard modifier ids and the addition operation, so
     * they add to the base values; ATTACK_DAMAGE also sets the damage of the area hit.
     */
    private static com.google.common.collect.ImmutableMultimap<class_1320, class_1322> createAttributes() {
        com.google.common.collect.ImmutableMultimap.Builder<class_1320, class_1322> builder = com.google.common.collect.ImmutableMultimap.builder();
        builder.put(class_5134.field_23721, new class_1322(field_8006, "Tool modifier", ATTACK_DAMAGE, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23723, new class_1322(field_8001, "Tool modifier", ATTACK_SPEED, class_1322.class_1323.field_6328));
        return builder.build();
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // While on cooldown, use falls straight through to the superclass and skips the animation,
        // damage and lunge.
        if (user.method_7357().method_7904(this)) {
            return super.method_7836(world, user, hand);
        }

        AnimationManager.triggerAnimation(user, "bat_swing");
        user.method_7357().method_7906(this, 40);

        List<class_1309> targets = AbilityUtils.aoeTargets(user, 3.5);

        for (class_1309 target : targets) {
            target.method_5643(world.method_48963().method_48802(user), (float) ATTACK_DAMAGE);
            // Passing the offset from target to user makes the knockback push the target away from
            // the user, at strength 1.
            target.method_6005(1, user.method_23317() - target.method_23317(), user.method_23321() - target.method_23321());
            target.method_6092(new class_1293(ThematicStatusEffects.CONFUSION, 30, 0));

            ThematicParticleSystems.UNFILLED_CIRCLE_SYSTEM.spawn(world, target.method_19538(),
                    new CircleParticle(0.15F, 1.5F, 10, class_2398.field_11205));
        }

        // The lunge uses 0.3 of the look vector's horizontal parts plus a small upward push;
        // setting field_6037 marks the velocity as changed so that it is sent to the player.
        user.method_5762(user.method_5828(1).field_1352 * 0.3F, 0.025, user.method_5828(1).field_1350 * 0.3F);
        user.field_6037 = true;

        return super.method_7836(world, user, hand);
    }
}
