// SKELETON
package bond.thematic.api.compat.serverside;

public class StubItem {
}
