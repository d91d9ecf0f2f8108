// SKELETON
package bond.thematic.api.registries.armors.armor.client.layer;

public class WreckingBallRenderLayer {
}
