/*
 * A mutable 3D vector of floats; subtract builds a new vector of the per-axis differences and
 * leaves both operands unchanged.
 */
package bond.thematic.api.registries.data.cape.simulation;

public class Vector3 {
    public float x;
    public float y;
    public float z;

    public Vector3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector3 subtract(Vector3 other) {
        return new Vector3(x - other.x, y - other.y, z - other.z);
    }
}
