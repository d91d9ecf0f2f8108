// Stand-in for Fabric API's ServerLifecycleEvents: SYNC_DATA_PACK_CONTENTS is fired when data pack contents are sent to a player.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_3222;

public final class ServerLifecycleEvents {
    private ServerLifecycleEvents() {
    }

    public static final Event<SyncDataPackContents> SYNC_DATA_PACK_CONTENTS = EventFactory.createArrayBacked(SyncDataPackContents.class,
            listeners -> (player, joined) -> {
                for (SyncDataPackContents listener : listeners) listener.onSyncDataPackContents(player, joined);
            });

    @FunctionalInterface
    public interface SyncDataPackContents {
        /** joined is true when the player has just joined, false on a data pack reload. */
        void onSyncDataPackContents(class_3222 player, boolean joined);
    }
}
