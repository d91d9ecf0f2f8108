// SKELETON
package bond.thematic.api.ability.effect.client;

public class HandBeamUtil {
}
