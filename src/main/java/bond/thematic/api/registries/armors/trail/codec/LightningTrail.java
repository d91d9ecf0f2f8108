// SKELETON
package bond.thematic.api.registries.armors.trail.codec;

public class LightningTrail {
}
