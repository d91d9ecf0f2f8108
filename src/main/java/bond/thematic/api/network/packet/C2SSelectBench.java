package bond.thematic.api.network.packet;

import net.minecraft.class_2960;

/**
 * Selects a suit, or an alt of it, in the open suit bench.
 *
 * @param suitId The identifier of the selected suit or alt
 * @param isAlt Whether the selection is an alt
 */
public record C2SSelectBench(class_2960 suitId, boolean isAlt) {}
