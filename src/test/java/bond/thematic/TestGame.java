package bond.thematic;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * The game the tests run in: the mod started once per test run the way the loader starts it, with a client and its
 * integrated server joined by one player.
 */
public final class TestGame {
    private static Launcher.Game game;

    private TestGame() {
    }

    public static synchronized Launcher.Game game() {
        // The method is synchronized so that tests running in parallel start the game once; every
        // later call reuses it.
        if (game == null) game = Launcher.start(true);
        return game;
    }

    public static MinecraftServer server() {
        return game().server();
    }

    public static class_310 client() {
        return game().client();
    }

    /** The server side of the client's player. */
    public static class_3222 player() {
        // This expects the client's player to have joined. With nobody online, get(0) throws.
        return server().method_3760().method_14571().get(0);
    }

    /** Runs a command as the server console and hands back the lines it answered. */
    public static List<String> run(String command) throws Exception {
        List<String> lines = new ArrayList<>();
        // Permission level 4 lets the console run any command. Replies are collected into the list
        // instead of being logged.
        class_2168 console = new class_2168(server(), server().method_30002(), null, 4, "Server") {
            @Override
            public void method_45068(class_2561 message) {
                lines.add(message.getString());
            }
        };
        // A command that fails to parse throws to the caller.
        server().method_3734().method_9235().execute(command, console);
        return lines;
    }

    /** Runs a command as the player, made an operator for it, and hands back the chat lines it answered. */
    public static List<String> runAsPlayer(String command) throws Exception {
        class_3222 player = player();
        // Only messages arriving after this count are returned.
        int before = player.receivedMessages.size();
        // The player is made an operator only for this command. The finally block revokes it even
        // when the command throws.
        server().method_3760().method_14582(player.method_7334());
        try {
            server().method_3734().method_9235().execute(command, player.method_5671());
        } finally {
            server().method_3760().method_14593(player.method_7334());
        }
        return new ArrayList<>(player.receivedMessages.subList(before, player.receivedMessages.size()));
    }
}
