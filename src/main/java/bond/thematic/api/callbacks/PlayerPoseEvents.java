package bond.thematic.api.callbacks;

import net.minecraft.class_1657;
import net.minecraft.class_4050;

/**
 * Shared event interfaces for player pose callbacks.
 */
public class PlayerPoseEvents {
    /**
     * Event for reacting to a change of a player's pose.
     */
    public interface PoseChangeCallback {
        /**
         * Called when a player's pose changes.
         *
         * @param player The player whose pose changed
         * @param oldPose The pose before the change
         * @param newPose The pose after the change
         */
        void onPoseChange(class_1657 player, class_4050 oldPose, class_4050 newPose);
    }
}
