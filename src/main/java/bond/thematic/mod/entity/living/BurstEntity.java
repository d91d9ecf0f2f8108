/*
 * A projectile deals a fixed amount of damage to the first entity it touches other than its owner
 * and then ends, and it also ends on hitting a block or after maxLifetime ticks. All hit handling
 * lives in method_7488, which acts only when the world's method_8608 is false. The method_7454
 * override is empty, so the parent's entity-hit path does nothing for this class. It cannot be
 * picked up.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.entity.ThematicPersistentProjectileEntity;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3966;

public class BurstEntity extends ThematicPersistentProjectileEntity {

    /**
     * Passed as-is to method_5643 on the target; callers can change it after construction.
     */
    public float damage = 4.0f;
    /**
     * Counted by field_6012; the limit is checked only when method_8608 is false.
     */
    public int maxLifetime = 200;

    public BurstEntity(class_1299<? extends BurstEntity> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5875(true);
    }

    public BurstEntity(class_1937 world) {
        this(ThematicEntities.BURST_ENTITY_ENTITY_TYPE, world);
    }

    public BurstEntity(class_1937 world, class_1309 owner) {
        this(ThematicEntities.BURST_ENTITY_ENTITY_TYPE, world);
        this.method_7432(owner);
        // Placed at the owner's X and Z, at the owner's method_23320 height less 0.1.
        this.method_5814(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321());
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // Stops here if the parent tick has already removed the entity, so the lifetime check
        // never runs on an entity that is gone.
        if (this.method_31481()) {
            return;
        }

        if (!method_37908().method_8608() && field_6012 >= maxLifetime) {
            this.method_31472();
        }
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        // The parent handling runs first, and the method returns if that handling has already
        // removed the entity.
        super.method_7488(hitResult);

        if (this.method_31481()) {
            return;
        }

        if (!method_37908().method_8608()) {
            class_1297 owner = this.method_24921();

            // Manejo de contacto con entidad
            if (hitResult.method_17783() == class_239.class_240.field_1331) {
                class_3966 entityHitResult = (class_3966) hitResult;
                class_1297 target = entityHitResult.method_17782();
                // A hit on the owner returns with no damage and without calling method_31472, so
                // the burst keeps existing; with a null owner, equals is false and the hit
                // proceeds.
                if (target.equals(owner)) return;

                // An owner that is class_1309 is credited through method_48815; any other owner,
                // or none, falls back to method_48831, which takes no attacker.
                class_1282 source = owner instanceof class_1309 livingOwner
                        ? this.method_48923().method_48815(this, livingOwner)
                        : this.method_48923().method_48831();

                target.method_5643(source, damage);
                this.method_31472(); // Se destruye al impactar entidad
            }

            // Manejo de contacto con bloque
            else if (hitResult.method_17783() == class_239.class_240.field_1332) {
                this.method_31472(); // Se destruye al impactar bloque
            }
        }
    }

    @Override
    protected boolean method_34713(class_1657 player) {
        return false; // No se puede recoger
    }

    /**
     * Entity hits are handled in method_7488, with the burst's own damage and the owner check, so the
     * parent's default projectile damage and removal do not run here.
     */
    @Override
    protected void method_7454(class_3966 entityHitResult) {
    }

    @Override
    protected class_3414 method_7440() {
        return class_3417.field_14891;
    }

    @Override
    protected class_1799 method_7445() {
        return class_1802.field_8162.method_7854();
    }
}
