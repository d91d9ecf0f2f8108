/*
 * A short-lived coloured projectile that swirls and removes itself on any hit or after 100 ticks
 * of age. Each tick, where field_9236 is false, it bends its velocity by small sine and cosine
 * offsets and then restores the original speed. The colour lives in a tracked data entry so
 * clients receive it, and it is saved and restored under "Color". Both constructors draw an orbit
 * speed, radius and phase from a shared Random, so dots swirl differently; these values are not
 * saved.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.entity.ThematicPersistentProjectileEntity;
import bond.thematic.mod.entity.ThematicEntities;

import java.util.Random;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class PolkaDotEntity extends ThematicPersistentProjectileEntity implements GeoEntity {
    private final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Only assigned when loading; getColor reads the tracked entry, not this field.
     */
    private int color;

    // Handling the Orbiting Logic
    private float orbitSpeed;
    private float orbitRadius;
    private float orbitPhase;

    /**
     * Tracked integer colour, registered in method_5693 with default 0xFFFFFF.
     */
    private static final class_2940<Integer> COLOR = class_2945.method_12791(PolkaDotEntity.class, class_2943.field_13327);
    private static final Random RANDOM = new Random();
    public PolkaDotEntity(class_1299<? extends ThematicPersistentProjectileEntity> entityType, class_1937 world) {
        super(entityType, world);
        initOrbit();
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(COLOR, 0xFFFFFF);
    }

    public PolkaDotEntity(class_1937 world, class_1309 shooter, int color) {
        super(ThematicEntities.POLKADOT_ENTITY_TYPE, world);
        this.method_7432(shooter);
        this.setColor(color);
        // Pickup is set to field_7592; method_7445 matches this by returning an empty stack.
        this.field_7572 = class_1665.class_1666.field_7592;
        this.method_5875(true);
        initOrbit();
    }

    private void initOrbit() {
        // Speed falls in [0.2, 0.5), radius in [0.5, 2.0) and phase in [0, 2π).
        this.orbitSpeed = 0.2f + RANDOM.nextFloat() * 0.3f;
        this.orbitRadius = 0.5f + RANDOM.nextFloat() * 1.5f;
        this.orbitPhase = RANDOM.nextFloat() * (float)Math.PI * 2.0f;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // The age cut-off and the swirl run only where field_9236 is false; clients only see the
        // results.
        if (this.method_37908().field_9236) return;

        // Auto-discard after 5 seconds (100 ticks)
        if (this.field_6012 > 100) {
            this.method_31472();
            return;
        }

        // Swirl: nudge the direction of travel while keeping the current speed
        double phase = (this.field_6012 + orbitPhase) * orbitSpeed;
        class_243 velocity = this.method_18798();

        double offsetX = Math.sin(phase) * orbitRadius * 0.02;
        double offsetY = Math.cos(phase * 0.7) * orbitRadius * 0.02;
        double offsetZ = Math.sin(phase * 1.3) * orbitRadius * 0.02;

        // Adds the offsets, then normalises and rescales to the old length, so only the direction
        // changes. Example: velocity (0,0,1) with offsets (0.02,0.01,0) gives (0.02,0.01,1),
        // rescaled to about (0.02,0.01,0.9997) with speed still 1. A zero velocity stays zero.
        this.method_18799(velocity.method_1031(offsetX, offsetY, offsetZ).method_1029().method_1021(velocity.method_1033()));
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        // The 4 damage needs both the victim and the owner to be living; the dot is discarded in
        // every case.
        if (entityHitResult.method_17782() instanceof class_1309 livingEntity && this.method_24921() instanceof class_1309 owner) {
            livingEntity.method_5643(this.method_48923().method_48803(this, owner), 4.0F);
        }
        this.method_31472();
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        this.method_31472();
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // A missing "Color" key reads as 0, so such a dot loads with colour 0 instead of the
        // 0xFFFFFF default.
        this.color = nbt.method_10550("Color");
        this.setColor(this.color);
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10569("Color", this.getColor());
    }

    public int getColor() {
        return this.field_6011.method_12789(COLOR);
    }

    public void setColor(int color) {
        this.field_6011.method_12778(COLOR, color);
    }

    @Override
    protected class_1799 method_7445() {
        // Pickup is disallowed, so there is no item to return
        return new class_1799(class_1802.field_8162);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return animatableInstanceCache;
    }
}
