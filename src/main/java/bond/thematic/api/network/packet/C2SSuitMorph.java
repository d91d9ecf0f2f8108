package bond.thematic.api.network.packet;

import net.minecraft.class_1799;

/**
 * Carries the stack of the suit that a shape shifter morphs into.
 */
public record C2SSuitMorph(class_1799 itemStack) {}
