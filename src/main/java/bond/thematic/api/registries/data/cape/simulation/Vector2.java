package bond.thematic.api.registries.data.cape.simulation;

/**
 * A mutable 2D vector: x runs front to back of the wearer, y up and down.
 */
public class Vector2 {
    public float x;
    public float y;

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * A new vector, so later edits to either one leave the other unchanged.
     */
    public Vector2 copy() {
        return new Vector2(x, y);
    }

    /**
     * Euclidean length; e.g. (3, 4) gives 5.
     */
    public float length() {
        return (float) Math.sqrt(x * x + y * y);
    }
}
