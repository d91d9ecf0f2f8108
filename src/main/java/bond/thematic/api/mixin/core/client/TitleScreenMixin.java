/*
 * When customJoinButton is on, replaces the title screen's normal buttons with three 200-wide
 * centered ones: singleplayer, a direct join to the mod's server, and one for the other
 * multiplayer screens. Thematic.joiningOfficialServer is cleared every time the widgets are built
 * and is set only by the join button.
 */
package bond.thematic.api.mixin.core.client;

import bond.thematic.mod.Thematic;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_412;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_4749;
import net.minecraft.class_500;
import net.minecraft.class_5250;
import net.minecraft.class_526;
import net.minecraft.class_639;
import net.minecraft.class_642;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_442.class)
public abstract class TitleScreenMixin extends class_437 {
    protected TitleScreenMixin(class_2561 title) {
        super(title);
    }

    @Inject(at = @At("HEAD"), method = "initWidgetsNormal", cancellable = true)
    protected void thematic$customButtons(int y, int spacingY, CallbackInfo ci) {
        Thematic.joiningOfficialServer = false;
        if (!Thematic.config.customJoinButton()) return;
        
        ci.cancel();

        // The normal widgets are already cancelled, so with no field_22787 the screen gets none of
        // these buttons.
        if (this.field_22787 == null) return;

        this.method_37063(class_4185.method_46430(class_2561.method_43471("menu.singleplayer"), (button) -> {
            this.field_22787.method_1507(new class_526(this));
        }).method_46434(this.field_22789 / 2 - 100, y, 200, 20).method_46431());

        class_5250 message = class_2561.method_43471("menu.server");
        class_642 serverInfo = new class_642("Thematic Server", "mc.server.example", false);

        // The .get() call requires the thematic mod container to be present. A version string
        // containing "-a", or a development environment, switches the label and target to the
        // development server entry.
        if (FabricLoader.getInstance().getModContainer("thematic").get().getMetadata().getVersion().getFriendlyString().contains("-a")) {
            message = class_2561.method_43471("menu.development");
            serverInfo = new class_642("Development Server", "203.0.113.10:25530", false);
        }

        if (FabricLoader.getInstance().isDevelopmentEnvironment()) {
            message = class_2561.method_43471("menu.development");
            serverInfo = new class_642("Development Server", "203.0.113.10:25530", false);
        }

        // Copied into an effectively final local so the lambda below can capture it.
        class_642 finalServerInfo = serverInfo;
        this.method_37063(class_4185.method_46430(message, (button) -> {
            // The flag is set before the connect call, so it is already true when the connection
            // starts.
            Thematic.joiningOfficialServer = true;
            class_412.method_36877(this, this.field_22787, class_639.method_2950(finalServerInfo.field_3761), finalServerInfo, false);
        }).method_46434(this.field_22789 / 2 - 100, y + spacingY, 200, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43471("menu.other"), button -> {
            // The option field field_21840 chooses which of the two screens opens.
            this.field_22787.method_1507(this.field_22787.field_1690.field_21840 ? new class_500(this) : new class_4749(this));
        }).method_46434(this.field_22789 / 2 - 100, y + spacingY * 2, 200, 20).method_46431());
    }
}
