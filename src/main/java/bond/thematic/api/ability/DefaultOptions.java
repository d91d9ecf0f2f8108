package bond.thematic.api.ability;

/**
 * The server-side numbers of an ability (cooldown and duration in seconds, damage, range,
 * amplifier) and whether it is disabled. A value of -1 means "not set": the ability then uses its
 * own default.
 */
public record DefaultOptions(double cooldown, double duration, double damage, double range, double amplifier, boolean disabled) {

    /**
     * Every number starts at -1, so a field that is never set keeps the ability's own default.
     * Disabled starts false.
     */
    public static class Builder {
        private double cooldown = -1;
        private double duration = -1;
        private double damage = -1;
        private double range = -1;
        private double amplifier = -1;
        private boolean disabled = false;

        public Builder cooldown(double cooldown) {
            this.cooldown = cooldown;
            return this;
        }

        public Builder duration(double duration) {
            this.duration = duration;
            return this;
        }

        public Builder damage(double damage) {
            this.damage = damage;
            return this;
        }

        public Builder range(double range) {
            this.range = range;
            return this;
        }

        public Builder amplifier(double amplifier) {
            this.amplifier = amplifier;
            return this;
        }

        public Builder disabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        /**
         * May be called more than once. Each call builds a new record from the values set so far.
         */
        public DefaultOptions build() {
            return new DefaultOptions(cooldown, duration, damage, range, amplifier, disabled);
        }
    }
}
