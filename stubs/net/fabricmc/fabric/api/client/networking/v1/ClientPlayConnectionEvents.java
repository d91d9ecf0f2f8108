// SKELETON
package net.fabricmc.fabric.api.client.networking.v1;

public class ClientPlayConnectionEvents {
}
