/*
 * Makes holders of this ability vulnerable to fire in two ways. A hit callback adds two
 * ThematicStatusEffects when damage carries the class_8103.field_42246 tag. On ticks where the
 * worn armor has the ability, nearby block positions are scanned for either of two block types,
 * and a rare roll may apply random effects, show a message and break the found block.
 */
package bond.thematic.mod.abilities.weakness;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.HitEntityCallback;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_8103;

public class FireWeakness extends ThematicAbility {

    public FireWeakness(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();

        // Every path returns false, so the callback only adds effects.
        HitEntityCallback.EVENT.register((attacker, target, source, amount) -> {
            if (!(target instanceof class_1657 playerEntity)) {
                return false;
            }

            if (source.method_48789(class_8103.field_42246)) {
                if (AbilityUtils.hasAbility(playerEntity, getId())) {
                    // Length comes from duration(player), with amplifiers 25 and 10.
                    playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5911, (int) duration(playerEntity), 25));
                    playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5916, (int) duration(playerEntity), 10));
                }
                return false;
            }

            return false;
        });
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);

        ThematicArmor armor = ThematicHelper.getArmor(armorStack);
        // Returns when method_8608 is true, before any scan, effect or block break.
        if (playerEntity.method_37908().method_8608()) {
            return;
        }
        if (armor == null) {
            return;
        }


        // The tick path checks the armor for the ability, while the hit callback checks the
        // player.
        if (AbilityUtils.hasAbility(armor, getId())) {
            class_238 box = playerEntity.method_5829().method_1014(range(playerEntity));
            // Every position in the box around the player's bounding box widened by range is
            // listed, so the cost grows with the cube of range.
            var states = class_2338.method_29715(box).toList();

            class_2338 kryptBlock = null;

            for (class_2338 pos : states) {
                var state = playerEntity.method_37908().method_8320(pos);

                // The loop stops at the first match in list order, so only that block can be
                // broken.
                if (state.method_26204().equals(class_2246.field_10164) || state.method_26204().equals(class_2246.field_10036)) {
                    kryptBlock = pos;
                    break;
                }
            }

            if (kryptBlock != null) {
                // Passes only when the roll is exactly 1, so about one tick in 40 with a match
                // goes on.
                if (random().nextInt(40) != 1) {
                    return;
                }

                // Ranges from 0 to 99, so a roll of 0 gives effects with no length.
                int duration = random().nextInt(100);

                playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5911, duration, random().nextInt(25)));
                playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5916, duration, 10));

                // The message uses the translation key effect.fire with true as the second
                // argument.
                playerEntity.method_7353(class_2561.method_43471("effect.fire").method_27692(class_124.field_1061), true);

                // The block is broken only when canGrief allows it; the effects apply either way.
                if (ThematicHelper.canGrief(playerEntity, kryptBlock, false)) {
                    playerEntity.method_37908().method_8651(kryptBlock, false, playerEntity);
                }
            }


        }
    }
}
