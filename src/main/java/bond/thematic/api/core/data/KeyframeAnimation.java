// SKELETON
package bond.thematic.api.core.data;

public class KeyframeAnimation {
}
