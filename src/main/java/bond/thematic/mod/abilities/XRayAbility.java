/*
 * Provides a toggleable x-ray ability whose only work, apart from reporting its state, happens on
 * the client. localEvents hands the ability id to XRayVisionOverlay, which draws the HUD readout,
 * team color and shader while the ability is active.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.AbilityToggle;
import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IToggleAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.jetbrains.annotations.NotNull;

public class XRayAbility extends ThematicAbility implements IToggleAbility {

    public XRayAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.TOGGLE);
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Any player who has the ability may toggle it. There is no cooldown check, and
        // getCooldown always reports 0.
        return AbilityUtils.hasAbility(player, getId());
    }

    @Override
    public List<AbilityToggle> getToggles() {
        // A single toggle, keyed by the ability id, that starts disabled and uses an item stack as
        // its icon.
        return List.of(new AbilityToggle(getId(), "X-Ray Vision", false, new class_1799(class_1802.field_8449)));
    }

    @Override
    public boolean isToggleEnabled(class_1309 livingEntity, String toggleId) {
        // The toggleId argument is ignored, so every toggle reports the ability's active state.
        return AbilityUtils.isActive(livingEntity, getId());
    }

    @Override
    public double getCooldown(class_1309 livingEntity) {return 0D;}

    @Override
    @Environment(EnvType.CLIENT)
    public void localEvents() {
        super.localEvents();
        XRayVisionOverlay.init(this.getId());
    }
}
