/*
 * Implements an empty-handed hold parry with a short wind-up. While the ability is held, onTick
 * counts the "buzzer_parry" integer down from 5 to 0, one step per tick, and resets it to 5
 * whenever the hold is released. The damage callback counters a melee hit only once that counter
 * has reached 0. A counter applies FLASHED and SHOCK to the attacker, damages it, resets the
 * counter, starts the cooldown, ends the hold, and plays a sound with a shock ring. The HUD suffix
 * shows the countdown or READY.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.PlayerDamageCallback;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

import org.jetbrains.annotations.NotNull;

public class BuzzerParryAbility extends ThematicAbility implements ITickableAbility {

    public BuzzerParryAbility(String id) {
        // The type is fixed to HOLD whatever the caller wants, because the parry depends on
        // isHeldDown.
        super(id, IAbilityLike.AbilityType.HOLD);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();

        PlayerDamageCallback.EVENT.register((armor, stack, player, source, amount) -> {
            if (player.method_37908().method_8608()) return;

            if (!(source.method_5526() instanceof class_1676)) {
                if (source.method_5529() instanceof class_1309 attacker) {
                    // Both conditions must hold. A hit during the first ticks of a hold, while the
                    // counter is still above 0, triggers nothing here.
                    if (AbilityUtils.isHeldDown(player, getId()) && AbilityUtils.getInteger(player, "buzzer_parry") <= 0) {
                        attacker.method_6092(new class_1293(ThematicStatusEffects.FLASHED, (int) duration(player), 1, false, false));
                        attacker.method_6092(new class_1293(ThematicStatusEffects.SHOCK, (int) duration(player), 1, false, false));
                        attacker.method_5643(player.method_48923().method_48802(player), (float) damage(player));

                        // Setting the counter back to 5 means a fresh hold must wind up again
                        // before another parry.
                        AbilityUtils.storeInteger(player, "buzzer_parry", 5);
                        AbilityUtils.setActive(player, getId(), cooldown(player), false);
                        AbilityUtils.stopHolding(player, getId());

                        playSound(player, "hand_buzzer", 0, 1f, 1f);
                        ThematicParticleSystems.CIRCLE_PARTICLE_SYSTEM.spawn(
                                player.method_37908(),
                                player.method_19538(),
                                new CircleParticle(3f, 3f, 48, ThematicParticleTypes.SHOCK_PARTICLE_2));
                    }
                }
            }
        });
    }

    @Override
    public void onTick(@NotNull class_1657 player, class_1799 stack, boolean tickCooldown) {
        // super.tick runs before the client check, so the parent's tick logic also runs on the
        // client.
        super.tick(player, stack, tickCooldown);

        if (player.method_37908().field_9236) return;

        // Holding anything in the main hand blocks the ability, so the counter is neither
        // decremented nor reset while an item is held.
        if (this.isBlocked(player)) return;

        // if it's on cooldown and not activated, don't do anything.
        if (this.getCooldown(player) > 0 && !AbilityUtils.isActive(player, getId())) return;

        if (AbilityUtils.isHeldDown(player, getId())) {

            int parry = AbilityUtils.getInteger(player, "buzzer_parry");
            // Worked example: a hold that starts at 5 reads 4, 3, 2, 1 and 0 over five ticks, then
            // stays at 0 instead of going negative.
            if (--parry < 0) parry = 0;
            AbilityUtils.storeInteger(player, "buzzer_parry", parry);

        } else {
            // Any tick without the hold rearms the wind-up at 5.
            AbilityUtils.storeInteger(player, "buzzer_parry", 5);
        }
    }

    @Override
    public boolean isBlocked(class_1309 ctx) {
        class_1799 mainHand = ctx.method_6118(class_1304.field_6173);
        // The ability is blocked whenever the main hand is not empty, in addition to the parent's
        // rules.
        return !mainHand.method_7960() || super.isBlocked(ctx);
    }

    @Override
    public boolean blockMovement(class_1309 ctx) {
        if (AbilityUtils.isHeldDown(ctx, getId())) {
            return true;
        }

        return super.blockMovement(ctx);
    }

    @Override
    public class_2561 suffix(class_1657 player) {
        if (isHeldDown(player)) {
            int parry = AbilityUtils.getInteger(player, "buzzer_parry");
            if (parry <= 0) {
                // At 0 the suffix reads " - (READY)" with a colour applied. Otherwise it shows the
                // remaining count, for example " - (3)".
                return class_2561.method_30163(" - (READY)").method_27661().method_27692(class_124.field_1060);
            }
            return class_2561.method_30163(" - (" + AbilityUtils.getInteger(player, "buzzer_parry") + ")");
        }

        return super.suffix(player);
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 stack) {
        // Once the cooldown has run out and the ability is inactive and not held, ticking stops. The
        // counter is then reset to 5 the next time ticking happens without a hold.
        return this.getCooldown(player) > 0 || AbilityUtils.isActive(player, getId()) || AbilityUtils.isHeldDown(player, getId());
    }
}
