package bond.thematic.api.minecraftApi;

import bond.thematic.api.IPlayer;
import bond.thematic.api.layered.AnimationStack;

import net.minecraft.class_742;

import org.jetbrains.annotations.Nullable;

/**
 * Reaches a client player's animation stack, which the player mixin adds to every client player.
 */
public class PlayerAnimationAccess {

    /** Null when the player carries no stack (the mixin did not apply). */
    @Nullable
    public static AnimationStack getPlayerAnimLayer(class_742 player) {
        // A player without the interface gives null rather than failing, so callers must check the
        // result.
        return player instanceof IPlayer animated ? animated.getAnimationStack() : null;
    }
}
