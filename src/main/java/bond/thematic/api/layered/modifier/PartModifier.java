package bond.thematic.api.layered.modifier;

import bond.thematic.api.core.util.Vec3f;

/**
 * What an AdjustmentModifier adds to one part: a rotation, a scale change and a position offset.
 */
public record PartModifier(Vec3f rotation, Vec3f scale, Vec3f offset) {
}
