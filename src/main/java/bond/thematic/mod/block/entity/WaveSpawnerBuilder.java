/*
 * Assembles a wave spawner configuration and turns it into either a BlockEntityWaveSpawner through
 * build() or a class_1799 stack whose "BlockEntityTag" holds the same settings through
 * createItemStack(). Waves are kept in the order they are added, and that order is the index
 * setWaveLoot uses. fromItemStack reads the keys that createItemStack writes, so a stack can be
 * read back into a builder. The static preset methods chain the add and set calls on a fresh
 * builder and then rename the resulting stack.
 */
package bond.thematic.mod.block.entity;

import bond.thematic.api.registries.block.BlockRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_124;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_1952;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

/**
 * Builder para criar Wave Spawners de forma programática.
 * Facilita a criação de spawners customizados com loot diferente por wave.
 */
public class WaveSpawnerBuilder {

    /**
     * Only build() reads pos and state; createItemStack ignores them, which is why the presets can
     * pass class_2338.field_10980 and the block's default state.
     */
    private final class_2338 pos;
    private final class_2680 state;
    /**
     * List order is wave order: index 0 is the first wave that was actually added, and calls that
     * add nothing do not take up an index.
     */
    private final List<WaveSpawnerLogic.WaveData> waves = new ArrayList<>();
    @Nullable
    private class_2960 completionLootTable = null;
    /**
     * Starts at 16; setPlayerRange never lets it drop below 1.
     */
    private int playerRange = 16;
    /**
     * Starts at 7200, in whatever unit setCooldownDuration takes; the setter clamps negative input
     * to 0.
     */
    private int cooldownDuration = 7200;
    private boolean perPlayerCooldown = false;
    /**
     * fromItemStack overwrites both flags with whatever the stored tag returns, so these defaults
     * only last for builders made directly.
     */
    private boolean permanentForLooters = true;

    public WaveSpawnerBuilder(class_2338 pos, class_2680 state) {
        this.pos = pos;
        this.state = state;
    }

    /**
     * Reads the "BlockEntityTag" of the given stack and replays each setting through the normal
     * setters, so the same clamping and null checks apply as for hand-built configurations.
     */
    public static WaveSpawnerBuilder fromItemStack(class_1799 stack, class_2338 pos, class_2680 state) {
        WaveSpawnerBuilder builder = new WaveSpawnerBuilder(pos, state);
        
        class_2487 blockEntityTag = stack.method_7941("BlockEntityTag");
        // With no tag, the builder keeps its defaults and has no waves.
        if (blockEntityTag != null) {
            // Carregar configurações do spawner
            if (blockEntityTag.method_10545("RequiredPlayerRange")) {
                // Goes through setPlayerRange, so a stored 0 or -3 is loaded as 1.
                builder.setPlayerRange(blockEntityTag.method_10550("RequiredPlayerRange"));
            }
            
            if (blockEntityTag.method_10573("CompletionLootTable", 8)) {
                try {
                    // If parsing throws, the exception is dropped and the completion loot keeps
                    // its earlier value, null on a fresh builder.
                    class_2960 lootTable = class_2960.method_12829(blockEntityTag.method_10558("CompletionLootTable"));
                    builder.setCompletionLoot(lootTable);
                } catch (Exception e) {
                    // Loot table inválida
                }
            }
            
            if (blockEntityTag.method_10573("CooldownDuration", 3)) {
                builder.setCooldownDuration(blockEntityTag.method_10550("CooldownDuration"));
            }
            
            // Unlike the keys above, these two flags are read without checking that the key
            // exists.
            builder.setPerPlayerCooldown(blockEntityTag.method_10577("PerPlayerCooldown"));
            builder.setPermanentForLooters(blockEntityTag.method_10577("PermanentForLooters"));
            
            // Carregar waves
            if (blockEntityTag.method_10573("WavesData", 9)) { // 9 = NbtList
                // Each element goes through WaveData.fromNbt and then addWave, which drops null
                // results. "TotalWaves" is never read; the count comes from the list length.
                class_2499 wavesList = blockEntityTag.method_10554("WavesData", 10);
                for (int i = 0; i < wavesList.size(); i++) {
                    builder.addWave(WaveSpawnerLogic.WaveData.fromNbt(wavesList.method_10602(i)));
                }
            }
        }
        
        return builder;
    }

    /**
     * Builds five waves in this order: three regular waves with village weaponsmith, toolsmith and
     * dungeon loot, one with stronghold corridor loot, then one boss at 2.5x health and 1.8x
     * damage with ancient city loot.
     */
    public static class_1799 createSurvivalArena() {
        WaveSpawnerBuilder builder = new WaveSpawnerBuilder(class_2338.field_10980, BlockRegistry.WAVE_SPAWNER.method_9564());
        // Repeated types are not merged, so this wave has three entries, two of them field_6051.
        builder.addWaveWithCommonLoot(class_1299.field_6051, class_1299.field_6051, class_1299.field_6137);
        builder.addWaveWithLoot(Arrays.asList(class_1299.field_6079, class_1299.field_6046, class_1299.field_6137),
                MinecraftLootTables.VILLAGE_TOOLSMITH);
        builder.addWaveWithLoot(Arrays.asList(class_1299.field_6145, class_1299.field_6117, class_1299.field_6105),
                MinecraftLootTables.DUNGEON);
        builder.addWaveWithRareLoot(class_1299.field_6090, class_1299.field_6134, class_1299.field_6076);
        builder.addBossWaveWithEpicLoot(class_1299.field_38095, 2.5f, 1.8f);
        builder.setEpicCompletionLoot();
        class_1799 spawner = builder.createItemStack();
        // Renaming after createItemStack replaces its default "Wave Spawner" text.
        spawner.method_7977(class_2561.method_43470("Survival Arena").method_27695(class_124.field_1065, class_124.field_1067));
        return spawner;
    }

    /**
     * Three waves: two regular waves with weaponsmith and shipwreck loot, then a field_6117 boss
     * at 2.0x health and 1.5x damage with buried treasure loot. Completion uses the rare tier.
     */
    public static class_1799 createCombatArena() {
        WaveSpawnerBuilder builder = new WaveSpawnerBuilder(class_2338.field_10980, BlockRegistry.WAVE_SPAWNER.method_9564());
        builder.addWaveWithLoot(Arrays.asList(class_1299.field_6051, class_1299.field_6137, class_1299.field_6079),
                MinecraftLootTables.VILLAGE_WEAPONSMITH);
        builder.addWaveWithLoot(Arrays.asList(class_1299.field_6137, class_1299.field_6098, class_1299.field_6105),
                MinecraftLootTables.SHIPWRECK_TREASURE);
        builder.addBossWaveWithLoot(class_1299.field_6117, 2.0f, 1.5f, MinecraftLootTables.BURIED_TREASURE);
        builder.setRareCompletionLoot();
        class_1799 spawner = builder.createItemStack();
        spawner.method_7977(class_2561.method_43470("Combat Arena").method_27695(class_124.field_1061, class_124.field_1067));
        return spawner;
    }

    /**
     * Two regular waves with stronghold library and nether bridge loot, then a field_6090 boss at
     * 3.0x health and 2.0x damage with woodland mansion loot. Completion uses the epic tier.
     */
    public static class_1799 createMagicArena() {
        WaveSpawnerBuilder builder = new WaveSpawnerBuilder(class_2338.field_10980, BlockRegistry.WAVE_SPAWNER.method_9564());
        builder.addWaveWithLoot(Arrays.asList(class_1299.field_6145, class_1299.field_6090, class_1299.field_6059),
                MinecraftLootTables.STRONGHOLD_LIBRARY);
        builder.addWaveWithLoot(Arrays.asList(class_1299.field_6099, class_1299.field_6076, class_1299.field_6107),
                MinecraftLootTables.NETHER_BRIDGE);
        builder.addBossWaveWithLoot(class_1299.field_6090, 3.0f, 2.0f, MinecraftLootTables.WOODLAND_MANSION);
        builder.setEpicCompletionLoot();
        class_1799 spawner = builder.createItemStack();
        spawner.method_7977(class_2561.method_43470("Arcane Arena").method_27695(class_124.field_1064, class_124.field_1067));
        return spawner;
    }

    /**
     * A single wave with common loot and common completion loot.
     */
    public static class_1799 createBeginnerArena() {
        WaveSpawnerBuilder builder = new WaveSpawnerBuilder(class_2338.field_10980, BlockRegistry.WAVE_SPAWNER.method_9564());
        builder.addWaveWithCommonLoot(class_1299.field_6051, class_1299.field_6137);
        builder.setCommonCompletionLoot();
        class_1799 spawner = builder.createItemStack();
        spawner.method_7977(class_2561.method_43470("Training Arena").method_27692(class_124.field_1060));
        return spawner;
    }

    /**
     * Shows waves built from raw entity tags: an armored zombie wave, then a boss wave whose entry
     * carries its own equipment. Each wave gets its loot table by index right after it is added.
     */
    public static class_1799 createExampleCustomSpawner() {
        WaveSpawnerBuilder builder = new WaveSpawnerBuilder(class_2338.field_10980, BlockRegistry.WAVE_SPAWNER.method_9564());
        
        // Wave 1: Zombies com armadura (loot diferente)
        List<class_1952> wave1 = new ArrayList<>();
        class_2487 zombieNbt = new class_2487();
        zombieNbt.method_10582("id", "minecraft:zombie");
        // The helmet only lands fourth because three empty tags are added before it; removing them
        // would shift it to index 0 of the list.
        class_2499 armorItems = new class_2499();
        class_2487 helmet = new class_2487();
        helmet.method_10582("id", "minecraft:iron_helmet");
        helmet.method_10567("Count", (byte) 1);
        armorItems.add(new class_2487());
        armorItems.add(new class_2487());
        armorItems.add(new class_2487());
        armorItems.add(helmet);
        zombieNbt.method_10566("ArmorItems", armorItems);
        // CustomName is stored as a JSON text string, not as plain text.
        zombieNbt.method_10582("CustomName", "{\"text\":\"Armored Zombie\",\"color\":\"red\"}");
        wave1.add(new class_1952(zombieNbt, Optional.empty()));
        builder.addCustomWave(wave1);
        // Index 0 is the zombie wave only because the builder was empty and addCustomWave received
        // a non-empty list.
        builder.setWaveLoot(0, MinecraftLootTables.DUNGEON);

        class_2487 bossNbt = new class_2487();
        bossNbt.method_10582("id", "minecraft:vindicator");
        bossNbt.method_10582("CustomName", "{\"text\":\"Wave Boss\",\"color\":\"dark_red\",\"bold\":true}");
        // The weapon is the first of two entries, and the empty tag fills the second.
        class_2499 handItems = new class_2499();
        class_2487 weapon = new class_2487();
        weapon.method_10582("id", "minecraft:diamond_axe");
        weapon.method_10567("Count", (byte) 1);
        class_2499 enchantments = new class_2499();
        class_2487 sharpness = new class_2487();
        sharpness.method_10582("id", "minecraft:sharpness");
        // The level is written as a short through method_10575, not as an int.
        sharpness.method_10575("lvl", (short) 5);
        enchantments.add(sharpness);
        class_2487 weaponTag = new class_2487();
        weaponTag.method_10566("Enchantments", enchantments);
        weapon.method_10566("tag", weaponTag);
        handItems.add(weapon);
        handItems.add(new class_2487());
        bossNbt.method_10566("HandItems", handItems);
        builder.addCustomBossWave(new class_1952(bossNbt, Optional.empty()), 3.0f, 2.0f);
        // Index 1 is the boss wave added just above; had the earlier wave been skipped, this call
        // would fall out of range and do nothing.
        builder.setWaveLoot(1, MinecraftLootTables.END_CITY_TREASURE);
        builder.setEpicCompletionLoot();

        class_1799 spawner = builder.createItemStack();
        spawner.method_7977(class_2561.method_43470("Custom Boss Arena").method_27695(class_124.field_1064, class_124.field_1067));
        return spawner;
    }

    /**
     * A null or empty list adds nothing and returns the builder unchanged. Otherwise each type
     * becomes one entry, in list order, and the wave gets the given loot table, which may be null.
     */
    public WaveSpawnerBuilder addWaveWithLoot(List<class_1299<?>> entityTypes, @Nullable class_2960 waveLootTable) {
        if (entityTypes != null && !entityTypes.isEmpty()) {
            WaveSpawnerLogic.WaveData wave = new WaveSpawnerLogic.WaveData();
            for (class_1299<?> type : entityTypes) {
                class_2487 entityNbt = new class_2487();
                // The entity tag holds only "id", taken from the id that class_7923.field_41177
                // reports for the type; no other entity data is set.
                entityNbt.method_10582("id", class_7923.field_41177.method_10221(type).toString());

                class_1952 entry = new class_1952(entityNbt, Optional.empty());
                wave.addEntry(entry);
            }

            wave.setWaveLootTable(waveLootTable);
            waves.add(wave);
        }

        return this;
    }

    /**
     * Common tier for wave loot; any number of types, each becoming one entry in the same wave.
     */
    public WaveSpawnerBuilder addWaveWithCommonLoot(class_1299<?>... entityTypes) {
        return addWaveWithLoot(Arrays.asList(entityTypes), MinecraftLootTables.VILLAGE_WEAPONSMITH);
    }

    /**
     * Rare tier for wave loot, using the stronghold corridor table.
     */
    public WaveSpawnerBuilder addWaveWithRareLoot(class_1299<?>... entityTypes) {
        return addWaveWithLoot(Arrays.asList(entityTypes), MinecraftLootTables.STRONGHOLD_CORRIDOR);
    }

    /**
     * Epic tier for wave loot, using the end city treasure table.
     */
    public WaveSpawnerBuilder addWaveWithEpicLoot(class_1299<?>... entityTypes) {
        return addWaveWithLoot(Arrays.asList(entityTypes), MinecraftLootTables.END_CITY_TREASURE);
    }

    /**
     * A null boss type adds nothing. Otherwise it adds a one-entry wave that is flagged as a boss
     * wave with the two multipliers and carries the loot table. The multipliers are passed on
     * without range checks.
     */
    public WaveSpawnerBuilder addBossWaveWithLoot(class_1299<?> bossType, float healthMultiplier,
                                                   float damageMultiplier, @Nullable class_2960 waveLootTable) {
        if (bossType != null) {
            WaveSpawnerLogic.WaveData wave = new WaveSpawnerLogic.WaveData();
            wave.setBossWave(true, healthMultiplier, damageMultiplier);
            wave.setWaveLootTable(waveLootTable);

            class_2487 entityNbt = new class_2487();
            entityNbt.method_10582("id", class_7923.field_41177.method_10221(bossType).toString());
            class_1952 entry = new class_1952(entityNbt, Optional.empty());
            wave.addEntry(entry);

            waves.add(wave);
        }

        return this;
    }

    public WaveSpawnerBuilder addBossWaveWithEpicLoot(class_1299<?> bossType, float healthMultiplier,
                                                      float damageMultiplier) {
        // Epic boss loot is ANCIENT_CITY, a different table from the ANCIENT_CITY_ICE_BOX used for
        // epic completion loot.
        return addBossWaveWithLoot(bossType, healthMultiplier, damageMultiplier, MinecraftLootTables.ANCIENT_CITY);
    }

    /**
     * Null is ignored, so fromItemStack can pass WaveData.fromNbt results straight in.
     */
    public WaveSpawnerBuilder addWave(WaveSpawnerLogic.WaveData waveData) {
        if (waveData != null) {
            waves.add(waveData);
        }
        return this;
    }

    /**
     * Same entry building as addWaveWithLoot, but no wave loot table is set here. Null elements in
     * the list are not filtered.
     */
    public WaveSpawnerBuilder addWave(List<class_1299<?>> entityTypes) {
        if (entityTypes != null && !entityTypes.isEmpty()) {
            WaveSpawnerLogic.WaveData wave = new WaveSpawnerLogic.WaveData();
            for (class_1299<?> type : entityTypes) {
                class_2487 entityNbt = new class_2487();
                entityNbt.method_10582("id", class_7923.field_41177.method_10221(type).toString());
                class_1952 entry = new class_1952(entityNbt, Optional.empty());
                wave.addEntry(entry);
            }
            waves.add(wave);
        }
        return this;
    }

    /**
     * Filters out null types before calling the list overload. For example, (null, t) gives a
     * one-entry wave, and (null, null) gives an empty list, so no wave is added.
     */
    public WaveSpawnerBuilder addWave(class_1299<?>... entityTypes) {
        if (entityTypes != null && entityTypes.length > 0) {
            List<class_1299<?>> types = new ArrayList<>();
            for (class_1299<?> type : entityTypes) {
                if (type != null) {
                    types.add(type);
                }
            }
            return addWave(types);
        }
        return this;
    }

    /**
     * Like addBossWaveWithLoot but without a loot table; setWaveLoot can attach one later by
     * index.
     */
    public WaveSpawnerBuilder addBossWave(class_1299<?> bossType, float healthMultiplier, float damageMultiplier) {
        if (bossType != null) {
            WaveSpawnerLogic.WaveData wave = new WaveSpawnerLogic.WaveData();
            wave.setBossWave(true, healthMultiplier, damageMultiplier);

            class_2487 entityNbt = new class_2487();
            entityNbt.method_10582("id", class_7923.field_41177.method_10221(bossType).toString());
            class_1952 entry = new class_1952(entityNbt, Optional.empty());
            wave.addEntry(entry);

            waves.add(wave);
        }
        return this;
    }

    /**
     * Adiciona uma wave com mobs customizados usando NBT direto
     * @param mobEntries Lista de entradas de mobs com NBT customizado
     * @return Este builder para encadeamento
     */
    public WaveSpawnerBuilder addCustomWave(List<class_1952> mobEntries) {
        // The entries are added as given, so custom tags such as equipment or names reach the wave
        // unchanged.
        if (mobEntries != null && !mobEntries.isEmpty()) {
            WaveSpawnerLogic.WaveData wave = new WaveSpawnerLogic.WaveData();
            for (class_1952 entry : mobEntries) {
                wave.addEntry(entry);
            }
            waves.add(wave);
        }
        return this;
    }

    /**
     * Adiciona uma wave boss com mob customizado
     * @param bossEntry Entrada de mob com NBT customizado
     * @param healthMultiplier Multiplicador de vida
     * @param damageMultiplier Multiplicador de dano
     * @return Este builder para encadeamento
     */
    public WaveSpawnerBuilder addCustomBossWave(class_1952 bossEntry, float healthMultiplier, float damageMultiplier) {
        // A null entry adds nothing, so a following setWaveLoot index would point at a different
        // wave.
        if (bossEntry != null) {
            WaveSpawnerLogic.WaveData wave = new WaveSpawnerLogic.WaveData();
            wave.setBossWave(true, healthMultiplier, damageMultiplier);
            wave.addEntry(bossEntry);
            waves.add(wave);
        }
        return this;
    }

    /**
     * Out-of-range indices, including negative ones, are ignored without error, and the builder is
     * still returned.
     */
    public WaveSpawnerBuilder setWaveLoot(int waveIndex, @Nullable class_2960 lootTable) {
        if (waveIndex >= 0 && waveIndex < waves.size()) {
            waves.get(waveIndex).setWaveLootTable(lootTable);
        }
        return this;
    }

    @Deprecated
    public WaveSpawnerBuilder setReward(class_1799 reward) {
        return this;
    }

    public WaveSpawnerBuilder setPlayerRange(int range) {
        // Values below 1 become 1; for example, 0 becomes 1 and 24 stays 24.
        this.playerRange = Math.max(1, range);
        return this;
    }

    public WaveSpawnerBuilder setCompletionLoot(@Nullable class_2960 lootTable) {
        this.completionLootTable = lootTable;
        return this;
    }

    public WaveSpawnerBuilder setCooldownDuration(int seconds) {
        // Negative values become 0; for example, -10 becomes 0.
        this.cooldownDuration = Math.max(0, seconds);
        return this;
    }

    public WaveSpawnerBuilder setPerPlayerCooldown(boolean perPlayer) {
        this.perPlayerCooldown = perPlayer;
        return this;
    }

    public WaveSpawnerBuilder setPermanentForLooters(boolean permanent) {
        this.permanentForLooters = permanent;
        return this;
    }

    /**
     * Completion tiers: common uses the village armorer table, rare the stronghold library table,
     * and epic the ancient city ice box table.
     */
    public WaveSpawnerBuilder setCommonCompletionLoot() {
        return setCompletionLoot(MinecraftLootTables.VILLAGE_ARMORER);
    }

    public WaveSpawnerBuilder setRareCompletionLoot() {
        return setCompletionLoot(MinecraftLootTables.STRONGHOLD_LIBRARY);
    }

    public WaveSpawnerBuilder setEpicCompletionLoot() {
        return setCompletionLoot(MinecraftLootTables.ANCIENT_CITY_ICE_BOX);
    }

    /**
     * Player range and completion loot are set on the spawner itself, the cooldown settings on its
     * getLogic() object, and then the waves are added in builder order.
     */
    public BlockEntityWaveSpawner build() {
        BlockEntityWaveSpawner spawner = new BlockEntityWaveSpawner(pos, state);
        spawner.setRequiredPlayerRange(playerRange);
        spawner.setCompletionLootTable(completionLootTable);
        spawner.getLogic().setCooldownDuration(cooldownDuration);
        spawner.getLogic().setPerPlayerCooldown(perPlayerCooldown);
        spawner.getLogic().setPermanentForLooters(permanentForLooters);

        // Adicionar todas as waves
        for (WaveSpawnerLogic.WaveData wave : waves) {
            spawner.addWave(wave);
        }

        return spawner;
    }

    public class_1799 createItemStack() {
        // Produces a stack of the WAVE_SPAWNER block whose "BlockEntityTag" stores every builder
        // setting under the same keys that fromItemStack reads.
        class_1799 stack = new class_1799(BlockRegistry.WAVE_SPAWNER);

        class_2487 nbt = new class_2487();
        
        // Salvar as waves como NBT
        class_2499 wavesList = new class_2499();
        for (WaveSpawnerLogic.WaveData wave : waves) {
            // Each wave is saved through its own writeNbt, so the saved format follows WaveData.
            wavesList.add(wave.writeNbt());
        }
        nbt.method_10566("WavesData", wavesList);
        // "TotalWaves" repeats the list length; nothing in this class reads it back.
        nbt.method_10569("TotalWaves", waves.size());
        
        nbt.method_10569("RequiredPlayerRange", playerRange);
        // Omitted when null, so reading the stack back leaves the completion loot null.
        if (completionLootTable != null) {
            nbt.method_10582("CompletionLootTable", completionLootTable.toString());
        }
        nbt.method_10569("CooldownDuration", cooldownDuration);
        nbt.method_10556("PerPlayerCooldown", perPlayerCooldown);
        nbt.method_10556("PermanentForLooters", permanentForLooters);

        stack.method_7959("BlockEntityTag", nbt);

        // A default name is given only when method_7938 reports false. One wave that is a boss
        // wave is named "Boss Wave Spawner"; anything else, including zero waves or a boss wave
        // among others, is named "Wave Spawner". The custom example's two waves therefore get
        // "Wave Spawner" before its own rename.
        if (!stack.method_7938()) {
            boolean hasBossWave = waves.stream().anyMatch(WaveSpawnerLogic.WaveData::isBossWave);
            if (hasBossWave && waves.size() == 1) {
                stack.method_7977(class_2561.method_43470("Boss Wave Spawner").method_27695(class_124.field_1079, class_124.field_1067));
            } else {
                stack.method_7977(class_2561.method_43470("Wave Spawner").method_27692(class_124.field_1065));
            }
        }

        return stack;
    }

    /**
     * Loot table ids built from the "minecraft" namespace and a chest path, used by the tier
     * helpers and the presets.
     */
    public static final class MinecraftLootTables {
        public static final class_2960 VILLAGE_WEAPONSMITH =
            class_2960.method_43902("minecraft", "chests/village/village_weaponsmith");
        public static final class_2960 VILLAGE_TOOLSMITH =
            class_2960.method_43902("minecraft", "chests/village/village_toolsmith");
        public static final class_2960 VILLAGE_ARMORER =
            class_2960.method_43902("minecraft", "chests/village/village_armorer");

        public static final class_2960 SHIPWRECK_TREASURE =
            class_2960.method_43902("minecraft", "chests/shipwreck_treasure");
        public static final class_2960 BURIED_TREASURE =
            class_2960.method_43902("minecraft", "chests/buried_treasure");

        public static final class_2960 STRONGHOLD_CORRIDOR =
            class_2960.method_43902("minecraft", "chests/stronghold_corridor");
        public static final class_2960 STRONGHOLD_CROSSING =
            class_2960.method_43902("minecraft", "chests/stronghold_crossing");
        public static final class_2960 STRONGHOLD_LIBRARY =
            class_2960.method_43902("minecraft", "chests/stronghold_library");

        public static final class_2960 DUNGEON =
            class_2960.method_43902("minecraft", "chests/simple_dungeon");
        public static final class_2960 ABANDONED_MINESHAFT =
            class_2960.method_43902("minecraft", "chests/abandoned_mineshaft");

        public static final class_2960 END_CITY_TREASURE =
            class_2960.method_43902("minecraft", "chests/end_city_treasure");
        public static final class_2960 BASTION_TREASURE =
            class_2960.method_43902("minecraft", "chests/bastion_treasure");

        public static final class_2960 ANCIENT_CITY =
            class_2960.method_43902("minecraft", "chests/ancient_city");
        public static final class_2960 ANCIENT_CITY_ICE_BOX =
            class_2960.method_43902("minecraft", "chests/ancient_city_ice_box");

        public static final class_2960 NETHER_BRIDGE =
            class_2960.method_43902("minecraft", "chests/nether_bridge");

        public static final class_2960 WOODLAND_MANSION =
            class_2960.method_43902("minecraft", "chests/woodland_mansion");

        public static final class_2960 DESERT_PYRAMID =
            class_2960.method_43902("minecraft", "chests/desert_pyramid");
        public static final class_2960 JUNGLE_TEMPLE =
            class_2960.method_43902("minecraft", "chests/jungle_temple");

        public static final class_2960 IGLOO_CHEST =
            class_2960.method_43902("minecraft", "chests/igloo_chest");

        public static final class_2960 PILLAGER_OUTPOST =
            class_2960.method_43902("minecraft", "chests/pillager_outpost");
    }
}
