// SKELETON
package bond.thematic.api.callbacks;

public class PlayerPoseEvents {
    public static class PoseChangeCallback {
    }
}
