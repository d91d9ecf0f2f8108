// SKELETON
package bond.thematic.api.callbacks;

public class AttackCooldownCallback {
    public static class AttackCooldown {
    }
}
