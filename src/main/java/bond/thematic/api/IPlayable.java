/*
 * Playable animation source: supplies a UUID, starts a non-null animation and has a non-null name.
 */
package bond.thematic.api;

import bond.thematic.api.layered.IActualAnimation;

import java.util.UUID;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

public interface IPlayable extends Supplier<UUID> {
    @NotNull
    IActualAnimation<?> playAnimation();

    @NotNull
    String getName();
}
