/*
 * Tunes the gun criminal into a single-bullet rifleman with long range, long bursts and a long
 * post-burst pause. It picks one of three PointBlank rifles at construction and matches the fire
 * sound to that rifle.
 */
package bond.thematic.mod.entity.living.criminal;

import bond.thematic.mod.Thematic;

import com.vicmatskiv.pointblank.registry.GunRegistry;
import com.vicmatskiv.pointblank.registry.SoundRegistry;

import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3414;

public class AutoRifleCriminalEntity extends AbstractGunCriminalEntity {

    public AutoRifleCriminalEntity(class_1299<? extends AutoRifleCriminalEntity> type, class_1937 world) {
        super(type, world, randomAutoRifle());
    }

    /**
     * Each rifle has a one-in-three chance from Thematic.random; when hasPointBlank reports false,
     * the stack is class_1799.field_8037 instead.
     */
    private static class_1799 randomAutoRifle() {
        if (!Thematic.hasPointBlank()) return class_1799.field_8037;
        int r = Thematic.random.nextInt(3);
        if (r == 0) {
            return new class_1799(GunRegistry.AK47.get());
        }

        if (r == 1) {
            return new class_1799(GunRegistry.M4A1.get());
        }

        return new class_1799(GunRegistry.SCARL.get());
    }

    @Override
    protected double getGunAttackRange() {
        return 18.0;
    }

    @Override
    protected int getGunArmRaiseTicks() {
        return 11;
    }

    @Override
    protected int getGunFirstVolleySightingTicks() {
        return 5;
    }

    @Override
    protected int getGunCooldownTicks() {
        return 120;
    }

    @Override
    protected int getVolleysBeforeRetreat() {
        return 30;
    }

    @Override
    protected int getPelletCount() {
        return 1;
    }

    @Override
    protected float getPelletDamageModifier() {
        return 0.85f;
    }

    @Override
    protected float getPelletSpeed() {
        return 3.3f;
    }

    @Override
    protected float getPelletSpread() {
        return 0.04f;
    }

    /**
     * With no between-volley cooldown, a new volley follows every 4 aim ticks. The 30-volley burst
     * therefore takes about 16 + 29 × 4 = 132 ticks of clear aim before the 120-tick retreat.
     */
    @Override
    protected int getBetweenVolleyCooldownTicks() {
        return 0;
    }

    @Override
    protected class_3414 getFireSound() {
        // The item of equippedGun is compared to each rifle in turn; any other item, including the
        // fallback stack, uses the parent's sound.
        if (!Thematic.hasPointBlank()) return super.getFireSound();

        if (this.equippedGun.method_7909() == GunRegistry.AK47.get()) return SoundRegistry.AK47.get();

        if (this.equippedGun.method_7909() == GunRegistry.M4A1.get()) return SoundRegistry.M4A1.get();

        if (this.equippedGun.method_7909() == GunRegistry.SCARL.get()) return SoundRegistry.SCARL.get();

        return super.getFireSound();
    }
}
