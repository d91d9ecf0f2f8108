// SKELETON
package bond.thematic.api.compat.serverside.client;

public class StubEntityRenderer {
}
