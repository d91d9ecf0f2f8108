/*
 * Registers a development-only command tree that sends a named animation through
 * AnimationManager.triggerAnimation for the player who runs the command. "play" and "stop" both go
 * through that one trigger and differ only in how they set up the builder. Each handler answers
 * with feedback and returns 1 on success. When the source has no player, it sends an error and
 * returns 0.
 */
package bond.thematic.api.minecraftApi;

import bond.thematic.api.registries.anims.AnimationManager;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * Development commands for trying player animations through the real path (server packet, client
 * stack): "/&lt;modid&gt;anim play &lt;animation&gt; [speed]" and "/&lt;modid&gt;anim stop
 * &lt;animation&gt;". Registered only in a development environment.
 */
public class AnimationTestCommands {

    public static void registerDevOnly(String modId) {
        // Returns before touching the event, so outside a development environment the commands are
        // never registered.
        if (!FabricLoader.getInstance().isDevelopmentEnvironment()) return;
        // The literal is the mod id followed by "anim", so mod id "foo" gives "/fooanim play wave
        // 2". The bare "play" form uses speed 1.0. Brigadier bounds the speed argument to 0.01
        // through 10, so zero or negative speeds are rejected before play runs.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                dispatcher.register(class_2170.method_9247(modId + "anim")
                        .then(class_2170.method_9247("play")
                                .then(class_2170.method_9244("animation", StringArgumentType.word())
                                        .executes(ctx -> play(ctx, 1.0))
                                        .then(class_2170.method_9244("speed", DoubleArgumentType.doubleArg(0.01, 10.0))
                                                .executes(ctx -> play(ctx, DoubleArgumentType.getDouble(ctx, "speed"))))))
                        .then(class_2170.method_9247("stop")
                                .then(class_2170.method_9244("animation", StringArgumentType.word())
                                        .executes(AnimationTestCommands::stop)))));
    }

    private static int play(CommandContext<class_2168> ctx, double speed) {
        class_3222 player = ctx.getSource().method_44023();
        if (player == null) {
            ctx.getSource().method_9213(class_2561.method_43470("Only a player can play an animation."));
            return 0;
        }
        String animation = StringArgumentType.getString(ctx, "animation");
        // This goes through the same trigger as the server path. The lambda only adjusts the
        // builder: here it sets the speed, narrowed from double to float.
        AnimationManager.triggerAnimation(player, animation, builder -> builder.speed((float) speed));
        ctx.getSource().method_45068(class_2561.method_43470("Playing " + animation + " at speed " + speed + "."));
        return 1;
    }

    private static int stop(CommandContext<class_2168> ctx) {
        class_3222 player = ctx.getSource().method_44023();
        if (player == null) {
            ctx.getSource().method_9213(class_2561.method_43470("Only a player can stop an animation."));
            return 0;
        }
        String animation = StringArgumentType.getString(ctx, "animation");
        // Stopping uses the same trigger with the builder's removal flag set rather than a
        // separate call.
        AnimationManager.triggerAnimation(player, animation, builder -> builder.removal(true));
        ctx.getSource().method_45068(class_2561.method_43470("Stopped " + animation + "."));
        return 1;
    }
}
