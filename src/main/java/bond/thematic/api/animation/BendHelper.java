/*
 * Supplies the concrete IBendHelper that the interface keeps as its shared INSTANCE, overriding
 * both bend variants and initBend for a model part.
 */
package bond.thematic.api.animation;

import bond.thematic.api.core.util.Pair;

import net.minecraft.class_2350;
import net.minecraft.class_630;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.Nullable;

@ApiStatus.Internal
public class BendHelper implements IBendHelper {
    @Override
    public void bend(class_630 modelPart, float axis, float rotation) {
    }

    @Override
    public void bend(class_630 modelPart, @Nullable Pair<Float, Float> pair) {
    }

    @Override
    public void initBend(class_630 modelPart, class_2350 direction) {
    }
}
