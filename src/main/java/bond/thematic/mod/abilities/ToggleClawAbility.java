/*
 * Extends bone toggling for claws. While the claws are active, main-hand swings sometimes swing
 * the off hand too, and hits may cause bleeding. Toggling on or off plays an open or close sound
 * to nearby players. Each server tick keeps reach and block reach scaled by 1.125 while active and
 * removes those scales once inactive. Ticking continues while the ability is active or on
 * cooldown, which gives the removal a chance to run after toggling off.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.HitEntityCallback;
import bond.thematic.api.callbacks.SwingHandCallback;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.sound.ThematicSoundRegistry;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ScaleTypeInstance;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

import org.jetbrains.annotations.NotNull;

import virtuoel.pehkui.api.ScaleTypes;

public class ToggleClawAbility extends ToggleBoneAbility implements ITickableAbility {
    public ToggleClawAbility(String abilityId) {
        // An empty active-bone list and the two claw bones are passed as the disabled bones.
        super(abilityId, IAbilityLike.AbilityType.TOGGLE, new String[0], new String[]{"clawsLeft", "clawsRight"});
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        SwingHandCallback.EVENT.register((armor, stack, user, hand) -> {
            if (armor != null && AbilityUtils.isActive(user, this.getId())) {
                // On about half of main-hand swings while active, the off hand swings as well. The
                // callback returns false on every path.
                if (Thematic.random.nextBoolean() && hand.equals(class_1268.field_5808)) {
                    user.method_23667(class_1268.field_5810, true);
                    return false;
                }
            }
            return false;
        });
        HitEntityCallback.EVENT.register(this::handleToggleClawHit);
    }

    private boolean handleToggleClawHit(class_1297 aggressor, class_1309 target, class_1282 source, float amount) {
        if (aggressor instanceof class_1657 attacker) {
            if (AbilityUtils.isActive(attacker, this.getId())) {
                ThematicAbility ability = ThematicHelper.getAbility(attacker, this.getId());

                // If the attacker holds no instance of this ability, the hit is ignored.
                if (ability == null) {
                    return false;
                }

                int level = ability.getLevel();
                // The roll is one in (10 minus level), with a floor of 2. Level 3 gives 1 in 7,
                // and level 8 or above gives 1 in 2. A negative level makes the chance smaller.
                int chance = 10 - level;
                if (chance < 2) chance = 2;

                if (Thematic.random.nextInt(chance) == 1) {
                    // Bleed lasts 30 ticks at level times 0.25, truncated. Levels 0 to 3 give
                    // amplifier 0 and level 4 gives 1.
                    target.method_6092(new class_1293(ThematicStatusEffects.BLEED, 30, (int) (level * 0.25F)));
                }
            }
        }
        return false;
    }

    @Override
    public void toggleOnEvent(class_1309 livingEntity) {
        if (livingEntity instanceof class_1657 playerEntity) {
            playWorldSound(playerEntity, ThematicSoundRegistry.get("claw_open"), 20);
        }
        super.toggleOnEvent(livingEntity);
    }

    private void playWorldSound(class_1657 player, class_3414 soundEvent, int volume) {
        try {
            // A volume of 20 becomes 0.2 here. On any exception, playSound is called instead with
            // the raw volume.
            player.method_37908().method_43128(
                    null, // 不指定发送者让所有附近玩家都能听到
                    player.method_23317(),
                    player.method_23318(),
                    player.method_23321(),
                    soundEvent,
                    class_3419.field_15248,
                    volume / 100.0f,
                    1.0f
            );
        } catch (Exception e)
        {
            this.playSound(player, soundEvent, volume);
        }
    }
    @Override
    public void toggleOffEvent(class_1309 livingEntity) {
        if (livingEntity instanceof class_1657 playerEntity) {
            playWorldSound(playerEntity, ThematicSoundRegistry.get("claw_close"), 20);
        }
        super.toggleOffEvent(livingEntity);
    }

    @Override
    public void onTick(@NotNull class_1657 playerEntity, class_1799 itemStack, boolean b) {
        // The parent tick runs first on both sides, before the side check below.
        super.tick(playerEntity, itemStack, b);

        if (playerEntity.method_37908().field_9236) {
            return;
        }

        if (AbilityUtils.isActive(playerEntity, this.getId())) {
            // The scales are added again each tick under keys built from the ability id. The same
            // keys remove them once the ability is inactive.
            ThematicHelper.addTemporaryScale(playerEntity, "reach_" + this.getId(), new ScaleTypeInstance(ScaleTypes.REACH, 1.125f));
            ThematicHelper.addTemporaryScale(playerEntity, "block_reach_" + this.getId(), new ScaleTypeInstance(ScaleTypes.BLOCK_REACH, 1.125f));
            return;
        }
        ThematicHelper.removeTemporaryScale(playerEntity, "reach_" + this.getId());
        ThematicHelper.removeTemporaryScale(playerEntity, "block_reach_" + this.getId());
    }



    @Override
    public boolean shouldTick(class_1657 player, class_1799 stack) {
        return this.getCooldown(player) > 0 || AbilityUtils.isActive(player, this.getId());
    }
}
