/*
 * Passive weakness whose onTick runs once every 20 ticks, gated by shouldTick. It looks for a
 * living class_3222 in the range box whose field_6173 slot holds SuitIngredients.KRYPTONITE. If it
 * finds one, the player takes 1 damage from the world's method_48831 source and gets four
 * random-length effects and a message. A hit callback registered in serverEvents adds effects or
 * extra damage when the player is hit by a KryptoniteSword holder, by an empty-handed attacker
 * whose armor has kryptonite_knuckles, or by a KRYPTONITE damage source.
 */
package bond.thematic.mod.abilities.weakness;

import bond.thematic.api.ability.DefaultOptions;
import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.HitEntityCallback;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.entity.damage.ThematicDamageSource;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.item.SuitIngredients;
import bond.thematic.mod.item.weapons.KryptoniteSword;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5575;

import org.jetbrains.annotations.NotNull;

public class KryptoniteWeakness extends ThematicAbility implements ITickableAbility {

    public KryptoniteWeakness(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PASSIVE);
    }

    @Override
    public DefaultOptions getDefaultData() {
        // No options are set beyond the builder's defaults.
        return new DefaultOptions.Builder().build();
    }

    @Override
    public void onTick(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack, boolean tickCooldown) {
        double range = range(playerEntity);
        // The box contains the player's own bounding box, so the player counts as a match if they
        // hold kryptonite themselves.
        class_238 box = playerEntity.method_5829().method_1014(range);

        var states = class_2338.method_29715(box).toList();

        class_2338 kryptBlock = null;

        // An AtomicBoolean is used because a lambda cannot reassign a local; once it is set, later
        // entities are skipped, so only the first holder found is affected.
        AtomicBoolean isNearKryptPlayer = new AtomicBoolean(false);
        playerEntity.method_37908().method_18023(class_5575.method_31795(class_3222.class), box, class_1309::method_5805).forEach(entity -> {
            if (isNearKryptPlayer.get()) {
                return;
            }

            class_1799 heldItem = entity.method_6118(class_1304.field_6173);

            if (heldItem.method_7909() == SuitIngredients.KRYPTONITE) {
                isNearKryptPlayer.set(true);
                // The first holder's held kryptonite gets method_7956 with amount 1.
                heldItem.method_7956(1, Objects.requireNonNull(entity), e -> e.method_20236(e.method_6058()));

            }

        });

        if (isNearKryptPlayer.get()) {
            class_1282 kryptoniteDamage = playerEntity.method_37908().method_48963().method_48831();

            // The damage is a flat 1.0 on each 20-tick pass while a holder is in range.
            playerEntity.method_5643(kryptoniteDamage, 1.0F);

            // Length ranges from 60 to 99 ticks and is shared by all four effects.
            int duration = 60 + random().nextInt(40);

            // nextInt(3) gives amplifiers 0 to 2, rolled separately for each of the first two
            // effects.
            playerEntity.method_6092(new class_1293(class_1294.field_5911, duration, random().nextInt(3)));
            playerEntity.method_6092(new class_1293(class_1294.field_5909, duration, random().nextInt(3)));
            playerEntity.method_6092(new class_1293(class_1294.field_5916, duration, 1));
            playerEntity.method_6092(new class_1293(class_1294.field_5901, duration, 2));

            playerEntity.method_7353(class_2561.method_43471("effect.kryptonite").method_27692(class_124.field_1060), true);

            if (kryptBlock != null) {
                if (ThematicHelper.canGrief(playerEntity, kryptBlock, false)) {
                    playerEntity.method_37908().method_8651(kryptBlock, false, playerEntity);
                }
            }
        }
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Passes only when field_6012 mod 20 equals 1, e.g. at 1, 21 and 41, so onTick runs once
        // per 20 counts.
        if (player.field_6012 % 20 != 1) {
            return false;
        }

        if (!AbilityUtils.hasAbility(player, getId())) {
            return false;
        }

        return true;
    }

    @Override
    public void serverEvents() {
        super.serverEvents();

        // One handler per registration; each call of serverEvents adds another.
        HitEntityCallback.EVENT.register(this::handleKryptoniteHit);
    }

    private boolean handleKryptoniteHit(class_1297 attacker, class_1309 target, class_1282 source, float amount) {
        if (!(target instanceof class_1657 player)) {
            return false;
        }

        if (!AbilityUtils.hasAbility(player, getId())) {
            return false;
        }

        // A null attacker returns before the KRYPTONITE source check too, so such a hit adds
        // nothing.
        if (attacker == null) {
            return false;
        }

        // Null when the attacker is not a class_1309, which also makes the knuckles branch below
        // skip.
        var attackerArmor = (attacker instanceof class_1309 livingAttacker) ? ThematicHelper.getArmor(livingAttacker) : null;

        if (attacker instanceof class_1309 livingAttacker && livingAttacker.method_6047().method_7909() instanceof KryptoniteSword) {
            // Each of the five rolls is a separate 1 in 5 chance, so any mix from none to all five
            // can apply on one hit.
            if (Thematic.random.nextInt(5) == 1) {
                player.method_6092(new class_1293(ThematicStatusEffects.field_5911, 40, 50));
            }

            if (Thematic.random.nextInt(5) == 1) {
                player.method_6092(new class_1293(ThematicStatusEffects.field_5909, 40, 30));
            }

            if (Thematic.random.nextInt(5) == 1) {
                player.method_6092(new class_1293(ThematicStatusEffects.field_5916, 20, 30));
            }

            if (Thematic.random.nextInt(5) == 1) {
                player.method_6092(new class_1293(ThematicStatusEffects.field_5899, 20, 3));
            }

            if (Thematic.random.nextInt(5) == 1) {
                player.method_6092(new class_1293(ThematicStatusEffects.IMMOBILE, 20, 1));
            }
        }

        if (attackerArmor != null && attacker instanceof class_1309 livingAttacker && livingAttacker.method_6047().method_7960()) {
            // The third argument is a fresh nextInt(5) roll; when this call is false the next
            // branch checks the ability without it.
            if (AbilityUtils.hasAbility(attackerArmor, "kryptonite_knuckles", Thematic.random.nextInt(5))) {
                player.method_6092(new class_1293(ThematicStatusEffects.field_5911, 60, 50));
                player.method_6092(new class_1293(ThematicStatusEffects.field_5909, 40, 30));
                player.method_6092(new class_1293(ThematicStatusEffects.field_5916, 40, 30));
            } else if (AbilityUtils.hasAbility(attackerArmor, "kryptonite_knuckles")) {
                // Adds a second hit of a quarter of the original amount, e.g. 8 becomes 2, with a
                // source built from the attacker.
                player.method_5643(player.method_48923().method_48812(livingAttacker), amount * 0.25f);
            }
        }

        // Checked separately from the branches above, so a hit can stack these effects with
        // theirs.
        if (source.method_49708(ThematicDamageSource.KRYPTONITE)) {
            player.method_6092(new class_1293(ThematicStatusEffects.field_5911, 40, 50));
            player.method_6092(new class_1293(ThematicStatusEffects.field_5909, 40, 30));
            player.method_6092(new class_1293(ThematicStatusEffects.field_5916, 40, 30));
        }

        // Every path returns false, so the handler only adds effects and damage.
        return false;
    }
}
