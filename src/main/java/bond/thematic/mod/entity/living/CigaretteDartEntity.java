/*
 * Fires a small dart that damages a living target and gives it a status effect, only when the dart
 * was fired by a player. On the client branch, method_5773 emits one particle at the dart's
 * position per call. method_7454 stops at the first failed check (owner, non-living target,
 * non-player owner, thematic$canHit) before dealing damage. Block hits do nothing.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.entity.ThematicPersistentProjectileEntity;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class CigaretteDartEntity extends ThematicPersistentProjectileEntity {

    /**
     * Damage per hit: 2.0 unless setDamage changes it. method_7454 reads it at the moment of the
     * hit.
     */
    private float damage = 2.0f;

    public CigaretteDartEntity(class_1299<? extends CigaretteDartEntity> entityType, class_1937 world) {
        super(entityType, world);
    }

    public CigaretteDartEntity(class_1937 world, class_1657 player) {
        super(ThematicEntities.CIGARETTE_DART_ENTITY, world);
        this.method_7432(player);
        this.field_7572 = class_1665.class_1666.field_7592;
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_37908().field_9236) {
            // Client-side particle trail
            method_37908().method_8406(class_2398.field_22247, method_23317(), method_23318(), method_23321(), 0.0, 0.0, 0.0);
        }
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        class_1297 entity = entityHitResult.method_17782(); // Retrieves hit target
        class_1297 owner = method_24921();
        if (entity.equals(owner)) return; // Never damage the shooter
        if (!(entity instanceof class_1309 victim)) return; // Only living entities are affected
        if (!(owner instanceof class_1657 player)) return; // Only player-owned darts deal damage

        // Checks allies and restrictions before dealing damage
        if (!victim.thematic$canHit(player)) return;

        // Built from the player alone; the dart entity is not passed to the damage source.
        final class_1282 damageSource = this.method_48923().method_48802(player);

        // Runs before the damage call, so it happens even when the damage below does not land.
        player.method_6114(victim);

        if (entity.method_5643(damageSource, damage)) { // Effect only applies when the damage lands
            // 60 ticks is three seconds at 20 ticks per second, at amplifier 0.
            victim.method_6092(new class_1293(class_1294.field_5899, 60, 0, false, true, true));
        }
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        // Block hits do nothing
    }

    protected class_1799 method_7445() {
        return new class_1799(class_1802.field_8162);
    }
}
