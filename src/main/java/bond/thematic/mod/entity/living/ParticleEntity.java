package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.api.registries.entity.ThematicPersistentProjectileEntity;
import bond.thematic.mod.entity.ThematicEntities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2394;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import org.jetbrains.annotations.Nullable;

/**
 * A projectile drawn only as the particles it trails: every tick it leaves two of its particles,
 * scattered by its spread. It flies without gravity for its lifetime in ticks. A living entity it
 * hits (other than its owner, and only one the owner may hit) takes its damage, when there is any,
 * and its ability effects, like a beam's; it is gone after any hit.
 */
public class ParticleEntity extends ThematicPersistentProjectileEntity {
    /**
     * Null means no trail. The type constructor leaves this null and the other fields at their
     * defaults.
     */
    @Nullable
    private class_2394 particle;
    private float spread = 0.0F;
    private float damage = 0.0F;
    /**
     * With the default of 20, it is removed on the tick its age first exceeds 20.
     */
    private int lifeTime = 20;
    private List<AbilityEffect> effects = new ArrayList<>();

    public ParticleEntity(class_1299<? extends ParticleEntity> entityType, class_1937 world) {
        super(entityType, world);
    }

    public ParticleEntity(class_1937 world, class_1309 owner, class_2394 particle, float spread, float damage, int lifeTime, List<AbilityEffect> effects) {
        super(ThematicEntities.PARTICLE_PROJECTILE, owner, world);
        this.particle = particle;
        this.spread = spread;
        this.damage = damage;
        this.lifeTime = lifeTime;
        // The effects list is stored as given, so it is the same list the caller holds.
        this.effects = effects;
        this.field_7572 = class_1665.class_1666.field_7592;
    }

    @Override
    public void method_5773() {
        // Gravity is switched off every tick, before the base tick moves the entity.
        this.method_5875(true);
        super.method_5773();
        if (this.method_37908().field_9236)
            return;
        // This check runs on the server only, after the base tick has aged it.
        if (this.field_6012 > lifeTime) {
            this.method_31472();
            return;
        }
        if (particle != null && this.method_37908() instanceof class_3218 serverWorld) {
            // Two particles per tick, offset up to spread on each axis, at speed 0.
            serverWorld.method_14199(particle, this.method_23317(), this.method_23318(), this.method_23321(), 2, spread, spread, spread, 0.0);
        }
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        class_1297 hit = entityHitResult.method_17782();
        class_1297 owner = this.method_24921();
        // Touching its owner does nothing and does not remove it.
        if (hit == owner)
            return;
        // A non-living hit, a non-living owner, or a target the owner may not hit gets no damage
        // and no effects. The projectile is still removed.
        if (hit instanceof class_1309 living && owner instanceof class_1309 livingOwner && living.thematic$canHit(livingOwner)) {
            // Zero or negative damage skips the hurt call, but the effects still apply.
            if (damage > 0)
                living.method_5643(this.method_48923().method_48811(this, owner), damage);
            // Each effect runs three hooks in order: at the target's block position, on the target
            // with the owner, then with this projectile and its damage.
            for (AbilityEffect abilityEffect : effects) {
                abilityEffect.effect(this.method_37908(), living.method_24515());
                abilityEffect.effect(living, livingOwner);
                abilityEffect.effect(this, living, livingOwner, damage);
            }
        }
        this.method_31472();
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        // Block effects get the hit result and this projectile. It is removed after any block hit.
        for (AbilityEffect abilityEffect : effects) {
            abilityEffect.effect(blockHitResult, this);
        }
        this.method_31472();
    }

    @Override
    protected class_1799 method_7445() {
        return class_1799.field_8037;
    }
}
