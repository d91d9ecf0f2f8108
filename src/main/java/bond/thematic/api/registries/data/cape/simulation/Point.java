package bond.thematic.api.registries.data.cape.simulation;

/**
 * A point of the simulated chain. The simulation is flat, in the wearer's front-back / up-down
 * plane, so the z of a point is always 0. A locked point is pinned and never moves.
 */
public class Point {
    /**
     * In verlet integration the velocity is position minus prevPosition; changing either one
     * changes the speed.
     */
    public Vector2 position = new Vector2(0.0F, 0.0F);
    public Vector2 prevPosition = new Vector2(0.0F, 0.0F);
    public boolean locked;

    /**
     * Position between the last tick (delta 0) and this tick (delta 1).
     */
    public float getLerpX(float delta) {
        return prevPosition.x + (position.x - prevPosition.x) * delta;
    }

    public float getLerpY(float delta) {
        return prevPosition.y + (position.y - prevPosition.y) * delta;
    }

    /**
     * Always 0, since the simulation is flat.
     */
    public float getLerpZ(float delta) {
        return 0.0F;
    }

    public Vector3 getLerpedPos(float delta) {
        return new Vector3(getLerpX(delta), getLerpY(delta), getLerpZ(delta));
    }
}
