/*
 * Runs the shield's round trip as two stages held in the returning flag. The tick override sets
 * the flag once age passes OUTWARD_TICKS, and the block-hit override sets it at once. On each
 * returning tick it steers velocity straight at a point half a block below the owner's eyes, then
 * lets the inherited tick move it; only the server side removes the entity. Entity hits go through
 * a per-throw set of UUIDs, and the stack set by the thrower constructor is read back for drawing.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.entity.ThematicPersistentProjectileEntity;
import bond.thematic.mod.entity.ThematicEntities;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * A thrown shield: it flies out, hitting each living entity in its way once for its damage, and
 * turns back to its thrower after its first block hit or 20 ticks, flying home at 1.5 blocks per
 * tick; it is gone once within 1.5 blocks of the thrower, or when the thrower is gone. The shield
 * stack it carries is synced so the shield can be drawn as it.
 */
public class ThrownShieldEntity extends ThematicPersistentProjectileEntity implements GeoEntity {
    /**
     * Synced slot for the shield stack, read back by method_7445.
     */
    private static final class_2940<class_1799> SHIELD = class_2945.method_12791(ThrownShieldEntity.class, class_2943.field_13322);
    /**
     * The check is strictly greater, so the return starts at age 21.
     */
    private static final int OUTWARD_TICKS = 20;
    private static final double RETURN_SPEED = 1.5;

    private final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Targets already damaged this throw; one passed on the way out is not hit again on the way
     * back.
     */
    private final Set<UUID> hitEntities = new HashSet<>();
    /**
     * Never cleared once set, so the shield cannot turn outward again.
     */
    private boolean returning = false;

    public ThrownShieldEntity(class_1937 world) {
        this(ThematicEntities.WONDER_WOMAN_SHIELD, world);
    }

    public ThrownShieldEntity(class_1937 world, class_1309 owner, class_1799 stack) {
        this(ThematicEntities.WONDER_WOMAN_SHIELD, world, owner);
        // A copy is stored, so later changes to the thrower's stack do not reach the shield.
        this.field_6011.method_12778(SHIELD, stack.method_7972());
    }

    protected ThrownShieldEntity(class_1299<? extends ThematicPersistentProjectileEntity> entityType, class_1937 world, class_1309 owner) {
        super(entityType, owner, world);
        this.field_7572 = class_1665.class_1666.field_7592;
    }

    public ThrownShieldEntity(class_1299<? extends ThematicPersistentProjectileEntity> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(SHIELD, class_1799.field_8037);
    }

    @Override
    public void method_5773() {
        if (!returning && this.field_6012 > OUTWARD_TICKS)
            returning = true;

        if (returning) {
            class_1297 owner = this.method_24921();
            // On the client this only skips the rest of the tick; the server removes the entity.
            if (owner == null || !owner.method_5805()) {
                if (!this.method_37908().field_9236)
                    this.method_31472();
                return;
            }
            // Clears any stuck-in-ground state left by a block hit and drops gravity, so the set
            // velocity gives a straight line.
            this.field_7588 = false;
            this.method_5875(true);
            class_243 home = owner.method_33571().method_1023(0, 0.5, 0);
            // Unit vector to home times 1.5; a home 3 blocks straight up gives velocity (0, 1.5,
            // 0).
            this.method_18799(home.method_1020(this.method_19538()).method_1029().method_1021(RETURN_SPEED));
            if (!this.method_37908().field_9236 && this.method_5739(owner) < 1.5)
                this.method_31472();
        }
        // Runs last so the inherited movement uses the velocity set above.
        super.method_5773();
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        class_1297 owner = this.method_24921();
        // The UUID is recorded before the thrower check below, so a target refused there is also
        // never retried.
        if (!(entityHitResult.method_17782() instanceof class_1309 target) || target == owner || !hitEntities.add(target.method_5667()))
            return;
        if (owner instanceof class_1309 livingOwner && !target.thematic$canHit(livingOwner))
            return;
        target.method_5643(this.method_48923().method_48811(this, owner), (float) this.method_7448());
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        returning = true;
    }

    /**
     * The shield stack, for drawing it.
     */
    @Override
    public class_1799 method_7445() {
        return this.field_6011.method_12789(SHIELD);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return animatableInstanceCache;
    }
}
