package bond.thematic.api.network.packet;

import net.minecraft.class_1799;

/**
 * Asks the server for a construct item, paid for with power charge.
 *
 * @param itemStack The construct asked for; the server gives a new stack of its item and colour
 * @param powerCost The power charge the client shows; the server charges the construct's own cost
 */
public record C2SConstructPacket(class_1799 itemStack, int powerCost) {}
