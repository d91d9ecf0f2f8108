/*
 * Projectile for a thrown gadget. The throwing constructor stores the gadget and a copy of the
 * thrown stack, and writes that stack into the tracked ITEM value. An instance built by the
 * two-argument constructor has no gadget, so it can still show the item through ITEM. Hit
 * callbacks reach the gadget only on the server.
 */
package bond.thematic.api.registries.entity;

import bond.thematic.api.registries.armors.gadget.ThematicGadget;
import bond.thematic.api.registries.armors.projectile.IFireOnceNoBreak;

import javax.annotation.Nullable;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3856;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * A thrown gadget. Its hits are handed to the optional ThematicGadget, and it is removed after the
 * first one unless the gadget fires once without breaking. It is drawn as the gadget's item.
 */
public class ThrowableEntity extends ThematicPersistentProjectileEntity implements GeoEntity, class_3856 {
    /**
     * Tracked item stack. method_5693 starts it empty, and the throwing constructor sets it once.
     */
    private static final class_2940<class_1799> ITEM = class_2945.method_12791(ThrowableEntity.class, class_2943.field_13322);
    private final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Copy of the thrown stack. It stays empty on instances built by the two-argument constructor,
     * where method_7495 falls back to ITEM.
     */
    private class_1799 itemStack = class_1799.field_8037;

    @Nullable
    private ThematicGadget gadget;

    public ThrowableEntity(class_1299<? extends ThrowableEntity> entityType, class_1937 world) {
        super(entityType, world);
        // Both constructors set the same pickup value, so it holds however the entity is created.
        this.field_7572 = class_1665.class_1666.field_7592;
    }

    public ThrowableEntity(class_1299<ThrowableEntity> entityType, class_1937 world, class_1309 owner, class_1799 stack, ThematicGadget gadget) {
        super(entityType, owner, world);
        this.field_7572 = class_1665.class_1666.field_7592;
        this.gadget = gadget;
        // Copied, so later changes to the thrower's stack do not reach the projectile.
        this.itemStack = stack.method_7972();
        // Must come after itemStack is set, because method_7495 reads it; the value then reaches
        // clients through the data tracker.
        this.field_6011.method_12778(ITEM, this.method_7495());
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(ITEM, class_1799.field_8037);
    }

    @Nullable
    public ThematicGadget getGadget() {
        return gadget;
    }

    /**
     * The gadget decides the damage of an entity hit; hits on the owner are ignored.
     */
    @Override
    protected void method_7454(class_3966 entityHitResult) {
        // There is no super call, so an entity hit does only what the gadget does, and nothing
        // when there is no gadget.
        if (gadget != null && !method_37908().field_9236 && entityHitResult.method_17782() != this.method_24921()) {
            gadget.onEntityHit(this, this.method_24921(), entityHitResult);
        }
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        super.method_24920(blockHitResult);
        if (gadget != null && !method_37908().field_9236) {
            gadget.onBlockHit(blockHitResult);
        }
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        // Hits on the owner return before the super call, so the projectile passes through its
        // thrower.
        if (hitResult instanceof class_3966 entityHit && entityHit.method_17782().equals(this.method_24921()))
            return;

        super.method_7488(hitResult);
        // Client-side calls and results of type field_1333 stop here, so the gadget callback and
        // removal happen only on the server.
        if (method_37908().field_9236 || hitResult.method_17783() == class_239.class_240.field_1333)
            return;

        if (gadget != null)
            gadget.onCollision(this, hitResult);
        // With no gadget, or any gadget that is not IFireOnceNoBreak, the projectile is removed
        // after its first counted hit.
        if (!(gadget instanceof IFireOnceNoBreak))
            this.method_31472();
    }

    @Override
    protected class_1799 method_7445() {
        return class_1799.field_8037;
    }

    @Override
    public class_1799 method_7495() {
        if (!itemStack.method_7960())
            return itemStack;
        // Priority: the local copy, then a fresh stack of the gadget's item, then the synced ITEM
        // value. On an instance built by the two-argument constructor, only ITEM is set.
        return gadget != null ? new class_1799(gadget.getItem()) : this.field_6011.method_12789(ITEM);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.animatableInstanceCache;
    }
}
