// Stand-in for Cardinal Components' RespawnCopyStrategy: what a player's component keeps when the player is recreated.
package dev.onyxstudios.cca.api.v3.entity;

import dev.onyxstudios.cca.api.v3.component.Component;

import net.minecraft.class_2487;

@FunctionalInterface
public interface RespawnCopyStrategy<C extends Component> {
    /**
     * The library's LOSSLESS_ONLY, INVENTORY and CHARACTER are absent here.
     */
    RespawnCopyStrategy<Component> ALWAYS_COPY = (from, to, lossless, keepInventory, sameCharacter) -> copy(from, to);
    RespawnCopyStrategy<Component> NEVER_COPY = (from, to, lossless, keepInventory, sameCharacter) -> { };

    void copyForRespawn(C from, C to, boolean lossless, boolean keepInventory, boolean sameCharacter);

    /** Copies the state through NBT. */
    static <C extends Component> void copy(C from, C to) {
        class_2487 tag = new class_2487();
        from.writeToNbt(tag);
        to.readFromNbt(tag);
    }
}
