package bond.thematic.api.network.packet;

import net.minecraft.class_2540;

/**
 * Carries the suit data: a buffer of entries, each the armor id, an alt flag and the codec.
 */
public record S2CArmors(class_2540 buf) {}
