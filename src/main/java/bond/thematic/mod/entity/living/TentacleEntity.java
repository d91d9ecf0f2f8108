/*
 * A stationary mob that exists only for a fixed time. Gravity is switched off in the constructor,
 * and on the server the entity removes itself once its age passes 40 ticks. It is a GeckoLib
 * animatable with no controllers.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1308;
import net.minecraft.class_1937;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * A tentacle that bursts up where it is put: it stays in place, without gravity or AI, and sinks
 * away after 40 ticks.
 */
public class TentacleEntity extends class_1308 implements GeoEntity {
    private static final int LIFETIME = 40;
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public TentacleEntity(class_1937 world) {
        super(ThematicEntities.TENTACLE, world);
        // Gravity is set once here, unlike MissileEntity, which sets it again every tick.
        this.method_5875(true);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // The check is strictly greater, so removal comes when the age first reaches 41. Clients
        // wait for the server.
        if (!this.method_37908().field_9236 && this.field_6012 > LIFETIME)
            this.method_31472();
    }

    /**
     * No controllers are registered, so GeckoLib has no animation to play.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
