// Stand-in for Minecraft's ServerPlayerEntity (class_3222): a player on the server, with its server, world and game mode.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;
    public class_3244 field_13987 = new class_3244(this);
    public final class_3225 field_13974 = new class_3225(this);

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) {
        super(world, class_2338.field_10980, 0.0f, profile);
        this.field_13995 = server;
    }

    @Override
    public MinecraftServer method_5682() { return field_13995; }

    private int screenHandlerSyncId;

    /**
     * Opens the factory's screen handler for this player; the player's client (the integrated one, when its player is
     * this one) opens its copy of the handler with the registered screen, as the open-screen packet makes it do, and
     * the copy's slots get the contents of the handler's slots, as the game sends them.
     */
    @Override
    public java.util.OptionalInt method_17355(class_3908 factory) {
        if (factory == null) return java.util.OptionalInt.empty();
        screenHandlerSyncId = screenHandlerSyncId % 100 + 1;
        class_1703 handler = factory.createMenu(screenHandlerSyncId, method_31548(), this);
        if (handler == null) return java.util.OptionalInt.empty();
        // The previous handler is not closed first, unlike Minecraft.
        field_7512 = handler;
        class_310 client = class_310.method_1551();
        if (client != null && client.field_1724 != null && client.field_1724.method_5667().equals(method_5667())) {
            class_3929.method_17541(handler.method_17358(), client, screenHandlerSyncId, factory.method_5476());
            class_1703 copy = client.field_1724.field_7512;
            if (copy != null && copy.method_17358() == handler.method_17358()) {
                for (int i = 0; i < handler.field_7761.size(); i++) copy.field_7761.get(i).method_48931(handler.field_7761.get(i).method_7677().method_7972());
            }
        }
        return java.util.OptionalInt.of(screenHandlerSyncId);
    }

    /** An operator of the player manager has level 4, any other player 0. */
    @Override
    public boolean method_5687(int level) { return (field_13995.method_3760().method_14569(method_7334()) ? 4 : 0) >= level; }

    public class_3218 method_51469() { return (class_3218) method_37908(); }

    @Override
    public boolean method_7325() { return field_13974.method_14257() == class_1934.field_9219; }

    public boolean method_7336(class_1934 mode) {
        if (mode == field_13974.method_14257()) return false;
        // No game-state packet is sent here, unlike Minecraft.
        field_13974.setGameMode(mode);
        method_31549().field_7477 = mode == class_1934.field_9220;
        method_31549().field_7478 = mode == class_1934.field_9220 || mode == class_1934.field_9219;
        method_31549().field_7480 = method_31549().field_7478;
        return true;
    }

    /** No spawn protection or border is simulated, so any position may be changed. */
    public boolean method_36971(class_3218 world, class_2338 pos) { return true; }

    /** Moves the player into the world (leaving its current one) and places it there. */
    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        if (world != method_37908()) {
            method_37908().entities.remove(this);
            method_51502(world);
            world.method_8649(this);
        }
        method_5808(x, y, z, yaw, pitch);
    }
}
