// Stand-in for Fabric Loader's launcher (Knot): starts the server (and the client with --client), runs the mods'
// entrypoints, then serves as the server console.
package net.fabricmc.loader.impl.launch;

import com.mojang.authlib.GameProfile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import io.netty.buffer.Unpooled;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.impl.networking.Loopback;
import net.fabricmc.fabric.impl.resource.loader.ResourceManagerHelperImpl;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_1132;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_2540;
import net.minecraft.class_3248;
import net.minecraft.class_635;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3259;
import net.minecraft.class_3262;
import net.minecraft.class_3264;
import net.minecraft.class_3283;
import net.minecraft.class_3288;
import net.minecraft.class_5352;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_6861;
import net.minecraft.class_7157;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@code Launcher [--client]}: without {@code --client} a dedicated server (EnvType SERVER), with it a client
 * and its integrated server, joined by one player. Commands are read from standard input, one a line, and run as
 * the server console (permission level 4); their feedback is printed on standard output. The server stops when
 * the input ends.
 */
public final class Launcher {
    private Launcher() {
    }

    public static void main(String[] args) throws IOException {
        run(Arrays.asList(args).contains("--client"), System.in);
    }

    /** A started game: its server, its client (null for a dedicated server) and the server's data packs. */
    public record Game(MinecraftServer server, class_310 client, class_6861 data) {
        /** One game tick: the server ticks its worlds, then the end-of-tick events of the server and the client fire. */
        public void tick() {
            server.method_3748(() -> true);
            ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
            if (client != null) ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        }

        /** Stopping: every player's connection closes, the client leaves, the data packs close. */
        public void stop() {
            // ServerLifecycleEvents' SERVER_STOPPING and SERVER_STOPPED never fire here, unlike on
            // a Fabric server.
            for (class_3222 player : new ArrayList<>(server.method_3760().method_14571())) {
                ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.field_13987, server);
                server.method_3760().method_14571().remove(player);
            }
            // ClientPlayConnectionEvents.DISCONNECT is not fired, unlike Fabric API.
            if (client != null) client.method_18099();
            data.close();
        }
    }

    public static void run(boolean withClient, InputStream commands) throws IOException {
        Logger log = LoggerFactory.getLogger("Launcher");
        Game game = start(withClient);
        MinecraftServer server = game.server();
        log.info("Started {} mod(s){}; reading commands from standard input", FabricLoader.getInstance().getAllMods().size(),
                withClient ? " with a client" : "");

        class_2168 console = new class_2168(server, server.method_30002(), null, 4, "Server") {
            @Override
            public void method_45068(class_2561 message) {
                System.out.println(message.getString().replaceAll("§.", ""));
            }
        };
        BufferedReader in = new BufferedReader(new InputStreamReader(commands, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            String command = line.strip();
            if (command.startsWith("/")) command = command.substring(1);
            if (command.isEmpty()) continue;
            try {
                server.method_3734().method_9249(server.method_3734().method_9235().parse(command, console), command);
            } catch (RuntimeException e) {
                log.error("Command '{}' failed", command, e);
                console.method_9213(class_2561.method_43470("An unexpected error occurred trying to execute that command: "
                        + (e.getMessage() != null ? e.getMessage() : e.getClass().getName())));
            }
            game.tick();
        }
        game.stop();
        log.info("Stopped");
    }

    /** Does the loader's part: runs the entrypoints, makes the server (and the client), loads the data, ticks once. */
    public static Game start(boolean withClient) {
        // The loader's side decides which entrypoints run and what FabricLoader.getEnvironmentType() answers.
        System.setProperty("fabric.side", withClient ? "client" : "server");
        FabricLoader loader = FabricLoader.getInstance();

        // A client exists before the entrypoints run, as the real one calls them from its constructor.
        class_310 client = withClient ? new class_310() : null;
        // No "server" entrypoints run on a dedicated server here, unlike Fabric Loader.
        for (ModInitializer mod : loader.getEntrypoints("main", ModInitializer.class)) mod.onInitialize();
        if (client != null) {
            for (ClientModInitializer mod : loader.getEntrypoints("client", ClientModInitializer.class)) mod.onInitializeClient();
            client.resourceManager = new class_6861(class_3264.field_14188, packs(loader, class_3264.field_14188));
            ResourceManagerHelperImpl.get(class_3264.field_14188).reload(client.resourceManager);
            client.method_1561().method_14491(client.resourceManager);
            client.method_31975().method_14491(client.resourceManager);
        }

        class_6861 data = new class_6861(class_3264.field_14190, packs(loader, class_3264.field_14190));
        // ServerLifecycleEvents' SERVER_STARTING and SERVER_STARTED never fire here, unlike on a
        // Fabric server.
        MinecraftServer server = client != null ? new class_1132(data) : new MinecraftServer(data);
        CommandRegistrationCallback.EVENT.invoker().register(server.method_3734().method_9235(), new class_7157(),
                client != null ? class_2170.class_5364.field_25421 : class_2170.class_5364.field_25420);
        server.method_3772().reload(data);
        ResourceManagerHelperImpl.get(class_3264.field_14190).reload(data);
        if (client != null) join(server, client);
        Game game = new Game(server, client, data);
        game.tick();
        return game;
    }

    /**
     * The packs of one type, made as the game makes them: a pack manager asks its providers for their profiles
     * (here one that offers each mod's folder or jar, as Fabric API's resource loader does), enables them all and
     * opens their packs.
     */
    private static List<class_3262> packs(FabricLoader loader, class_3264 type) {
        class_3283 manager = new class_3283(profileAdder -> {
            for (ModContainer mod : loader.getAllMods()) {
                // The empty path is the mod's root.
                String id = mod.getMetadata().getId();
                mod.findPath("").ifPresent(root -> profileAdder.accept(class_3288.method_45275(id, class_2561.method_43470(id), true,
                        name -> new class_3259(name, root, true), type, class_3288.class_3289.field_14280, class_5352.field_25348)));
            }
        });
        manager.method_14445();
        manager.method_14447(manager.method_29206());
        return manager.method_29211();
    }

    /** The joining client gets the server's recipes, each written and read back by its serializer as on a real join. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void syncRecipes(MinecraftServer server, class_310 client) {
        List<class_1860<?>> recipes = new ArrayList<>();
        for (class_1860<?> recipe : server.method_3772().method_8126()) {
            class_1865 serializer = recipe.method_8119();
            class_2540 buf = new class_2540(Unpooled.buffer());
            serializer.method_8124(buf, recipe);
            recipes.add((class_1860<?>) serializer.method_8122(recipe.method_8114(), buf));
        }
        client.method_1562().method_2877().method_20702(recipes);
    }

    /** The single player of a client joins its integrated server: one entity on each side, with the same profile. */
    private static void join(MinecraftServer server, class_310 client) {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes(StandardCharsets.UTF_8)), "Player");
        class_3218 overworld = server.method_30002();
        Loopback.login(server, new class_3248(profile), client, new class_635());
        class_3222 player = new class_3222(server, overworld, profile);
        server.method_3793().method_14508(profile);
        server.method_3760().method_14571().add(player);
        client.server = (class_1132) server;
        client.networkHandler = new class_634(client);
        client.field_1687 = new class_638(client.networkHandler, MinecraftServer.OVERWORLD);
        client.field_1724 = new class_746(client.field_1687, profile);
        client.field_1724.method_5838(player.method_5628());
        syncRecipes(server, client);
        client.field_1687.method_8649(client.field_1724);
        // Added to its world once its client is there, the player is loaded (ENTITY_LOAD fires).
        overworld.method_8649(player);
        // The joining player is sent the data pack contents.
        ServerLifecycleEvents.SYNC_DATA_PACK_CONTENTS.invoker().onSyncDataPackContents(player, true);
        // ServerPlayConnectionEvents' INIT and JOIN do not fire for the player, unlike Fabric API.
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(client.networkHandler, Loopback::toServer, client);
    }
}
