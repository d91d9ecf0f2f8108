// Stand-in for Point Blank's GunItem.
package com.vicmatskiv.pointblank.item;

import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import com.vicmatskiv.pointblank.util.MiscUtil;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2487;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

// A gun with its fire modes and stats; the selected fire mode (tag "fmid") and the ammo left in each fire mode are
// kept in the stack's NBT.
public class GunItem extends class_1792 implements GeoItem {
    private final float damage;
    private final int rpm;
    private final int maxAmmoCapacity;
    private final List<FireModeInstance> mainFireModes;
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);

    public GunItem(class_1792.class_1793 settings, float damage, int rpm, int maxAmmoCapacity, List<FireModeInstance> mainFireModes) {
        super(settings);
        this.damage = damage;
        this.rpm = rpm;
        this.maxAmmoCapacity = maxAmmoCapacity;
        this.mainFireModes = List.copyOf(mainFireModes);
    }

    public float getDamage() {
        return damage;
    }

    public int getRpm() {
        return rpm;
    }

    public List<FireModeInstance> getMainFireModes() {
        return mainFireModes;
    }

    public int getMaxAmmoCapacity(class_1799 stack, FireModeInstance fireMode) {
        return maxAmmoCapacity;
    }

    /** Fills the selected fire mode's magazine to capacity. */
    public void tryReload(class_1657 player, class_1799 stack) {
        FireModeInstance fireMode = getFireModeInstance(stack);
        if (fireMode != null)
            setAmmo(stack, fireMode, getMaxAmmoCapacity(stack, fireMode));
    }

    /** The fire mode whose id the stack's "fmid" tag holds, else the gun's first fire mode; null for a non-gun. */
    @Nullable
    public static FireModeInstance getFireModeInstance(class_1799 stack) {
        if (!(stack.method_7909() instanceof GunItem gun) || gun.mainFireModes.isEmpty())
            return null;
        class_2487 tag = MiscUtil.getTag(stack);
        if (tag != null && tag.method_25928("fmid")) {
            UUID id = tag.method_25926("fmid");
            for (FireModeInstance mode : gun.mainFireModes)
                if (mode.getId().equals(id))
                    return mode;
        }
        return gun.mainFireModes.get(0);
    }

    private static String ammoKey(FireModeInstance fireMode) {
        return "ammo_" + fireMode.getId();
    }

    public static int getAmmo(class_1799 stack, FireModeInstance fireMode) {
        class_2487 tag = MiscUtil.getTag(stack);
        return tag == null || fireMode == null ? 0 : tag.method_10550(ammoKey(fireMode));
    }

    public static void setAmmo(class_1799 stack, FireModeInstance fireMode, int ammo) {
        class_2487 tag = MiscUtil.getOrCreateTag(stack);
        tag.method_10569(ammoKey(fireMode), ammo);
        MiscUtil.setTag(stack, tag);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {}

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public Supplier<Object> getRenderProvider() {
        return renderProvider;
    }
}
