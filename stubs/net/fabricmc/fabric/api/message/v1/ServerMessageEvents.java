// SKELETON
package net.fabricmc.fabric.api.message.v1;

public class ServerMessageEvents {
}
