/*
 * Gun criminal that fires one impact-exploding grenade per volley from a PointBlank grenade
 * launcher. It keeps the inherited aim, burst and retreat cycle but with longer range and warmup.
 * Its fight tasks add a start condition, so walking toward the target only starts while the target
 * is out of range or hasClearShot fails. fireGunVolleyAt is replaced so that it spawns a
 * GrenadeAbstractEntity instead of bullets.
 */
package bond.thematic.mod.entity.living.criminal;

import bond.thematic.api.registries.entity.AbstractBaseHumanEntity;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.entity.living.GrenadeAbstractEntity;

import com.vicmatskiv.pointblank.registry.GunRegistry;
import com.vicmatskiv.pointblank.registry.SoundRegistry;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.tslat.smartbrainlib.api.core.BrainActivityGroup;
import net.tslat.smartbrainlib.api.core.behaviour.custom.path.SetWalkTargetToAttackTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.InvalidateAttackTarget;

public class GrenadeLauncherCriminalEntity extends AbstractGunCriminalEntity {

    public GrenadeLauncherCriminalEntity(class_1299<? extends GrenadeLauncherCriminalEntity> type, class_1937 world) {
        super(
                type,
                world,
                Thematic.hasPointBlank()
                        ? new class_1799(GunRegistry.M32MGL.get())
                        : class_1799.field_8037
        );
    }

    /**
     * With these values the first volley needs 15 + 10 = 25 clear-aim ticks. Later volleys come
     * the inherited 5 cooldown ticks plus 4 aim ticks apart, and 6 volleys lead to a 40-tick
     * retreat.
     */
    @Override
    protected double getGunAttackRange() {
        return 24.0;
    }

    @Override
    protected int getGunArmRaiseTicks() {
        return 15;
    }

    @Override
    protected int getGunFirstVolleySightingTicks() {
        return 10;
    }

    @Override
    protected int getGunCooldownTicks() {
        return 40;
    }

    @Override
    protected int getVolleysBeforeRetreat() {
        return 6;
    }

    @Override
    protected int getPelletCount() {
        return 1;
    }

    @Override
    protected float getPelletDamageModifier() {
        // Given straight to the grenade's method_7438, without the variant damageMultiplier that
        // the parent applies to bullets.
        return 4.0f;
    }

    @Override
    protected float getPelletSpeed() {
        return 1.8f;
    }

    @Override
    protected float getPelletSpread() {
        return 0.15f;
    }

    @Override
    protected class_3414 getFireSound() {
        if (!Thematic.hasPointBlank()) return super.getFireSound();
        return SoundRegistry.XM29_GRENADE.get();
    }

    @Override
    public BrainActivityGroup<AbstractBaseHumanEntity> getFightTasks() {
        // The target check and speed rule repeat the parent's, because this method replaces the
        // whole list the parent returns.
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
                        .startCondition(entity -> {
                            // Walking starts only for a target out of range (squared, 24 × 24 =
                            // 576) or one with a blocked shot; with no target it never starts.
                            class_1309 target = entity.method_5968();
                            if (target == null) return false;
                            double distanceSq = entity.method_5858(target);
                            double range = this.getGunAttackRange();
                            return distanceSq > range * range
                                    || !this.hasClearShot(target);
                        })
        );
    }

    @Override
    protected void fireGunVolleyAt(class_1309 target) {
        if (this.equippedGun.method_7960()) {
            return;
        }

        class_243 origin = this.method_33571();
        class_243 targetPos = target.method_33571();

        class_243 baseDirection = targetPos.method_1020(origin).method_1029();

        GrenadeAbstractEntity grenade = new GrenadeAbstractEntity(this.method_37908(), this);

        grenade.method_7438(this.getPelletDamageModifier());
        grenade.setExplodeOnImpact(true);

        grenade.method_5814(
                origin.field_1352,
                origin.field_1351 - 0.1,
                origin.field_1350
        );

        float speed = this.getPelletSpeed();

        grenade.method_18800(
                baseDirection.field_1352 * speed,
                baseDirection.field_1351 * speed,
                baseDirection.field_1350 * speed
        );

        this.method_37908().method_8649(grenade);

        this.method_37908().method_8396(
                null,
                this.method_24515(),
                this.getFireSound(),
                class_3419.field_15251,
                0.55f,
                1.0f
        );
    }
}
