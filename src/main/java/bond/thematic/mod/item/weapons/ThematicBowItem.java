/*
 * Implements a bow that fires arrows taken from the player's "quiver" inventory component rather
 * than from ammunition, with GeckoLib animations. Using the item checks the quiver ability, the
 * grapple toggle and per-item cooldowns to decide whether drawing may start. Releasing repeats
 * that arrow choice on the server, then either fires a grapple arrow or spawns one to three arrow
 * entities and puts the fired arrow item on cooldown. Both phases fall back to the default arrow
 * when the selected quiver stack is empty or cooling down. Client-side ticks attach the holding
 * entity to the animation manager.
 */
package bond.thematic.mod.item.weapons;

import bond.thematic.api.ability.animations.WeaponAnimations;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.inventory.InventoryComponent;
import bond.thematic.api.registries.entity.ThematicArrowEntity;
import bond.thematic.api.registries.item.ThematicArrowItem;
import bond.thematic.api.registries.sound.ThematicSoundRegistry;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.abilities.GrappleAbility;
import bond.thematic.mod.abilities.InventorySelectAbility;
import bond.thematic.mod.arrows.ThematicArrows;
import bond.thematic.mod.item.weapons.client.ThematicBowRenderer;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1753;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_5134;
import net.minecraft.class_756;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ThematicBowItem extends class_1792 implements GeoItem {

    protected final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);
    protected final AnimatableInstanceCache animationCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Path of the renderer's resource identifier under the "thematic" namespace; also exposed
     * through getBowID.
     */
    private final String bowID;

    /**
     * Built once in the constructor and returned only for the main-hand slot.
     */
    private final Multimap<class_1320, class_1322> attributeModifiers;

    public ThematicBowItem(String bowID, class_1792.class_1793 settings) {
        // Stack size is forced to one whatever the passed settings say.
        super(settings.method_7889(1));
        this.bowID = bowID;

        ImmutableMultimap.Builder<class_1320, class_1322> builder =
                ImmutableMultimap.builder();
        // Flat additions while held in the main hand: +4 attack damage and +0.2 attack speed.
        builder.put(class_5134.field_23721, new class_1322(field_8006,
                "Tool modifier", (double)4, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23723, new class_1322(field_8001,
                "Tool modifier", 0.2, class_1322.class_1323.field_6328));

        this.attributeModifiers = builder.build();

        // Registers the item for synced animations so that the server-side triggerAnim calls in
        // use and release reach clients.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // The state handler always continues, so the controller plays only animations triggered by
        // name; this class triggers "pull" on draw and "idle" after firing.
        controllerRegistrar.add(new AnimationController<ThematicBowItem>(this, "bow_controller", state -> {
            return PlayState.CONTINUE;
        }).triggerableAnim("idle", WeaponAnimations.IDLE).triggerableAnim("pull", WeaponAnimations.PULL)
        .triggerableAnim("hurricane", WeaponAnimations.HURRICANE));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.animationCache;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8953;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (AbilityUtils.hasAbility(user, "quiver")) {
            if (ThematicHelper.getAbility(user, "grapple") instanceof GrappleAbility grappleAbility && grappleAbility.isToggled(user)){
                // Grapple mode skips every arrow and cooldown check, because release fires a
                // grapple arrow instead.
                user.method_6019(hand);

                // The animation and the draw sound start only on the server; the synced animatable
                // carries the animation to clients.
                if (!world.field_9236) {
                    class_1799 stack = user.method_5998(hand);
                    this.triggerAnim(user, GeoItem.getOrAssignId(stack, (class_3218) world), "bow_controller", "pull");
                    user.method_37908().method_8396(null, user.method_24515(),
                            ThematicSoundRegistry.get("bow_draw"), class_3419.field_15248, 1.0f, 1.0f);
                }

                return class_1271.method_22428(user.method_5998(hand));
            }

            // Stack currently selected in the "quiver" inventory, which may be null or empty.
            class_1799 itemStack = EntityComponents.INVENTORIES.get(user).getSelectedStack("quiver");


            if (itemStack == null || itemStack.method_7960()) {
                // An empty selection becomes the default arrow, so a player with the ability
                // always has something to attempt.
                itemStack = new class_1799(ThematicArrows.ARROW.getItem());
            }

            // A selected item that is not a thematic arrow skips drawing and reaches the final
            // return.
            if (itemStack.method_7909() instanceof ThematicArrowItem) {
                if (user.method_7357().method_7904(itemStack.method_7909())){
                    ThematicArmor armor = ThematicHelper.getArmor(user);
                    InventorySelectAbility abilityInventorySelect = (InventorySelectAbility) ThematicHelper.getInstanceOf(armor, InventorySelectAbility.class);

                    if (abilityInventorySelect != null) {

                        // The replacement search runs only on the server, so the client judges
                        // only the selected arrow and the default arrow.
                        if (!world.field_9236){
                            // Next available quiver item, bounded by the ability's level; an empty
                            // result keeps the current stack.
                            class_1799 stack = EntityComponents.INVENTORIES.get(user).nextAvailableItem("quiver", abilityInventorySelect.options.level());

                            if (!stack.method_7960()) {
                                itemStack = stack;
                            }
                        }
                    }

                    // Example: the selected arrow is cooling down, no replacement is found and the
                    // default arrow is ready, so itemStack becomes the default arrow and drawing
                    // starts. The use ends here only when the default arrow is also cooling down.
                    if (user.method_7357().method_7904(itemStack.method_7909())) {
                        itemStack = new class_1799(ThematicArrows.ARROW.getItem());
                        if (user.method_7357().method_7904(itemStack.method_7909())) {
                            return class_1271.method_22430(user.method_5998(hand));
                        }
                    }
                }

                // Marks the hand as in use so that the release handler below later receives the
                // remaining use ticks.
                user.method_6019(hand);

                if (!world.field_9236) {
                    class_1799 stack = user.method_5998(hand);
                    this.triggerAnim(user, GeoItem.getOrAssignId(stack, (class_3218) world), "bow_controller", "pull");
                    user.method_37908().method_8396(null, user.method_24515(),
                            ThematicSoundRegistry.get("bow_draw"), class_3419.field_15248, 1.0f, 1.0f);
                }

                return class_1271.method_22428(user.method_5998(hand));
            }
        }
        return class_1271.method_22430(user.method_5998(hand));
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 shooter, int ticksRemaining) {
        if (shooter instanceof class_1657 playerEntity) {
            if (!world.field_9236) {

                class_3218 serverWorld = (class_3218) world;

                class_1799 arrowStack = EntityComponents.INVENTORIES.get(playerEntity).getSelectedStack("quiver");

                // Set when the default arrow replaced a cooling-down choice; a fallback shot does
                // not advance the quiver selection afterwards.
                boolean isFallback = false;

                if (arrowStack == null || arrowStack.method_7960()) {
                    arrowStack = new class_1799(ThematicArrows.ARROW.getItem());
                }

                ThematicArmor armor = ThematicHelper.getArmor(playerEntity);

                if (playerEntity.method_7357().method_7904(arrowStack.method_7909())) {
                    // Swapping needs both the config flag and armor with an
                    // InventorySelectAbility; otherwise the cooling-down stack is kept and the
                    // default-arrow check below decides.
                    if (Thematic.config.autoSwapUtility && armor != null) {
                        InventorySelectAbility abilityInventorySelect = (InventorySelectAbility) ThematicHelper.getInstanceOf(armor, InventorySelectAbility.class);

                        if (abilityInventorySelect != null) {
                            arrowStack = EntityComponents.INVENTORIES.get(shooter).nextAvailableItem("quiver", abilityInventorySelect.options.level());
                        }
                    }

                    // A null or empty replacement, or one that is still cooling down, is handled
                    // the same way: the default arrow is used and the shot is marked as a
                    // fallback.
                    if (arrowStack == null || arrowStack.method_7960() || playerEntity.method_7357().method_7904(arrowStack.method_7909())) {
                        arrowStack = new class_1799(ThematicArrows.ARROW.getItem());
                        isFallback = true;
                    }
                }

                // Still on cooldown after all fallbacks means nothing is fired, unless grapple is toggled.
                if (playerEntity.method_7357().method_7904(arrowStack.method_7909())
                        && !(ThematicHelper.getAbility(playerEntity, "grapple") instanceof GrappleAbility toggledGrapple && toggledGrapple.isToggled(playerEntity))) return;

                // Grapple takes priority over any resolved arrow. An existing hook is removed
                // before the new grapple arrow is fired, and no arrows, cooldown or animation
                // follow.
                if (ThematicHelper.getAbility(playerEntity, "grapple") instanceof GrappleAbility grappleAbility && grappleAbility.isToggled(playerEntity)){

                    arrowStack = new class_1799(ThematicArrows.GRAPPLE_ARROW.getItem());

                    if (grappleAbility.hasHook(playerEntity)) {
                        grappleAbility.destroyHook(playerEntity);
                    }

                    grappleAbility.fireGrappleArrow(playerEntity);
                    return;

                }

                // Only thematic arrow items can be fired; any other item ends the release without
                // effect.
                if (arrowStack.method_7909() instanceof ThematicArrowItem useItem && !playerEntity.method_7357().method_7904(arrowStack.method_7909())){
                    // Ticks held is 72000 minus the remaining ticks, and the bow pull curve turns
                    // that into a draw strength from 0 to 1. For example, 10 ticks gives 0.5 →
                    // (0.25 + 1) / 3 ≈ 0.42, and 20 or more ticks gives 1.
                    float f = class_1753.method_7722(this.method_7881(stack) - ticksRemaining);

                    // Arrow count is one, plus one for each of "double_arrow" and "survivalist"
                    // that is active, so at most three.
                    int i = 1;

                    if (AbilityUtils.isActive(playerEntity, "double_arrow")) {
                        i++;
                    }

                    if (AbilityUtils.isActive(playerEntity, "survivalist")) {
                        i++;
                    }

                    for (int j = 0; j < i; j++) {
                        ThematicArrowEntity thematicArrowEntity = useItem.createArrow(serverWorld, arrowStack, playerEntity);
                        // A custom speed of -1 means none: such arrows fly at draw strength × 5 ×
                        // arrow count with 0.25 divergence, e.g. 1 × 5 × 3 = 15 for a full draw
                        // with both abilities. Other arrows use their fixed speed with no
                        // divergence.
                        if (thematicArrowEntity.customSpeed() != -1f) {
                            thematicArrowEntity.method_24919(playerEntity, playerEntity.method_36455(), playerEntity.method_36454(), 0.0F, thematicArrowEntity.customSpeed(), 0.0F);
                        } else {
                            thematicArrowEntity.method_24919(playerEntity, playerEntity.method_36455(), playerEntity.method_36454(), 0.0F, f * 5.0F * i, 0.25f);
                        }

                        // Each arrow starts just below eye height, with successive arrows lowered
                        // by 0.015 (offsets 0.1, 0.115 and 0.13 for three), so they do not spawn
                        // at the same point.
                        thematicArrowEntity.method_5814(playerEntity.method_23317(), playerEntity.method_23320() - 0.1 - j * 0.015, playerEntity.method_23321());
                        thematicArrowEntity.setItem(arrowStack);
                        serverWorld.method_8649(thematicArrowEntity);

                    }

                    // Cooldown comes from the arrow's gadget for this player and is truncated to
                    // whole ticks.
                    int cooldown = (int) useItem.getGadget().cooldown(playerEntity);

                    // Only a non-fallback shot advances the quiver selection, under the same
                    // config and armor conditions as the swap above.
                    if (!isFallback) {
                        if (Thematic.config.autoSwapUtility && armor != null) {
                            InventorySelectAbility abilityInventorySelect = (InventorySelectAbility) ThematicHelper.getInstanceOf(armor, InventorySelectAbility.class);

                            if (abilityInventorySelect != null) {
                                EntityComponents.INVENTORIES.get(playerEntity).switchSlot("quiver", false, abilityInventorySelect.options.level(), true);
                            }
                        }
                    }

                    // The cooldown is keyed by item, so it covers every stack of the fired arrow
                    // type, including the default arrow after a fallback shot.
                    playerEntity.method_7357().method_7906(arrowStack.method_7909(), cooldown);

                    this.triggerAnim(playerEntity, GeoItem.getOrAssignId(stack, serverWorld), "bow_controller", "idle");


                }

            }
        }
    }

    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        super.method_7852(world, user, stack, remainingUseTicks);
        if (!world.field_9236) return;

        class_1799 heldStack = user.method_5998(user.method_6058());

        long id = GeoItem.getId(heldStack);

        AnimatableManager<ThematicBowItem> animatableManager = this.getAnimatableInstanceCache().getManagerForId(id);

        animatableManager.setData(DataTickets.ENTITY, user);

    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        super.method_7888(stack, world, entity, slot, selected);

        if (!world.field_9236) return;

        if (entity instanceof class_1657 user) {
            if (!user.method_6115()){
                class_1799 heldStack = user.method_5998(user.method_6058());

                long id = GeoItem.getId(heldStack);

                AnimatableManager<ThematicBowItem> animatableManager = this.getAnimatableInstanceCache().getManagerForId(id);

                animatableManager.setData(DataTickets.ENTITY, user);
            };

        }

    }

    @Override
    public void createRenderer(Consumer<Object> consumer) {
        consumer.accept(new RenderProvider() {
            // Each provider builds one renderer, keyed by the "thematic" namespace and the bow ID,
            // and returns it on every request.
            private final ThematicBowRenderer renderer = new ThematicBowRenderer(class_2960.method_43902("thematic", bowID));

            @Override
            public class_756 getCustomRenderer() {
                return this.renderer;
            }
        });
    }

    @Override
    public Supplier<Object> getRenderProvider() {
        return this.renderProvider;
    }

    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Only the main-hand slot gets the extra damage and speed; every other slot uses the
        // inherited modifiers.
        return slot == class_1304.field_6173 ? this.attributeModifiers : super.method_7844(slot);
    }

    @Override
    public int method_7881(class_1799 stack) {
        return 72000;
    }

    public String getBowID() {
        return bowID;
    }
}
