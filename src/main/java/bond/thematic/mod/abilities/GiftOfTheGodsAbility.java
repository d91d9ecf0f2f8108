package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * The gods grant one gift at random for the duration: swift legs (speed), a wise head
 * (regeneration) or strong arms (strength). The chosen part glows on the suit
 * (GiftOfTheGodsRenderLayer reads "EffectedGiftOfTheGods": 0 legs, 1 tiara, 2 arms).
 */
public class GiftOfTheGodsAbility extends ThematicAbility implements ITemporarilyActiveAbility {
    /**
     * The order is fixed by the render layer's index: 0 legs, 1 tiara, 2 arms. Reordering this
     * array moves the glow to the wrong part.
     */
    private static final class_1291[] GIFTS = {class_1294.field_5904, class_1294.field_5924, class_1294.field_5910};

    public GiftOfTheGodsAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onActivate(class_1657 player, class_1799 armorStack) {
        // This gives 0, 1 or 2, with equal odds.
        int gift = random().nextInt(GIFTS.length);
        // The index is stored before the effect is applied, so the render layer can light the
        // matching part.
        AbilityUtils.storeInteger(player, "EffectedGiftOfTheGods", gift);
        player.method_6092(new class_1293(GIFTS[gift], (int) duration(player), (int) amplifier(player)));
    }
}
