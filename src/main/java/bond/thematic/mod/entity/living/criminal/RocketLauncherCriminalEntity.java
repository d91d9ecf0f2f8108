/*
 * Turns the gun criminal into a single-shot rocket launcher. The tuning getters set a 32-block
 * range and a long cooldown. getFightTasks replaces the fight behaviour so the entity walks toward
 * its target only while out of range or without a clear shot. fireGunVolleyAt launches one
 * MissileEntity in place of the usual shot, carrying getPelletDamageModifier and moving at
 * getPelletSpeed. The fire sound comes from PointBlank when it is loaded.
 */
package bond.thematic.mod.entity.living.criminal;

import bond.thematic.api.registries.entity.AbstractBaseHumanEntity;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.entity.living.MissileEntity;

import com.vicmatskiv.pointblank.registry.GunRegistry;
import com.vicmatskiv.pointblank.registry.SoundRegistry;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.tslat.smartbrainlib.api.core.BrainActivityGroup;
import net.tslat.smartbrainlib.api.core.behaviour.custom.path.SetWalkTargetToAttackTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.InvalidateAttackTarget;

public class RocketLauncherCriminalEntity extends AbstractGunCriminalEntity {

    public RocketLauncherCriminalEntity(class_1299<? extends RocketLauncherCriminalEntity> type, class_1937 world) {
        super(type, world, Thematic.hasPointBlank() ? new class_1799((class_1935) GunRegistry.SMAW.get()) : class_1799.field_8037);
    }

    @Override protected double getGunAttackRange()            { return 32.0D; }
    @Override protected int    getGunArmRaiseTicks()          { return 20;    }
    @Override protected int    getGunFirstVolleySightingTicks(){ return 15;   }
    @Override protected int    getGunCooldownTicks()          { return 80;    }
    @Override protected int    getVolleysBeforeRetreat()      { return 1;     }
    @Override protected int    getPelletCount()               { return 1;     }
    @Override protected float  getPelletDamageModifier()      { return 8.0F;  }
    /**
     * This is the velocity multiplier that fireGunVolleyAt gives the missile, well below the 2.8
     * to 8.0 of the other gun criminals.
     */
    @Override protected float  getPelletSpeed()               { return 1.2F;  }
    @Override protected float  getPelletSpread()              { return 0.05F; }
    @Override protected class_3414 getFireSound() {
        if (!Thematic.hasPointBlank()) return super.getFireSound();
        return (class_3414) SoundRegistry.SMAW_TURN.get();
    }

    @Override
    public BrainActivityGroup<AbstractBaseHumanEntity> getFightTasks() {
        return BrainActivityGroup.<AbstractBaseHumanEntity>fightTasks(
                new InvalidateAttackTarget<AbstractBaseHumanEntity>()
                        .invalidateIf((entity, given) -> given == null || !given.method_5805() || this.method_5722(given)),
                new SetWalkTargetToAttackTarget<AbstractBaseHumanEntity>()
                        .speedMod((entity, target) -> {
                            double distance = entity.method_5739(target);
                            // Compares plain distance with the 32-block range: beyond it the
                            // inherited far chase modifier applies, otherwise the near one.
                            if (distance > getGunAttackRange()) {
                                return getChaseSpeedModFar(entity, target);
                            }
                            return getChaseSpeedMod(entity, target);
                        })
                        .startCondition(entity -> {
                            class_1309 target = entity.method_5968();
                            if (target == null) return false;
                            double distanceSq = entity.method_5858(target);
                            double range = getGunAttackRange();
                            // Comparing squared distance avoids a square root. 32 squared is 1024,
                            // so a target 40 blocks away (1600) starts the walk, while one 30
                            // blocks away (900) starts it only when hasClearShot fails.
                            return distanceSq > range * range || !hasClearShot(target);
                        })
        );
    }

    @Override
    protected void fireGunVolleyAt(class_1309 target) {
        // When equippedGun is empty, nothing is spawned and no sound plays.
        if (equippedGun.method_7960()) return;

        class_243 startPos = this.method_33571();
        class_243 targetPos = target.method_33571();
        // Aims straight at the target's current eye position; this method applies no lead and no
        // spread.
        class_243 baseDirection = targetPos.method_1020(startPos).method_1029();

        MissileEntity missile = new MissileEntity(this.method_37908(), this, getPelletDamageModifier());
        // Spawns the missile at the shooter's eye x and z, 0.1 below eye height.
        missile.method_5814(startPos.field_1352, startPos.field_1351 - 0.1, startPos.field_1350);

        float speed = getPelletSpeed();

        missile.method_18800(baseDirection.field_1352 * speed, baseDirection.field_1351 * speed, baseDirection.field_1350 * speed);
        this.method_37908().method_8649(missile);

        this.method_37908().method_8396(null, this.method_24515(), getFireSound(), class_3419.field_15251, 1.0F, 1.0F);
    }
}
