// SKELETON
package bond.thematic.api.network.packet;

public class S2CHideBone {
}
