// SKELETON
package bond.thematic.api.callbacks;

public class PlayerEvents {
    public static class AbilitiesCallback {
    }
    public static class AttackCallback {
    }
    public static class AttackCooldownCallback {
    }
    public static class DismountCallback {
    }
    public static class ElytraCheckCallback {
    }
    public static class EntityInteractionCallback {
    }
    public static class ExperienceCallback {
    }
    public static class FallFlyingCallback {
    }
    public static class InventoryAccessCallback {
    }
    public static class InvulnerabilityCallback {
    }
    public static class PlayerDamageCallback {
    }
    public static class PlayerTickCallback {
    }
}
