/*
 * Turns the compound stored under "BlockEntityTag" on a wave spawner item stack into tooltip
 * lines, and copies that same compound into the block entity when the block is placed. The tooltip
 * reads TotalWaves, the Waves list of per-wave mob lists, the cooldown keys and RewardItem, and
 * falls back to defaults for some missing keys. formatDuration turns the cooldown seconds into
 * text. Placement loads the compound only on the server, before the superclass placement step
 * runs.
 */
package bond.thematic.mod.block.item;

import bond.thematic.mod.block.entity.BlockEntityWaveSpawner;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

/**
 * Item for Wave Spawner blocks.
 * 
 * Shows the stored wave spawner configuration in the tooltip and restores
 * the stored block entity data when the block is placed.
 */
public class BlockItemWaveSpawner extends BlockItemGeneric {
    public BlockItemWaveSpawner(class_2248 block, class_1792.class_1793 settings) {
        super(block, settings);
    }
    
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, 
                             class_1836 context) {
        // The superclass lines are built and then thrown away by the clear below, so nothing it
        // adds ever shows.
        super.method_7851(stack, world, tooltip, context);
        
        // Clear super's tooltip and build our own formatted version
        tooltip.clear();
        tooltip.add(class_2561.method_43470("Wave Spawner").method_27692(class_124.field_1065));
        
        // Show configuration info from block entity tag
        class_2487 blockEntityTag = stack.method_7941("BlockEntityTag");
        
        // With no stored compound the item counts as unconfigured, and only the two hint lines in
        // the else branch are shown.
        if (blockEntityTag != null) {
            // Show number of waves and details
            int totalWaves = blockEntityTag.method_10550("TotalWaves");
            // A missing or non-positive TotalWaves hides the whole wave section even when a Waves
            // list is stored, but the cooldown and reward lines still appear.
            if (totalWaves > 0) {
                tooltip.add(class_2561.method_43470("Waves: " + totalWaves).method_27692(class_124.field_1054));
                
                // Show details for each wave
                if (blockEntityTag.method_10573("Waves", 9)) {
                    class_2499 wavesList = blockEntityTag.method_10554("Waves", 9);
                    // The loop stops at whichever is smaller, the stored list length or
                    // TotalWaves; with 4 stored waves and TotalWaves 2, only waves 1 and 2 are
                    // listed.
                    for (int i = 0; i < wavesList.size() && i < totalWaves; i++) {
                        class_2499 waveEntries = wavesList.method_10603(i);
                        int mobCount = waveEntries.size();
                        
                        // A wave with no mobs gets no line, but later waves keep their own
                        // numbers, so the tooltip can jump from Wave 1 to Wave 3.
                        if (mobCount > 0) {
                            // Build mob list string
                            StringBuilder mobsText = new StringBuilder();
                            int displayCount = Math.min(3, mobCount); // Show first 3
                            
                            for (int j = 0; j < displayCount; j++) {
                                class_2487 mobNbt = waveEntries.method_10602(j);
                                String entityId = mobNbt.method_10558("id");
                                // An entry whose id does not parse as an identifier adds no name,
                                // yet it still counts toward the three shown.
                                class_2960 identifier = class_2960.method_12829(entityId);
                                
                                if (identifier != null) {
                                    class_1299<?> entityType = class_7923.field_41177.method_10223(identifier);
                                    if (j > 0) mobsText.append(", ");
                                    mobsText.append(entityType.method_5897().getString());
                                }
                            }
                            
                            // Add "more" indicator if there are additional mobs
                            if (mobCount > displayCount) {
                                // With 5 mobs, three names are shown, followed by ", +2 more".
                                mobsText.append(", +").append(mobCount - displayCount).append(" more");
                            }
                            
                            tooltip.add(class_2561.method_43470("  Wave " + (i + 1) + ": ")
                                .method_27692(class_124.field_1075)
                                .method_10852(class_2561.method_43470(mobsText.toString())
                                    .method_27692(class_124.field_1068)));
                        }
                    }
                }
            }
            
            // Show cooldown settings
            int cdDuration = blockEntityTag.method_10545("CooldownDuration") ?
                blockEntityTag.method_10550("CooldownDuration") : 7200; // Default to 7200 seconds if not set
            // A missing CooldownDuration gives 7200, which prints as "2h"; PerPlayerCooldown is
            // read with no fallback, while a missing PermanentForLooters counts as true.
            boolean perPlayer = blockEntityTag.method_10577("PerPlayerCooldown");
            boolean permanent = blockEntityTag.method_10545("PermanentForLooters") ? 
                blockEntityTag.method_10577("PermanentForLooters") : true; // Default to true if not set
            
            // A zero or negative duration prints "No cooldown", so formatDuration only gets
            // positive values from here.
            if (cdDuration > 0) {
                String cdType = perPlayer ? "per-player" : "global";
                String cdTime = formatDuration(cdDuration);
                String permStr = permanent ? ", permanent for looters" : "";
                tooltip.add(class_2561.method_43470("Cooldown: " + cdTime + " (" + cdType + permStr + ")")
                    .method_27692(class_124.field_1062));
            } else {
                tooltip.add(class_2561.method_43470("No cooldown").method_27692(class_124.field_1062));
            }
            
            // Show reward info if present
            if (blockEntityTag.method_10573("RewardItem", 10)) {
                // Type 10 is an NBT compound; it is decoded into an item stack, and a stack that
                // decodes as empty is left out of the tooltip.
                class_2487 itemNbt = blockEntityTag.method_10562("RewardItem");
                class_1799 rewardStack = class_1799.method_7915(itemNbt);
                if (!rewardStack.method_7960()) {
                    tooltip.add(class_2561.method_43470("Reward: ").method_27692(class_124.field_1060)
                        .method_10852(rewardStack.method_7964().method_27661().method_27692(class_124.field_1068)));
                }
            }
        } else {
            tooltip.add(class_2561.method_43470("Empty Wave Spawner").method_27692(class_124.field_1080));
            tooltip.add(class_2561.method_43470("Configure with commands").method_27692(class_124.field_1063));
        }
    }
    
    /**
     * Formats a duration in seconds to a human-readable string
     */
    private String formatDuration(int seconds) {
        // Leftover seconds past a whole minute are dropped: 3660 gives "1h 1m", 3600 gives "1h"
        // and 90 gives "1m"; only values under 60 show seconds, so 45 gives "45s".
        if (seconds >= 3600) {
            int hours = seconds / 3600;
            int mins = (seconds % 3600) / 60;
            if (mins > 0) {
                return hours + "h " + mins + "m";
            }
            return hours + "h";
        } else if (seconds >= 60) {
            int mins = seconds / 60;
            return mins + "m";
        } else {
            return seconds + "s";
        }
    }
    
    /**
     * Runs before the superclass step; on the client, or when the block entity at pos is not a
     * wave spawner, nothing is loaded here.
     */
    @Override
    protected boolean method_7710(class_2338 pos, class_1937 world, @Nullable class_1657 player, 
                                   class_1799 stack, class_2680 state) {
        // Restore block entity data if present
        if (!world.field_9236 && world.method_8321(pos) instanceof BlockEntityWaveSpawner blockEntity) {
            class_2487 blockEntityTag = stack.method_7941("BlockEntityTag");
            
            if (blockEntityTag != null) {
                // Loads the whole stored compound into the new block entity, and the next line
                // marks it changed so it gets saved.
                blockEntity.method_11014(blockEntityTag);
                blockEntity.method_5431();
                // Sends a block update with the same old and new state so listeners pick up the
                // loaded data.
                world.method_8413(pos, state, state, 3);
            }
        }
        
        // Its result is passed straight through, whether or not data was loaded above.
        return super.method_7710(pos, world, player, stack, state);
    }
    
    /**
     * Returns the placement context unchanged, so this item makes no change to where or how the
     * block is placed.
     */
    @Nullable
    @Override
    public class_1750 method_16356(class_1750 context) {
        return context;
    }
}
