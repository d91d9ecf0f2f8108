// Stand-in for Minecraft's ServerPlayerInteractionManager (class_3225): a server player's game mode and block breaking.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;

public class class_3225 {
    private final class_3222 player;
    private class_1934 gameMode = class_1934.field_9215;

    public class_3225(class_3222 player) {
        this.player = player;
    }

    public class_1934 method_14257() { return gameMode; }

    void setGameMode(class_1934 mode) { this.gameMode = mode; }

    /**
     * The player breaks the block: unless it is air, the block is removed (nothing drops), then Fabric's
     * PlayerBlockBreakEvents.AFTER fires.
     */
    public boolean method_14266(class_2338 pos) {
        class_3218 world = player.method_51469();
        class_2680 state = world.method_8320(pos);
        class_2586 blockEntity = world.method_8321(pos);
        // Fabric's BEFORE event is never fired here, as it is in Minecraft.
        if (state.method_26215()) return false;
        world.method_8650(pos, false);
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, player, pos, state, blockEntity);
        return true;
    }
}
