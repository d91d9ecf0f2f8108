// SKELETON
package net.fabricmc.fabric.api.networking.v1;

public class ServerPlayConnectionEvents {
    public static class Disconnect {
    }
}
