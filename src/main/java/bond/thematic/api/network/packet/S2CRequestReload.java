package bond.thematic.api.network.packet;

import net.minecraft.class_1799;

/**
 * Asks the client to reload the gun it holds.
 */
public record S2CRequestReload(class_1799 gunStack) {}
