// SKELETON
package bond.thematic.api.core.util;

public class Vec3f {
}
