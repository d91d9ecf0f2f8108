package bond.thematic.api.vfx;

import bond.thematic.api.network.ThematicNetwork;
import bond.thematic.api.network.packet.S2CVfxPacket;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Entry point duy nhất cho mọi thao tác VFX server-side.
 *
 * No-op nếu world là client.
 *
 * ── Fire-and-forget ──────────────────────────────────────────────────────────
 *   VfxAPI.triggerVFX(world, pos, "cyber_explosion");
 *   VfxAPI.triggerVFX(world, pos, "snare", b -> b.height(10f));
 *   VfxAPI.triggerVFX(world, pos, VfxConfig.create().type(BURST).height(8f).build());
 *
 * ── Session-based ────────────────────────────────────────────────────────────
 *   VfxAPI.startVFX(world, pos, "justice:aura_<uuid>", "inscriber_aura");
 *   VfxAPI.stopVFX(world, pos, "justice:aura_<uuid>");
 */
public class VfxAPI
{
    // ── Fire-and-forget ──────────────────────────────────────────────────────

    /**
     * Trigger VFX từ preset ID đã đăng ký. No-op nếu configName không tồn tại.
     */
    public static void triggerVFX(class_1937 world, class_243 pos, String configName)
    {
        // An unknown preset name is silently dropped; nothing is sent and no error is raised.
        VfxConfig base = VfxRegistry.get(configName);
        if (base == null) return;
        // Preset sends carry configName alongside the config; the third, fourth and fifth boolean
        // flags stay false, so the effect is visible in both camera modes and is not a removal.
        sendToTracking(world, pos, new S2CVfxPacket(pos, class_243.field_1353, configName,
                base, "", false, false, false,
                world.field_9229.method_43055()));
    }

    /**
     * Clone preset, tinh chỉnh (builder callback) rồi gửi — KHÔNG lưu lại preset gốc.
     *
     * <pre>
     * VfxAPI.triggerVFX(world, pos, "cyber_explosion", b -> b.height(15f).radius(25f));
     * </pre>
     */
    public static void triggerVFX(class_1937 world, class_243 pos, String configName,
                                   Consumer<VfxConfig.Builder> configurator)
    {
        // The preset is looked up before the builder runs, so the configurator is never called for
        // an unknown name.
        VfxConfig base = VfxRegistry.get(configName);
        if (base == null) return;
        // The change works on a builder copy; the registered preset record is left as it was.
        VfxConfig.Builder builder = base.toBuilder();
        configurator.accept(builder);
        VfxConfig config = builder.build();
        sendToTracking(world, pos, new S2CVfxPacket(pos, class_243.field_1353, configName,
                config, "", false, false, false,
                world.field_9229.method_43055()));
    }

    /**
     * Trigger VFX với config inline. Tối ưu cho case gọi 1 lần, không cần đăng ký registry.
     *
     * <pre>
     * VfxAPI.triggerVFX(world, pos,
     *     VfxConfig.create().type(VfxType.BURST).height(10).radius(30).lifecycle(VfxLifecycle.ONCE).build());
     * </pre>
     */
    public static void triggerVFX(class_1937 world, class_243 pos, VfxConfig config)
    {
        // An empty configName marks an inline config that has no registry preset behind it.
        sendToTracking(world, pos, new S2CVfxPacket(pos, class_243.field_1353, "",
                config, "", false, false, false,
                world.field_9229.method_43055()));
    }

    /**
     * Trigger VFX với config inline + velocity.
     */
    public static void triggerVFX(class_1937 world, class_243 pos, VfxConfig config, class_243 velocity)
    {
        sendToTracking(world, pos, new S2CVfxPacket(pos, velocity, "",
                config, "", false, false, false,
                world.field_9229.method_43055()));
    }

    // ── Session-based ────────────────────────────────────────────────────────

    /**
     * Spawn VFX session với config inline. Dùng khi cần vừa tùy biến config tạm thời vừa giữ session.
     */
    public static void startVFX(class_1937 world, class_243 pos, String sessionId, VfxConfig config)
    {
        // A non-empty sessionId makes the client replace any live session with the same id.
        sendToTracking(world, pos, new S2CVfxPacket(pos, class_243.field_1353, "",
                config, sessionId, false, false, false,
                world.field_9229.method_43055()));
    }

    /**
     * Spawn VFX session từ preset ID. Nếu sessionId đã tồn tại, VFX cũ bị kill và thay bằng mới.
     *
     * @param sessionId ID duy nhất để stop sau này
     */
    public static void startVFX(class_1937 world, class_243 pos, String sessionId, String configName)
    {
        VfxConfig base = VfxRegistry.get(configName);
        if (base == null) return;
        sendToTracking(world, pos, new S2CVfxPacket(pos, class_243.field_1353, configName,
                base, sessionId, false, false, false,
                world.field_9229.method_43055()));
    }

    /**
     * Stop VFX session đã spawn trước đó. Các observer nhận removal packet và kill session.
     */
    public static void stopVFX(class_1937 world, class_243 pos, String sessionId)
    {
        // The stop packet is sent only to players tracking pos, so a player who has moved out of
        // range can keep the session running.
        sendToTracking(world, pos, S2CVfxPacket.stopPacket(sessionId));
    }

    // ── Internal ─────────────────────────────────────────────────────────────

    private static void sendToTracking(class_1937 world, class_243 pos, S2CVfxPacket packet)
    {
        // On the client world this returns at once, which makes every public method here a no-op
        // there.
        if (world.field_9236) return;
        // The recipients are the players whose loaded chunks contain the block at pos; the cast
        // holds because the world is a server world past the check above.
        var tracking = PlayerLookup.tracking((class_3218) world, class_2338.method_49638(pos));
        for (class_3222 player : tracking)
            ThematicNetwork.THEMATIC_NETWORK.serverHandle(player).send(packet);
    }
}
