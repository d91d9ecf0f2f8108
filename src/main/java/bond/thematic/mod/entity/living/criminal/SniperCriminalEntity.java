/*
 * Builds a long-range sniper from the gun criminal. Each entity gets one randomly chosen
 * PointBlank rifle, a 64-block range, a single heavy and fast shot with almost no spread, and a
 * replaced fight behaviour. In that behaviour it walks at the far speed while out of range or
 * without a clear shot, and stands still once it has both. retreatFromTarget is emptied, and
 * getFireSound matches the sound to the equipped rifle.
 */
package bond.thematic.mod.entity.living.criminal;

import bond.thematic.api.registries.entity.AbstractBaseHumanEntity;
import bond.thematic.mod.Thematic;

import com.vicmatskiv.pointblank.registry.GunRegistry;
import com.vicmatskiv.pointblank.registry.SoundRegistry;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_1937;
import net.minecraft.class_3414;
import net.tslat.smartbrainlib.api.core.BrainActivityGroup;
import net.tslat.smartbrainlib.api.core.behaviour.custom.path.SetWalkTargetToAttackTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.InvalidateAttackTarget;

public class SniperCriminalEntity extends AbstractGunCriminalEntity {

    public SniperCriminalEntity(class_1299<? extends SniperCriminalEntity> type, class_1937 world) {
        super(type, world, randomSniper());
    }

    /**
     * Must be static because it runs in the super(...) argument. Each rifle has a one-in-three
     * chance, and without PointBlank the result is an empty stack.
     */
    private static class_1799 randomSniper() {
        if (!Thematic.hasPointBlank()) return class_1799.field_8037;
        int r = Thematic.random.nextInt(3);
        if (r == 0) return new class_1799((class_1935) GunRegistry.WA2000.get());
        if (r == 1) return new class_1799((class_1935) GunRegistry.C14.get());
        return new class_1799((class_1935) GunRegistry.XM3.get());
    }

    /**
     * 64 blocks is twice the rocket criminal's 32. Its square, 4096, is what the walk start
     * condition compares against.
     */
    @Override protected double getGunAttackRange()            { return 64.0D; }
    @Override protected int    getGunArmRaiseTicks()          { return 35;    }
    @Override protected int    getGunFirstVolleySightingTicks(){ return 25;   }
    @Override protected int    getGunCooldownTicks()          { return 140;   }
    @Override protected int    getVolleysBeforeRetreat()      { return 1;     }
    @Override protected int    getPelletCount()               { return 1;     }
    /**
     * Highest modifier, fastest speed and tightest spread of the gun criminals shown, alongside
     * the longest arm raise, sighting and cooldown.
     */
    @Override protected float  getPelletDamageModifier()      { return 10.0F; }
    @Override protected float  getPelletSpeed()               { return 8.0F;  }
    @Override protected float  getPelletSpread()              { return 0.005F; }
    /**
     * A near chase modifier of 0 gives a walk speed of zero once the sniper is in range with a
     * clear shot, while the far modifier lets it close in.
     */
    @Override protected float  getChaseSpeedMod(AbstractBaseHumanEntity e, class_1309 t)     { return 0.0F;  }
    @Override protected float  getChaseSpeedModFar(AbstractBaseHumanEntity e, class_1309 t)  { return 0.15F; }

    @Override
    protected void retreatFromTarget(class_1309 target) {
        // Snipers never retreat
    }

    @Override
    public BrainActivityGroup<AbstractBaseHumanEntity> getFightTasks() {
        return BrainActivityGroup.<AbstractBaseHumanEntity>fightTasks(
                new InvalidateAttackTarget<AbstractBaseHumanEntity>()
                        .invalidateIf((entity, given) -> given == null || !given.method_5805() || this.method_5722(given)),
                new SetWalkTargetToAttackTarget<AbstractBaseHumanEntity>()
                        .speedMod((entity, target) -> {
                            double distance = entity.method_5739(target);
                            // If trying to attack but out of gun range -> move slowly to catch up
                            if (distance > getGunAttackRange() || !hasClearShot(target)) {
                                return getChaseSpeedModFar(entity, target);
                            }
                            return getChaseSpeedMod(entity, target);
                        })
                        .startCondition(entity -> {
                            class_1309 target = entity.method_5968();
                            if (target == null) return false;
                            double distanceSq = entity.method_5858(target);
                            double range = getGunAttackRange();
                            // Example: at 70 blocks the squared distance 4900 exceeds 4096 and the
                            // walk starts; at 50 blocks (2500) it starts only when hasClearShot
                            // fails.
                            return distanceSq > range * range || !hasClearShot(target);
                        })
        );
    }

    @Override
    protected class_3414 getFireSound() {
        if (!Thematic.hasPointBlank()) return super.getFireSound();
        if (equippedGun.method_7909() == GunRegistry.WA2000.get()) return (class_3414) SoundRegistry.WA2000.get();
        if (equippedGun.method_7909() == GunRegistry.C14.get()) return (class_3414) SoundRegistry.C14.get();
        if (equippedGun.method_7909() == GunRegistry.XM3.get()) return (class_3414) SoundRegistry.XM3.get();
        // Reached when the equipped item matches none of the three rifles.
        return super.getFireSound();
    }
}
