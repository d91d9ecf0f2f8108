// SKELETON
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

public class ClientTickEvents {
    public static class EndTick {
    }
}
