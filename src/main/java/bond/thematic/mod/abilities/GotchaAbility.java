/*
 * Press ability that finds the first nearby entity the user can see, moves the user onto it,
 * applies STUN, DISABLE and damage, and then starts the timed active state from
 * ITemporarilyActiveAbility. While that state lasts, the server HitEntityCallback puts
 * ThematicStatusEffects.field_38092 on anything the user hits, and onActiveTick randomly hurts the
 * user. Client setup only registers GiftUtil events for this id.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.effect.client.GiftUtil;
import bond.thematic.api.callbacks.HitEntityCallback;
import bond.thematic.api.registries.armors.stat.Stat;
import bond.thematic.api.registries.armors.stat.Stats;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;

import java.util.HashMap;
import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;

import org.jetbrains.annotations.NotNull;

public class GotchaAbility extends ThematicAbility implements IPressableAbility, ITemporarilyActiveAbility {
    public GotchaAbility(String id, IAbilityLike.AbilityType type) {
        super(id, type);
    }

    @Override
    public void localEvents() {
        GiftUtil.registerEvents(getId());
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        // Every path returns false, so the callback's only effect is adding the status effect. It
        // skips null arguments, and it skips sources identical (==) to the attacker's
        // method_48923().method_48830().
        HitEntityCallback.EVENT.register((attacker, target, source, amount) -> {
            if (attacker == null) {
                return false;
            }
            if (source == null) {
                return false;
            }
            if (target == null) {
                return false;
            }
            if (source == attacker.method_48923().method_48830()) {
                return false;
            }
            if (attacker instanceof class_1657 playerEntity) {
                if (AbilityUtils.isActive(playerEntity, getId())) {
                    // The duration is duration(playerEntity) cast to int; the amplifier is fixed
                    // at 1.
                    target.method_6092(new class_1293(ThematicStatusEffects.field_38092, (int) duration(playerEntity), 1));
                    return false;
                }
            }
            return false;
        });
    }


    @Override
    public void onPress(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack) {
        // Searches a box of range(playerEntity) on each axis. The list order decides which visible
        // entity wins.
        List<class_1309> entityList = AbilityUtils.aoeTargets(playerEntity, range(playerEntity), range(playerEntity), range(playerEntity));
        class_1309 target = null;
        boolean isTargettable = false;
        int i = 0;
        // Pick the first nearby entity in line of sight
        while (!isTargettable) {
            // When i runs past the end without a visible entity, decrementCooldown runs once and
            // the loop exits with isTargettable false. Nothing below runs in that case, and the
            // active state is not started. Example: for [A, B] where only B passes method_6057,
            // i=0 rejects A and i=1 picks B.
            if(entityList.size() <= i) {
                decrementCooldown(playerEntity);
                break;
            }
            target = entityList.get(i);
            if (playerEntity.method_6057(target)) {
                isTargettable = true;
            }
            i++;
        }
        if (isTargettable) {
            class_2338 blockPos = target.method_24515();
            // Places the user at the centre of the target's block in x and z, 1.25 above its block
            // y.
            playerEntity.method_20620(blockPos.method_10263() + 0.5, blockPos.method_10264() + 1.25F, blockPos.method_10260() + 0.5);
            target.method_20803(60);
            target.method_6092(new class_1293(ThematicStatusEffects.STUN, (int) duration(playerEntity), 1));
            // DISABLE uses a fixed 30 with the ability level as amplifier, while STUN scales with
            // duration().
            target.method_6092(new class_1293(ThematicStatusEffects.DISABLE, 30, getLevel()));
            target.method_5643(playerEntity.method_48923().method_48802(playerEntity), (float) damage(playerEntity));
            // Reached only after a target was found, so the temporary active state starts only on
            // a successful press.
            ITemporarilyActiveAbility.super.onPress(playerEntity, armorStack);
        }
    }

    @Override
    public void onActiveTick(class_1657 playerEntity, class_1799 stack) {
        // nextInt(100) yields 0 to 99, and only 91 to 99 pass. That is a 9-in-100 chance per call
        // of 1.0 damage to the user from their own source.
        if (random().nextInt(100) > 90) {
            playerEntity.method_5643(playerEntity.method_48923().method_48802(playerEntity), 1.0f);
        }
    }

    @Override
    public void onActivate(class_1657 player, class_1799 stack) {
        ITemporarilyActiveAbility.super.onActivate(player, stack);
    }

    @Override
    public void onDeactivate(class_1657 player, class_1799 stack) {
        ITemporarilyActiveAbility.super.onDeactivate(player, stack);
    }

    @Override
    public HashMap<Stat, Integer> getEffectedStats() {
        HashMap<Stat, Integer> stats = new HashMap<>();
        // A new map per call, mapping only Stats.ATTACK to 20.
        stats.put(Stats.ATTACK, 20);
        return stats;
    }

    @Override
    public boolean canPress(@NotNull class_1657 entity, @NotNull class_1799 stack) {
        // Combines the local blocked check with the interface's own press rules; both must allow
        // the press.
        return !isBlocked(entity) && ITemporarilyActiveAbility.super.canPress(entity, stack);
    }

    @Override
    public boolean requiresTarget() {
        return true;
    }

    @Override
    public boolean stunImmunity(class_1309 livingEntity) {
        return true;
    }
}
