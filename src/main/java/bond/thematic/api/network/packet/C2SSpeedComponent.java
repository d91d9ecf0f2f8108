// SKELETON
package bond.thematic.api.network.packet;

public class C2SSpeedComponent {
}
