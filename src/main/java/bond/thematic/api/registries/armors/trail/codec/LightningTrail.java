package bond.thematic.api.registries.armors.trail.codec;

/**
 * The lightning trail a suit leaves behind its wearer (see ThematicHelper.trail), with its colour
 * as 0xRRGGBB.
 */
public record LightningTrail(int color) {
}
