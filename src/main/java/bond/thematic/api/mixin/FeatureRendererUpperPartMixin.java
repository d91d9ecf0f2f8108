package bond.thematic.api.mixin;

import bond.thematic.api.IUpperPartHelper;

import net.minecraft.class_3887;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Marks each feature renderer as drawn with the upper body or not; feature renderers count as
 * upper-body parts unless set otherwise (the armour renderer clears it).
 */
@Mixin(class_3887.class)
public abstract class FeatureRendererUpperPartMixin implements IUpperPartHelper {
    /**
     * Defaults to true, so only renderers that call setUpperPart(false) count as not upper-body.
     */
    @Unique
    private boolean thematic$upperPart = true;

    @Override
    public boolean isUpperPart() {
        return thematic$upperPart;
    }

    @Override
    public void setUpperPart(boolean enabled) {
        this.thematic$upperPart = enabled;
    }
}
