/*
 * Runs the suit bench container screen. It shows a list of up to seven recipe rows filtered by a
 * search box, a grid of the active recipe's ingredients, and a preview of the client player
 * wearing the chosen suit. The filtered list is fetched again from the bench component on every
 * frame, scroll, drag, press and row click. indexStartOffset is the only list position the screen
 * keeps, and it is clamped wherever it is used. Clicking a row turns its position plus the offset
 * into a recipe, stores that recipe in the bench component and sends selection packets to the
 * server.
 */
package bond.thematic.mod.screen;

import bond.thematic.api.network.ThematicNetwork;
import bond.thematic.api.network.packet.C2SSelectBench;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.ThematicArmorAlt;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.SuitBenchComponent;
import bond.thematic.api.registries.recipe.SuitRecipe;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.screen.handler.SuitBenchScreenHandler;
import bond.thematic.mod.slot.SuitAltSlot;
import bond.thematic.mod.slot.SuitRecipeOutputSlot;
import bond.thematic.mod.slot.SuitRecipeSlot;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;
import java.util.Objects;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1263;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_3532;
import net.minecraft.class_3675;
import net.minecraft.class_4185;
import net.minecraft.class_465;
import net.minecraft.class_490;
import net.minecraft.class_5244;
import net.minecraft.class_5250;
import net.minecraft.class_5481;
import net.minecraft.class_746;
import net.minecraft.class_757;

import org.jetbrains.annotations.Nullable;
import org.joml.Quaternionf;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class SuitBenchScreen extends class_465<SuitBenchScreenHandler> {

    private static final class_2960 TEXTURE = class_2960.method_43902("thematic", "textures/container/bench.png");

    private static final class_2561 BENCH = class_2561.method_43471("thematic.bench");

    /**
     * One button per visible row. The count of seven matches the row limit used by canScroll, the
     * scrollbar and the scroll clamps.
     */
    private final WidgetButtonPage[] offers = new WidgetButtonPage[7];
    /**
     * Taken from the player entity at construction and read on each frame for the filtered recipes
     * and the current selections.
     */
    private final SuitBenchComponent benchComponent;
    /**
     * Position in the filtered list of the first visible row. The scroll handlers keep it between
     * 0 and list size minus 7, and render clamps it again for the current list.
     */
    private int indexStartOffset;
    private class_342 searchBox;
    /**
     * Set by a press inside the scrollbar track and read while dragging. Every press clears it
     * first.
     */
    private boolean scrolling;
    private class_4185 sortButton;
    private class_4185 suitEntryButton;
    public SuitBenchScreen(SuitBenchScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        // The panel is 343 by 166 pixels, cut from a 512 by 256 texture sheet. The value 107 below
        // is the x offset used for the inventory label.
        this.field_2792 = 343;
        this.field_2779 = 166;
        this.field_25269 = 107;
        benchComponent = EntityComponents.SUIT_COMPONENT_COMPONENT_KEY.get(inventory.field_7546);
    }

    /**
     * Draws the entity centred in the box, clipped to it, and turned toward the mouse. The atan of
     * the mouse offset over 40 gives yaw and pitch. For example, a mouse 40 pixels left of centre
     * gives atan(1), about 0.785, so the body yaw becomes about 195.7 and the yaw about 211.4. The
     * entity's rotation fields are put back afterwards, so the live entity keeps its own facing.
     */
    public static void drawEntity(class_332 context, int x1, int y1, int x2, int y2, int size, float delta, float mouseX, float mouseY, class_1309 entity) {
        int centerX = (int) ((x1 + x2) / 2.0f);
        int centerY = (int) ((y1 + y2) / 2.0f);

        // Clips drawing to the box; the call to method_44380 at the end ends the clip.
        context.method_44379(x1, y1, x2, y2);

        float yaw = (float) Math.atan((centerX - mouseX) / 40.0f);
        float pitch = (float) Math.atan((centerY - mouseY) / 40.0f);

        // A half turn about Z is combined with a pitch tilt. The pitch is scaled by 20 as degrees
        // and converted to radians by 0.017453292.
        Quaternionf quaternionf = new Quaternionf().rotateZ(3.1415927F);
        Quaternionf pitchRotation = new Quaternionf().rotateX(pitch * 20.0f * 0.017453292F);

        quaternionf.mul(pitchRotation);

        // These fields belong to the real entity and are overwritten just for this draw, so they
        // are saved first.
        float oldBodyYaw = entity.field_6283;
        float oldYaw = entity.method_36454();
        float oldPitch = entity.method_36455();
        float oldPrevBodyYaw = entity.field_6259;
        float oldPrevYaw = entity.field_6241;

        entity.field_6283 = 180.0f + yaw * 20.0f;
        entity.method_36456(180.0f + yaw * 40.0f);
        entity.method_36457(-pitch * 20.0f);
        // The two further yaw fields are set to match the new yaw before drawing.
        entity.field_6241 = entity.method_36454();
        entity.field_6259 = entity.method_36454();

        class_490.method_48472(context, centerX, centerY, size, quaternionf, pitchRotation, entity);

        // Restored in the same order after the draw, so nothing outside this method sees the
        // preview angles.
        entity.field_6283 = oldBodyYaw;
        entity.method_36456(oldYaw);
        entity.method_36457(oldPitch);
        entity.field_6259 = oldPrevBodyYaw;
        entity.field_6241 = oldPrevYaw;
        context.method_44380();
    }

    /**
     * The alt selection is used only when the alt slot exists, holds an item, and the component
     * has an alt recipe. Otherwise the main selection is used, or a new empty SuitRecipe, so the
     * result is never null.
     */
    private SuitRecipe getActiveRecipe() {
        if (field_2797.altSlot() != null && !field_2797.altSlot().method_7677().method_7960() && benchComponent.getSelectedAltRecipe().isPresent()) {
            return benchComponent.getSelectedAltRecipe().get();
        }
        return benchComponent.getSelectedRecipe().orElse(new SuitRecipe());
    }
    @Override
    protected void method_2388(class_332 context, int x, int y) {
        // The width is measured on the bare label, so appending " - " and the item name does not
        // move where the text starts.
        int titleWidth = this.field_22793.method_27525(BENCH);
        class_5250 mutableText = BENCH.method_27661();
        SuitRecipe active = getActiveRecipe();
        if (active != null) {
            mutableText.method_10852(class_2561.method_30163(" - "));
            class_1799 returnItem = active.getReturnItem();
            if (returnItem != null) {
                mutableText.method_10852(returnItem.method_7964().method_27661());
            }
        }
        // The x position is 44 minus half the label width plus 96. For example, a 40-pixel label
        // starts at 120 from the panel's left.
        context.method_51430(this.field_22793, mutableText.method_30937(), 44 - (titleWidth / 2) + 48+48, 6, 0x404040, false);

        // The inventory label sits at x 9 + 107 = 116 from the panel's left.
        context.method_51430(this.field_22793, this.field_29347.method_30937(), 9 + this.field_25269, this.field_25270, 0x404040, false);
    }

    @Override
    public void method_37432() {
        super.method_37432();
    }

    @Override
    protected void method_2383(@Nullable class_1735 slot, int slotId, int button, class_1713 actionType) {
        super.method_2383(slot, slotId, button, actionType);
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // Draws the panel centred on the screen, then the search box, which is registered only as
        // an input child and so must be drawn here.
        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
        RenderSystem.setShaderTexture(0, TEXTURE);
        // For example, a 427-wide screen gives left (427 - 343) / 2 = 42.
        int left = (this.field_22789 - this.field_2792) / 2;
        int top = (this.field_22790 - this.field_2779) / 2;
        context.method_25291(TEXTURE, left, top, this.getZOffset(), 0, 0, this.field_2792, this.field_2779, 512, 256);
        if (this.searchBox != null) {
            this.searchBox.method_25394(context, mouseX, mouseY, delta);
        }
    }

    /**
     * pageCount is the number of possible start offsets, listSize - 6. For 10 recipes, pageCount
     * is 4, the travel is 139 - (27 + 417 / 4) = 8, and the step is 1 + 2 + 34 = 37, so the thumb
     * sits at 0, 37, 74, then 113. With 7 or fewer recipes, the other sprite at u 6 is drawn at
     * the top.
     */
    private void renderScrollbar(class_332 context, int x, int y, int listSize) {
        int pageCount = listSize + 1 - 7;
        if (pageCount > 1) {
            int thumbTravel = 139 - (27 + (pageCount - 1) * 139 / pageCount);
            int thumbStep = 1 + thumbTravel / pageCount + 139 / pageCount;
            int thumbOffset = Math.min(113, this.indexStartOffset * thumbStep);
            // The last offset pins the thumb to the bottom so that integer rounding leaves no gap.
            if (this.indexStartOffset == pageCount - 1) {
                thumbOffset = 113;
            }

            context.method_25291(TEXTURE, x + 94, y + 18 + thumbOffset, this.getZOffset(), 0.0F, 199.0F, 6, 27, 512, 256);
        } else {
            context.method_25291(TEXTURE, x + 94, y + 18, this.getZOffset(), 6.0F, 199.0F, 6, 27, 512, 256);
        }

    }

    /**
     * Always 0; it is passed as the depth for every texture draw here.
     */
    private int getZOffset() {
        return 0;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context);
        super.method_25394(context, mouseX, mouseY, delta);

        // The same filter call is used by the click, scroll and drag handlers, so the rows drawn
        // line up with the rows they act on.
        List<SuitRecipe> tradeOfferList = benchComponent.filterBySearch((searchBox != null) ? searchBox.method_1882() : "", field_2797.getAlt());
        // The scroll offset is kept within the current list, so a shorter list shows from its top.
        this.indexStartOffset = this.canScroll(tradeOfferList.size()) ? Math.min(this.indexStartOffset, tradeOfferList.size() - 7) : 0;
        int left = (this.field_22789 - this.field_2792) / 2;
        int top = (this.field_22790 - this.field_2779) / 2;
        // Rows start 17 pixels below the panel top and are 20 pixels tall.
        int rowY = top + 16 + 1;

        int textX = left + 5 + 5;
        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderTexture(0, TEXTURE);

        this.renderScrollbar(context, left, top, tradeOfferList.size());
        int index = 0;
        class_746 clientPlayerEntity = class_310.method_1551().field_1724;
        var activeRecipe = getActiveRecipe();
        if (suitEntryButton != null) {
            suitEntryButton.field_22764 = activeRecipe != null && activeRecipe.getArmorItem() != null;
            if (suitEntryButton.field_22764) {
                context.method_51427(new class_1799(class_1802.field_8529), suitEntryButton.method_46426() + 2, suitEntryButton.method_46427() + 2);
            }
        }
        // The preview briefly dresses the player: the chest slot gets the recipe's return item and
        // both hands are emptied. The finally block puts the saved stacks back even if drawing
        // throws.
        if (!tradeOfferList.isEmpty() && activeRecipe != null && clientPlayerEntity != null) {
            var chestStack = clientPlayerEntity.method_6118(class_1304.field_6174);
            var mainHand = clientPlayerEntity.method_6118(class_1304.field_6173);
            var offHand = clientPlayerEntity.method_6118(class_1304.field_6171);

            int ghostX = left + 5;
            int ghostY = top + 7;
            renderGhost(context, ghostX, ghostY, activeRecipe);

            clientPlayerEntity.method_5673(class_1304.field_6174, activeRecipe.getReturnItem());
            clientPlayerEntity.method_5673(class_1304.field_6173, class_1799.field_8037);
            clientPlayerEntity.method_5673(class_1304.field_6171, class_1799.field_8037);
            // This pose push is matched by the pop in the finally block.
            context.method_51448().method_22903();
            try {
                // The preview box runs from left + 275 to left + 350 and from top + 13 to top +
                // 132.
                left += 275;
                drawEntity(context, left, top + 13, left + 75, top + 132, 30, 0.0625F, mouseX, mouseY, this.field_22787.field_1724);
            } catch (Exception e) {
                Thematic.LOGGER.error(e.getLocalizedMessage());
            } finally {
                context.method_51448().method_22909();
                clientPlayerEntity.method_5673(class_1304.field_6174, chestStack);
                clientPlayerEntity.method_5673(class_1304.field_6173, mainHand);
                clientPlayerEntity.method_5673(class_1304.field_6171, offHand);
            }
        }

        // Null entries are skipped before index is incremented, so they use up no position.
        for (SuitRecipe suitRecipe : tradeOfferList) {
            if (suitRecipe == null) {
                continue;
            }
            // When the list scrolls, only positions indexStartOffset to indexStartOffset + 6 are
            // drawn. Otherwise every entry is drawn, which is at most seven.
            if (!this.canScroll(tradeOfferList.size()) || index >= this.indexStartOffset && index < 7 + this.indexStartOffset) {
                // An empty return item still advances index but takes no row, since rowY moves
                // only for drawn rows.
                if (!suitRecipe.getReturnItem().method_7960()) {

                    class_1799 itemStack = suitRecipe.getReturnItem();
                    int itemY = rowY + 2;
                    try {
                        context.method_51427(itemStack, textX - 5, itemY);
                    // The name is trimmed to 68 pixels, or to 83 while the mouse is over that
                    // row's area, so the hovered row shows more of its name.
                    int trimWidth = 68;
                    if (mouseX >= textX - 5) {
                        if (mouseX <= textX + 83) {
                            if (mouseY >= itemY) {
                                if (mouseY <= itemY + 20) {
                                    trimWidth = 83;
                                }
                            }
                        }
                    }
                    class_5481 orderedText = class_2561.method_30163(this.field_22793.method_27523(itemStack.method_7964().getString(), trimWidth)).method_27661().method_30937();
                    context.method_51430(this.field_22793, orderedText, textX + 12, itemY + 5, 0x404040, false);
                } catch (Exception e) {
                        // A failing row is logged with the item's identifying string, and drawing
                        // carries on with the next row.
                        Thematic.LOGGER.error("Error rendering item: "+itemStack.method_7909().method_7876());
                    }
                    rowY += 20;
                }
            }
            index++;
        }

        int filteredCount = tradeOfferList.size();

        // A button is visible only when its row number is below the filtered count. With 3
        // results, only rows 0 to 2 can be clicked.
        for (WidgetButtonPage widgetButtonPage : this.offers) {
            widgetButtonPage.field_22764 = widgetButtonPage.index < filteredCount;
        }
        RenderSystem.enableDepthTest();
        // The tooltip is drawn last so it lies over the list and the preview.
        method_2380(context, mouseX, mouseY);
    }

    @Override
    protected void method_2380(class_332 drawContext, int x, int y) {
        // For the bench's own slot types, a filled slot shows its stack's tooltip when nothing is
        // on the cursor. An empty slot with index 0 to 9 shows the active recipe's requirement at
        // that index instead. Other slots use the parent's tooltip.
        if (field_2787 instanceof SuitRecipeSlot || field_2787 instanceof SuitAltSlot || field_2787 instanceof SuitRecipeOutputSlot) {
            if (this.field_2797.method_34255().method_7960() && this.field_2787 != null && this.field_2787.method_7681()) {
                class_1799 itemStack = this.field_2787.method_7677();
                drawContext.method_51437(this.field_22793, method_51454(itemStack), itemStack.method_32347(), x, y);
            }
            if (this.field_2787 != null && !this.field_2787.method_7681()) {
                int slotIndex = this.field_2787.method_34266();
                if (slotIndex >= 0 && slotIndex < 10) {
                    var current = getActiveRecipe();
                    if (current != null && current.getRequirements() != null) {
                        class_1799 requirement = current.getRequirements()[slotIndex];

                        // Empty stacks and stacks whose item is field_8162 get no tooltip.
                        if (!requirement.method_7960() && requirement.method_7909() != class_1802.field_8162) {
                            try {
                                drawContext.method_51437(this.field_22793, method_51454(requirement), requirement.method_32347(), x, y);
                            } catch (Exception e) {
                                Thematic.LOGGER.error("Error rendering item: "+requirement.method_7909().method_7876());
                            }
                        }
                    }
                }

            }
        } else {
            super.method_2380(drawContext, x, y);
        }
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        int left = (this.field_22789 - this.field_2792) / 2;
        int top = (this.field_22790 - this.field_2779) / 2;
        int y = top + 16 + 2;

        // Seven row buttons are placed 20 pixels apart, starting 18 pixels below the panel top.
        for (int row = 0; row < 7; ++row) {
            this.offers[row] = this.method_37063(new WidgetButtonPage(left + 5, y, row, (button) -> {
                if (button instanceof WidgetButtonPage widgetButtonPage) {
                    // The row number plus the scroll offset gives the list position. The filter is
                    // run again so the pick matches the rows last drawn.
                    int index = widgetButtonPage.getIndex() + this.indexStartOffset;
                    List<SuitRecipe> filteredList = benchComponent.filterBySearch((this.searchBox != null) ? this.searchBox.method_1882() : "",field_2797.getAlt());
                    if (index < filteredList.size()) {
                        SuitRecipe selectedRecipe = filteredList.get(index);
                        // With an item in the alt slot, the pick goes to setSelectedAlt. An alt
                        // item sends its own id flagged true, then its main armor's id flagged
                        // false.
                        if (field_2797.altSlot() != null && !field_2797.altSlot().method_7677().method_7960()) {
                            class_1792 returnedItemType = selectedRecipe.getReturnItem().method_7909();
                            if (returnedItemType instanceof ThematicArmorAlt alt) {
                                class_2960 altId = alt.getIdentifier();
                                if (altId != null) {
                                    benchComponent.setSelectedAlt(altId);
                                    ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(new C2SSelectBench(altId, true));

                                    if (alt.getMainArmor() != null) {
                                        ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(new C2SSelectBench(alt.getMainArmor().getIdentifier(), false));
                                    }
                                }
                            } else {
                                // In alt mode, a plain armor item is stored as the alt selection
                                // but sent with the flag false.
                                class_1792 altItemType = selectedRecipe.getReturnItem().method_7909();
                                if (altItemType instanceof ThematicArmor armor) {
                                    class_2960 armorId = armor.getIdentifier();
                                    if (armorId != null) {
                                        benchComponent.setSelectedAlt(armorId);
                                        ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(new C2SSelectBench(armorId, false));
                                    }
                                }
                            }

                        } else {
                            // Without an alt item, the pick goes to setSelectedSuit. Here
                            // ThematicArmor is tested before ThematicArmorAlt, the reverse of the
                            // alt branch.
                            class_1792 suitItemType = selectedRecipe.getReturnItem().method_7909();
                            if (suitItemType instanceof ThematicArmor armor) {
                                class_2960 suitId = armor.getIdentifier();
                                if (suitId != null) {
                                    benchComponent.setSelectedSuit(suitId);
                                    ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(new C2SSelectBench(suitId, false));
                                }
                            } else {
                                class_1792 suitAltItemType = selectedRecipe.getReturnItem().method_7909();
                                if (suitAltItemType instanceof ThematicArmorAlt alt) {
                                    class_2960 altId = alt.getIdentifier();
                                    if (altId != null) {
                                        benchComponent.setSelectedSuit(altId);
                                        ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(new C2SSelectBench(altId, true));

                                        if (alt.getMainArmor() != null) {
                                            ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(new C2SSelectBench(alt.getMainArmor().getIdentifier(), false));
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            }));
            y += 20;
        }

        // The search box is 80 by 9 pixels, holds up to 50 characters and uses text colour
        // 0xFFFFFF.
        searchBox = new class_342(field_22793, left + 2, top + 8, 80, 9, class_2561.method_43471("itemGroup.search"));

        searchBox.method_1880(50);
        searchBox.method_1858(true);
        searchBox.method_1868(16777215);
        searchBox.method_1862(true);
        searchBox.method_1856(false);
        searchBox.method_25365(true);

        // Added for input only; method_2389 draws it.
        this.method_25429(searchBox);
    }

    /**
     * Re-initialising replaces searchBox, so its text is saved and written back. Non-empty text
     * also resets the scroll offset to 0.
     */
    public void method_25410(class_310 client, int width, int height) {
        String oldSearch = searchBox != null ? searchBox.method_1882() : "";
        this.method_25423(client, width, height);
        if (searchBox != null) {
            searchBox.method_1852(oldSearch);
        }
        if (searchBox != null && !searchBox.method_1882().isEmpty()) {
            search();
        }
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Escape closes the screen only when a player exists. Handling then carries on below.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE && this.field_22787 != null && this.field_22787.field_1724 != null) {
            this.method_25419();
        }
        boolean isBoundKey = class_3675.method_15985(keyCode, scanCode).method_30103().isPresent();
        // A key that maps to a present value is offered to the parent's method_2384 first.
        if (isBoundKey && this.method_2384(keyCode, scanCode)) {
            return true;
        }
        // Remaining keys go to the search box. While method_20315 is true, every key is consumed
        // before the parent sees it.
        return searchBox.method_25404(keyCode, scanCode, modifiers) || searchBox.method_20315() || super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25422() {
        return super.method_25422();
    }

    @Override
    public void method_25419() {
        // With no client or player, nothing happens and the screen stays open. Otherwise the
        // cursor stack is emptied and the handler's method_5432 runs before the parent closes the
        // screen.
        if (this.field_22787 != null && this.field_22787.field_1724 != null) {
            class_746 player = this.field_22787.field_1724;
            this.field_2797.method_34254(class_1799.field_8037);
            this.field_2797.method_5432(player);
            super.method_25419();
        }
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (this.searchBox != null) {
            String oldText = searchBox.method_1882();
            if (this.searchBox.method_25400(chr, modifiers)) {
                // The scroll offset resets only when the typed character actually changed the
                // text.
                if (!Objects.equals(oldText, searchBox.method_1882())) {
                    search();
                }
                return true;
            }
        }
        return false;
    }

    private void search() {
        // Resets the offset so that a new filter shows its results from the top.
        this.indexStartOffset = 0;
    }

    private boolean canScroll(int listSize) { return listSize > 7; }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        int total = this.benchComponent.filterBySearch((this.searchBox != null) ? this.searchBox.method_1882() : "",field_2797.getAlt()).size();
        if (this.canScroll(total)) {
            int j = total - 7;
            this.indexStartOffset = class_3532.method_15340((int) ((double) this.indexStartOffset - amount), 0, j);
        }

        return true;
    }

    /**
     * Maps the mouse y within the 139-pixel track to an offset. Half the 27-pixel thumb is removed
     * from the start and the whole thumb from the length, and 0.5 is added to round. For example,
     * with maxOffset 5 and the mouse 69.5 below top, the fraction is 56 / 112 = 0.5, giving 2.5 +
     * 0.5, so the offset is 3.
     */
    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        if (this.scrolling) {
            int s = this.benchComponent.filterBySearch((this.searchBox != null) ? this.searchBox.method_1882() : "",field_2797.getAlt()).size();
            if (this.canScroll(s)) {
                int top = this.field_2800 + 18;
                int bottom = top + 139;
                int maxOffset = s - 7;

                float relative = ((float) mouseY - (float) top - 13.5F) / ((float) (bottom - top) - 27.0F);
                relative = relative * (float) maxOffset + 0.5F;
                this.indexStartOffset = class_3532.method_15340((int) relative, 0, maxOffset);
                return true;
            }
        }

        return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Every press clears the drag state. It is set again only for a press inside the track
        // while the list can scroll, and the press is always passed on to the parent.
        this.scrolling = false;

        int i = (this.field_22789 - this.field_2792) / 2;
        int j = (this.field_22790 - this.field_2779) / 2;
        int scrollX1 = i + 94;
        int scrollX2 = scrollX1 + 6;
        int scrollY1 = j + 18;
        int scrollY2 = scrollY1 + 139 + 1;

        int s = this.benchComponent.filterBySearch((this.searchBox != null) ? this.searchBox.method_1882() : "",field_2797.getAlt()).size();

        if (this.canScroll(s) && mouseX > (scrollX1) && mouseX < (scrollX2) && mouseY > (scrollY1) && mouseY <= scrollY2) {
            this.scrolling = true;
        }

        return super.method_25402(mouseX, mouseY, button);
    }

    /**
     * Draws up to ten recipe inputs in two rows of five, 18 pixels apart, starting 130 pixels
     * right of x. Inputs 0 to 4 are drawn at y + 19 and inputs 5 to 9 at y + 38. Each is drawn
     * over a tinted box only when compareItemStacks matches it against the inventory slot with the
     * same index. An exception in one slot is printed and the other slots are still drawn.
     */
    public void renderGhost(class_332 context, int x, int y, SuitRecipe suitRecipe) {
        class_1263 recipeInventory = field_2797.getInventory();
        x += 130;
        for (int k = 0; k < 5; k++) {
            try {
                class_1799 recipeItem = suitRecipe.getBuyItem(k);
                if (recipeItem != null && !recipeItem.method_7960() && SuitBenchComponent.compareItemStacks(recipeItem, recipeInventory.method_5438(k))) {
                    context.method_25294(x + k * 18, y + 19, (x + k * 18) + 17, (y + 19) + 17, 822018048);
                    context.method_51427(recipeItem, x + k * 18, y + 19);
                    context.method_51431(this.field_22793, recipeItem, x + k * 18, y + 19);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        for (int k = 0; k < 5; k++) {
            try {
                class_1799 recipeItem = suitRecipe.getBuyItem(k + 5);
                if (recipeItem != null && !recipeItem.method_7960() && SuitBenchComponent.compareItemStacks(recipeItem, recipeInventory.method_5438(k + 5))) {
                    context.method_25294(x + k * 18, y + 38, (x + k * 18) + 17, (y + 38) + 17, 822018048);
                    // In the second row, the item is drawn one pixel above its tinted box.
                    context.method_51427(recipeItem, x + k * 18, y + 38 - 1);
                    context.method_51431(this.field_22793, recipeItem, x + k * 18, y + 38 - 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Environment(EnvType.CLIENT)
    static class WidgetButtonPage extends class_4185 {
        final int index;

        public WidgetButtonPage(int x, int y, int index, class_4185.class_4241 onPress) {
            super(x, y, 88, 20, class_5244.field_39003, onPress, field_40754);
            this.index = index;
            this.field_22764 = false;
        }

        public int getIndex() {
            return this.index;
        }
    }
}
