package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IToggleAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.ScaleTypeInstance;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

import virtuoel.pehkui.api.ScaleTypes;

/**
 * Changes the wearer's size while switched on: registered as "shrink" (a quarter of normal size)
 * and as "grow" (twice normal size); a "scale" option overrides either.
 */
public class SizeChangeAbility extends ThematicAbility implements IToggleAbility {
    public SizeChangeAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.TOGGLE);
    }

    /**
     * A positive "scale" option wins. Zero or less falls back by id: "shrink" gives 0.25 and any
     * other id gives 2.0.
     */
    private float scale() {
        if (options().getFloat("scale") > 0) return options().getFloat("scale");
        return "shrink".equals(getId()) ? 0.25F : 2.0F;
    }

    @Override
    public void onToggleOn(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // The key carries the id, so shrink and grow stay separate and toggling off removes only
        // this scale.
        ThematicHelper.addTemporaryScale(player, "size_change_" + getId(), new ScaleTypeInstance(ScaleTypes.BASE, scale()));
    }

    @Override
    public void onToggleOff(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        ThematicHelper.removeTemporaryScale(player, "size_change_" + getId());
    }
}
