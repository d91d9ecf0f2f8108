/*
 * Configures a heavy machine-gun criminal only by overriding the tuning getters of
 * AbstractGunCriminalEntity, so the firing and chasing logic stays in the base class. The
 * constructor picks the gun item and getFireSound picks the sound. Each falls back, to an empty
 * stack or to the inherited sound, when Thematic.hasPointBlank() is false.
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

/**
 * LMG Criminal Entity — heavy machine gun archetype.
 */
public class LMGCriminalEntity extends AbstractGunCriminalEntity {

    public LMGCriminalEntity(class_1299<? extends LMGCriminalEntity> type, class_1937 world) {
        // Without PointBlank, GunRegistry is never read and an empty stack is passed instead.
        super(type, world, Thematic.hasPointBlank() ? new class_1799((class_1935) GunRegistry.LAMG.get()) : class_1799.field_8037);
    }

    @Override protected double getGunAttackRange()           { return 22.0D; }
    @Override protected int    getGunArmRaiseTicks()         { return 20;    }
    @Override protected int    getGunFirstVolleySightingTicks(){ return 10;  }
    @Override protected int    getGunCooldownTicks()          { return 120;  }
    /**
     * Far above the other gun criminals shown here (pistol 5, rifle 8, SMG 30), and paired with a
     * between-volley cooldown of 0.
     */
    @Override protected int    getVolleysBeforeRetreat()      { return 100;  }
    @Override protected int    getBetweenVolleyCooldownTicks() { return 0;   }
    @Override protected int    getPelletCount()               { return 1;    }
    @Override protected float  getPelletDamageModifier()      { return 1.15F; }
    @Override protected float  getPelletSpeed()               { return 3.0F;  }
    @Override protected float  getPelletSpread()              { return 0.055F; }
    /**
     * The far chase modifier is the larger of the two, 0.20 against 0.15.
     */
    @Override protected float  getChaseSpeedMod(AbstractBaseHumanEntity e, class_1309 t)     { return 0.15F; }
    @Override protected float  getChaseSpeedModFar(AbstractBaseHumanEntity e, class_1309 t)  { return 0.20F; }
    @Override protected class_3414 getFireSound() {
        if (!Thematic.hasPointBlank()) return super.getFireSound();
        return (class_3414) SoundRegistry.LAMG.get();
    }
}
