/*
 * Base for statue block entities that take part in GeckoLib animation. Each instance has its own
 * animation cache and may carry an identifier given at construction. The first statue built, of
 * any subclass and through either constructor, registers itself as a synced animatable.
 */
package bond.thematic.mod.block.entity.statue;

import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public abstract class BlockEntityStatue extends class_2586 implements GeoBlockEntity {

    /**
     * Static, so it is shared by every subclass; the compareAndSet in either constructor succeeds
     * only once, and only that first instance is passed to registerSyncedAnimatable.
     */
    private static final AtomicBoolean REGISTERED = new AtomicBoolean();

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Left null by the three-argument constructor; getBlockIdentifier returns it as it is.
     */
    private class_2960 blockIdentifier;

    public BlockEntityStatue(class_2591<? extends BlockEntityStatue> statue, class_2338 pos, class_2680 state) {
        super(statue, pos, state);

        if (REGISTERED.compareAndSet(false, true)) {
            SingletonGeoAnimatable.registerSyncedAnimatable(this);
        }
    }

    public BlockEntityStatue(class_2591<? extends BlockEntityStatue> statue, class_2338 pos, class_2680 state, class_2960 blockIdentifier) {
        super(statue, pos, state);
        this.blockIdentifier = blockIdentifier;

        if (REGISTERED.compareAndSet(false, true)) {
            SingletonGeoAnimatable.registerSyncedAnimatable(this);
        }
    }

    /**
     * Registers no controllers, so this base adds no animations of its own.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {}

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    public class_2960 getBlockIdentifier() {
        return blockIdentifier;
    }

}
