/*
 * A construct bow that draws on use and, on release, fires a fresh thematic arrow without taking
 * one from the inventory. The server starts the "pull" animation when drawing begins and resets to
 * "idle" on release, through GeckoLib triggered animations. While the bow is held on the client,
 * each use tick stores the user in the stack's animation data. The release handler turns the ticks
 * spent drawing into a pull fraction, which sets arrow speed and sound pitch and decides whether
 * anything fires.
 */
package bond.thematic.mod.item.construct;

import bond.thematic.api.ability.animations.WeaponAnimations;
import bond.thematic.api.registries.entity.ThematicArrowEntity;
import bond.thematic.api.registries.item.ThematicArrowItem;
import bond.thematic.api.registries.item.construct.RangedConstructItem;
import bond.thematic.api.registries.sound.ThematicSoundRegistry;
import bond.thematic.mod.arrows.ThematicArrows;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.object.PlayState;

public class BowConstructItem extends RangedConstructItem {
    public BowConstructItem(FabricItemSettings settings, class_2960 id, int powerCost, int maxDurability, float attackDamage, float attackSpeed, float knockback) {
        super(settings, id, powerCost, maxDurability, attackDamage, attackSpeed, knockback);
        // Registering as a synced animatable is what lets the triggerAnim calls made on the server
        // reach the clients rendering this item.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // The controller's own state handler never picks an animation. It only keeps running, so
        // what plays comes entirely from the two named triggers.
        controllerRegistrar.add(new AnimationController<>(this, "bow_controller", state -> {
            return PlayState.CONTINUE;
        }).triggerableAnim("idle", WeaponAnimations.IDLE).triggerableAnim("pull", WeaponAnimations.PULL));
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);
        boolean hasArrows = true;

        if (!hasArrows) {
            return class_1271.method_22431(itemStack);
        }

        // This starts the continuous-use state, and that is what later drives the tick and release
        // callbacks below.
        user.method_6019(hand);

        // A class_3218 is needed for GeckoLib's getOrAssignId. That call gives the stack a stable
        // instance id, so the trigger reaches this particular bow.
        if (!world.field_9236 && world instanceof class_3218) {
            class_3218 serverWorld = (class_3218) world;
            // Use the bow's own animation controller
            long instanceId = GeoItem.getOrAssignId(itemStack, serverWorld);
            this.triggerAnim(user, instanceId, "bow_controller", "pull");

            String soundId = "bow_draw";
            if (!soundId.isEmpty()) {
                // The draw sound is played at the player's block position through the registry
                // entry for "bow_draw".
                user.method_37908().method_8396(null, user.method_24515(),
                        ThematicSoundRegistry.get(soundId), class_3419.field_15248,
                        1.0f, 1.0f);
            } else {
                // Fallback
                user.method_37908().method_8396(null, user.method_24515(),
                        class_3417.field_14765, class_3419.field_15248,
                        1.0f, 1.0f);
            }
        }


        return class_1271.method_22428(itemStack);
    }
    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        // The tick logic below runs only on the client side. The server returns right after the
        // base tick.
        super.method_7852(world, user, stack, remainingUseTicks);

        if (!world.field_9236) {
            return;
        }

        // The stack is looked up again from the user's active hand, and only a stack of this exact
        // item is touched, so a swapped-out item is ignored.
        class_1799 heldStack = user.method_5998(user.method_6058());
        if (heldStack.method_7909() == this) {
            long id = GeoItem.getId(heldStack);
            AnimatableManager<BowConstructItem> animatableManager = getAnimatableInstanceCache().getManagerForId(id);
            if (animatableManager != null) {
                // The entity is stored under GeckoLib's ENTITY data ticket for this stack's
                // instance, so the animation side can reach whoever is holding it. If no manager
                // exists yet for the id, nothing is stored.
                animatableManager.setData(DataTickets.ENTITY, user);
            }
        }
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        // Only players can fire. Any other living user releases without effect.
        if (!(user instanceof class_1657 playerEntity)) return;

        // Ticks held equal the maximum use time minus the ticks that remain. For example,
        // releasing with 72000 of 72000 left means 0 ticks held.
        int useTime = this.method_7881(stack) - remainingUseTicks;
        float pullProgress = calculatePullProgress(useTime);
        // A release shorter than 3 ticks stays under 0.1 (2 ticks gives about 0.07, 3 ticks about
        // 0.108). It fires nothing, uses no durability and records no stat, and only resets the
        // animation to idle.
        if (pullProgress < 0.1F) {
            // Use the bow's own animation controller
            if (!world.field_9236 && world instanceof class_3218) {
                class_3218 serverWorld = (class_3218) world;
                long instanceId = GeoItem.getOrAssignId(stack, serverWorld);
                this.triggerAnim(playerEntity, instanceId, "bow_controller", "idle");
            }
            return;
        }

        // A new arrow stack is built every time from the fixed ARROW entry, so the player's
        // inventory is never checked or consumed.
        class_1799 projectileItemStack = new class_1799(ThematicArrows.ARROW.getItem());
        if (!(projectileItemStack.method_7909() instanceof ThematicArrowItem thematicArrowItem)) {
            return;
        }

        if (!world.field_9236) {
            class_3218 serverWorld = (class_3218) world;
            // Only fire while the arrow item is not on cooldown
            if (!playerEntity.method_7357().method_7904(projectileItemStack.method_7909())) {
                ThematicArrowEntity arrowEntity = thematicArrowItem.createArrow(serverWorld, projectileItemStack, playerEntity);
                // A copy of the bow stack goes to the arrow so later changes to the held bow do
                // not affect the arrow.
                arrowEntity.setBowItemAndSyncTextureProperties(stack.method_7972());

                // Speed is pull fraction times 5, so a full draw launches at 5.0 and half pull at
                // 2.5. Divergence is 0.25.
                arrowEntity.method_24919(
                        playerEntity,
                        playerEntity.method_36455(),
                        playerEntity.method_36454(),
                        0.0F,
                        pullProgress * 5.0F,
                        0.25F
                );
                // The arrow spawns at the player's x and z and 0.1 below eye height, which
                // replaces the position createArrow chose.
                arrowEntity.method_5814(playerEntity.method_23317(), playerEntity.method_23320() - 0.1, playerEntity.method_23321());
                arrowEntity.setItem(projectileItemStack.method_7972()); // No consumption
                world.method_8649(arrowEntity);

                // The pitch is 1/(r*0.4+1.2) plus pull*0.5, with r in [0,1). A full draw gives
                // between 1.125 and about 1.333.
                world.method_43128(null,
                        playerEntity.method_23317(), playerEntity.method_23318(), playerEntity.method_23321(),
                        class_3417.field_14600, class_3419.field_15248,
                        1.0F,
                        1.0f / (world.method_8409().method_43057() * 0.4f + 1.2f) + pullProgress * 0.5f);
            }

            // Use the bow's own animation controller
            long instanceId = GeoItem.getOrAssignId(stack, serverWorld);
            // Idle is triggered and one point of durability is taken even while the arrow item is
            // on cooldown and no arrow was fired.
            this.triggerAnim(playerEntity, instanceId, "bow_controller", "idle");

            // The callback runs when the bow breaks, and passes the player's active hand to
            // method_20236.
            stack.method_7956(1, playerEntity, (p) -> p.method_20236(playerEntity.method_6058()));
        }

        // This stat increment runs on both sides for every release that reaches this point.
        playerEntity.method_7259(class_3468.field_15372.method_14956(this));
    }

    /**
     * The draw time is mapped onto a curve and capped at 1: p = (t² + 2t)/3 with t = ticks/20. For
     * example, 10 ticks gives t 0.5 and (0.25+1)/3 ≈ 0.417, and 20 ticks or more gives 1.0.
     */
    private float calculatePullProgress(int useTicks) {
        float progress = (float) useTicks / 20.0f;
        progress = (progress * progress + progress * 2.0f) / 3.0f;
        return Math.min(progress, 1.0f);
    }
}
