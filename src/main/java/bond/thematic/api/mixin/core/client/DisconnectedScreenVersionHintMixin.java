package bond.thematic.api.mixin.core.client;

import bond.thematic.api.network.ThematicVersionHandshake;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Thematic's Version Hint Mixin
 *
 */
@Mixin(class_419.class)
public class DisconnectedScreenVersionHintMixin {
    /**
     * Appends a version hint to the reason text if a version mismatch is detected.
     *
     * @param reason The original reason text.
     * @return The reason text with an appended version hint.
     */
    @ModifyVariable(
            method = "<init>(Lnet/minecraft/client/gui/screen/Screen;Lnet/minecraft/text/Text;Lnet/minecraft/text/Text;Lnet/minecraft/text/Text;)V",
            at = @At("HEAD"),
            argsOnly = true,
            ordinal = 1
    )
    private static class_2561 thematic$appendVersionHint(class_2561 reason) {
        // Without a detected mismatch the reason text is returned as is.
        if (!ThematicVersionHandshake.isMismatched()) return reason;

        String local = ThematicVersionHandshake.localVersion();
        // Falls back to "unknown" when the server never reported its version.
        String remote = ThematicVersionHandshake.getRemoteVersion().orElse("unknown");

        // Copies the reason before appending so the original text object is not mutated.
        return reason.method_27661().method_10852(
                class_2561.method_43470("\n\nNote: you are running Thematic " + local + ", this server is running " + remote + ".")
                        .method_27695(class_124.field_1080, class_124.field_1056)
        );
    }
}
