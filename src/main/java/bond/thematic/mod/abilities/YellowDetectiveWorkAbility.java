package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IToggleAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.TeamColorCallback;
import bond.thematic.api.util.AbilityUtils;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_746;

/**
 * Detective vision, switched on and off: while on, other entities are outlined (GlowMixin) in
 * yellow.
 */
public class YellowDetectiveWorkAbility extends ThematicAbility implements IToggleAbility {
    public YellowDetectiveWorkAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    @Environment(EnvType.CLIENT)
    public void localEvents() {
        super.localEvents();
        TeamColorCallback.EVENT.register(entity -> {
            class_746 player = class_310.method_1551().field_1724;
            return player != null && AbilityUtils.isActive(player, getId()) ? 0xFFDD00 : null;
        });
    }
}
