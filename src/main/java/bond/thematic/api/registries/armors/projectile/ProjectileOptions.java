/*
 * Immutable numbers for one arrow or gadget, made through the mutable Builder: each setter stores
 * one value and returns the builder for chaining, and build() copies the current values into a new
 * record, so one builder can yield several records.
 */
package bond.thematic.api.registries.armors.projectile;

/**
 * The numbers of one arrow or gadget (cooldown, damage, radius, duration in seconds, amplifier),
 * whether it is disabled, and whether it is an arrow or a gadget.
 */
public record ProjectileOptions(double cooldown, double damage, double radius, double duration, int amplifier, boolean disabled, ProjectileType type) {

    public enum ProjectileType {
        ARROW, GADGET
    }

    /**
     * Fields left unset keep their defaults: 0 for every number, false for disabled and ARROW for
     * type; build() applies no checks, so zero or negative values pass through as given.
     */
    public static class Builder {
        private double cooldown;
        private double damage;
        private double radius;
        private double duration;
        private int amplifier;
        private boolean disabled = false;
        private ProjectileType type = ProjectileType.ARROW;

        public Builder cooldown(double cooldown) {
            this.cooldown = cooldown;
            return this;
        }

        public Builder damage(double damage) {
            this.damage = damage;
            return this;
        }

        public Builder radius(double radius) {
            this.radius = radius;
            return this;
        }

        public Builder duration(double duration) {
            this.duration = duration;
            return this;
        }

        public Builder amplifier(int amplifier) {
            this.amplifier = amplifier;
            return this;
        }

        public Builder disabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public Builder type(ProjectileType type) {
            this.type = type;
            return this;
        }

        public ProjectileOptions build() {
            return new ProjectileOptions(cooldown, damage, radius, duration, amplifier, disabled, type);
        }
    }
}
