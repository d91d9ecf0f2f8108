// Stand-in for Minecraft's ServerCommandSource (class_2168): who runs a command (server, world, entity, permission level).
package net.minecraft;

import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class class_2168 {
    private static final Logger LOGGER = LoggerFactory.getLogger("Server");

    private final MinecraftServer server;
    private final class_3218 world;
    private final class_1297 entity;
    private final int level;

    public class_3218 method_9225() { return world; }

    public class_2168(MinecraftServer server, class_3218 world, class_1297 entity, int level, String name) {
        this.server = server;
        this.world = world;
        this.entity = entity;
        this.level = level;
    }

    public MinecraftServer method_9211() { return server; }
    public class_1297 method_9228() { return entity; }
    public boolean method_9259(int level) { return this.level >= level; }
    public boolean method_43737() { return entity instanceof class_3222; }
    public class_3222 method_44023() { return entity instanceof class_3222 p ? p : null; }

    /** Sends a message to the player that runs the command, or logs it for the console. */
    public void method_45068(class_2561 message) {
        if (entity instanceof class_3222 player) player.method_7353(message, false);
        else LOGGER.info(message.getString());
    }

    /**
     * broadcastToOps is ignored here, unlike Minecraft, which also relays the feedback to online
     * operators when it is true.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { method_45068(feedback.get()); }

    public void method_9213(class_2561 message) { method_45068(class_2561.method_43470("").method_10852(message).method_27692(class_124.field_1061)); }
}
