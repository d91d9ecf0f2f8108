package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.InventoryChangeCallback;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.block.decoration.DecorationBlocks;
import bond.thematic.mod.item.SuitIngredients;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;

/**
 * Ability that automatically merges item stacks in the player's inventory
 * and converts ingots into their blocks.
 */
public class StackMergerAbility extends ThematicAbility {
    // Track last check time to prevent excessive updates
    private static final Map<class_1657, Long> lastProcessTimes = new ConcurrentHashMap<>();
    /**
     * Per-player throttle. A change within 1000 ms of the last accepted run is dropped, not
     * queued, so what it left behind is merged only by the next change after the window.
     */
    private static final long COOLDOWN_MS = 1000; // Minimum time between processes (in milliseconds)
    
    public StackMergerAbility() {
        super("stack_merger", IAbilityLike.AbilityType.PASSIVE);
    }
    
    @Override
    public void serverEvents() {
        super.serverEvents();
        
        // Register callback for inventory changes
        InventoryChangeCallback.EVENT.register((player, stack, slot) -> {
            // The callback fires for every player. hasAbility also returns false for a null
            // player.
            if (hasAbility(player)) {
                // Only while the player's own inventory screen handler is active
                if (player.field_7512 == player.field_7498) {
                    processInventory(player);
                }
            }
        });
    }
    
    /**
     * Checks if the player has the stack merger ability
     */
    private boolean hasAbility(class_1657 player) {
        if (player != null && AbilityUtils.hasAbility(player, this.getId())) return true;
        
        return false;
    }
    
    /**
     * Processes the player's inventory to merge similar items if conditions are met
     */
    private void processInventory(class_1657 player) {
        // Check cooldown to prevent excessive processing
        long currentTime = System.currentTimeMillis();
        Long lastTime = lastProcessTimes.get(player);
        
        // The timestamp is stored before the server check below, so a call in a client world also
        // starts a 1000 ms window.
        if (lastTime != null && currentTime - lastTime < COOLDOWN_MS) {
            return;
        }
        
        // Update last process time
        lastProcessTimes.put(player, currentTime);
        
        // Only process on the server
        if (!player.method_37908().field_9236) {
            // Both passes run later on the server executor, merging first. Merging can empty slots
            // that the block insertion in the conversion pass can then use. requireNonNull throws
            // if there is no server.
            Objects.requireNonNull(player.method_5682()).execute(() -> {
                mergeInventoryStacks(player);
                convertIngotsToBlocks(player);
            });
        }
    }
    
    /**
     * Merges similar item stacks in the player's inventory
     */
    private void mergeInventoryStacks(class_1657 player) {
        // Each stack that is not full pulls only from later slots, so items collect toward lower
        // indices. Example: with a 64 limit, slot 0 holds 40 and slot 5 holds 30; 24 move, leaving
        // 64 and 6.
        if (player == null || player.method_31548() == null) return;
        
        class_1661 inventory = player.method_31548();
        boolean changed = false;
        
        // Loop through inventory slots
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (stack == null) stack = class_1799.field_8037;
            
            if (stack.method_7960() || stack.method_7947() >= stack.method_7914()) {
                continue; // Skip empty or full stacks
            }
            
            // Look for other stacks of the same item
            for (int j = i + 1; j < inventory.method_5439(); j++) {
                class_1799 otherStack = inventory.method_5438(j);
                if (otherStack == null) otherStack = class_1799.field_8037;
                
                if (otherStack.method_7960()) continue;
                
                if (class_1799.method_31577(stack, otherStack)) {
                    // Determine how many items can be transferred
                    int spaceLeft = stack.method_7914() - stack.method_7947();
                    int transferAmount = Math.min(spaceLeft, otherStack.method_7947());
                    
                    if (transferAmount > 0) {
                        stack.method_7933(transferAmount);
                        otherStack.method_7934(transferAmount);
                        
                        // Save changes directly to inventory
                        inventory.method_5447(i, stack);
                        // A drained donor slot gets the shared empty stack rather than keeping a
                        // stack with a count of zero.
                        inventory.method_5447(j, otherStack.method_7960() ? class_1799.field_8037 : otherStack);
                        changed = true;
                    }
                    
                    // If we're full up, move to the next item
                    if (stack.method_7947() >= stack.method_7914()) {
                        // A filled stack stops scanning, and the next slot i takes over as the
                        // receiver.
                        break;
                    }
                }
            }
        }
        
        // Notify player (if changes were made)
        if (changed && Math.random() < 0.1) { // Show message occasionally to avoid spam
            // Runs that change something show this message only about one time in ten.
            player.method_7353(class_2561.method_43470("Your inventory stacks were merged."), true);
        }
    }
    
    /**
     * Converts compatible ingots to their corresponding blocks when the player has 9+ of an ingot.
     */
    private void convertIngotsToBlocks(class_1657 player) {
        // Ingot totals are summed across all slots, and only whole groups of nine are converted.
        // Example: 23 ingots become 2 blocks, 18 ingots are removed and 5 remain.
        if (player == null || player.method_31548() == null) return;
        
        Map<class_1792, class_1792> conversionMap = getIngotToBlockMap();
        boolean converted = false;
        
        for (Map.Entry<class_1792, class_1792> entry : conversionMap.entrySet()) {
            class_1792 ingot = entry.getKey();
            class_1792 block = entry.getValue();
            
            // Count how many of this ingot the player has
            int totalIngots = countItems(player, ingot);
            
            // If player has 9 or more ingots, convert to blocks
            if (totalIngots >= 9) {
                int blocksToCreate = totalIngots / 9;
                
                // Remove the ingots
                removeItems(player, ingot, blocksToCreate * 9);
                
                // Create the blocks one at a time
                for (int i = 0; i < blocksToCreate; i++) {
                    // The ingots are already removed at this point, so freed slots can take the
                    // new blocks. Each block is added as its own one-item stack.
                    class_1799 blockStack = new class_1799(block);
                    
                    // Try to add to inventory, drop at player's feet if full
                    if (!player.method_31548().method_7394(blockStack)) {
                        player.method_7328(blockStack, false);
                    }
                }
                
                converted = true;
            }
        }
        
        // Notify player if we made conversions
        if (converted && Math.random() < 0.1) {
            player.method_7353(class_2561.method_43470("Your ingots were converted to blocks."), true);
        }
    }
    
    /**
     * Returns a map of compatible ingot items to their corresponding block items.
     */
    private Map<class_1792, class_1792> getIngotToBlockMap() {
        // The map is rebuilt on every call. A repeated key would overwrite the earlier entry.
        // HashMap iteration order is unspecified, so the order in which materials convert is not
        // fixed.
        Map<class_1792, class_1792> map = new HashMap<>();
        
        // Vanilla items
        map.put(class_1802.field_8620, class_1802.field_8773);
        map.put(class_1802.field_8695, class_1802.field_8494);
        map.put(class_1802.field_27022, class_1802.field_27071);
        map.put(class_1802.field_22020, class_1802.field_22018);
        map.put(class_1802.field_8477, class_1802.field_8603);
        map.put(class_1802.field_8687, class_1802.field_8733);
        map.put(class_1802.field_8725, class_1802.field_8793);
        map.put(class_1802.field_8759, class_1802.field_8055);
        map.put(class_1802.field_8713, class_1802.field_8797);
        
        // Mod materials
        map.put(SuitIngredients.NTH_METAL, DecorationBlocks.NTH_METAL_BLOCK.getBlockItem());
        map.put(SuitIngredients.TITANIUM_INGOT, DecorationBlocks.TITANIUM_BLOCK.getBlockItem());
        map.put(SuitIngredients.VIBRANIUM, DecorationBlocks.VIBRANIUM_BLOCK.getBlockItem());
        map.put(SuitIngredients.THUNDER_INFUSED_INGOT, DecorationBlocks.THUNDER_INFUSED_BLOCK.getBlockItem());
        map.put(SuitIngredients.MAGNESIUM_INGOT, DecorationBlocks.MAGNESIUM_BLOCK.getBlockItem());
        map.put(SuitIngredients.TIN_INGOT, DecorationBlocks.TIN_BLOCK.getBlockItem());
        map.put(SuitIngredients.PERIDOT, DecorationBlocks.PERIDOT_BLOCK.getBlockItem());
        map.put(SuitIngredients.SAPPHIRE, DecorationBlocks.SAPPHIRE_BLOCK.getBlockItem());
        map.put(SuitIngredients.RUBY, DecorationBlocks.RUBY_BLOCK.getBlockItem());
        map.put(SuitIngredients.BLOOD_DIAMOND, DecorationBlocks.BLOOD_DIAMOND_BLOCK.getBlockItem());
        map.put(SuitIngredients.SCARLET_EMERALD, DecorationBlocks.SCARLET_EMERALD_BLOCK.getBlockItem());
        
        map.put(SuitIngredients.SILVER_INGOT, DecorationBlocks.SILVER_BLOCK.getBlockItem());
        map.put(SuitIngredients.DARK_IRON_INGOT, DecorationBlocks.DARK_IRON_BLOCK.getBlockItem());
        map.put(SuitIngredients.CRIMSON_IRON_INGOT, DecorationBlocks.CRIMSON_IRON_BLOCK.getBlockItem());
        map.put(SuitIngredients.ELECTRUM_INGOT, DecorationBlocks.ELECTRUM_BLOCK.getBlockItem());
        map.put(SuitIngredients.CARBONADIUM_INGOT, DecorationBlocks.CARBONADIUM_BLOCK.getBlockItem());
        
        map.put(SuitIngredients.WHITE_DWARF_STAR_ALLOY_INGOT, DecorationBlocks.WHITE_DWARF_STAR_ALLOY_BLOCK.getBlockItem());
        map.put(SuitIngredients.GOLD_TITANIUM_ALLOY_INGOT, DecorationBlocks.GOLD_TITANIUM_ALLOY_BLOCK.getBlockItem());
        map.put(SuitIngredients.AMAZONIUM_INGOT, DecorationBlocks.AMAZONIUM_BLOCK.getBlockItem());
        map.put(SuitIngredients.PROMETHIUM_INGOT, DecorationBlocks.PROMETHIUM_BLOCK.getBlockItem());
        
        return map;
    }
    
    /**
     * Counts items of a specific type in the player's inventory
     */
    private int countItems(class_1657 player, class_1792 item) {
        // Matches by item alone, so stacks of that item that carry other data are counted too, and
        // removeItems takes from them the same way.
        int count = 0;
        class_1661 inventory = player.method_31548();
        
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (stack.method_7909() == item) {
                count += stack.method_7947();
            }
        }
        
        return count;
    }
    
    /**
     * Removes a specific amount of items from the player's inventory
     */
    private void removeItems(class_1657 player, class_1792 item, int amount) {
        int remaining = amount;
        class_1661 inventory = player.method_31548();
        
        // Lower slots are drained first, and the loop stops once the amount is met. If fewer items
        // exist, the remainder stays unremoved and no error is raised.
        for (int i = 0; i < inventory.method_5439() && remaining > 0; i++) {
            class_1799 stack = inventory.method_5438(i);
            
            if (stack.method_7909() == item) {
                int toRemove = Math.min(remaining, stack.method_7947());
                stack.method_7934(toRemove);
                remaining -= toRemove;
                
                if (stack.method_7960()) {
                    inventory.method_5447(i, class_1799.field_8037);
                }
            }
        }
    }
}
