// Stand-in for Fabric API's PlayerLookup: the server players a packet should go to.
// With no chunk tracking here, every player in a server world is taken to track all of it.
package net.fabricmc.fabric.api.networking.v1;

import java.util.ArrayList;
import java.util.Collection;

import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class PlayerLookup {
    private PlayerLookup() {
    }

    public static Collection<class_3222> all(MinecraftServer server) {
        return new ArrayList<>(server.method_3760().method_14571());
    }

    public static Collection<class_3222> world(class_3218 world) {
        Collection<class_3222> out = new ArrayList<>();
        for (class_3222 player : all(world.method_8503())) {
            if (player.method_37908() == world) out.add(player);
        }
        return out;
    }

    /** The players that see the given position's chunk. */
    public static Collection<class_3222> tracking(class_3218 world, class_2338 pos) {
        return world(world);
    }

    /** The players that see the entity, not counting the entity itself. */
    public static Collection<class_3222> tracking(class_1297 entity) {
        if (!(entity.method_37908() instanceof class_3218 world)) {
            throw new IllegalArgumentException("Only supported on server worlds!");
        }
        Collection<class_3222> out = world(world);
        out.remove(entity);
        return out;
    }
}
