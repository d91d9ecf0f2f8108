/*
 * Replaces and extends parts of the class_329 HUD on the client while the player wears
 * ThematicArmor. Hooks at the head of renderHealthBar and at the "food" profiler swap in
 * renderStatusBars draw one textured bar with a label from bars.png and cancel the vanilla
 * drawing. renderMountHealth reuses the status-bar path for AbstractVehicleEntity mounts. After
 * render returns, it draws effect overlays, HUD sprites, the ability, stats and scale panels, the
 * gadget inventory column and the sync debug view, then fires RenderInGameHudCallback. drawBar is
 * the shared helper.
 */
package bond.thematic.api.mixin.core.client;

import bond.thematic.api.callbacks.RenderInGameHudCallback;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.bars.BarComponent;
import bond.thematic.api.registries.data.bars.BarType;
import bond.thematic.api.registries.data.bars.SpeedComponent;
import bond.thematic.api.registries.data.inventory.InventoryComponent;
import bond.thematic.api.registries.data.inventory.NBTInventory;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.entity.AbstractVehicleEntity;
import bond.thematic.api.registries.keybind.ThematicKeybinds;
import bond.thematic.api.util.AbilitySyncDebugRenderer;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.api.util.ThematicHelperClient;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.abilities.GrappleAbility;
import bond.thematic.mod.abilities.InventorySelectAbility;
import bond.thematic.mod.arrows.ThematicArrows;
import bond.thematic.mod.entity.sprite.SpriteEntity;
import bond.thematic.mod.entity.sprite.SpriteManager;
import bond.thematic.mod.item.ThematicMiscItems;
import bond.thematic.mod.item.client.BatnocularsHudOverlay;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1263;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_3545;
import net.minecraft.class_746;
import net.minecraft.class_918;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public abstract class InGameHudThematicUIMixin {

    /**
     * Atlas read by drawBar and by the absorption strip: each bar's empty image sits at its
     * vOffset and its filled image 5 rows lower.
     */
    @Unique public final class_2960 CUSTOM_ICONS = class_2960.method_43902("thematic", "textures/gui/bars.png");

    /**
     * In this mixin field_2029 serves as the vertical extent, used for centring the inventory
     * column, and field_2011 as the horizontal one.
     */
    @Shadow private int field_2029;
    @Shadow private int field_2011;
    @Unique private static final class_2960 DETECTIVE_WORK_ICON = class_2960.method_43902("thematic", "textures/gui/detective_work.png");
    @Unique private static final class_2960 CRIPPLE_ICON = class_2960.method_43902("thematic", "textures/gui/cripple.png");
    @Unique private static final class_2960 CURSOR_ICON = class_2960.method_43902("thematic", "textures/item/cursor.png");

    /**
     * Returns the speed shown on the SPEED bar, rounded to one decimal. While riding an
     * AbstractVehicleEntity, the vehicle's motion replaces the player's own. A null player yields
     * 0.
     */
    @Unique
    private static double getPlayerSpeed(class_1657 player) {
        if (player == null) return 0D;
        double movementSpeed = player.method_18798().method_37267();

        if (player.method_5854() instanceof AbstractVehicleEntity vehicle) {
            movementSpeed = vehicle.method_18798().method_37267();
        }

        // Worked example: a length of 0.1 gives 3.66285, and Math.round(36.6285) / 10 gives 3.7.
        double blocksPerSecond = movementSpeed * 36.6285;
        return Math.round(blocksPerSecond * 10D) / 10D;
    }

    @Shadow public abstract class_327 method_1756();

    @Shadow private class_1799 field_2031;

    @Shadow @Final private class_310 field_2035;

    @Shadow protected abstract class_1309 method_1734();

    /**
     * For vehicle mounts the mount hearts are handed to the status-bar override. That override
     * cancels them only when the food-bar config is on and a suit and its stack are found.
     * Otherwise vanilla mount health still draws.
     */
    @Inject(method = "renderMountHealth", at = @At("HEAD"), cancellable = true)
    public void thematic$cancelMountHealth(class_332 context, CallbackInfo ci) {
        if (this.method_1734() instanceof AbstractVehicleEntity thematicVehicle) {
            thematic$overrideHealth(context, ci);
        }
    }

    /**
     * Draws health as one 162-unit bar with a number above it, and cancels the vanilla hearts. It
     * returns early, so vanilla hearts stay, when the config is off, there is no client player or
     * no suit is worn.
     */
    @Inject(method = "renderHealthBar", at = @At("HEAD"), cancellable = true)
    public void thematic$overrideHealthBar(class_332 context, class_1657 player, int x, int y, int lines, int regeneratingHeartIndex, float maxHealth, int lastHealth, int health, int absorption, boolean blinking, CallbackInfo ci) {
        if (!Thematic.config.overrideHealthBarUI()) return;

        int newBarX = context.method_51421() / 2 - 91;

        class_746 clientPlayerEntity = class_310.method_1551().field_1724;
        if (clientPlayerEntity == null) return;

        ThematicArmor armor = ThematicHelper.getArmor(clientPlayerEntity);
        if (armor == null) return;

        float currentHealth = clientPlayerEntity.method_6032();
        float absorptionAmount = clientPlayerEntity.method_6067();
        // The label is (health + absorption) * 50, truncated. For example, 20 health plus 4
        // absorption shows 1200.
        int healthFormatted = (int) ((currentHealth + absorptionAmount) * 50f);
        float totalWidth = 162;
        int newBarY = y + 4;
        // Fill is in 162-unit space, and drawBar halves it to pixels. For example, 10 of 20 health
        // gives 81 units, which is 40 pixels.
        int barFilled = (int) (currentHealth / clientPlayerEntity.method_6063() * totalWidth);
        int absorptionFilled = (int) (absorptionAmount / clientPlayerEntity.method_6063() * totalWidth);
        this.drawBar(context, newBarX, newBarY, 0, 39, (int) totalWidth, 5, barFilled);


        if (absorptionAmount > 0.0F) {
            this.field_2035.method_16011().method_15396("absorption_bar");
            RenderSystem.setShaderTexture(0, CUSTOM_ICONS);
            // The absorption strip starts where the health fill ends. If it would overrun the bar,
            // it is clipped to the space left and the excess wraps to the bar's left edge. With
            // 18/20 health and 4 absorption, barFilled is 145 and absorptionFilled 32. Only 17
            // units remain, so 8 pixels are drawn at x+72 and the other 15 units become 7 pixels
            // from the left.
            int absorptionXOffset = barFilled / 2;
            int remainingWidth = (int) totalWidth - barFilled;
            if (absorptionFilled > remainingWidth) {
                if (remainingWidth > 0) {
                    context.method_25302(CUSTOM_ICONS, newBarX + absorptionXOffset, newBarY, 0, 187, remainingWidth / 2, 5);
                }

                int extraPart = absorptionFilled - remainingWidth;
                context.method_25302(CUSTOM_ICONS, newBarX, newBarY, 0, 187, extraPart / 2, 5);
            } else {
                context.method_25302(CUSTOM_ICONS, newBarX + absorptionXOffset, newBarY, 0, 187, absorptionFilled / 2, 5);
            }

            this.field_2035.method_16011().method_15407();
        }

        // Yellow text marks that absorption is included in the number, and otherwise the colour
        // 0xD9347E is used.
        class_124 textFormatting = absorptionAmount > 0.0F ? class_124.field_1065 : class_124.field_1061;
        int textColor = absorptionAmount > 0.0F ? 0xFFFF00 : 0xD9347E;

        context.method_27535(this.method_1756(), class_2561.method_30163("" + healthFormatted).method_27661().method_27692(textFormatting), newBarX, newBarY - 8, textColor);

        ci.cancel();
    }


    /**
     * Runs where renderStatusBars swaps its profiler section to "food", and cancels the rest of
     * that method. It draws the BAR component's selected bar and text to the right of centre
     * instead. It returns early, without cancelling, if the config is off or no client player,
     * suit or suit stack is present.
     */
    @Inject(method = "renderStatusBars", at = @At(value = "INVOKE_STRING", target = "Lnet/minecraft/util/profiler/Profiler;swap(Ljava/lang/String;)V", args = "ldc=food"), cancellable = true)
    public void thematic$overrideHealth(class_332 context, CallbackInfo ci) {
        if (!Thematic.config.overrideFoodBarUI()) return;
        class_746 clientPlayerEntity = class_310.method_1551().field_1724;
        if (clientPlayerEntity == null) return;

        ThematicArmor armor = ThematicHelper.getArmor(clientPlayerEntity);
        if (armor == null) return;

        class_1799 armorStack = ThematicHelper.getArmorStack(clientPlayerEntity);
        if (armorStack == null) return;

        float totalWidth = 162;
        // The bar sits 35 rows above the bottom. The label goes at barX, one column right of the
        // bar, and 8 rows above it.
        int y = context.method_51443() - 32 - 3;
        int x = (int) (context.method_51421() * 0.5) + 10;
        int barX = (int) (context.method_51421() * 0.5f) + 11;

        BarComponent bar = EntityComponents.BAR.get(clientPlayerEntity);

        // The SPEED suppliers and text are re-installed every frame, so they follow the current
        // speed and mount. Other bar types keep whatever the component already holds.
        if (bar.getCurrentlySelectedBar() == BarType.SPEED) {
            bar.setBarValueSupplier(BarType.SPEED, () -> {
                return EntityComponents.SPEED.get(clientPlayerEntity).getModifier();
            });

            bar.setText(class_2561.method_30163(getPlayerSpeed(clientPlayerEntity) + " bps").method_27661().method_27692(class_124.field_1054));

            if (this.method_1734() instanceof AbstractVehicleEntity vehicle) {
                // On a vehicle, both the fill and the bounds come from its health times 100. The
                // fuel percentage is appended to the speed text.
                bar.setBarValueSupplier(BarType.SPEED, () -> (int) (vehicle.method_6032() * 100f));
                bar.setText(class_2561.method_30163(getPlayerSpeed(clientPlayerEntity) + " bps, Fuel " + Math.round(vehicle.getFuel()) + "%").method_27661().method_27692(class_124.field_1054));
                bar.setBarBoundsSupplier(BarType.SPEED, () -> new class_3545<>((int) (vehicle.method_6032() * 100f), (int) (vehicle.method_6063() * 100f)));
            } else {
                // Off a vehicle, the bounds are fixed at 1 to 99 around the speed component's
                // modifier.
                bar.setBarBoundsSupplier(BarType.SPEED, () -> new class_3545<>(1, 99));
            }
        }

        this.drawBar(context, x, y, bar.getCurrentlySelectedBar().getUOffset(), bar.getCurrentlySelectedBar().getVOffset(), (int) totalWidth, 5, bar.getFilledAmount());
        context.method_27535(this.method_1756(), bar.getDisplayText(), barX, y - 8, bar.getCurrentlySelectedBar().getColor());

        ci.cancel();
    }

    /**
     * Draws an empty bar, then its fill from the row 5 below vOffset. Both width and barFilled are
     * halved, so callers pass a 162-unit scale that renders at 81 pixels. A fill of zero or less
     * draws only the empty bar. The work is wrapped in a "bar" profiler section.
     */
    @Unique
    public void drawBar(class_332 context, int x, int y, int uOffset, int vOffset, int width, int height, int barFilled) {
        this.field_2035.method_16011().method_15396("bar");
        RenderSystem.setShaderTexture(0, CUSTOM_ICONS);
        context.method_25302(CUSTOM_ICONS, x, y, uOffset, vOffset, width / 2, height);
        if (barFilled > 0) {
            context.method_25302(CUSTOM_ICONS, x, y, uOffset, vOffset + 5, barFilled / 2, height);
        }

        this.field_2035.method_16011().method_15407();
    }

    /**
     * Stretches a texture over the whole screen at depth -90, with depth testing and depth writes
     * off so it never hides HUD elements. It then restores depth state and the default blend and
     * resets the shader colour to white.
     */
    @Unique
    private void renderOverlay(class_332 context, class_2960 texture, int scaledWidth, int scaledHeight) {
        RenderSystem.enableBlend();
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        context.method_51422(1.0F, 1.0F, 1.0F, 1.0F);
        context.method_25291(texture, 0, 0, -90, 0.0F, 0.0F, scaledWidth, scaledHeight, scaledWidth, scaledHeight);
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
        context.method_51422(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.defaultBlendFunc();
    }

    /**
     * The texture used for the INVADED overlay.
     */
    @Unique public class_2960 getIcon() {
        return DETECTIVE_WORK_ICON;
    }

    @Shadow @Final private class_918 field_2024;

    /**
     * Runs after the vanilla HUD, inside a pushed matrix that is popped before the armor callback
     * fires.
     */
    @Inject(method = "render", at = @At("RETURN"))
    public void thematic$render(class_332 context, float tickDelta, CallbackInfo ci) {
        context.method_51448().method_22903();
        class_746 playerEntity = class_310.method_1551().field_1724;
        if (playerEntity.method_6059(ThematicStatusEffects.INVADED)) {
            this.renderOverlay(context, this.getIcon(), context.method_51421(), context.method_51443());
        }

        if (playerEntity.method_6059(ThematicStatusEffects.CRIPPLE)) {
            this.renderOverlay(context, CRIPPLE_ICON, context.method_51421(), context.method_51443());
        }

        // Render sprite entities in game HUD
        int offset = (int) (field_2029 * 0.03);
        // Iterating over a copy means changes to SpriteManager's list during a sprite's render
        // cannot disturb this loop.
        List<SpriteEntity> renderList = new ArrayList<>(SpriteManager.getEntities());
        for (SpriteEntity sprite : renderList) {
            if (sprite != null) {
                sprite.render(context, method_1756(), field_2011, field_2029);
            }
        }

        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;
        ThematicArmor tArmor = ThematicHelper.getArmor(player);
        if (tArmor != null) {
            class_1799 armorItem = ThematicHelper.getArmorStack(player);
            // The ability UI and gadget column appear only when the suit stack passes method_7985.
            // The ability panels are also hidden while the sync debug view is on.
            if (armorItem.method_7985()) {
                if (!AbilitySyncDebugRenderer.isDebugEnabled()) {
                    if (client.field_1690.field_1866) {
                        offset += 240;
                        ThematicHelperClient.displayAbilities(this.method_1756(), context, playerEntity, offset, (int) (context.method_51421() * 0.015), true);
                        ThematicHelperClient.displayStats(this.method_1756(), context, playerEntity, offset - 22, (int) (context.method_51421() * 0.25));
                        ThematicHelperClient.displayScales(this.method_1756(), context, playerEntity, offset - 60, (int) (context.method_51421() * 0.85));
                    } else {
                        ThematicHelperClient.displayAbilities(this.method_1756(), context, playerEntity, offset, (int) (context.method_51421() * 0.015), false);
                    }
                }

                InventorySelectAbility abilityInventorySelect = (InventorySelectAbility) ThematicHelper.getInstanceOf(tArmor,
                        InventorySelectAbility.class);
                if (abilityInventorySelect != null && abilityInventorySelect.isDisplay()) {
                    class_1263 inventory = abilityInventorySelect.getInventory(player);
                    int displaySize = abilityInventorySelect.getLevel();
                    // The column's left edge is 96 percent of field_2011, and the cursor is drawn
                    // at 95.6 percent, a few pixels further left. For example, 854 gives 819 for
                    // the items and 816 for the cursor.
                    int width = (int) (field_2011 - field_2011 * 0.04);
                    if (inventory instanceof NBTInventory nbtInventory) {
                        GrappleAbility grappleAbility = (GrappleAbility) ThematicHelper.getInstanceOf(tArmor,
                                GrappleAbility.class);
                        boolean isGrappleToggled = grappleAbility != null && grappleAbility.isToggled(player);

                        if (isGrappleToggled) {
                            // In grapple mode, show the grapple arrow instead of the inventory
                            int effectiveSize = 1;
                            int i = 0;

                            // A single 17-pixel slot centred vertically, at field_2029 / 2 - 8.
                            // The cursor sits 3 rows above it.
                            int y = field_2029 / 2 - effectiveSize * 17 / 2 + i * 17;

                            class_1799 grappleArrowStack = new class_1799(ThematicArrows.GRAPPLE_ARROW.getItem());

                            context.method_51423(player, grappleArrowStack, width, y, 0);
                            context.method_51431(this.method_1756(), grappleArrowStack, width, y);

                            // Draw cursor on the grapple slot
                            int selectedYCursor = y - 3;
                            context.method_25290(CURSOR_ICON, (int) (field_2011 - field_2011 * 0.044), selectedYCursor, 0f, 0f, 22, 22, 22, 22);
                        } else {
                            // The column shows up to the ability level in gadget slots, plus one
                            // extra slot on top for the default item. The whole stack is centred.
                            // With level 3, 5 items and a field_2029 of 480, startY is 240 - 34 =
                            // 206, and the gadgets are drawn at 223, 240 and 257.
                            int effectiveSize = Math.min(displaySize, nbtInventory.getItems().size());
                            int totalSize = effectiveSize + 1;

                            int startY = field_2029 / 2 - totalSize * 17 / 2;

                            class_1799 defaultItem = EntityComponents.INVENTORIES.get(player).getDefaultItem(abilityInventorySelect.inventoryName);
                            // An empty default item leaves its top slot blank, but the slot is
                            // still counted in the layout.
                            if (!defaultItem.method_7960()) {
                                context.method_51423(player, defaultItem, width, startY, 0);
                                context.method_51431(this.method_1756(), defaultItem, width, startY);
                            }

                            for (int i = 0; i < effectiveSize; i++) {
                                int y = startY + (i + 1) * 17;

                                class_1799 gadgetItem = nbtInventory.method_5438(i);
                                context.method_51423(player, gadgetItem, width, y, 0);
                                context.method_51431(this.method_1756(), gadgetItem, width, y);
                            }

                            // Slot -1 selects the default item drawn at the top
                            int selected = nbtInventory.selectedSlot;
                            // Selecting slot 1 gives visual index 2, so the cursor is drawn at 206
                            // + 34 - 2 = 238.
                            int visualIndex = (selected == -1) ? 0 : selected + 1;

                            int selectedY = startY + (visualIndex * 17) - 2;
                            context.method_25290(CURSOR_ICON, (int) (field_2011 - field_2011 * 0.044), selectedY, 0f, 0f, 22, 22, 22, 22);
                        }
                    }
                }
            }
        }
        // Checked on every HUD render, so each trigger that method_1436 reports flips the debug
        // view once.
        if (ThematicKeybinds.getDebugSync() != null && ThematicKeybinds.getDebugSync().getKeyBinding().method_1436()) {
            AbilitySyncDebugRenderer.toggleDebug();
        }
        AbilitySyncDebugRenderer.render(context, method_1756(), field_2011, field_2029);
        // This pop matches the push at the top of the method, so the callback receives the matrix
        // stack at its outer level. A player without a suit gets no callback.
        context.method_51448().method_22909();
        class_1799 armorStack = ThematicHelper.getArmorStack(playerEntity);
        ThematicArmor armor = ThematicHelper.getArmor(playerEntity);
        if (armor == null) return;
        RenderInGameHudCallback.EVENT.invoker().interact(context, armor, armorStack, playerEntity, context.method_51448(), tickDelta, field_2011, field_2029, field_2024, method_1756());
    }

    /**
     * Replaces the spyglass overlay with the batnoculars view while method_6115 holds and the
     * stack from method_6030 is BATNOCULARS. In all other cases the vanilla overlay is drawn.
     */
    @Inject(method = "renderSpyglassOverlay", at = @At("HEAD"), cancellable = true)
    public void thematic$renderSpyglassOverlay(class_332 context, float scale, CallbackInfo ci) {
        class_746 clientPlayerEntity = class_310.method_1551().field_1724;
        if (clientPlayerEntity == null) return;


        if (clientPlayerEntity.method_6115() && clientPlayerEntity.method_6030().method_31574(ThematicMiscItems.BATNOCULARS)) {
            ci.cancel();

            BatnocularsHudOverlay.render(context, 0);
        }
    }
}
