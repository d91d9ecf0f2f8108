/*
 * A thrown ice projectile that deals its configured damage to an entity it hits and applies the
 * FROZEN status effect. On an entity hit the effect goes to that entity; on a block hit it goes to
 * every living target in a box around the struck face. Damage, effect duration and radius all
 * start at zero, so the three setters must be called after construction and before the ball lands.
 * All hit handling runs on the server, which then discards the ball on any collision, and an
 * owner, when present, filters targets through AbilityUtils.canHit.
 */
package bond.thematic.mod.entity;

import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.item.ThematicMiscItems;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_3855;
import net.minecraft.class_3856;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class IceBallEntity extends class_3855 implements class_3856 {

    /**
     * Zero until setDamage is called, so an unconfigured ball hits for no damage.
     */
    private float damage;
    private int freezeTicks;
    /**
     * Amount added on every side of a one-block box, so with 2.0 the frozen area spans 5 blocks on
     * each axis.
     */
    private float freezeRadius;

    /**
     * This is the stack returned by method_7495 until method_16936 replaces it.
     */
    private class_1799 itemStack = new class_1799(ThematicMiscItems.ICE_BALL);

    public IceBallEntity(class_1299<? extends class_3855> entityType, class_1937 world) {
        super(entityType, world);
    }

    public IceBallEntity(class_1937 world, class_1309 owner, double velocityX, double velocityY, double velocityZ) {
        super(ThematicEntities.ICE_BALL_ENTITY, owner, velocityX, velocityY, velocityZ, world);
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }

    protected class_2394 method_7467() {
        return class_2398.field_28013;
    }

    @Override
    public class_1799 method_7495() {
        return this.itemStack;
    }

    public void method_16936(class_1799 stack) {
        this.itemStack = stack;
    }

    /**
     * This check and method_7468 both return false, so the ball never reports itself as burning.
     */
    @Override
    public boolean method_5809() {
        return false;
    }

    protected boolean method_7468() {
        return false;
    }

    protected void method_7454(class_3966 entityHitResult) {
        // Client copies return early, so damage and effects are applied only once, by the server.
        if (this.method_37908().field_9236) return;
        class_1297 entity = entityHitResult.method_17782();
        class_1297 owner = this.method_24921();
        entity.method_5643(this.method_48923().method_48815(this, owner), this.damage);
        // FROZEN is applied at amplifier 5 for freezeTicks ticks, and only to living targets. A
        // ball with no owner freezes any living target it hits.
        if (entity instanceof class_1309 target) {
            if (owner == null || AbilityUtils.canHit((class_1309) owner, target)) {
                target.method_6092(new class_1293(ThematicStatusEffects.FROZEN, freezeTicks, 5));
            }
        }
    }

    protected void method_24920(class_3965 blockHitResult) {
        if (this.method_37908().field_9236) return;
        class_1297 owner = this.method_24921();
        // The box is centred on the block next to the struck face. For example, hitting the top of
        // the block at (0,64,0) centres it at (0,65,0).
        class_2338 hitPos = blockHitResult.method_17777().method_10093(blockHitResult.method_17780());
        applyFrozenEffect(hitPos, owner instanceof class_1309 living ? living : null);
    }

    private void applyFrozenEffect(class_2338 center, class_1309 owner) {
        class_238 box = new class_238(center).method_1014(freezeRadius);
        List<class_1309> targets = AbilityUtils.aoeTargets(this.method_37908(), box);
        for (class_1309 target : targets) {
            if (owner == null || AbilityUtils.canHit(owner, target)) {
                target.method_6092(new class_1293(ThematicStatusEffects.FROZEN, freezeTicks, 5));
            }
        }
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        super.method_7488(hitResult);
        // The superclass runs first so the entity and block handlers above fire before the server
        // discards the ball, whatever it struck.
        if (!this.method_37908().field_9236) {
            this.method_31472();
        }
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    public void setFreezeTicks(int freezeTicks) {
        this.freezeTicks = freezeTicks;
    }

    public void setFreezeRadius(float freezeRadius) {
        this.freezeRadius = freezeRadius;
    }
}
