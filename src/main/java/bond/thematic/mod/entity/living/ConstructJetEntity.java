/*
 * Short-lived flying construct that moves and shoots on the server. The constructor turns off
 * gravity, and the owner is kept as a UUID that getOwner resolves through the server world
 * whenever it is needed. Each server tick pushes the jet one block along its yaw. Every twentieth
 * tick it spawns a missile aimed at the closest valid living entity, crediting the owner when the
 * owner can be found and the jet itself otherwise.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.mod.entity.ThematicEntities;

import java.util.Comparator;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1314;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * A jet made as a light construct: it flies level the way it was launched at a block per tick,
 * without gravity, and every 20 ticks fires a missile (for its attack damage) at the nearest living
 * entity within 32 blocks that its maker may hit. It fades after 200 ticks.
 */
public class ConstructJetEntity extends class_1314 implements GeoEntity {
    /**
     * Age is checked before firing, so with age rising by one a tick the first shot comes at 20
     * and the last at 200, ten in all, and the jet is removed at age 201.
     */
    private static final int LIFETIME = 200;
    private static final int FIRE_INTERVAL = 20;
    private static final double TARGET_RANGE = 32.0;
    private static final double SPEED = 1.0;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Stays null for a jet made by the one-argument constructor, and then any living entity other
     * than the jet can be targeted.
     */
    @Nullable
    private UUID ownerUuid;

    public ConstructJetEntity(class_1937 world) {
        super(ThematicEntities.JET_ENTITY_TYPE, world);
        this.method_5875(true);
    }

    public ConstructJetEntity(class_1937 world, class_1309 owner) {
        this(world);
        this.ownerUuid = owner.method_5667();
    }

    /**
     * Health 40, attack damage 6 and follow range 32 on top of the vanilla mob defaults; the
     * attack damage value becomes each missile's damage.
     */
    public static class_5132.class_5133 createJetAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 40.0)
                .method_26868(class_5134.field_23721, 6.0)
                .method_26868(class_5134.field_23717, TARGET_RANGE);
    }

    /**
     * Returns null on the client, when no owner was set, when the owner is not loaded in this
     * world, or when the UUID belongs to a non-living entity.
     */
    @Nullable
    public class_1309 getOwner() {
        return ownerUuid != null && this.method_37908() instanceof class_3218 serverWorld
                && serverWorld.method_14190(ownerUuid) instanceof class_1309 owner ? owner : null;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.method_37908().field_9236)
            return;
        if (this.field_6012 > LIFETIME) {
            this.method_31472();
            return;
        }

        // Uses pitch 0 with the current yaw, so the jet always flies level; the result is a unit
        // vector, so SPEED 1.0 means one block per tick.
        class_243 velocity = class_243.method_1030(0, this.method_36454()).method_1021(SPEED);
        this.method_18799(velocity);
        // Moves by the velocity directly each tick, so its course comes from this code rather than
        // from the mob's navigation.
        this.method_5784(class_1313.field_6308, velocity);

        if (this.field_6012 % FIRE_INTERVAL == 0)
            fireAtNearestTarget();
    }

    private void fireAtNearestTarget() {
        class_1309 owner = getOwner();
        class_238 box = this.method_5829().method_1014(TARGET_RANGE);
        // The search box reaches 32 blocks out on every axis from the jet's own box. The owner
        // itself is left out, and the mod's canHit check against the owner filters the rest only
        // when an owner was found.
        this.method_37908().method_8390(class_1309.class, box, e -> e != this && e != owner && e.method_5805()
                        && (owner == null || e.thematic$canHit(owner)))
                .stream().min(Comparator.comparingDouble(this::method_5858))
                .ifPresent(target -> {
                    // The jet is itself a living entity, so the cast holds whether the owner or
                    // the jet is the shooter.
                    class_1297 shooter = owner != null ? owner : this;
                    MissileEntity missile = new MissileEntity(this.method_37908(), (class_1309) shooter, (float) this.method_26825(class_5134.field_23721));
                    // The missile starts half a block below the jet's feet position, then takes
                    // the target's eye height as its aim point.
                    missile.method_5814(this.method_23317(), this.method_23318() - 0.5, this.method_23321());
                    class_243 toward = target.method_33571().method_1020(missile.method_19538()).method_1029();
                    // The aim is a unit vector scaled to 1.5 blocks per tick, set once at launch;
                    // after this the missile's own logic moves it.
                    missile.method_18799(toward.method_1021(1.5));
                    this.method_37908().method_8649(missile);
                });
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
