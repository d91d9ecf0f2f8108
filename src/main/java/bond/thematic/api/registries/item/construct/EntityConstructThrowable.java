package bond.thematic.api.registries.item.construct;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * A thrown construct weapon: flies and sticks like an arrow, carries a copy of the construct
 * stack it was thrown from, and hands that stack back when picked up. It only lasts while its
 * thrower is a player.
 */
public abstract class EntityConstructThrowable extends class_1665 implements GeoEntity {
    private final AnimatableInstanceCache constructCache = GeckoLibUtil.createInstanceCache(this);
    protected class_1799 constructStack = class_1799.field_8037;

    protected EntityConstructThrowable(class_1299<? extends EntityConstructThrowable> type, class_1937 world) {
        super(type, world);
    }

    protected EntityConstructThrowable(class_1299<? extends EntityConstructThrowable> type, class_1937 world, class_1799 stack, class_1309 thrower) {
        super(type, thrower, world);
        // A copy, so later changes to the thrown stack do not reach the entity.
        this.constructStack = stack.method_7972();
    }

    @Override
    public void method_5773() {
        // A construct needs its player; without one it fades at once.
        if (!this.method_37908().field_9236 && !(this.method_24921() instanceof class_1657)) {
            this.method_31472();
            return;
        }
        super.method_5773();
    }

    @Override
    protected class_1799 method_7445() {
        return this.constructStack.method_7972();
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        if (!this.constructStack.method_7960()) {
            nbt.method_10566("Construct", this.constructStack.method_7953(new class_2487()));
        }
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // 10 is the compound tag type.
        if (nbt.method_10573("Construct", 10)) {
            this.constructStack = class_1799.method_7915(nbt.method_10562("Construct"));
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.constructCache;
    }
}
