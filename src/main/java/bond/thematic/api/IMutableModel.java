/*
 * Internal model hook that stores a settable supplier of AnimationProcessor, with a setter and a
 * getter for it.
 */
package bond.thematic.api;

import bond.thematic.api.core.impl.AnimationProcessor;
import bond.thematic.api.core.util.SetableSupplier;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public interface IMutableModel {
    void setEmoteSupplier(SetableSupplier<AnimationProcessor> supplier);
    SetableSupplier<AnimationProcessor> getEmoteSupplier();
}
