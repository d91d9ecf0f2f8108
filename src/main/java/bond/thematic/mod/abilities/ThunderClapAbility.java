/*
 * Gives the player a pressable clap. On a server-side press it applies a status effect, plays an
 * animation, records the horizontal look direction and sets the cooldown right away. It then
 * schedules a delayed blast. The blast puts out fire in a box around the player and damages and
 * knocks back area targets along the direction recorded at press time.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ITwoHandedAnimation;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.anims.AnimationManager;
import bond.thematic.api.registries.armors.effect.AbilityEffects;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

import org.jetbrains.annotations.NotNull;

public class ThunderClapAbility extends ThematicAbility implements ITwoHandedAnimation, IPressableAbility {
    public ThunderClapAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armor) {
        // The body runs only when the world's field_9236 flag is false, so the effect, the
        // scheduling and the cooldown happen once rather than on each side.
        if (!player.method_37908().field_9236)
        {
            player.method_6092(new class_1293(ThematicStatusEffects.field_5909, 20, 100));
            AnimationManager.triggerAnimation(player, (String)options().animation().orElse("thunderclap"));

            // The look x and z are read at press time, so the knockback uses the direction faced
            // on pressing even if the player turns before the blast.
            double x = player.method_5720().field_1352;
            double z = player.method_5720().field_1350;

            showParticle(player);
            clapEffect(player, x, z);
            AbilityUtils.setCooldown(player, (long) cooldown(player), getId());
        }
    }

    public void showParticle(class_1657 playerEntity)
    {

    }

    private static final int MAX_VERTICAL_RANGE = 3;

    public void clapEffect(class_1657 playerEntity, double x, double z) {
        // A clap_delay of zero or less falls back to 750 ms. The same delay times both the sound
        // and the blast, so clap_delay 500 makes both wait 500 ms.
        int time = options().getInteger("clap_delay") > 0 ? this.options().getInteger("clap_delay") : 750;
        playSound(playerEntity, "thunder_clap", time);

        scheduleTaskMilliseconds("aoe", time, minecraftServer -> {
            AbilityUtils.storeInteger(playerEntity, this.getId() + "_boom_tick", (int) playerEntity.method_37908().method_8510());

            double range = range(playerEntity);
            // The horizontal half-size is the range rounded up and capped at 16, and the vertical
            // one is capped at 3. For example, a range of 4.2 gives r 5 and vertical 3, an 11 by 7
            // by 11 block box.
            int r = Math.min((int)Math.ceil(range), 16);
            int verticalRange = Math.min(r, MAX_VERTICAL_RANGE);

            class_1937 world = playerEntity.method_37908();

            class_2338.method_10097(
                    playerEntity.method_24515().method_10069(-r, -verticalRange, -r),
                    playerEntity.method_24515().method_10069(r, verticalRange, r)
            ).forEach(pos -> AbilityEffects.DISTINGUISH_EFFECT.extinguishFire(pos, world, playerEntity));

            AbilityUtils.aoeTargets(playerEntity, range).forEach((livingEntity) -> {
                livingEntity.method_5643(livingEntity.method_48923().method_48802(playerEntity), (float) damage(playerEntity));
                // The multiplier defaults to 8 when the option is zero or less, so a look x of 0.5
                // adds 4 to x velocity. Upward knockback has no default and is added as given.
                double multiplier = options().getFloat("knockback") > 0 ? options().getFloat("knockback") : 8;
                double yAdd = options().getFloat("upward_knockback");
                livingEntity.method_18799(livingEntity.method_18798().method_1031( x * multiplier, yAdd, z * multiplier));
                livingEntity.field_6007 = true;
                livingEntity.field_6037 = true;
            });
        });
    }
}
