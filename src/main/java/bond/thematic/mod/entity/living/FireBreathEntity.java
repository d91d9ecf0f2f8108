/*
 * A short-lived fire projectile fired by a player. Each tick on the client it spawns particles,
 * and it removes itself once its age passes 70 ticks. When it hits a living entity it deals the
 * stored damage as a player attack and sets the target burning if it is not already. When it hits
 * a block it halts against the face and is removed on the server. It also ignites that block
 * through ThematicHelper if the owner is a player allowed to grief there and the position above is
 * air.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.entity.ThematicPersistentProjectileEntity;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class FireBreathEntity extends ThematicPersistentProjectileEntity {
    public FireBreathEntity(class_1299<? extends FireBreathEntity> entityType, class_1937 world) {
        super(entityType, world);
    }

    public FireBreathEntity(class_1937 world) {
        super(ThematicEntities.FIRE_BREATH_ENTITY_TYPE, world);
    }

    /**
     * Constructor used when a player fires. It records the player as owner, which method_7454
     * later casts back to a player for the damage source. It also sets a pickup mode and stores
     * the damage value that method_7454 reads.
     */
    public FireBreathEntity(class_1937 world, class_1657 playerEntity, float damage) {
        super(ThematicEntities.FIRE_BREATH_ENTITY_TYPE, world);
        this.method_7432(playerEntity);
        this.field_7572 = class_1665.class_1666.field_7592;
        this.method_7438(damage);
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // Particles are spawned only on the client side. Four of the five get a random velocity
        // from getRandomVel, and the middle one is spawned motionless.
        if(this.method_37908().field_9236){
            this.method_37908().method_8406(class_2398.field_11240, this.method_23317(), this.method_23318(), this.method_23321(),  this.getRandomVel(), this.getRandomVel(), this.getRandomVel());
            this.method_37908().method_8406(class_2398.field_11240, this.method_23317(), this.method_23318(), this.method_23321(),  this.getRandomVel(), this.getRandomVel(), this.getRandomVel());
            this.method_37908().method_8406(class_2398.field_11240, this.method_23317(), this.method_23318(), this.method_23321(), 0D, 0D, 0D);
            this.method_37908().method_8406(class_2398.field_11240, this.method_23317(), this.method_23318(), this.method_23321(),  this.getRandomVel(), this.getRandomVel(), this.getRandomVel());
            this.method_37908().method_8406(class_2398.field_11240, this.method_23317(), this.method_23318(), this.method_23321(),  this.getRandomVel(), this.getRandomVel(), this.getRandomVel());
        }

        // Age is counted in ticks, so the breath is removed at age 71 even if it never hits
        // anything.
        if(this.field_6012 > 70) {
            this.method_31472();
        }
    }

    /**
     * Returns a random speed strictly between -0.03 and 0.03. A coin flip picks the sign and a
     * double in [0,1) scaled by 0.03 gives the size. For example, false and 0.5 yield -0.015.
     */
    public double getRandomVel() {
        return this.field_5974.method_43056() ? this.field_5974.method_43058() * 0.03 : -this.field_5974.method_43058() * 0.03;
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        // The stored damage is truncated toward zero before use, so 4.9 deals 4.
        int hitDamage = (int) this.method_7448();
        // A missed result removes the projectile. A hit deals damage only when both the hit entity
        // and an owner exist, and every other case also removes it.
        if(entityHitResult.method_17783() == class_239.class_240.field_1333) {
            this.method_31472();
        } else if (entityHitResult.method_17782() != null && this.method_24921() != null) {
            // Only living targets that pass the owner's thematic$canHit check take damage.
            if (entityHitResult.method_17782() instanceof class_1309 entity && entity.thematic$canHit((class_1309) this.method_24921())) {
                entity.method_5643(entity.method_48923().method_48802((class_1657) this.method_24921()), hitDamage);
                // Fire is set to 40 ticks only when the target is not already burning, so an
                // existing burn is not replaced.
                if (!entity.method_5809()) {
                    entity.method_20803(40);
                }
            }
        }
        else {
            this.method_31472();
        }
    }

    public boolean method_5753() {
        return true;
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        // The vector from the projectile to the hit point becomes its velocity. The position is
        // then pulled back 0.05 blocks along that direction. For example, a hit point 2 blocks
        // ahead on x gives velocity (2,0,0) and moves the entity back 0.05 on x.
        class_243 vec3d = blockHitResult.method_17784().method_1023(this.method_23317(), this.method_23318(), this.method_23321());
        this.method_18799(vec3d);
        class_243 vec3d2 = vec3d.method_1029().method_1021(0.05000000074505806);
        this.method_23327(this.method_23317() - vec3d2.field_1352, this.method_23318() - vec3d2.field_1351, this.method_23321() - vec3d2.field_1350);

        this.field_7588 = true;
        this.field_7574 = 7;
        this.method_7439(false);
        this.method_7451((byte) 0);
        // World changes happen only on the server. The entity is removed first, then the struck
        // block is passed to igniteBlock only when all three nested checks hold.
        if(!this.method_37908().field_9236){
            this.method_31472();
            class_2338 block = blockHitResult.method_17777();
            if(this.method_24921() instanceof class_1657 player)
                if(ThematicHelper.canGrief(player, block, false))
                    if(player.method_37908().method_8320(block.method_10069(0, 1, 0)).method_26204() == class_2246.field_10124)
                        ThematicHelper.igniteBlock(player, block, blockHitResult, this.method_5770());
        }
    }

    /**
     * The item form of this projectile is an air stack.
     */
    protected class_1799 method_7445() {
        return new class_1799(class_1802.field_8162);
    }

    public class_3414 method_7440() {
        return class_3417.field_27853;
    }
}
