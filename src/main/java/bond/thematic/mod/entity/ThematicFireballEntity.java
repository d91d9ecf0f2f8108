/*
 * A small fireball variant that, when its owner is a living entity, turns each hit into a custom
 * explosion through IThematicExplosion.createExplosion using the configured damage, range and
 * block flag. Without a living owner, entity hits fall back to direct damage and block hits to the
 * superclass behaviour. Configuration happens through setters after construction. Hit handling
 * runs only on the server, and after the superclass handles a collision the server discards the
 * ball.
 */
package bond.thematic.mod.entity;

import bond.thematic.api.ability.IThematicExplosion;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1677;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class ThematicFireballEntity extends class_1677 implements IThematicExplosion {

    /**
     * Defaults are 5 damage, fire ticks of 5, an explosion range of 2 and destroyBlocks false;
     * they hold unless the setters run before impact.
     */
    private float damage = 5.0f;
    private int fireTicks = 5;
    private float explosionRange = 2.0f;
    private boolean destroyBlocks = false;

    public ThematicFireballEntity(class_1299<? extends class_1677> entityType, class_1937 world) {
        super(entityType, world);
    }

    public ThematicFireballEntity(class_1937 world, class_1309 owner, double velocityX, double velocityY, double velocityZ) {
        super(world, owner, velocityX, velocityY, velocityZ);
    }

    public ThematicFireballEntity(class_1937 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
    }

    // -------------------------------------------------------------------------
    // Configuration setters
    // -------------------------------------------------------------------------

    public void setDamage(float damage) {
        this.damage = damage;
    }

    /**
     * Stores the fire ticks instead of setting this entity on fire.
     */
    @Override
    public void method_20803(int fireTicks) {
        this.fireTicks = fireTicks;
    }

    public void setExplosionRange(float explosionRange) {
        this.explosionRange = explosionRange;
    }

    public void setDestroyBlocks(boolean destroyBlocks) {
        this.destroyBlocks = destroyBlocks;
    }

    // -------------------------------------------------------------------------
    // Hit handling
    // -------------------------------------------------------------------------

    protected void method_7454(class_3966 entityHitResult) {
        // Client copies skip hit handling, so only the server creates the explosion or applies
        // damage.
        if (this.method_37908().field_9236) return;
        class_1297 entity = entityHitResult.method_17782();
        // createExplosion takes a living source, so a missing or non-living owner sends the hit
        // down the direct-damage branch instead.
        if (this.method_24921() instanceof class_1309 livingOwner) {
            // Explode at the hit entity's position
            createExplosion(livingOwner, entity.method_24515(), damage, explosionRange, true, 0, destroyBlocks, true);
        } else {
            // This applies a single hit of the configured damage, using a source built from this
            // ball and its owner, with no explosion.
            entity.method_5643(this.method_48923().method_48804(this, this.method_24921()), damage);
        }
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        if (this.method_37908().field_9236) return;
        if (this.method_24921() instanceof class_1309 livingOwner) {
            // Explode in the block adjacent to the hit face
            class_2338 blockPos = blockHitResult.method_17777().method_10093(blockHitResult.method_17780());
            createExplosion(livingOwner, blockPos, damage, explosionRange, true, 0, destroyBlocks, true);
        } else {
            // An ownerless ball keeps the superclass block-hit handling instead of the custom
            // explosion.
            super.method_24920(blockHitResult);
        }
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        // The superclass call dispatches to the entity and block handlers above, and only after
        // that does the server discard the ball.
        super.method_7488(hitResult);
        if (!this.method_37908().field_9236) {
            this.method_31472();
        }
    }
}
