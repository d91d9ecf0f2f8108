/*
 * A short-lived projectile that ends once field_6012 passes 8 and spawns a field_11204 particle
 * every tick. On an entity hit it deals its damage truncated to an int and pushes living targets
 * along its horizontal direction, scaled by damage and reduced by the target's field_23718
 * attribute. If the hit deals no damage it turns around and slows. On a block hit it sets the base
 * projectile's stuck flags, and it calls method_8650 on the hit position when the block there is
 * field_10036.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.entity.ThematicPersistentProjectileEntity;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2668;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_5134;

public class ParticleShootingEntity extends ThematicPersistentProjectileEntity {
    /**
     * Fixed at 1.0 for the type-based constructors; only the player constructor sets another
     * value.
     */
    private final float damage;

    public ParticleShootingEntity(class_1299<? extends ParticleShootingEntity> entityType, class_1937 world) {
        super(entityType, world);
        this.damage = 1.0f;
    }

    public ParticleShootingEntity(class_1937 world) {
        this(ThematicEntities.SUPER_BREATH_ENTITY_ENTITY_TYPE, world);
    }

    /**
     * The player is not passed to super here; method_7432 sets the owner afterwards.
     */
    public ParticleShootingEntity(class_1937 world, class_1657 player, float damage) {
        super(ThematicEntities.SUPER_BREATH_ENTITY_ENTITY_TYPE, world);
        this.method_7432(player);
        this.field_7572 = class_1665.class_1666.field_7592;
        this.damage = damage;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        this.method_5875(true);
        if (this.field_6012 > 8) {
            this.method_31472();
        }

        // Spawned on both sides each tick, at the current position.
        this.method_37908().method_8406(class_2398.field_11204, this.method_23317(), this.method_23318(), this.method_23321(), 0.0, 0.0, 0.0);
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        class_1297 entity = entityHitResult.method_17782();
        // The cast drops the fraction: damage 2.7 deals 2, and any damage below 1 deals 0.
        int i = (int) this.damage;
        class_1282 damageSource;
        class_1297 owner = this.method_24921();

        if(owner == null) damageSource = this.method_48923().method_48803(this, this);
        else {
            damageSource = this.method_48923().method_48803(this, owner);
            // method_6114 runs before the thematic$canHit check, so the owner records the target
            // even when the hit is refused.
            if(owner instanceof class_1309)
                ((class_1309)owner).method_6114(entity);
        }

        if(owner instanceof class_1309 living && entity instanceof class_1309 livingEntity) {
            if(!livingEntity.thematic$canHit(living)) {
                this.method_31472();
                return;
            }
        }

        if (entity.method_5643(damageSource, (float)i)) {
            if (entity instanceof class_1309) {
                class_1309 livingEntity = (class_1309)entity;
                // Push strength is 3 × damage.
                double e = 3.0F * damage;
                // f is 1 minus the field_23718 attribute, floored at 0.5: an attribute of 0.2
                // gives 0.8, and 1.0 or more gives 0.5.
                double f = Math.max(0.5, 1.0 - livingEntity.method_26825(class_5134.field_23718));
                // Only horizontal motion counts: damage 2 with f 0.8 gives a push of length 4.8.
                class_243 vec3d = this.method_18798().method_18805(1.0, 0.0, 1.0).method_1029().method_1021(e * f);
                if (vec3d.method_1027() > 0.0) {
                    // The vertical part of the push is always 0.1, whatever the projectile's own Y
                    // motion.
                    livingEntity.method_5762(vec3d.field_1352, 0.1, vec3d.field_1350);
                }


                if (!this.method_37908().field_9236 && owner instanceof class_1309) {
                    class_1890.method_8210(livingEntity, owner);
                    class_1890.method_8213((class_1309)owner, livingEntity);
                }

                this.method_7450(livingEntity);
                // The packet goes only to a class_3222 owner who hit a different player while
                // method_5701 is false.
                if (livingEntity != owner && livingEntity instanceof class_1657 && owner instanceof class_3222 && !this.method_5701()) {
                    ((class_3222)owner).field_13987.method_14364(new class_2668(class_2668.field_25651, 0.0F));
                }
            }
        } else {
            // When damage is refused, velocity flips and shrinks to a tenth, and yaw turns 180.
            this.method_18799(this.method_18798().method_1021(-0.1));
            this.method_36456(this.method_36454() + 180.0F);
            this.field_5982 += 180.0F;
            // Removal happens only where field_9236 is false, once the squared speed is below
            // 1.0E-7.
            if (!this.method_37908().field_9236 && this.method_18798().method_1027() < 1.0E-7) {
                this.method_31472();
            }
        }

    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        // Velocity becomes the full offset to the hit point, and the position then steps back 0.05
        // along it.
        class_243 vec3d = blockHitResult.method_17784().method_1023(this.method_23317(), this.method_23318(), this.method_23321());
        this.method_18799(vec3d);
        class_243 vec3d2 = vec3d.method_1029().method_1021(0.05000000074505806);
        this.method_23327(this.method_23317() - vec3d2.field_1352, this.method_23318() - vec3d2.field_1351, this.method_23321() - vec3d2.field_1350);
        this.field_7588 = true;
        this.field_7574 = 7;
        this.method_7439(false);
        this.method_7451((byte)0);
        // Only this one block, field_10036, is affected; any other block is left alone.
        if (this.method_37908().method_8320(blockHitResult.method_17777()).method_26204() == class_2246.field_10036) {
            this.method_37908().method_8650(blockHitResult.method_17777(), false);
        }
    }

    protected class_1799 method_7445() {
        return new class_1799(class_1802.field_8162);
    }

    public class_3414 method_7440() {
        return class_3417.field_26982;
    }
}
