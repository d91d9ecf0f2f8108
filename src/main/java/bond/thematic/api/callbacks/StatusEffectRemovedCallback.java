// SKELETON
package bond.thematic.api.callbacks;

public class StatusEffectRemovedCallback {
}
