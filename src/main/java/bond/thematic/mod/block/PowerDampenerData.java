package bond.thematic.mod.block;

import bond.thematic.api.network.packet.S2CSyncDampenerDataPacket;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2338;

import org.jetbrains.annotations.Nullable;

/**
 * The client's copy of each power dampener's range and blocked abilities, by position, as the
 * server last sent them.
 */
public record PowerDampenerData(int range, List<String> blockedAbilities) {

    /**
     * Nothing here removes an entry; a later sync for the same position replaces it.
     */
    private static final Map<class_2338, PowerDampenerData> DAMPENERS = new HashMap<>();

    public static void handleSync(S2CSyncDampenerDataPacket packet) {
        // List.copyOf keeps a read-only copy apart from the packet's list; a null ability name
        // throws.
        DAMPENERS.put(packet.blockPos(), new PowerDampenerData(packet.range(), List.copyOf(packet.blockedAbilities())));
    }

    @Nullable
    public static PowerDampenerData get(class_2338 pos) {
        // Null until a sync for this position arrives.
        return DAMPENERS.get(pos);
    }
}
