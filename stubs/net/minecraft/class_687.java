// Stand-in for a vanilla sprite particle (class_687) whose factory the mod reuses for its own particle types.
package net.minecraft;

public class class_687 extends class_4003 {
    protected class_687(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 spriteProvider) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        method_18140(spriteProvider);
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    // Factory
    public static class class_688 implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public class_688(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 type, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new class_687(world, x, y, z, velocityX, velocityY, velocityZ, spriteProvider);
        }
    }
}
