package bond.thematic.api.mixin.core.client;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.class_2540;
import net.minecraft.class_2739;
import net.minecraft.class_2945;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Keeps the client from failing on an entity-tracker update whose tracked-data entries can't be
 * decoded, e.g. because they use a serializer from a server mod that isn't installed client-side.
 *
 * <p>The packet's decoding of the tracked-data list is redirected; if it throws, a warning is
 * logged once, the remaining bytes are skipped and an empty list is used instead.</p>
 */
@Mixin(class_2739.class)
public abstract class TrackedDataCrashSafetyMixin {
    /**
     * One logger and flag are shared by all packets; compareAndSet makes the warning appear at
     * most once across threads.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("thematic:TrackedDataCrashSafety");
    private static final AtomicBoolean WARNED = new AtomicBoolean(false);

    @Shadow
    private static native List<class_2945.class_7834<?>> method_46616(class_2540 buf);

    /**
     * Only the buffer-reading constructor is redirected, so packets built in code are unaffected.
     */
    @Redirect(method = "<init>(Lnet/minecraft/network/PacketByteBuf;)V",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/network/packet/s2c/play/EntityTrackerUpdateS2CPacket;read(Lnet/minecraft/network/PacketByteBuf;)Ljava/util/List;"))
    private static List<class_2945.class_7834<?>> thematic$safeRead(class_2540 buf) {
        try {
            return method_46616(buf);
        } catch (Exception e) {
            if (WARNED.compareAndSet(false, true)) {
                LOGGER.warn("Ignoring an entity-tracker update using an unrecognized data serializer (likely a server mod not installed client-side). Further occurrences will be silenced.", e);
            }
            // discard whatever remains of the unreadable data
            buf.skipBytes(buf.readableBytes());
            return Collections.emptyList();
        }
    }
}
