package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.entity.ThematicPersistentProjectileEntity;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

/**
 * One puff of a spray (a trick flower's squirt, a breath): it flies without gravity for its max age
 * in ticks, leaving its particle effect spread out by its spread, and the living entity it reaches
 * (other than its owner, and only one the owner may hit) takes its damage. It is gone after any hit.
 */
public class ParticleSprayEntity extends ThematicPersistentProjectileEntity {
    /**
     * This is the particle used until a non-null one is set.
     */
    private class_2394 effect = class_2398.field_11203;
    private float spread = 0.0F;
    private int maxAge = 20;

    public ParticleSprayEntity(class_1937 world) {
        this(ThematicEntities.PARTICLE_SPRAY_ENTITY_TYPE, world);
    }

    /**
     * Only the owner and spread are set here. The damage stays the projectile's base value unless
     * set elsewhere.
     */
    public ParticleSprayEntity(class_1937 world, class_1657 player, float spread) {
        this(ThematicEntities.PARTICLE_SPRAY_ENTITY_TYPE, world);
        this.method_7432(player);
        this.spread = spread;
        this.field_7572 = class_1665.class_1666.field_7592;
    }

    public ParticleSprayEntity(class_1299<? extends ThematicPersistentProjectileEntity> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * It is removed on the first tick its age exceeds this value.
     */
    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    /**
     * A null effect keeps the previous particle.
     */
    public void setEffect(class_2394 effect) {
        if (effect != null)
            this.effect = effect;
    }

    @Override
    public void method_5773() {
        // Gravity is switched off every tick, before the base tick moves it.
        this.method_5875(true);
        super.method_5773();
        if (this.method_37908().field_9236)
            return;
        if (this.field_6012 > maxAge) {
            this.method_31472();
            return;
        }
        if (this.method_37908() instanceof class_3218 serverWorld) {
            // Spread is scaled by a tenth, so a spread of 5 gives offsets of 0.5 blocks per axis.
            // Three particles are made per tick at speed 0.01.
            serverWorld.method_14199(effect, this.method_23317(), this.method_23318(), this.method_23321(), 3, spread * 0.1, spread * 0.1, spread * 0.1, 0.01);
        }
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        class_1297 owner = this.method_24921();
        class_1297 hit = entityHitResult.method_17782();
        // Touching its owner does nothing and does not remove it.
        if (hit == owner)
            return;
        // A spray with no living owner damages any living entity. Otherwise only targets the owner
        // may hit take damage.
        if (hit instanceof class_1309 target && (!(owner instanceof class_1309 livingOwner) || target.thematic$canHit(livingOwner))) {
            target.method_5643(this.method_48923().method_48811(this, owner), (float) this.method_7448());
        }
        // Any non-owner hit removes it, whether living, refused or not living at all.
        this.method_31472();
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        this.method_31472();
    }

    @Override
    protected class_1799 method_7445() {
        return class_1799.field_8037;
    }
}
