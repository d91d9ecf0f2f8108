package bond.thematic.api.registries.data.cape.simulation;

/**
 * Keeps two points at a fixed distance.
 */
public class Stick {
    public Point pointA;
    public Point pointB;
    /**
     * Distance the two points are held apart.
     */
    public float length;

    public Stick(Point pointA, Point pointB, float length) {
        this.pointA = pointA;
        this.pointB = pointB;
        this.length = length;
    }
}
