/*
 * Runs once per active tick. It spawns the tornado particle system at the player's position, then
 * works on every entity AbilityUtils.aoeTargets finds within range(player): it lifts each one and
 * damages it on some ticks.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Whips up a tornado around the wearer for the duration: everything in range is lifted and, every
 * half second, takes the ability's damage.
 */
public class RoaringSkiesAbility extends ThematicAbility implements ITemporarilyActiveAbility {
    public RoaringSkiesAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onActiveTick(class_1657 player, class_1799 armorStack) {
        ThematicParticleSystems.ROARING_SKIES_TORNADO.spawn(player.method_37908(), player.method_19538(), new CircleParticle(0.0f, 0.0f, 0, ThematicParticleTypes.field_11240));
        for (class_1309 target : AbilityUtils.aoeTargets(player, range(player))) {
            // Only the vertical speed is replaced, with 0.3, so targets keep their sideways drift
            // while rising; setting field_6037 next makes the server push the new velocity to
            // clients.
            target.method_18800(target.method_18798().field_1352, 0.3, target.method_18798().field_1350);
            target.field_6037 = true;
            // field_6012 counts the player's ticks, so damage lands only when it is a multiple of
            // 10; e.g. ticks 10 and 20 hit, while 11 to 19 only lift.
            if (player.field_6012 % 10 == 0) target.method_5643(player.method_48923().method_48802(player), (float) damage(player));
        }
    }
}
