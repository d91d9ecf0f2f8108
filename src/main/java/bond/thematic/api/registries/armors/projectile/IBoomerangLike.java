package bond.thematic.api.registries.armors.projectile;

/**
 * A projectile that turns back to its owner; the speed it flies home with, in blocks per tick.
 */
public interface IBoomerangLike {

    /**
     * Override this to change it; 1.5 blocks per tick is 30 blocks per second.
     */
    default double returnSpeed() {
        return 1.5;
    }
}
