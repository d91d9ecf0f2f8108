/*
 * Configures a close-range SMG criminal through AbstractGunCriminalEntity tuning overrides.
 * randomSMG arms each entity with one of three PointBlank SMGs at construction. getFireSound later
 * checks the item in equippedGun to pick the matching sound.
 */
package bond.thematic.mod.entity.living.criminal;

import bond.thematic.mod.Thematic;

import com.vicmatskiv.pointblank.registry.GunRegistry;
import com.vicmatskiv.pointblank.registry.SoundRegistry;

import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_1937;
import net.minecraft.class_3414;

/**
 * SMG criminal archetype.
 */
public class SMGCriminalEntity extends AbstractGunCriminalEntity {

    public SMGCriminalEntity(class_1299<? extends SMGCriminalEntity> type, class_1937 world) {
        super(type, world, randomSMG());
    }

    /**
     * Must be static because it runs in the super(...) argument. Each of the three guns has a
     * one-in-three chance, and no roll happens without PointBlank.
     */
    private static class_1799 randomSMG() {
        if (!Thematic.hasPointBlank()) return class_1799.field_8037;
        int r = Thematic.random.nextInt(3);
        if (r == 0) return new class_1799((class_1935) GunRegistry.VECTOR.get());
        if (r == 1) return new class_1799((class_1935) GunRegistry.P90.get());
        return new class_1799((class_1935) GunRegistry.UMP45.get());
    }

    @Override protected double getGunAttackRange()            { return 14.0D; }
    @Override protected int    getGunArmRaiseTicks()          { return 10;    }
    @Override protected int    getGunFirstVolleySightingTicks(){ return 4;    }
    @Override protected int    getGunCooldownTicks()          { return 120;   }
    /**
     * Thirty volleys is second only to the LMG's 100 among the gun criminals shown, and both set a
     * between-volley cooldown of 0.
     */
    @Override protected int    getVolleysBeforeRetreat()      { return 30;    }
    @Override protected int    getPelletCount()               { return 1;     }
    @Override protected int    getBetweenVolleyCooldownTicks() { return 0;    }
    @Override protected float  getPelletDamageModifier()      { return 0.65F; }
    @Override protected float  getPelletSpeed()               { return 3.2F;  }
    @Override protected float  getPelletSpread()              { return 0.08F; }
    @Override
    protected class_3414 getFireSound() {
        if (!Thematic.hasPointBlank()) return super.getFireSound();
        if (equippedGun.method_7909() == GunRegistry.VECTOR.get()) return (class_3414) SoundRegistry.VECTOR.get();
        if (equippedGun.method_7909() == GunRegistry.P90.get()) return (class_3414) SoundRegistry.P90.get();
        if (equippedGun.method_7909() == GunRegistry.UMP45.get()) return (class_3414) SoundRegistry.UMP45.get();
        // Reached when equippedGun holds none of the three SMG items, for example when it is an
        // empty stack.
        return super.getFireSound();
    }
}
