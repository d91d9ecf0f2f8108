/*
 * Configures a pistol criminal purely through AbstractGunCriminalEntity tuning overrides. The
 * constructor arms it only when Thematic.hasPointBlank() is true and passes an empty stack
 * otherwise.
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
 * Pistol Criminal Entity — Combat-rushing pistol user.
 */
public class PistolCriminalEntity extends AbstractGunCriminalEntity {

    public PistolCriminalEntity(class_1299<? extends PistolCriminalEntity> type, class_1937 world) {
        super(type, world, Thematic.hasPointBlank() ? new class_1799((class_1935) GunRegistry.GLOCK18.get()) : class_1799.field_8037);
    }

    /**
     * The arm raise, first sighting and cooldown values are the shortest among the gun criminals
     * shown that override them.
     */
    @Override protected double getGunAttackRange()            { return 16.0D; }
    @Override protected int    getGunArmRaiseTicks()           { return 8;     }
    @Override protected int    getGunFirstVolleySightingTicks() { return 3;    }
    @Override protected int    getGunCooldownTicks()            { return 20;   }
    @Override protected int    getVolleysBeforeRetreat()        { return 5;    }
    /**
     * Low damage modifier per shot, with a spread wider than the rifle, SMG and LMG (0.12 against
     * 0.08, 0.08 and 0.055).
     */
    @Override protected float  getPelletDamageModifier()        { return 0.25F; }
    @Override protected float  getPelletSpeed()                 { return 3.0F;  }
    @Override protected float  getPelletSpread()                { return 0.12F; }
    @Override protected class_3414 getFireSound() {
        if (!Thematic.hasPointBlank()) return super.getFireSound();
        return (class_3414) SoundRegistry.GLOCK17.get();
    }
}
