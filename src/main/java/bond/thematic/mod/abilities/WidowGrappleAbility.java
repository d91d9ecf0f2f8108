/*
 * Runs a pressable attack that proceeds only while a GrappleGun is held in either hand and that
 * item's tag holds both an entity key and a target key. It then hits every living target within
 * 7.0 with fixed damage, knockback and two status effects. The cooldown is four times longer when
 * at least one target was found.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.anims.AnimationManager;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.item.weapons.GrappleGun;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.NotNull;

public class WidowGrappleAbility extends ThematicAbility implements IPressableAbility {

    public WidowGrappleAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        class_1799 mainHand = player.method_6047();
        class_1799 offHand = player.method_6079();

        class_1799 grappleStack = null;
        // The main hand is checked first, so with grapple guns in both hands the main-hand one is
        // used.
        if (mainHand.method_7909() instanceof GrappleGun) {
            grappleStack = mainHand;
        } else if (offHand.method_7909() instanceof GrappleGun) {
            grappleStack = offHand;
        }

        // Without both tag keys the press ends before any sound, animation or cooldown.
        if (grappleStack == null || !grappleStack.method_7948().method_10545("entity") || !grappleStack.method_7948().method_10545("target")) return;

        List<class_1309> targets = AbilityUtils.aoeTargets(player, 7.0);
        // The sound plays whether or not any target is in range.
        playSound(player, "widow_grapple", 0, 1.0f, 1.0f);

        if (!targets.isEmpty()) {
            for (class_1309 target : targets) {
                float damage = 12.0f;
                target.method_5643(player.method_48923().method_48802(player), damage);
                class_243 knockbackDir = player.method_5828(1.0F).method_1029();
                // Knockback of strength 2.0 uses the negated first and third components of the
                // player's look vector.
                target.method_6005(2.0, -knockbackDir.field_1352, -knockbackDir.field_1350);
                // Both effects last duration(player) ticks, truncated to an int, at amplifier 0.
                target.method_6092(new class_1293(ThematicStatusEffects.IMMOBILE, (int) duration(player), 0));
                target.method_6092(new class_1293(ThematicStatusEffects.CONFUSION, (int) duration(player), 0));
            }
            player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14999, class_3419.field_15248, 0.5f, 1.0f);
            AnimationManager.triggerAnimation(player, "kick", builder -> builder.speed(1.5f));
            // A base cooldown of 20 becomes 80 after a hit, while a miss uses 20.
            setCooldown(player, cooldown(player) * 4.0);
        } else {
            AnimationManager.triggerAnimation(player, "kick", builder -> builder.speed(1.5f));
            setCooldown(player, cooldown(player));
        }
    }

}
