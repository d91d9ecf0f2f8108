/*
 * Holds per-player suit bench state: the selected main suit, the selected alt suit and a sort
 * mode. Each setter pushes a sync through the entity component key. Selections are resolved to
 * SuitRecipe objects by scanning the suit bench recipe type in the recipe manager of whichever
 * side the player's world is on. The screen handler drives crafting through canInsertItem,
 * handleAltSlotChanged, handleOutputSlotCheck and handleOutputSlotTake. In each of these an empty
 * alt slot means the main recipe applies, otherwise the alt recipe. Only the two selections go
 * through readFromNbt and writeToNbt; the sort mode is not part of them.
 */
package bond.thematic.api.registries.data;

import bond.thematic.api.registries.armors.armor.CraftingCodec;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.ThematicArmorAlt;
import bond.thematic.api.registries.data.suit.UniqueOwnershipComponent;
import bond.thematic.api.registries.recipe.SuitRecipe;
import bond.thematic.mod.Constants;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.screen.handler.SuitBenchScreenHandler;
import bond.thematic.mod.slot.SuitRecipeOutputSlot;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1863;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3956;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public class SuitBenchComponent implements AutoSyncedComponent {
    /**
     * The player this state belongs to. It decides client versus server in getRecipeManager and
     * sideString, and it is the target of every sync call.
     */
    private final class_1657 provider;
    /**
     * Starting values until a setter or readFromNbt replaces them. Both hold recipe ids, which the
     * recipe getters compare against each recipe's own id.
     */
    private class_2960 selectedSuit = class_2960.method_43902("thematic", "superman");
    private class_2960 selectedAlt = class_2960.method_43902("thematic", "bane_hardy");

    public SuitBenchComponent(class_1657 provider) {
        this.provider = provider;
    }

    /**
     * Returns true when the given stack fails the requirement, because its item differs or it has
     * fewer items. For example, a requirement of 4 of an item and 3 given returns true, while 5
     * given returns false.
     */
    public static boolean compareItemStacks(class_1799 required, class_1799 given) {
        return required.method_7909() != given.method_7909() || given.method_7947() < required.method_7947();
    }

    public void setSelectedSuit(class_2960 main) {
        this.selectedSuit = main;
        // Sync after the change so the other side sees the new selection.
        EntityComponents.SUIT_COMPONENT_COMPONENT_KEY.sync(this.provider);
    }

    public void setSelectedAlt(class_2960 alt) {
        // A null id leaves the current alt in place and skips the sync. When handleAltSlotChanged
        // passes null, the previous alt therefore stays selected.
        if (alt == null) return;

        // If the alt doesn't look like an alt suit, transform it
        if (!alt.method_12832().contains("alt")) {
            // Puts the id into the alt form, so "thematic:bane_hardy" becomes
            // "thematic:alt_bane_hardy". Any path that already contains "alt" anywhere is kept as
            // it is, since the test is a plain substring check.
            alt = class_2960.method_43902(alt.method_12836(), "alt_" + alt.method_12832());
        }

        this.selectedAlt = alt;
        EntityComponents.SUIT_COMPONENT_COMPONENT_KEY.sync(this.provider);
    }

    /**
     * Scans every suit bench recipe for one whose id equals selectedSuit. Returns empty when
     * nothing is selected, no recipe manager is reachable, or no id matches.
     */
    public Optional<SuitRecipe> getSelectedRecipe() {
        if (selectedSuit == null) return Optional.empty();
        class_1863 manager = getRecipeManager();
        if (manager == null) return Optional.empty();
        // Looks up the recipe type registered under the suit bench id, then casts it unchecked so
        // the manager returns SuitRecipe instances.
        class_3956<?> untyped = class_7923.field_41188.method_10223(Constants.SUIT_BENCH_RECIPES);
        class_3956<SuitRecipe> typedSuitBench = (class_3956<SuitRecipe>) untyped;
        Collection<SuitRecipe> allSuitRecipes = manager.method_30027(typedSuitBench);
        for (SuitRecipe recipe : allSuitRecipes) {
            if (recipe.method_8114().equals(selectedSuit)) {
                return Optional.of(recipe);
            }
        }
        return Optional.empty();
    }

    /**
     * Same scan as getSelectedRecipe, but matched against selectedAlt, which setSelectedAlt keeps
     * in its alt_ form.
     */
    public Optional<SuitRecipe> getSelectedAltRecipe() {
        if (selectedAlt == null) return Optional.empty();
        class_1863 manager = getRecipeManager();
        if (manager == null) return Optional.empty();
        class_3956<?> untyped = class_7923.field_41188.method_10223(Constants.SUIT_BENCH_RECIPES);
        class_3956<SuitRecipe> typedSuitBench = (class_3956<SuitRecipe>) untyped;
        Collection<SuitRecipe> allSuitRecipes = manager.method_30027(typedSuitBench);
        for (SuitRecipe recipe : allSuitRecipes) {
            if (recipe.method_8114().equals(selectedAlt)) {
                return Optional.of(recipe);
            }
        }
        return Optional.empty();
    }

    /**
     * Chooses the primary key of the sort in filterBySearch. NAME adds no primary key, so it
     * orders by display name alone.
     */
    public enum SortMode {
        NAME,
        TIER,
        COLLECTION,
        BRAND
    }

    private SortMode sortMode = SortMode.NAME;

    public SortMode getSortMode() {
        return sortMode;
    }

    public void setSortMode(SortMode sortMode) {
        this.sortMode = sortMode;
        // Synced like the selections so the list order matches on both sides.
        EntityComponents.SUIT_COMPONENT_COMPONENT_KEY.sync(this.provider);
    }

    /**
     * Maps a lowercased collection id to a brand label using ordered substring checks, and the
     * first hit wins. For example, an id containing both "bat" and "horror" returns "DC", because
     * the DC checks run first. Null armor, a null collection, or no hit gives "Other".
     */
    public String getBrand(ThematicArmor armor) {
        if (armor == null || armor.getCollectionType() == null) return "Other";
        String collId = armor.getCollectionType().getID().toLowerCase();
        
        if (collId.contains("justice") || collId.contains("bat") || collId.contains("dc") || 
            collId.contains("arrow") || collId.contains("glcorps") || collId.contains("suicide")) return "DC";
        if (collId.contains("avengers") || collId.contains("marvel") || collId.contains("guardians") || 
            collId.contains("fantastic") || collId.contains("midnight")) return "Marvel";
        if (collId.contains("star_wars")) return "Star Wars";
        if (collId.contains("mortal")) return "Mortal Kombat";
        if (collId.contains("seven")) return "The Boys";
        if (collId.contains("invincible")) return "Image";
        if (collId.contains("horror")) return "Horror";
        if (collId.contains("walkingdead")) return "AMC";
        return "Other";
    }

    /**
     * Builds the list shown on the bench. It parses tier:, coll: and name tokens from the search,
     * keeps recipes that pass every filter, then sorts them by sortMode. Passing a main armor
     * switches the list from main suits to that suit's alts.
     */
    public List<SuitRecipe> filterBySearch(String search, @Nullable ThematicArmor thematicArmor) {
        // Support for "tier:1" syntax
        String lowerSearch = search.toLowerCase();
        // Turns "tier 2" into "tier:2" so both spellings parse. For example, "Tier 2 coll:justice
        // bat" yields tierFilter 2, collectionFilter "justice" and text "bat".
        String finalSearch = lowerSearch.replace("tier ", "tier:").trim();
        final int tierFilter;
        final String collectionFilter;
        String textFilter = "";
        
        // Parse search tokens
        int t = -1;
        String c = null;
        String[] parts = finalSearch.split("\\s+");
        for (String part : parts) {
            if (part.startsWith("tier:")) {
                try {
                    // A non-numeric value such as "tier:x" is ignored, and t keeps its earlier
                    // value (-1 if none). When several tier tokens are given, the last valid one
                    // wins.
                    t = Integer.parseInt(part.substring(5));
                } catch (NumberFormatException ignored) {
                }
            } else if (part.startsWith("coll:")) {
                // Here too the last coll: token wins. A bare "coll:" gives an empty filter, which
                // matches any armor whose collection is not null.
                c = part.substring(5);
            } else {
                // The remaining words are rejoined with single spaces, so the armor name must
                // contain them as one phrase. An empty search leaves this empty and turns the name
                // filter off.
                textFilter += (textFilter.isEmpty() ? "" : " ") + part;
            }
        }
        // Copied into final variables so the filter lambda can capture them.
        tierFilter = t;
        collectionFilter = c;
        
        final String searchText = textFilter;
        class_1863 manager = getRecipeManager();
        if (manager == null) {
            return Collections.emptyList();
        }
        class_3956<?> untyped = class_7923.field_41188.method_10223(Constants.SUIT_BENCH_RECIPES);
        class_3956<SuitRecipe> typedSuitBench = (class_3956<SuitRecipe>) untyped;
        Collection<SuitRecipe> allSuitRecipes = manager.method_30027(typedSuitBench);
        return allSuitRecipes.stream()
                .filter(recipe -> {
                    // A recipe counts as an alt when its id path contains "alt", the same
                    // substring rule setSelectedAlt uses.
                    boolean isAltRecipe = recipe.method_8114().method_12832().contains("alt");
                    ThematicArmor armor = recipe.getArmorItem();
                    // Recipes without an armor item are dropped here, so the comparator below only
                    // receives recipes whose armor item was non-null in this check.
                    if (armor == null) return false;

                    // Only listed during the first week of April
                    if (recipe.method_8114().method_12832().equals("james_bond") && !isAprilFoolsWeek()) return false;

                    // With a main suit given, only show alt recipes belonging to it;
                    // otherwise only show finished main suit recipes.
                    if (thematicArmor != null) {
                        if (!isAltRecipe) return false;
                        class_1792 recipeItem = recipe.getReturnItem().method_7909();
                        // An alt belongs to the given suit only if its return item is a
                        // ThematicArmorAlt whose main armor has the same identifier.
                        if (recipeItem instanceof ThematicArmorAlt alt) {
                            if (alt.getMainArmor() == null) return false;
                            if (!alt.getMainArmor().getIdentifier().equals(thematicArmor.getIdentifier())) return false;
                        } else {
                            return false;
                        }
                    } else {
                        if (isAltRecipe) return false;
                        // Work-in-progress armor is hidden only from the main list; the alt branch
                        // does not check it.
                        if (armor.isWip()) return false;
                    }

                    // Tier filter
                    if (tierFilter != -1 && armor.getSuitTier() != tierFilter) return false;

                    // Collection filter
                    if (collectionFilter != null && (armor.getCollectionType() == null || !armor.getCollectionType().getID().toLowerCase().contains(collectionFilter))) return false;

                    // Name filter
                    if (!searchText.isEmpty()) {
                        // Compares against the lowercased display name, so the name search ignores
                        // case.
                        String armorName = armor.method_7848().getString().toLowerCase();
                        if (!armorName.contains(searchText)) return false;
                    }
                    
                    return true;
                })
                .sorted((r1, r2) -> {
                    // Tier sorts high to low, so tier 3 comes before tier 1. Collection and brand
                    // sort ascending, and a null collection becomes "" so it comes first. Ties,
                    // and the NAME mode, fall back to the display name compared with case.
                    if (sortMode == SortMode.TIER) {
                        int t1 = r1.getArmorItem().getSuitTier();
                        int t2 = r2.getArmorItem().getSuitTier();
                        if (t1 != t2) return Integer.compare(t2, t1); // Descending
                    } else if (sortMode == SortMode.COLLECTION) {
                        String c1 = r1.getArmorItem().getCollectionType() != null ? r1.getArmorItem().getCollectionType().getID() : "";
                        String c2 = r2.getArmorItem().getCollectionType() != null ? r2.getArmorItem().getCollectionType().getID() : "";
                        int res = c1.compareTo(c2);
                        if (res != 0) return res;
                    } else if (sortMode == SortMode.BRAND) {
                        String b1 = getBrand(r1.getArmorItem());
                        String b2 = getBrand(r2.getArmorItem());
                        int res = b1.compareTo(b2);
                        if (res != 0) return res;
                    }
                    return r1.getArmorItem().method_7848().getString()
                            .compareTo(r2.getArmorItem().method_7848().getString());
                })
                .collect(Collectors.toList());
    }

    /**
     * Decides whether a stack may go into an ingredient slot. It checks against the alt recipe
     * when the alt slot holds something, and against the main recipe otherwise. No recipe, or an
     * index outside the requirements array, rejects the stack.
     */
    public boolean canInsertItem(SuitBenchScreenHandler handler, int slotIndex, class_1799 stack) {
        String side = sideString();
        boolean altSlotEmpty = handler.altSlot().method_7677().method_7960();
        Optional<SuitRecipe> currentRecipeOpt = altSlotEmpty ? getSelectedRecipe() : getSelectedAltRecipe();
        if (currentRecipeOpt.isEmpty()) {
            return false;
        }

        SuitRecipe currentRecipe = currentRecipeOpt.get();
        class_1799[] requirements = currentRecipe.getRequirements();
        if (slotIndex < 0 || slotIndex >= requirements.length) {
            return false;
        }

        class_1799 required = requirements[slotIndex];
        if (required == null || required.method_7960()) {
            // A slot with no requirement accepts any stack.
            return true;
        }

        // Only the item is compared, not the count; the amount is settled later by the recipe
        // match and by removeStack when the result is taken.
        boolean matches = required.method_7909() == stack.method_7909();
        if (!matches) {
            Thematic.LOGGER.debug("canInsertItem returning FALSE: mismatch. Required={} but stack={} for slotIndex={} on side={}",
                    required.method_7909(), stack.method_7909(), slotIndex, side);
            return false;
        }

        Thematic.LOGGER.debug("canInsertItem returning TRUE: required item matches for slotIndex={}, side={}", slotIndex, side);
        return true;
    }

    /**
     * Called when the alt slot changes. Updates selectedAlt & ensures the output slot is cleared if the alt slot is empty.
     */
    public void handleAltSlotChanged(SuitBenchScreenHandler handler, class_1657 player, class_1799 altStack, int altSlotIndex) {
        String side = sideString();
        Thematic.LOGGER.debug("handleAltSlotChanged: side={}, player={}, altStack={}, altSlotIndex={}",
                side, player.method_5477().getString(), altStack, altSlotIndex);

        if (altStack.method_7960()) {
            Thematic.LOGGER.debug("Alt slot is empty; clearing output slot #10 if present.");
            // Removes whatever sits at inventory index 10, the output position in the slot map on
            // handleOutputSlotTake, so no result stays visible once the alt is gone.
            handler.getInventory().method_5441(10);
        }

        // An empty stack or a non-ThematicArmor item passes null, which setSelectedAlt ignores.
        if (altStack.method_7909() instanceof ThematicArmor armor) {
            class_2960 altId = armor.getIdentifier();
            setSelectedAlt(altId);
        } else {
            setSelectedAlt(null);
        }

        // Passes the inventory to the handler's change hook, then marks the inventory changed, so
        // the output can be recomputed for the new selection.
        handler.method_7609(handler.getInventory());
        handler.getInventory().method_5431();
    }

    /**
     * 10=OUTPUT
     * 11=ALTSLOT
     */
    public void handleOutputSlotTake(SuitBenchScreenHandler handler, class_1657 player, class_1799 takenStack) {
        // Check and claim unique ownership if applicable
        if (takenStack.method_7909() instanceof ThematicArmor armor) {
            // Unique-ownership suits are claimed before any ingredients are consumed. Either early
            // return below therefore leaves the materials in place.
            CraftingCodec craftingConfig = armor.getCraftingConfig();
            
            // If this is a UNIQUE ownership suit, claim it for this player
            if (craftingConfig != null && craftingConfig.hasUniqueOwnership()) {
                String suitId = armor.getIdentifier().toString();
                
                // Check if someone else already owns it (safety check)
                if (UniqueOwnershipComponent.isOwnedByAnyone(player.method_37908(), suitId)) {
                    UUID currentOwner = UniqueOwnershipComponent.getOwner(player.method_37908(), suitId);
                    if (currentOwner != null && !currentOwner.equals(player.method_5667())) {
                        // Someone else claimed it - this shouldn't happen, but log it
                        Thematic.LOGGER.debug("handleOutputSlotTake: UNIQUE suit {} already owned by {}", suitId, currentOwner);
                        return; // Don't consume materials if we can't claim it
                    }
                }

                // Removes the "ArmorUUID" key from the compound getArmorNBT returns for the taken
                // stack.
                armor.getArmorNBT(player.method_37908(), takenStack).method_10551("ArmorUUID");
                
                // Claim the unique suit for this player
                boolean claimed = UniqueOwnershipComponent.claimUniqueSuit((class_3222) player, suitId);

                if (!claimed) {
                    Thematic.LOGGER.debug("handleOutputSlotTake: Failed to claim UNIQUE suit {}", suitId);
                    return; // Don't consume materials if claiming failed
                }

                // Public Announcement
                if (craftingConfig.hasChatMessage()) {
                    // Sends the configured message to every player in the taker's world.
                    player.method_37908().method_18456().forEach(p -> p.method_43496(class_2561.method_43470(craftingConfig.getChatMessage())));
                }
                
                Thematic.LOGGER.debug("handleOutputSlotTake: Player {} claimed UNIQUE suit {}", player.method_5477().getString(), suitId);
            }
        }

        // figure out which recipe matched
        Optional<SuitRecipe> currentRecipeOpt = handler.altSlot().method_7677().method_7960() ? getSelectedRecipe() : getSelectedAltRecipe();

        if (currentRecipeOpt.isEmpty()) {
            return;
        }
        SuitRecipe currentRecipe = currentRecipeOpt.get();
        // consume each required item
        for (class_1799 required : currentRecipe.getRequirements()) {
            // Takes out each requirement's item in its full count.
            handler.removeStack(required.method_7909(), required.method_7947());
        }

        // clear alt slot
        handler.getInventory().method_5441(11);
    }

    /**
     * Re-checks the recipe in the bench and updates the output slot.
     */
    public void handleOutputSlotCheck(SuitBenchScreenHandler handler, class_1937 world, SuitRecipeOutputSlot outputSlot) {
        // Recomputes the output from the current selection. An empty slot results when there is no
        // recipe, when the recipe does not match, or when another player owns the unique suit.
        String side = sideString();
        Thematic.LOGGER.debug("handleOutputSlotCheck: side={}", side);

        Optional<SuitRecipe> currentRecipeOpt = handler.altSlot().method_7677().method_7960()
                ? getSelectedRecipe()
                : getSelectedAltRecipe();

        if (currentRecipeOpt.isEmpty()) {
            Thematic.LOGGER.debug("handleOutputSlotCheck: currentRecipe is empty, clearing output on side={}", side);
            outputSlot.method_48931(class_1799.field_8037);
            return;
        }

        SuitRecipe currentRecipe = currentRecipeOpt.get();

        // The handler itself serves as the inventory the recipe is matched against.
        if (currentRecipe.method_8115(handler, world)) {
            // Check if output item is UNIQUE and already owned
            class_1799 outputItem = currentRecipe.getReturnItem().method_7972();
            
            if (outputItem.method_7909() instanceof ThematicArmor armor) {
                CraftingCodec craftingConfig = armor.getCraftingConfig();
                
                if (craftingConfig != null && craftingConfig.hasUniqueOwnership()) {
                    String suitId = armor.getIdentifier().toString();
                    
                    // Check if already owned by someone else
                    if (UniqueOwnershipComponent.isOwnedByAnyone(world, suitId)) {
                        UUID currentOwner = UniqueOwnershipComponent.getOwner(world, suitId);
                        
                        // Get the player accessing the crafting screen
                        class_1657 currentPlayer = handler.getPlayer();
                        
                        // If owned by someone else, prevent crafting
                        if (currentOwner != null && !currentOwner.equals(currentPlayer.method_5667())) {
                            outputSlot.method_48931(class_1799.field_8037);
                            return; // Don't show recipe output
                        }
                    }
                }
            }
            
            // Recipe is valid and can be crafted
            outputSlot.method_48931(outputItem);
            Thematic.LOGGER.debug("handleOutputSlotCheck: recipe matched, setting output item={} on side={}",
                    currentRecipe.getReturnItem(), side);
        } else {
            // A failed match clears the output so no stale result can be taken.
            outputSlot.method_48931(class_1799.field_8037);
            Thematic.LOGGER.debug("handleOutputSlotCheck: recipe did not match, clearing output on side={}", side);
        }
    }

    public void readFromNbt(class_2487 tag) {
        Thematic.LOGGER.debug("readFromNbt: side={}", sideString());
        // A missing key keeps the current value. If parsing gives null, the selection becomes null
        // and the matching getter returns empty.
        if (tag.method_10545("selectedSuit")) {
            this.selectedSuit = class_2960.method_12829(tag.method_10558("selectedSuit"));
        }
        if (tag.method_10545("selectedAlt")) {
            this.selectedAlt = class_2960.method_12829(tag.method_10558("selectedAlt"));
        }
    }

    public void writeToNbt(class_2487 tag) {
        Thematic.LOGGER.debug("writeToNbt: side={}", sideString());
        // Null selections are left out, so reading this tag back keeps whatever value was there
        // before.
        if (this.selectedSuit != null) {
            tag.method_10582("selectedSuit", this.selectedSuit.toString());
        }
        if (this.selectedAlt != null) {
            tag.method_10582("selectedAlt", this.selectedAlt.toString());
        }
    }

    // ------------------------------------------------------------------------
    // HELPER: Grab the recipe manager from the correct side (client vs server)
    // ------------------------------------------------------------------------
    private class_1863 getRecipeManager() {
        // Client worlds read the recipe manager from the client's network handler, which is absent
        // when not connected. Server worlds read it from the server. Either case can return null,
        // and every caller then returns empty.
        if (this.provider.method_37908().field_9236) {
            // Client-side
            return (class_310.method_1551().method_1562() != null)
                    ? class_310.method_1551().method_1562().method_2877()
                    : null;
        } else {
            // Server-side
            return (this.provider.method_5682() != null)
                    ? this.provider.method_5682().method_3772()
                    : null;
        }
    }

    /**
     * Helper method that returns a string for whether we are CLIENT or SERVER.
     */
    private String sideString() {
        // Used only in debug log messages.
        return this.provider.method_37908().field_9236 ? "CLIENT" : "SERVER";
    }

    /**
     * True from April 1 to April 7 inclusive, by the local default-time-zone calendar.
     * Calendar.MONTH is zero-based, so it is compared with the APRIL constant rather than a
     * literal.
     */
    private boolean isAprilFoolsWeek() {
        Calendar cal = Calendar.getInstance();
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        return month == Calendar.APRIL && day >= 1 && day <= 7;
    }
}
