package bond.thematic.api.registries.entity;

/**
 * How a vehicle drives: the speed it gains per tick while its rider pushes forward and the speed it
 * cannot go past, both in blocks per tick.
 */
public class VehicleConfig {
    private final float accelerationRate;
    private final float maxSpeed;

    /**
     * Private, so instances come only from the Builder.
     */
    private VehicleConfig(float accelerationRate, float maxSpeed) {
        this.accelerationRate = accelerationRate;
        this.maxSpeed = maxSpeed;
    }

    public float accelerationRate() {
        return accelerationRate;
    }

    public float maxSpeed() {
        return maxSpeed;
    }

    public static class Builder {
        /**
         * Builder defaults give a top speed after 0.8 / 0.02 = 40 ticks of acceleration.
         */
        private float accelerationRate = 0.02F;
        private float maxSpeed = 0.8F;

        public Builder accelerationRate(float accelerationRate) {
            this.accelerationRate = accelerationRate;
            return this;
        }

        public Builder maxSpeed(float maxSpeed) {
            this.maxSpeed = maxSpeed;
            return this;
        }

        public VehicleConfig build() {
            return new VehicleConfig(accelerationRate, maxSpeed);
        }
    }
}
