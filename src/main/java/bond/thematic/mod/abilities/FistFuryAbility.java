/*
 * Adds bleed and a chance of stun to hits from a player whose fist ability is active, and while
 * active makes that player turn toward and attack the selected nearby target each tick. Pressing
 * starts the active period for the ability's duration; the hit listener registered in serverEvents
 * checks ownership and active state before touching the target.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.HitEntityCallback;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.Thematic;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2183;

import org.jetbrains.annotations.NotNull;

public class FistFuryAbility extends ThematicAbility implements ITemporarilyActiveAbility {
    public FistFuryAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void serverEvents()
    {
        super.serverEvents();
        HitEntityCallback.EVENT.register((HitEntityCallback) this::handleFistFuryHit);
    }

    private boolean handleFistFuryHit(class_1297 attacker, class_1309 target, class_1282 source, float amount)
    {
        // Non-player attackers, players without the ability and players whose ability is not
        // active leave the hit untouched; every path returns false.
        if (!(attacker instanceof class_1657 player))
        {
            return false;
        }

        if (!AbilityUtils.hasAbility(player, getId()))
        {
            return false;
        }

        if (!AbilityUtils.isActive(player, getId()))
        {
            return false;
        }

        // nextInt(10) yields 0 to 9, so matching 1 applies stun, 15 ticks at amplifier 1, on about
        // one hit in ten.
        if (Thematic.random.nextInt(10) == 1)
        {
            target.method_6092(new class_1293(ThematicStatusEffects.STUN, 15, 1));
        }

        // Bleed is only added when absent, so an existing bleed is never refreshed or lengthened
        // by further hits.
        if (!target.method_6059(ThematicStatusEffects.BLEED))
        {
            target.method_6092(new class_1293(ThematicStatusEffects.BLEED, 30, 1));
        }
        return false;
    }

    @Override
    public void onPress(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack)
    {
        AbilityUtils.setActive(playerEntity, getId(), duration(playerEntity), true);
    }

    @Override
    public void onActiveTick(class_1657 playerEntity, class_1799 armorStack)
    {
        // With no target within the 2-block reach the tick does nothing.
        class_1309 closest = AbilityUtils.selectTarget(playerEntity, 2, 2, 2, false);

        if (closest != null)
        {
            // Aims at a point 1.2 to 1.8 blocks below the target's eyes, chosen anew each tick, so
            // punches land at differing heights.
            float y = Thematic.random().nextFloat(1.2f, 1.8f);

            playerEntity.method_5702(class_2183.class_2184.field_9851, closest.method_33571().method_1023(0, y, 0));
            // Falls back to the main hand when no hand is active; a coin flip then swings either
            // that hand or the off hand before the attack.
            class_1268 activeHand = playerEntity.method_6058() != null ? playerEntity.method_6058() : class_1268.field_5808;

            if (Thematic.random().nextBoolean())
            {
                playerEntity.method_23667(activeHand, true);
            }
            else
            {
                playerEntity.method_23667(class_1268.field_5810, true);
            }

            playerEntity.method_7324(closest);
        }
    }
}
