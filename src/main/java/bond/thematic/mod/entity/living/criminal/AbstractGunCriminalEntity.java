/*
 * Drives a ranged criminal that aims, fires volleys of projectiles in bursts, then backs away
 * during a longer cooldown; subclasses tune it through the overridable getters. Each tick,
 * method_5958 checks the current target and counts down shootCooldownTicks. It then builds
 * aimTicks up to the warmup for a first or later volley and calls fireGunVolleyAt, which spawns
 * getPelletCount BulletEntity projectiles with Gaussian spread. hasClearShot gates each volley
 * with a ray test filtered by canGunRayHitAlongShot. The AIMING_GUN tracked value carries the aim
 * state to evaluateMovementAnimation, and the four counters are stored under the Gun-prefixed keys
 * by method_5652 and method_5749.
 */
package bond.thematic.mod.entity.living.criminal;

import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.api.registries.armors.effect.AbilityEffects;
import bond.thematic.api.registries.entity.AbstractBaseHumanEntity;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.entity.living.BulletEntity;

import com.vicmatskiv.pointblank.registry.SoundRegistry;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1675;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3966;
import net.tslat.smartbrainlib.api.core.BrainActivityGroup;
import net.tslat.smartbrainlib.api.core.behaviour.custom.path.SetWalkTargetToAttackTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.InvalidateAttackTarget;

import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public abstract class AbstractGunCriminalEntity extends AbstractCriminalEntity {

    /**
     * Tracked value that method_5693 starts at false. method_5958 sets it through setAimingGun,
     * and it is the only aim state evaluateMovementAnimation reads.
     */
    private static final class_2940<Boolean> AIMING_GUN =
            class_2945.method_12791(AbstractGunCriminalEntity.class, class_2943.field_13323);

    /**
     * Played once and held on its last frame while aiming and standing still; AIM_WALK_ANIMATION
     * loops instead while moving.
     */
    private static final RawAnimation AIM_POSE_ANIMATION =
            RawAnimation.begin().thenPlayAndHold("misc.aim");

    private static final RawAnimation AIM_WALK_ANIMATION =
            RawAnimation.begin().thenLoop("misc.aim_walk");

    /**
     * Fixed at construction; when method_7960 reports it empty, fireGunVolleyAt spawns nothing,
     * though method_5958 still counts the volley.
     */
    public final class_1799 equippedGun;

    /**
     * shootCooldownTicks counts down between volleys and through the post-burst pause. aimTicks
     * counts clear-aim ticks toward the next volley. volleysInBurst counts volleys since the last
     * retreat. retreatingAfterBurst marks the pause in which the entity backs off instead of
     * aiming.
     */
    private int shootCooldownTicks = 0;
    private int aimTicks = 0;
    private int volleysInBurst = 0;
    private boolean retreatingAfterBurst = false;

    public AbstractGunCriminalEntity(class_1299<? extends AbstractGunCriminalEntity> shotgunCriminalEntityType, class_1937 world, class_1799 equippedGun) {
        super(shotgunCriminalEntityType, world);
        this.equippedGun = equippedGun;
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(AIMING_GUN, false);
    }

    public class_1799 getEquippedGun() {
        return equippedGun;
    }

    public boolean isAimingGun() {
        return this.field_6011.method_12789(AIMING_GUN);
    }

    protected void setAimingGun(boolean aiming) {
        this.field_6011.method_12778(AIMING_GUN, aiming);
    }

    protected double getGunAttackRange() {
        return 10.0;
    }

    protected int getGunArmRaiseTicks() {
        return 12;
    }

    /**
     * With the defaults the first volley of a burst needs 12 + 5 = 17 clear-aim ticks. Each later
     * volley comes 5 cooldown ticks plus 4 aim ticks, so 9 ticks, after the one before.
     */
    protected int getGunFirstVolleySightingTicks() {
        return 5;
    }

    protected int getGunCooldownTicks() {
        return 24;
    }

    /**
     * After this many volleys the burst ends and the longer getGunCooldownTicks pause with retreat
     * begins: by default 10 volleys, then 24 ticks.
     */
    protected int getVolleysBeforeRetreat() {
        return 10;
    }

    protected int getBetweenVolleyCooldownTicks() {
        return 5;
    }

    protected int getBetweenVolleyAimTicks() {
        return 4;
    }

    protected int getPelletCount() {
        return 5;
    }

    protected float getPelletDamageModifier() {
        return 0.18f;
    }

    protected float getPelletSpeed() {
        return 2.9f;
    }

    protected float getPelletSpread() {
        return 0.125f;
    }

    /**
     * Distance retreatFromTarget tries to restore; with the default range of 10 it is 7.2.
     */
    protected double getPreferredGunDistance() {
        return this.getGunAttackRange() * 0.72;
    }

    protected float getGunRetreatSpeed() {
        return 1.12f;
    }

    /**
     * Falls back to class_3417.field_15187 when hasPointBlank reports false, so SoundRegistry is
     * only read when it reports true.
     */
    protected class_3414 getFireSound() {
        if (!Thematic.hasPointBlank()) return class_3417.field_15187;
        return SoundRegistry.AA12.get();
    }

    @Override
    protected PlayState evaluateMovementAnimation(AnimationState<AbstractCriminalEntity> state) {
        // While aiming, MOVE_JUMP wins when method_24828 is false; otherwise moving picks the
        // looping aim walk and standing picks the held aim pose.
        if (this.isAimingGun()) {
            if (!this.method_24828()) {
                return state.setAndContinue(MOVE_JUMP);
            }

            if (state.isMoving()) {
                return state.setAndContinue(AIM_WALK_ANIMATION);
            }

            return state.setAndContinue(AIM_POSE_ANIMATION);
        }

        return super.evaluateMovementAnimation(state);
    }

    @Override
    public BrainActivityGroup<AbstractBaseHumanEntity> getFightTasks() {
        // Drops the target on the same three conditions that reset the cycle in method_5958. It
        // chases at getChaseSpeedModFar beyond gun range and at getChaseSpeedMod within it.
        return BrainActivityGroup.fightTasks(
                new InvalidateAttackTarget<>()
                        .invalidateIf((entity, target) ->
                                target == null
                                        || !target.method_5805()
                                        || this.method_5722(target)),
                new SetWalkTargetToAttackTarget<AbstractBaseHumanEntity>()
                        .speedMod((entity, target) -> {
                            double distance = entity.method_5739(target);
                            if (distance > this.getGunAttackRange()) {
                                return this.getChaseSpeedModFar(entity, target);
                            }
                            return this.getChaseSpeedMod(entity, target);
                        })
        );
    }

    @Override
    protected void method_5958() {
        super.method_5958();

        // The firing state machine runs only when the world's field_9236 flag is false.
        if (this.method_37908().field_9236) {
            return;
        }

        class_1309 target = this.method_5968();

        // Losing the target resets every counter except shootCooldownTicks, which also stops
        // counting down until a target returns because of this early return.
        if (target == null || !target.method_5805() || this.method_5722(target)) {
            this.aimTicks = 0;
            this.volleysInBurst = 0;
            this.retreatingAfterBurst = false;
            this.setAimingGun(false);
            return;
        }

        // No shot is taken during any cooldown. After the last volley of a burst the entity lowers
        // its aim and backs off, while between volleys it keeps aiming and turning toward the
        // target.
        if (this.shootCooldownTicks > 0) {
            this.shootCooldownTicks--;

            if (this.retreatingAfterBurst) {
                this.aimTicks = 0;
                this.setAimingGun(false);
                this.retreatFromTarget(target);
                return;
            }

            if (this.volleysInBurst > 0) {
                this.setAimingGun(true);
                this.method_5988().method_6226(target, 30.0f, 30.0f);
            }

            return;
        }

        // Cleared on the first tick with no cooldown left, so aiming resumes from this tick on.
        if (this.retreatingAfterBurst) {
            this.retreatingAfterBurst = false;
        }

        double range = this.getGunAttackRange();
        // Squared values avoid a square root; with range 10, a target at squared distance 100
        // still counts as in range.
        boolean inRange = this.method_5858(target) <= range * range;
        boolean canShootTarget = inRange && this.hasClearShot(target);

        this.setAimingGun(true);
        this.method_5988().method_6226(target, 30.0f, 30.0f);

        // Out of range or blocked: the aim stays raised but the warmup restarts from zero, so the
        // full warmup is needed once the shot clears.
        if (!canShootTarget) {
            this.aimTicks = 0;
            return;
        }

        int warmupNeeded = this.volleysInBurst > 0
                ? this.getBetweenVolleyAimTicks()
                : this.getGunArmRaiseTicks() + this.getGunFirstVolleySightingTicks();

        this.aimTicks++;

        if (this.aimTicks < warmupNeeded) {
            return;
        }

        this.fireGunVolleyAt(target);
        this.volleysInBurst++;

        this.aimTicks = 0;

        // With the defaults, the 10th volley sets the 24-tick cooldown and the retreat flag, and
        // each earlier volley sets the 5-tick cooldown.
        if (this.volleysInBurst >= this.getVolleysBeforeRetreat()) {
            this.shootCooldownTicks = this.getGunCooldownTicks();
            this.volleysInBurst = 0;
            this.retreatingAfterBurst = true;
            this.setAimingGun(false);
        } else {
            this.shootCooldownTicks = this.getBetweenVolleyCooldownTicks();
            this.retreatingAfterBurst = false;
        }
    }

    /**
     * A shot is clear only when method_6057 passes and the ray between the two method_33571 points
     * meets either nothing (a null hit) or the target first. Candidates come from the union of
     * both boxes grown by 1.0, and maxDistSq limits the search to the segment length.
     */
    protected boolean hasClearShot(class_1309 target) {
        if (!this.method_6057(target)) {
            return false;
        }

        class_243 start = this.method_33571();
        class_243 end = target.method_33571();

        double maxDistSq = start.method_1025(end);

        class_238 search = this.method_5829()
                .method_991(target.method_5829())
                .method_1014(1.0);

        class_3966 hit = class_1675.method_18075(
                this,
                start,
                end,
                search,
                this::canGunRayHitAlongShot,
                maxDistSq
        );

        if (hit == null) {
            return true;
        }

        return hit.method_17782() == target;
    }

    /**
     * Only class_1309 entities other than this one, with method_7325 false and method_5863 true,
     * can block the ray; everything else is passed over.
     */
    private boolean canGunRayHitAlongShot(class_1297 entity) {
        if (entity == this) {
            return false;
        }

        if (!(entity instanceof class_1309)) {
            return false;
        }

        if (entity.method_7325()) {
            return false;
        }

        return entity.method_5863();
    }

    /**
     * Sets a path 4 units straight away from the target, but only while closer than
     * getPreferredGunDistance and while method_6357 on method_5942 reports true. Example: entity
     * at x=0 and target at x=5 on one level give away (-5,0,0), scaled to (-4,0,0), so the goal is
     * x=-4.
     */
    protected void retreatFromTarget(class_1309 target) {
        class_243 away = this.method_19538().method_1020(target.method_19538());

        // Positions that nearly coincide (squared length under 0.0001) give no direction to
        // normalize, so nothing is done.
        if (away.method_1027() < 0.0001) {
            return;
        }

        double preferredDistance = this.getPreferredGunDistance();

        if (this.method_5739(target) >= preferredDistance) {
            return;
        }

        if (!this.method_5942().method_6357()) {
            return;
        }

        class_243 retreatTarget = this.method_19538().method_1019(
                away.method_1029().method_1021(4.0)
        );

        this.method_5942().method_6337(
                retreatTarget.field_1352,
                retreatTarget.field_1351,
                retreatTarget.field_1350,
                this.getGunRetreatSpeed()
        );
    }

    protected void fireGunVolleyAt(class_1309 target) {
        if (this.equippedGun.method_7960()) {
            return;
        }

        class_243 origin = this.method_33571();
        class_243 targetPos = target.method_33571();

        class_243 baseDirection = targetPos.method_1020(origin).method_1029();

        List<AbilityEffect> effects = List.of(AbilityEffects.GENERIC_EFFECT);

        int pelletCount = this.getPelletCount();
        float spread = this.getPelletSpread();
        float speed = this.getPelletSpeed();

        // Each pellet adds Gaussian noise scaled by spread to the unit aim direction, with
        // vertical noise scaled by a further 0.6, then renormalizes. With the default 0.125 that
        // is a standard deviation of 0.125 on x and z and 0.075 on y before renormalizing.
        for (int i = 0; i < pelletCount; i++) {
            class_243 spreadDirection = baseDirection.method_1031(
                    Thematic.random.nextGaussian() * spread,
                    Thematic.random.nextGaussian() * spread * 0.6,
                    Thematic.random.nextGaussian() * spread
            ).method_1029();

            // Damage is the pellet modifier times the variant's damageMultiplier, for example 0.18
            // × 1.0 = 0.18.
            BulletEntity bullet = new BulletEntity(
                    this.method_37908(),
                    this,
                    this.getPelletDamageModifier() * this.getVariant().damageMultiplier(),
                    effects
            );

            bullet.method_5814(
                    origin.field_1352,
                    origin.field_1351 - 0.1,
                    origin.field_1350
            );

            bullet.method_18800(
                    spreadDirection.field_1352 * speed,
                    spreadDirection.field_1351 * speed,
                    spreadDirection.field_1350 * speed
            );

            this.method_37908().method_8649(bullet);
        }

        // One sound per volley, not per pellet, with pitch varied within 1.45 ± 0.05.
        this.method_37908().method_8396(
                null,
                this.method_24515(),
                this.getFireSound(),
                class_3419.field_15251,
                0.35f,
                1.45f + (Thematic.random.nextFloat() - 0.5f) * 0.1f
        );
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Saving the counters lets a reloaded entity resume mid-burst or mid-retreat rather than
        // restart the warmup.
        nbt.method_10569("GunShootCooldown", this.shootCooldownTicks);
        nbt.method_10569("GunAimTicks", this.aimTicks);
        nbt.method_10569("GunVolleysInBurst", this.volleysInBurst);
        nbt.method_10556("GunRetreatingAfterBurst", this.retreatingAfterBurst);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.shootCooldownTicks = nbt.method_10550("GunShootCooldown");
        this.aimTicks = nbt.method_10550("GunAimTicks");
        this.volleysInBurst = nbt.method_10550("GunVolleysInBurst");
        this.retreatingAfterBurst = nbt.method_10577("GunRetreatingAfterBurst");
    }
}
