/*
 * While the ability is temporarily active, heals the player on the server every fifth tick by the
 * missing health divided by the ability's amplifier, so each heal shrinks as health fills.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class SecondWindAbility extends ThematicAbility implements ITemporarilyActiveAbility
{
    public SecondWindAbility(String abilityId, IAbilityLike.AbilityType type)
    {
        super(abilityId, type);
    }

    @Override
    public void onActiveTick(class_1657 playerEntity, class_1799 armorStack)
    {
        // Health is only changed on the server.
        if (playerEntity.method_37908().field_9236) return;

        // Every 5 ticks, heal a share of the missing health (missing / amplifier) instead of instantly refilling hp.
        if (playerEntity.field_6012 % 5 == 0)
        {
            // Example: with max 20, current 8 and amplifier 4, this tick heals 3. Five ticks later
            // the missing health is 9, so the heal is 2.25.
            float maxHealth = playerEntity.method_6063();
            float missingHealth = maxHealth - playerEntity.method_6032();

            // An amplifier of zero or below skips healing, so no division by zero occurs.
            if (this.amplifier(playerEntity) > 0)
            {
                playerEntity.method_6025((float) (missingHealth / this.amplifier(playerEntity)));
            }
        }
    }
}
