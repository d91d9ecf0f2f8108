/*
 * The four kinds of transform: position, rotation, bend and scale.
 */
package bond.thematic.api;

public enum TransformType {
    POSITION, ROTATION, BEND, SCALE;

    TransformType() {
    }
}
