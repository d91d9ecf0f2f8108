// SKELETON
package bond.thematic.api.layered.modifier;

public class MirrorModifier {
}
