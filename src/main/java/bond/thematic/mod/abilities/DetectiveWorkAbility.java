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

import org.jetbrains.annotations.Nullable;

/**
 * Detective vision, switched on and off: while on, other entities are outlined (GlowMixin), in the
 * outline colour when one is given. The plain "detective_work" also shows footprints
 * (EntityFootprintRenderer).
 */
public class DetectiveWorkAbility extends ThematicAbility implements IToggleAbility {
    @Nullable
    private final Integer outlineColor;

    public DetectiveWorkAbility(String abilityId, IAbilityLike.AbilityType type) {
        this(abilityId, type, null);
    }

    /**
     * Subclasses pass an outline colour; the public constructor passes none.
     */
    protected DetectiveWorkAbility(String abilityId, IAbilityLike.AbilityType type, @Nullable Integer outlineColor) {
        super(abilityId, type);
        this.outlineColor = outlineColor;
    }

    @Override
    @Environment(EnvType.CLIENT)
    public void localEvents() {
        super.localEvents();
        // With no colour, no callback is registered and outlines keep their usual colour.
        if (outlineColor == null) return;
        TeamColorCallback.EVENT.register(entity -> {
            // The check is on the local player: when it has the ability active, every entity gets
            // this colour.
            class_746 player = class_310.method_1551().field_1724;
            // Null leaves the entity's own team colour in place.
            return player != null && AbilityUtils.isActive(player, getId()) ? outlineColor : null;
        });
    }
}
