// SKELETON
package bond.thematic.api.callbacks;

public class ClientEvents {
    public static class JoinCallback {
    }
}
