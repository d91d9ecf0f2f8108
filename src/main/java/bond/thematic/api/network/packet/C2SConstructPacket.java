package bond.thematic.api.network.packet;

import net.minecraft.class_1799;

/**
 * Asks the server for a construct item, paid for with power charge.
 *
 * @param itemStack The construct stack to give
 * @param powerCost The power charge the construct costs
 */
public record C2SConstructPacket(class_1799 itemStack, int powerCost) {}
