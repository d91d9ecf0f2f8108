package bond.thematic.api.network.packet;

import bond.thematic.api.vfx.VfxConfig;
import bond.thematic.api.vfx.VfxLifecycle;
import bond.thematic.api.vfx.VfxType;

import net.minecraft.class_243;

/**
 * Server → Client: Spawn or update a VFX instance.
 *
 * @param pos Spawn position in world space.
 * @param velocity Initial velocity.
 * @param configName Name of the VFX config.
 * @param config Full {@link VfxConfig} record.
 * @param sessionId Session ID for this VFX instance.
 * @param removal true to stop/remove the VFX instance.
 * @param firstPersonOnly If true, only visible in first-person.
 * @param thirdPersonOnly If true, only visible in third-person.
 * @param seed Random seed for the VFX.
 */
public record S2CVfxPacket(
    class_243 pos,
    class_243 velocity,
    String configName,
    VfxConfig config,
    String sessionId,
    boolean removal,
    boolean firstPersonOnly,
    boolean thirdPersonOnly,
    long seed
) {
    /**
     * Stop packet — only the sessionId carries meaning, other fields are empty defaults.
     */
    public static S2CVfxPacket stopPacket(String sessionId) {
        // The config holds placeholder values; the client is expected to read only sessionId and
        // removal.
        return new S2CVfxPacket(
            class_243.field_1353,   // ZERO
            class_243.field_1353,
            "",
            new VfxConfig(VfxType.BURST, VfxLifecycle.ONCE, 0f, 0f, 0, 0, 0, ""),
            sessionId,
            true,       // removal=true → client stops this session
            false, false,
            0L
        );
    }
}
