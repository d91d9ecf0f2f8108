/*
 * Keeps one projectile entity id per player UUID. Once registered, it drops the local player's
 * entry before entities render whenever that id no longer resolves in the client world.
 * trackProjectile replaces any earlier id for the same UUID, and registerOpticBlastEvents adds its
 * listener only on its first call.
 */
package bond.thematic.api.ability.effect.client;

import bond.thematic.mod.Thematic;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1297;
import net.minecraft.class_310;
import net.minecraft.class_746;

public class OpticBlastUtil {

    private static final ConcurrentHashMap<UUID, Integer> PLAYER_PROJECTILE_MAP = new ConcurrentHashMap<>();
    private static boolean registered = false;

    /**
     * Stores or overwrites the id for this UUID; getProjectile returns null when nothing is
     * tracked.
     */
    public static void trackProjectile(UUID playerUuid, int projectileId) {
        PLAYER_PROJECTILE_MAP.put(playerUuid, projectileId);
    }
    public static Integer getProjectile(UUID playerUuid) {
        return PLAYER_PROJECTILE_MAP.get(playerUuid);
    }

    public static void untrackProjectile(UUID playerUuid) {
        PLAYER_PROJECTILE_MAP.remove(playerUuid);
    }

    public static void registerOpticBlastEvents()
    {
        if (registered){
            return;
        }
        registered = true;

        // Nothing is removed while the client world is null, so an entry survives until a world is
        // present that lacks the entity.
        WorldRenderEvents.BEFORE_ENTITIES.register(context -> {

            class_310 client = class_310.method_1551();
            if (!client.field_1690.method_31044().method_31034()) return;

            class_746 player = client.field_1724;
            if (player == null) return;

            try {
                Integer projectileId = PLAYER_PROJECTILE_MAP.get(player.method_5667());

                if (projectileId == null) {
                    return;
                }

                // Bỏ theo dõi khi projectile không còn tồn tại trong world
                if (client.field_1687 != null) {
                    class_1297 projectile = client.field_1687.method_8469(projectileId);
                    if (projectile == null) {
                        PLAYER_PROJECTILE_MAP.remove(player.method_5667());
                    }
                }
            }
            catch (Exception e) {
                Thematic.LOGGER.error(e.getMessage());
            }
        });
    }

}
