/*
 * A thrown spear entity that comes back to its player owner. Each tick it first drops itself if
 * the owner is no longer a class_1657. Once it has hit something or been lodged for more than 4
 * ticks, it steers back toward the owner's eyes until picked up, or until it is discarded because
 * the owner died or became a spectator. A hit deals fixed damage, applies knockback and particles,
 * may apply bleed once, and puts the spear item on cooldown for the owner. A copy of the thrown
 * stack is kept so the same item comes back on pickup and survives a save.
 */
package bond.thematic.mod.item.construct;

import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.item.construct.EntityConstructThrowable;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3966;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class EntitySpear extends EntityConstructThrowable implements GeoEntity {

    /**
     * The flag lives in tracked data rather than a plain field, so both sides agree on when the
     * return phase has started.
     */
    private static final class_2940<Boolean> DEALT_DAMAGE =
            class_2945.method_12791(EntitySpear.class, class_2943.field_13323);

    /**
     * The GeckoLib cache is created for this entity at construction and handed back unchanged by
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);

    /**
     * The counter counts return ticks. It is used only so the return sound plays on the first tick
     * the spear heads back.
     */
    public int returnTimer;
    private SpearItem item;
    /**
     * The stack is null when the entity was built with the world-only constructor and no NBT was
     * loaded.
     */
    private class_1799 itemStack;
    /**
     * Set once the first qualifying hit has applied bleed, so one spear never bleeds twice. It is
     * saved in NBT.
     */
    private boolean isPiercing;

    public EntitySpear(class_1937 world) {
        super(ThematicEntities.SPEAR_ENTITY_TYPE, world);
    }

    /**
     * The cast requires the thrown stack's item to be a SpearItem. The stack is copied, so later
     * changes to the player's held stack do not affect what is returned on pickup.
     */
    public EntitySpear(class_1937 world, class_1799 stack, class_1309 shooter) {
        super(ThematicEntities.SPEAR_ENTITY_TYPE, world);
        this.item = (SpearItem) stack.method_7909();
        this.itemStack = stack.method_7972();
        this.method_7432(shooter);
        this.isPiercing = false;
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        // Registers the flag with a default of false. A spear that has never hit starts in the
        // outbound phase.
        this.field_6011.method_12784(DEALT_DAMAGE, false);
    }

    @Override
    public void method_5773() {
        class_1297 owner = this.method_24921();

        // If owner is not a player or no longer exists, discard the spear
        if (!(owner instanceof class_1657)) {
            this.method_31472();
            return;
        }

        // Mark as dealt damage once stuck for more than 4 ticks to allow return
        if (this.field_7576 > 4) {
            this.field_6011.method_12778(DEALT_DAMAGE, true);
        }

        boolean dealtDamage = this.field_6011.method_12789(DEALT_DAMAGE);
        // Returning starts on either a recorded hit or method_7441 being true, and after that it
        // runs every tick.
        if ((dealtDamage || this.method_7441()) && owner != null) {
            // A dead or spectating owner discards the spear instead of pulling it back.
            if (!this.isOwnerAlive()) {
                this.method_31472();
            } else {
                this.method_7433(true);
                // The vector points from the spear to the owner's eye position.
                class_243 vec3d = owner.method_33571().method_1020(this.method_19538());
                // Height is nudged directly by 7.5% of the vertical gap each tick. For example, 4
                // blocks below the owner lifts it by 0.3, alongside the velocity change.
                this.method_23327(
                        this.method_23317(),
                        this.method_23318() + vec3d.field_1351 * 0.015 * 5.0,
                        this.method_23321()
                );
                if (this.method_37908().field_9236) {
                    this.field_5971 = this.method_23318();
                }

                double returnSpeed = 0.07;

                // Each tick keeps 95% of the old velocity and adds 0.07 along the unit direction
                // to the owner. With a steady heading, speed levels off near 0.07/0.05 = 1.4 per
                // tick.
                this.method_18799(
                        this.method_18798().method_1021(0.95).method_1019(
                                vec3d.method_1029().method_1021(returnSpeed)
                        )
                );

                // The counter is never reset, so the loud return sound plays only once per spear.
                if (this.returnTimer == 0) {
                    this.method_5783(class_3417.field_14698, 10.0F, 1.0F);
                }
                this.returnTimer++;
            }
        }

        super.method_5773();
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        class_1297 owner = this.method_24921();
        // Same ownership rule as the tick: a spear without a player owner is discarded on hit
        // rather than dealing damage.
        if (!(owner instanceof class_1657)) {
            this.method_31472();
            return;
        }
        class_1657 player = (class_1657) owner;
        class_1297 entity = entityHitResult.method_17782();
        // A living target that the owner's thematic$canHit rejects is passed through. The spear
        // keeps flying, with no damage, flag, cooldown or bounce.
        if (entity instanceof class_1309 && !player.thematic$canHit((class_1309) entity)) return;

        float damage = 7.0f;

        // The flag is set before damage is attempted, so a hit that the target blocks still sends
        // the spear home.
        this.field_6011.method_12778(DEALT_DAMAGE, true);

        class_3414 soundEvent = class_3417.field_15213;

        // Damage is a flat 7 from a damage source built from this spear and its owner. Everything
        // in this block runs only when the hit lands.
        if (entity.method_5643(this.method_48923().method_48811(this, owner), damage)) {

            if (entity instanceof class_1309) {
                class_1309 livingEntity = (class_1309) entity;

                // Bleed needs a hit within the spear's first 20 ticks of life and no earlier bleed
                // from this spear. It is skipped if the BLEED effect is not registered.
                if (this.field_6012 < 20 && !this.isPiercing) {
                    this.isPiercing = true;
                    if (ThematicStatusEffects.BLEED != null) {
                        livingEntity.method_6092(new class_1293(ThematicStatusEffects.BLEED, 40, 0));
                    }
                }

                // Knockback of 0.4 is aimed along the negated horizontal velocity.
                livingEntity.method_6005(0.4000000059604645, -this.method_18798().field_1352, -this.method_18798().field_1350);

                this.method_7450(livingEntity);

                // Ten particles are spawned at the target's mid-height, spread 0.5 on each axis,
                // from the server world only.
                if (this.method_37908() instanceof class_3218 serverWorld) {
                    serverWorld.method_14199(
                            class_2398.field_11205,
                            livingEntity.method_23317(),
                            livingEntity.method_23318() + livingEntity.method_17682() / 2.0f,
                            livingEntity.method_23321(),
                            10,
                            0.5, 0.5, 0.5,
                            0.1
                    );
                }
            }

            if (player != null) {
                // The cooldown is placed on the stored SpearItem for 20 ticks.
                player.method_7357().method_7906(this.item, 20);
            }
        }

        // After any hit attempt, the horizontal velocity flips and drops to 1% and the vertical to
        // 10%, so the spear bounces back off the target.
        this.method_18799(this.method_18798().method_18805(-0.01, -0.1, -0.01));
        this.method_5783(soundEvent, 1.0f, 1.0f);
    }

    private boolean isOwnerAlive() {
        class_1297 entity = this.method_24921();
        // Used only once the return phase has begun, to decide between flying back and being
        // discarded.
        return entity != null && entity.method_5805() && !entity.method_7325();
    }

    public void method_5694(class_1657 player) {
        // Only the owner, or anyone when there is no owner, reaches the base collision handling.
        // Other players cannot pick up or be touched by it.
        if (this.method_34714(player) || this.method_24921() == null) {
            super.method_5694(player);
        }
    }

    protected boolean method_34713(class_1657 player) {
        // Pickup needs method_7441, the owner as the player, and room in the inventory for a copy
        // of the stored stack.
        return this.method_7441() && this.method_34714(player) && player.method_31548().method_7394(this.method_7445());
    }

    protected class_1799 method_7445() {
        // A fresh copy is returned each time, so the stored stack is never given out.
        return this.itemStack.method_7972();
    }

    protected float method_7436() {
        return 0.99F;
    }

    public boolean method_5727(double cameraX, double cameraY, double cameraZ) {
        // The spear reports it should render at any camera distance.
        return true;
    }

    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("DealtDamage", this.field_6011.method_12789(DEALT_DAMAGE));
        nbt.method_10556("Piercing", this.isPiercing);
        // The stack is written only when one is held. A spear built without a stack saves only the
        // two flags.
        if (this.itemStack != null) {
            nbt.method_10566("Spear", this.itemStack.method_7953(new class_2487()));
        }
    }

    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.field_6011.method_12778(DEALT_DAMAGE, nbt.method_10577("DealtDamage"));
        this.isPiercing = nbt.method_10577("Piercing");
        // Type 10 is the NBT compound tag. A missing or wrong-typed "Spear" entry leaves the
        // current stack and item unchanged.
        if (nbt.method_10573("Spear", 10)) {
            this.itemStack = class_1799.method_7915(nbt.method_10562("Spear"));
            // The item field is restored only when the loaded stack still holds a SpearItem.
            // Otherwise it keeps its earlier value.
            if (this.itemStack.method_7909() instanceof SpearItem) {
                this.item = (SpearItem) this.itemStack.method_7909();
            }
        }
    }

    /**
     * No controllers are registered, so the entity has no GeckoLib animations of its own.
     */
    @Override
    public void registerControllers(software.bernie.geckolib.core.animation.AnimatableManager.ControllerRegistrar controllerRegistry) {
    }

    @Override
    public software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.animatableInstanceCache;
    }
}
