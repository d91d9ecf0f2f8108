/*
 * Configures a close-range shotgun criminal, armed with the AA12 when PointBlank is loaded, by
 * overriding AbstractGunCriminalEntity tuning getters. Getters it leaves alone, such as sighting
 * ticks and volleys before retreat, keep their inherited values.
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
 * Shotgun criminal archetype.
 */
public class ShotgunCriminalEntity extends AbstractGunCriminalEntity {

    public ShotgunCriminalEntity(class_1299<? extends ShotgunCriminalEntity> type, class_1937 world) {
        super(type, world, Thematic.hasPointBlank() ? new class_1799((class_1935) GunRegistry.AA12.get()) : class_1799.field_8037);
    }

    /**
     * Twelve blocks is the shortest attack range of the gun criminals shown.
     */
    @Override protected double getGunAttackRange() { return 12.0D; }
    @Override protected int    getGunArmRaiseTicks() { return 13; }

    @Override protected int   getGunCooldownTicks()           { return 28;    }

    // Multi-pellet volley — per-entity tuning
    @Override protected int   getPelletCount()                { return 7;     }
    /**
     * If each pellet that lands applies this modifier, all seven together give 7 × 0.22 = 1.54.
     * The 0.145 spread is the widest of the gun criminals shown.
     */
    @Override protected float getPelletDamageModifier()       { return 0.22F; }
    @Override protected float getPelletSpeed()                { return 2.8F;  }
    @Override protected float getPelletSpread()               { return 0.145F; }

    @Override
    protected class_3414 getFireSound() {
        if (!Thematic.hasPointBlank()) return super.getFireSound();
        return (class_3414) SoundRegistry.AA12.get();
    }
}
