/*
 * A grappling hook projectile whose state lives in tracked data: the launching item stack, an
 * attached flag, a hit position, an ability flag, the stuck-to entity id (0 meaning none) and a
 * reel counter. A block or entity hit sets the attached flag. Each tick the hook follows any
 * stuck-to target, and while attached it calls grappleEntity. That pulls the owner toward the
 * hook, or while reeling pulls the stuck target toward the owner. onPunch either starts reeling or
 * runs an area punch. discardHook ends the grapple by clearing the attached flag, telling the
 * launching item to destroy its hook, stopping the given entity and removing the hook.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.entity.ThematicPersistentProjectileEntity;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.entity.ThematicEntities;
import bond.thematic.mod.item.weapons.BillyClubGrapple;
import bond.thematic.mod.item.weapons.GrappleGun;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2382;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class GrappleHookEntity extends ThematicPersistentProjectileEntity implements GeoEntity {
    /**
     * Each key is registered once for this class and synced to clients. IS_ABILITY_GRAPPLE,
     * TARGET_ENTITY_ID and REEL_TICKS share handler types with other keys but are separate
     * entries.
     */
    private static final class_2940<class_1799> GRAPPLE_GUN = class_2945.method_12791(GrappleHookEntity.class, class_2943.field_13322);
    private static final class_2940<Boolean> ATTACHED = class_2945.method_12791(GrappleHookEntity.class, class_2943.field_13323);
    private static final class_2940<class_2338> HIT = class_2945.method_12791(GrappleHookEntity.class, class_2943.field_13324);

    private static final class_2940<Boolean> IS_ABILITY_GRAPPLE = class_2945.method_12791(GrappleHookEntity.class, class_2943.field_13323);

    private static final class_2940<Integer> TARGET_ENTITY_ID = class_2945.method_12791(GrappleHookEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> REEL_TICKS = class_2945.method_12791(GrappleHookEntity.class, class_2943.field_13327);

    private final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Constructor with no owner or item. It turns gravity off, sets damage to zero and picks the
     * pickup mode, leaving the tracked values at their defaults.
     */
    public GrappleHookEntity(class_1937 world) {
        super(ThematicEntities.GRAPPLE_HOOK_ENTITY, world);
        method_5875(true);
        method_7438(0);
        field_7572 = class_1665.class_1666.field_7593;
    }

    /**
     * Firing constructor. It stores the launching item so discardHook can tell which item type to
     * notify. HIT starts at the shooter's position truncated by int casts, so x = -3.7 becomes -3,
     * not -4.
     */
    public GrappleHookEntity(class_1309 livingEntity, class_1937 world, class_1799 itemStack) {
        super(ThematicEntities.GRAPPLE_HOOK_ENTITY, livingEntity, world);
        field_7572 = class_1665.class_1666.field_7593;
        method_5875(true);
        method_7438(0);
        method_7432(livingEntity);
        this.field_6011.method_12778(GRAPPLE_GUN, itemStack);
        this.field_6011.method_12778(ATTACHED, false); // Set attached to false
        this.field_6011.method_12778(HIT, new class_2338(new class_2382((int) livingEntity.method_19538().field_1352, (int) livingEntity.method_19538().field_1351, (int) livingEntity.method_19538().field_1350)));
        this.field_6011.method_12778(IS_ABILITY_GRAPPLE, false);
        this.field_6011.method_12778(TARGET_ENTITY_ID, 0);
        this.field_6011.method_12778(REEL_TICKS, 0);
    }

    @Override
    protected void method_5693() {
        // Gives every tracked key a default: an empty stack, not attached, not an ability grapple,
        // no target (id 0) and no reeling.
        super.method_5693();
        this.field_6011.method_12784(GRAPPLE_GUN, class_1799.field_8037);
        this.field_6011.method_12784(ATTACHED, false);
        this.field_6011.method_12784(HIT, new class_2338(new class_2382((int) method_19538().field_1352, (int) method_19538().field_1351, (int) method_19538().field_1350)));
        this.field_6011.method_12784(IS_ABILITY_GRAPPLE, false);
        this.field_6011.method_12784(TARGET_ENTITY_ID, 0);
        this.field_6011.method_12784(REEL_TICKS, 0);
    }

    @Override
    protected class_1799 method_7445() {
        return class_1799.field_8037;
    }

    @Override
    protected void method_7450(class_1309 target) {
        // The given living entity is passed to discardHook, so it is that entity whose velocity is
        // zeroed.
        discardHook(target);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // The reel counter drops by one per tick only while the owner is not sneaking. The 15 set
        // by onPunch therefore lasts 15 non-sneaking ticks.
        if (this.method_24921() != null && this.field_6011.method_12789(REEL_TICKS) > 0 && !this.method_24921().method_5715()) {
            this.field_6011.method_12778(REEL_TICKS, this.field_6011.method_12789(REEL_TICKS) - 1);
        }

        // Sync entity position if stuck to one
        int targetId = this.field_6011.method_12789(TARGET_ENTITY_ID);
        // When stuck to an entity, the hook moves to the target's x and z at half its height and
        // zeroes its own velocity. If the target is missing or dead, the server discards the hook,
        // going through discardHook when the owner is living so the owner is stopped as well.
        if (targetId != 0) {
            class_1297 target = method_37908().method_8469(targetId);
            if (target != null && target.method_5805()) {
                // Update our position to match the target's position plus some offset
                this.method_5814(
                        target.method_23317(),
                        target.method_23323(0.5),
                        target.method_23321()
                );
                // Reset velocity since we're attached
                this.method_18799(class_243.field_1353);
            } else if (!method_37908().field_9236) {
                // Target is dead or gone, destroy the grapple
                if (this.method_24921() instanceof class_1309 owner) {
                    discardHook(owner);
                } else {
                    this.method_31472();
                }
            }
        }

        // A hook without a living owner is removed at once, and nothing after this runs.
        if (this.method_24921() == null || !(this.method_24921() instanceof class_1309 livingEntity)) {
            this.method_31472();
            return;
        }

        // Pulling runs only while attached. A normal grapple pauses while the owner sneaks, but an
        // ability grapple pulls regardless.
        if (this.field_6011.method_12789(ATTACHED) &&
                (this.field_6011.method_12789(IS_ABILITY_GRAPPLE) || !livingEntity.method_5715())) {
            grappleEntity(livingEntity);
        }

        if (this.method_37908().method_8608()) {
        }
    }
    /**
     * Sneaking while punching sets a 15-tick reel. Otherwise the area punch runs.
     */
    public void onPunch() {
        class_1309 owner = (class_1309) this.method_24921();
        if (owner == null) return;

        // If sneaking, we want to reel in faster
        if (owner.method_5715()) {
            this.field_6011.method_12778(REEL_TICKS, 15);
            return;
        }

        // Not sneaking, check for special punch
        checkSpecialPunch(owner);
    }

    private void checkSpecialPunch(class_1309 owner) {
        // Search for entities in a 5 block radius
        class_238 box = owner.method_5829().method_1009(5.0, 5.0, 5.0);
        List<class_1309> nearbyEntities = owner.method_37908().method_8390(
                class_1309.class,
                box,
                entity -> entity != owner && entity.method_5805()
        );

        boolean hit = false;
        for (class_1309 target : nearbyEntities) {
            if (target.method_5858(owner) <= 25) { // 5 block radius
                // Found target in range
                float damage = 12.0F;
                // Each target in range takes a fixed 12 damage as a player attack from the owner.
                target.method_5643(owner.method_48923().method_48802((class_1657) owner), damage);

                // Knockback, rotates based off of player looking dir
                class_243 knockbackDir = owner.method_5828(1.0F).method_1029();
                // Knockback pushes away from the given x and z, so passing the negated look
                // direction sends the target along the way the owner is facing, with strength 2.
                target.method_6005(2.0, -knockbackDir.field_1352, -knockbackDir.field_1350);

                // Apply effects
                target.method_6092(new class_1293(ThematicStatusEffects.IMMOBILE, 60, 0));
                target.method_6092(new class_1293(ThematicStatusEffects.CONFUSION, 60, 0));
                target.method_6092(new class_1293(class_1294.field_5909, 60, 2));
                target.method_6092(new class_1293(class_1294.field_5916, 100, 1));

                // Particles are sent only from a server world: 5 at the target's eye height with a
                // 0.2 spread.
                if (owner.method_37908() instanceof class_3218 serverWorld) {
                    serverWorld.method_14199(
                            class_2398.field_11205,
                            target.method_23317(),
                            target.method_23320(),
                            target.method_23321(),
                            5, // particle count
                            0.2, 0.2, 0.2, // spread
                            0.1 // velocity
                    );
                }

                hit = true;
            }
        }

        // Play sounds
        if (hit) {
            owner.method_37908().method_43128(
                    null,
                    owner.method_23317(), owner.method_23318(), owner.method_23321(),
                    class_3417.field_14999,
                    class_3419.field_15248,
                    0.5f,
                    1.0f
            );
        } else if (owner instanceof class_1657 player) {
            AbilityUtils.triggerAnimation(player, "kick");
        }
    }

    public void grappleEntity(class_1309 livingEntity) {
        class_243 hookPos = this.method_19538();
        class_243 ownerPos = livingEntity.method_19538();
        // The direction runs from the owner to the hook, and its length is the rope distance used
        // for both the pull strength and the release check.
        class_243 direction = hookPos.method_1020(ownerPos);

        double distance = direction.method_1033();
        class_243 normalizedDir = direction.method_1029();

        // If we're stuck to an entity, handle that
        int targetId = this.field_6011.method_12789(TARGET_ENTITY_ID);
        class_1297 targetEntity = null;
        if (targetId != 0) {
            targetEntity = livingEntity.method_37908().method_8469(targetId);
        }

        // Reeling lasts as long as REEL_TICKS is positive, and that counter is counted down in
        // method_5773.
        boolean isReeling = this.field_6011.method_12789(REEL_TICKS) > 0;

        // If we are actively reeling
        if (isReeling) {
            if (targetEntity != null) {
                // Pull the entity we're stuck to towards the player
                class_243 pullDir = ownerPos.method_1020(targetEntity.method_19538()).method_1029().method_1021(1.5);
                targetEntity.method_5762(pullDir.field_1352, pullDir.field_1351, pullDir.field_1350);
                targetEntity.field_6037 = true;
                targetEntity.field_6007 = true;
            } else {
                // Pull the player towards where the hook landed
                double pullStrength = Math.min(distance * 0.135F, 1.75);

                livingEntity.method_5762(
                        normalizedDir.field_1352 * pullStrength,
                        normalizedDir.field_1351 * pullStrength,
                        normalizedDir.field_1350 * pullStrength
                );

                livingEntity.field_6037 = true;
                livingEntity.field_6007 = true;
            }
        } else {
            // Only do swing physics if we're not stuck to an entity
            if (targetEntity == null) {
                // Rope physics when not reeling
                double swingStrength = 0.05 + (distance * 0.02);
                livingEntity.method_5762(
                        normalizedDir.field_1352 * swingStrength,
                        normalizedDir.field_1351 * swingStrength,
                        normalizedDir.field_1350 * swingStrength
                );
                livingEntity.field_6037 = true;
            }
        }

        // Within 1.5 blocks of the hook with no stuck target, a sneaking owner releases, and the
        // owner's velocity is cut to a quarter each tick. With a stuck target, the hook is
        // discarded once the target is within 2 blocks of the owner (squared distance 4).
        if (distance < 1.5) {
            if (targetEntity == null) {
                if (livingEntity.method_5715()) {
                    discardHook(livingEntity);
                }
                livingEntity.method_18799(livingEntity.method_18798().method_1021(0.25));
                livingEntity.field_6037 = true;
                livingEntity.field_6007 = true;
            } else if (targetEntity.method_5858(livingEntity) < 4.0) {
                discardHook(livingEntity);
            }
        }
    }


    public void setItemStack(class_1799 stack) {
        this.field_6011.method_12778(GRAPPLE_GUN, stack);
    }

    public void setIsAbilityGrapple(boolean isAbilityGrapple){
        this.field_6011.method_12778(IS_ABILITY_GRAPPLE, isAbilityGrapple);
    }

    @Override
    public void method_7454(class_3966 entityHitResult) {
        if (entityHitResult.method_17782() != null &&
                entityHitResult.method_17782() != this.method_24921()) {
            this.field_6011.method_12778(ATTACHED, true);
            this.field_6011.method_12778(HIT, new class_2338(new class_2382((int) entityHitResult.method_17782().method_19538().field_1352,
                    (int) entityHitResult.method_17782().method_19538().field_1351,
                    (int) entityHitResult.method_17782().method_19538().field_1350)));

            // Store the entity's ID
            this.field_6011.method_12778(TARGET_ENTITY_ID, entityHitResult.method_17782().method_5628());

            // Store some sort of data for when it gets unhooked
            class_1799 stack = this.field_6011.method_12789(GRAPPLE_GUN);
            if (stack != null) {
                stack.method_7948().method_10569("target", entityHitResult.method_17782().method_5628());
            }

            // Hit a non-block, play the sound
            this.method_37908().method_43128(
                    null,  // Player, null means all players can hear
                    this.method_23317(), this.method_23318(), this.method_23321(),
                    class_3417.field_14627,
                    class_3419.field_15248,
                    1.0F,  // Volume
                    1.0F   // Pitch
            );
        }
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        super.method_24920(blockHitResult);
        this.field_6011.method_12778(ATTACHED, true);
        this.field_6011.method_12778(HIT, new class_2338(blockHitResult.method_17777()));
        this.field_6011.method_12778(TARGET_ENTITY_ID, 0);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {

    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return animatableInstanceCache;
    }

    /**
     * The stack is read before the hook is removed. Only GrappleGun and BillyClubGrapple items get
     * their static destroyHook call, and other stacks skip it. The given entity's velocity is
     * zeroed and flagged for sync before the hook is discarded.
     */
    public void discardHook(class_1309 livingEntity) {
        class_1799 grappleGun = this.field_6011.method_12789(GRAPPLE_GUN);
        this.field_6011.method_12778(ATTACHED, false);
        if (grappleGun.method_7909() instanceof GrappleGun) {
            GrappleGun.destroyHook(livingEntity.method_37908(), grappleGun);
        } else if (grappleGun.method_7909() instanceof BillyClubGrapple) {
            BillyClubGrapple.destroyHook(livingEntity.method_37908(), grappleGun);
        }
        livingEntity.method_18800(0.0, 0.0, 0.0);
        livingEntity.field_6037 = true;
        livingEntity.field_6007 = true;
        this.method_31472();
    }

    @Override
    public void method_5694(class_1657 player) {
        // This runs only on the server, when field_7588 or method_7441 holds, field_7574 has
        // reached zero and the player is the owner. A sneaking owner releases the hook; otherwise
        // their velocity is cut to a quarter.
        if (!this.method_37908().field_9236 && (this.field_7588 || this.method_7441()) && this.field_7574 <= 0 && this.method_34713(player)) {
            if (player.method_5715()) {
                discardHook(player);
            } else {
                player.method_18799(player.method_18798().method_1021(0.25));
                player.field_6037 = true;
                player.field_6007 = true;
            }
        }
    }

    @Override
    protected boolean method_34713(class_1657 player) {
        // True only for the owner, which makes method_5694 react to the owner alone.
        return player == this.method_24921();
    }
}
