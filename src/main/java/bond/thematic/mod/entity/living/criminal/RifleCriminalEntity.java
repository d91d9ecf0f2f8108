/*
 * Configures a mid-range rifle criminal through AbstractGunCriminalEntity tuning overrides.
 * randomRifle chooses its gun once per entity, at construction. The entity keeps the inherited
 * fire sound whichever rifle it holds.
 */
package bond.thematic.mod.entity.living.criminal;

import bond.thematic.mod.Thematic;

import com.vicmatskiv.pointblank.registry.GunRegistry;

import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_1937;

/**
 * Rifle criminal archetype.
 */
public class RifleCriminalEntity extends AbstractGunCriminalEntity {

    public RifleCriminalEntity(class_1299<? extends RifleCriminalEntity> type, class_1937 world) {
        super(type, world, randomRifle());
    }

    /**
     * Must be static because it runs inside the super(...) argument, before the instance exists.
     * nextInt(3) yields 0, 1 or 2 with equal odds, so each rifle comes up about a third of the
     * time. Without PointBlank the result is an empty stack and Thematic.random is not touched.
     */
    private static class_1799 randomRifle() {
        if (!Thematic.hasPointBlank()) return class_1799.field_8037;
        int r = Thematic.random.nextInt(3);
        if (r == 0) return new class_1799((class_1935) GunRegistry.M16A1.get());
        if (r == 1) return new class_1799((class_1935) GunRegistry.HK416.get());
        return new class_1799((class_1935) GunRegistry.G3.get());
    }

    @Override protected double getGunAttackRange()           { return 20.0D; }
    @Override protected int    getGunArmRaiseTicks()          { return 12;    }
    @Override protected int    getGunFirstVolleySightingTicks(){ return 6;   }
    @Override protected int    getGunCooldownTicks()           { return 35;   }
    @Override protected int    getVolleysBeforeRetreat()       { return 8;    }
    @Override protected float  getPelletDamageModifier()       { return 0.35F; }
    @Override protected float  getPelletSpeed()                { return 3.5F;  }
    @Override protected float  getPelletSpread()               { return 0.08F; }
}
