// SKELETON
package bond.thematic.mod.world;

public class OozeLakeFeature {
}
