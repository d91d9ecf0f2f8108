package bond.thematic.api.network.packet;

import java.util.UUID;

/**
 * playerUUID is held as a String; the builder turns its UUID into one with toString().
 */
public record S2CAnimPacket(
    String playerUUID,
    boolean removal,
    int priority,
    String animation,
    String firstPersonAnimation,
    String thirdPersonAnimation,
    boolean firstPersonOnly,
    boolean thirdPersonOnly,
    int delay,
    float speed,
    boolean mirrored,
    int fadeInTime,
    int fadeOutTime,
    boolean showLeftArm,
    boolean showRightArm,
    boolean showLeftItem,
    boolean showRightItem,
    float time
) {
    /**
     * The builder fills defaults and checks the required fields, which calling the canonical
     * constructor directly skips.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Get the animation ID that should be used for the given perspective.
     *
     * @param isFirstPerson true if rendering first-person view, false for third-person
     * @return the perspective-specific animation ID, or the base animation if no specific one is set
     */
    public String getAnimationForPerspective(boolean isFirstPerson) {
        // An empty or null perspective-specific id falls back to the base animation, so "" works
        // as "not set".
        if (isFirstPerson && firstPersonAnimation != null && !firstPersonAnimation.isEmpty()) {
            return firstPersonAnimation;
        }
        if (!isFirstPerson && thirdPersonAnimation != null && !thirdPersonAnimation.isEmpty()) {
            return thirdPersonAnimation;
        }
        return animation;
    }

    /**
     * Should this animation be played for the given perspective?
     *
     * @param isFirstPerson true if rendering first-person view, false for third-person
     * @return true if the animation should play, false if filtered by perspective setting
     */
    public boolean shouldPlayInPerspective(boolean isFirstPerson) {
        // If both flags were true the animation would play in neither perspective; the builder
        // setters clear the opposite flag to prevent that.
        return isFirstPerson ? !thirdPersonOnly : !firstPersonOnly;
    }

    public static class Builder {
        private UUID playerUUID;
        private boolean removal = false;
        private int priority = 0;
        private String animation;
        /**
         * Defaults to "" rather than null, so getAnimationForPerspective falls back to the base
         * animation.
         */
        private String firstPersonAnimation = "";
        private String thirdPersonAnimation = "";
        private boolean firstPersonOnly = false;
        private boolean thirdPersonOnly = false;
        private int delay = 0;
        private float speed = 1.0f;
        private boolean mirrored = false;
        private int fadeInTime = 0;
        private int fadeOutTime = 0;
        private boolean showLeftArm = true;   // Default to showing both arms
        private boolean showRightArm = true;
        private boolean showLeftItem = true;  // Default to showing both items
        private boolean showRightItem = true;
        private float time = 0.0f;

        private Builder() {}

        public Builder playerUUID(UUID playerUUID) {
            this.playerUUID = playerUUID;
            return this;
        }

        public Builder removal(boolean removal) {
            this.removal = removal;
            return this;
        }

        public Builder priority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder animation(String animation) {
            this.animation = animation;
            return this;
        }

        public Builder firstPersonAnimation(String firstPersonAnimation) {
            this.firstPersonAnimation = firstPersonAnimation;
            return this;
        }

        public Builder thirdPersonAnimation(String thirdPersonAnimation) {
            this.thirdPersonAnimation = thirdPersonAnimation;
            return this;
        }

        /**
         * Setting this to true clears thirdPersonOnly, but setting it to false leaves the other
         * flag untouched.
         */
        public Builder firstPersonOnly(boolean firstPersonOnly) {
            this.firstPersonOnly = firstPersonOnly;
            // Can't be both first-person only and third-person only
            if (firstPersonOnly) {
                this.thirdPersonOnly = false;
            }
            return this;
        }

        /**
         * Setting this to true clears firstPersonOnly, but setting it to false leaves the other
         * flag untouched.
         */
        public Builder thirdPersonOnly(boolean thirdPersonOnly) {
            this.thirdPersonOnly = thirdPersonOnly;
            // Can't be both first-person only and third-person only
            if (thirdPersonOnly) {
                this.firstPersonOnly = false;
            }
            return this;
        }

        public Builder delay(int delay) {
            // Negative delays are clamped to 0; for example, -5 becomes 0.
            this.delay = Math.max(0, delay);
            return this;
        }

        /**
         * NaN and infinities are rejected; zero and negative speeds are accepted unchanged.
         */
        public Builder speed(float speed) {
            if (!Float.isFinite(speed)) {
                throw new IllegalArgumentException("Speed must be a finite number");
            }
            this.speed = speed;
            return this;
        }

        public Builder mirrored(boolean mirrored) {
            this.mirrored = mirrored;
            return this;
        }

        public Builder fadeIn(int fadeInTime) {
            // Negative fade-in values are clamped to 0.
            this.fadeInTime = Math.max(0, fadeInTime);
            return this;
        }

        public Builder fadeOut(int fadeOutTime) {
            // Negative fade-out values are clamped to 0.
            this.fadeOutTime = Math.max(0, fadeOutTime);
            return this;
        }

        public Builder showLeftArm(boolean showLeftArm) {
            this.showLeftArm = showLeftArm;
            return this;
        }

        public Builder showRightArm(boolean showRightArm) {
            this.showRightArm = showRightArm;
            return this;
        }

        public Builder showLeftItem(boolean showLeftItem) {
            this.showLeftItem = showLeftItem;
            return this;
        }

        public Builder showRightItem(boolean showRightItem) {
            this.showRightItem = showRightItem;
            return this;
        }

        public Builder time(float time) {
            // Negative start times are clamped to 0f; NaN also passes through Math.max as NaN.
            this.time = Math.max(0f, time);
            return this;
        }

        /**
         * Show or hide both arms at once.
         *
         * @param show true to show both arms, false to hide both
         * @return this builder
         */
        public Builder showArms(boolean show) {
            this.showLeftArm = show;
            this.showRightArm = show;
            return this;
        }

        /**
         * Show or hide both items at once.
         *
         * @param show true to show both items, false to hide both
         * @return this builder
         */
        public Builder showItems(boolean show) {
            this.showLeftItem = show;
            this.showRightItem = show;
            return this;
        }

        /**
         * Show or hide both arms and items at once.
         *
         * @param show true to show all, false to hide all
         * @return this builder
         */
        public Builder showHands(boolean show) {
            // Equivalent to calling showArms(show) and showItems(show), setting all four
            // visibility flags.
            return showArms(show).showItems(show);
        }

        /**
         * Convenience method to hide the left arm.
         *
         * @return this builder
         */
        public Builder hideLeftArm() {
            this.showLeftArm = false;
            return this;
        }

        /**
         * Convenience method to hide the right arm.
         *
         * @return this builder
         */
        public Builder hideRightArm() {
            this.showRightArm = false;
            return this;
        }

        /**
         * Only the UUID and the base animation are required; every other field keeps its default.
         */
        public S2CAnimPacket build() {
            if (playerUUID == null) {
                throw new IllegalStateException("Player UUID cannot be null");
            }
            // Checked even for removal packets, so a removal must still name its animation.
            if (animation == null || animation.isEmpty()) {
                throw new IllegalStateException("Animation name cannot be null or empty");
            }

            return new S2CAnimPacket(
                playerUUID.toString(),
                removal,
                priority,
                animation,
                firstPersonAnimation,
                thirdPersonAnimation,
                firstPersonOnly,
                thirdPersonOnly,
                delay,
                speed,
                mirrored,
                fadeInTime,
                fadeOutTime,
                showLeftArm,
                showRightArm,
                showLeftItem,
                showRightItem,
                time
            );
        }
    }
}
