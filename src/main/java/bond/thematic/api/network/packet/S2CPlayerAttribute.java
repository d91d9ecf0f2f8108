package bond.thematic.api.network.packet;

import net.minecraft.class_1799;
import net.minecraft.class_2487;

/**
 * Syncs the NBT of an armor stack to the client.
 */
public record S2CPlayerAttribute(class_1799 armorStack, class_2487 compound) {}
