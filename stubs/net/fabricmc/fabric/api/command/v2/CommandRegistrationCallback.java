// SKELETON
package net.fabricmc.fabric.api.command.v2;

public class CommandRegistrationCallback {
}
