package bond.thematic.api.mixin.core.client;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.class_2540;
import net.minecraft.class_2788;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Reads the synced recipe list without letting an unreadable recipe crash the packet: on failure
 * the rest of the buffer is skipped, an empty list is returned and a single warning is logged.
 */
@Mixin(class_2788.class)
public class RecipeSyncCrashSafetyMixin {
    private static final Logger LOGGER = LoggerFactory.getLogger("thematic:RecipeSyncCrashSafety");
    private static final AtomicBoolean WARNED = new AtomicBoolean(false);

    /**
     * Wraps the list read in the recipe sync packet constructor.
     */
    @Redirect(
            method = "<init>(Lnet/minecraft/network/PacketByteBuf;)V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/network/PacketByteBuf;readList(Lnet/minecraft/network/PacketByteBuf$PacketReader;)Ljava/util/List;")
    )
    private static <T> List<T> thematic$safeReadRecipes(class_2540 buf, class_2540.class_7461<T> reader) {
        try {
            return buf.method_34066(reader);
        } catch (Exception e) {
            // compareAndSet makes the warning log only once per game session, even across threads.
            if (WARNED.compareAndSet(false, true)) {
                LOGGER.warn("Ignoring a recipe-sync packet containing a recipe with an unrecognized serializer (likely a server mod not installed client-side). Further occurrences will be silenced.", e);
            }
            // Unread bytes are dropped so the packet does not fail on leftover data, and the
            // client gets no synced recipes at all from this packet.
            buf.skipBytes(buf.readableBytes());
            return Collections.emptyList();
        }
    }
}
