package bond.thematic.api.registries.armors.armor;

import bond.thematic.api.ability.AbilityCodec;
import bond.thematic.api.registries.armors.CollectionCodec;
import bond.thematic.api.registries.armors.PackManager;
import bond.thematic.api.registries.armors.stat.Stat;
import bond.thematic.api.registries.armors.stat.StatRegistry;
import bond.thematic.api.registries.armors.tag.ArmorTag;
import bond.thematic.api.registries.armors.tag.ArmorTagRegistry;
import bond.thematic.api.registries.item.ItemRegistry;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_1741;
import net.minecraft.class_2960;
import net.minecraft.class_3264;
import net.minecraft.class_3298;
import net.minecraft.class_3300;
import net.minecraft.class_7923;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ArmorRegistry {
    /**
     * True for a non-null location whose method_12832 string ends in ".json"; reload uses an
     * equivalent inline test.
     */
    public static final Predicate<class_2960> JSON_PREDICATE = path -> path != null && path.method_12832().endsWith(".json");
    public static final class_1741 THEMATIC_ARMOR_MATERIAL = new ThematicArmorMaterial();
    /**
     * ARMORS and ALTS hold every registered instance in registration order. Copy-on-write lets the
     * getters iterate while discovery adds entries, at the cost of copying the backing array on
     * each add.
     */
    private static final CopyOnWriteArrayList<ThematicArmor> ARMORS = new CopyOnWriteArrayList<>();
    private static final CopyOnWriteArrayList<ThematicArmorAlt> ALTS = new CopyOnWriteArrayList<>();
    /**
     * Holds merged codecs under the key class_2960.method_43902("thematic", fileName). It is
     * cleared at the start of each reload and filled by resolveInheritance. It also acts as the
     * memo that stops an ancestor shared by several armors from being resolved more than once.
     */
    private static final ConcurrentHashMap<class_2960, ArmorCodec> CODEC_CACHE = new ConcurrentHashMap<>();
    private static class_3300 currentResourceManager;

    private ArmorRegistry() {
    }

    @Nullable
    public static ArmorCodec getCodec(class_2960 identifier) {
        return CODEC_CACHE.get(identifier);
    }

    /**
     * The tag registry is set up before discovery, and discovery runs before the listener is
     * added, so instances exist by the time the first reload tries to fill them.
     */
    public static void init() {
        ArmorTagRegistry.init();
        discoverAndRegisterArmors();
        ResourceManagerHelper.get(class_3264.field_14190).registerReloadListener(new SimpleSynchronousResourceReloadListener() {
            @NotNull
            @Override
            public class_2960 getFabricId() {
                return class_2960.method_43902("thematic", "armors");
            }

            @Override
            public Collection<class_2960> getFabricDependencies() {
                // Naming the abilities listener as a dependency makes Fabric run it before this
                // one on each reload, so ability data is in place before armor codecs that use it
                // are applied.
                return List.of(class_2960.method_43902("thematic", "abilities"));
            }

            @Override
            public void method_14491(@NotNull class_3300 manager) {
                reload(manager);
            }
        });
    }

    /**
     * Reloads the {@link ArmorRegistry}.
     *
     * @param manager the ResourceManager to reload stuff off of
     */
    public static void reload(class_3300 manager) {
        // The cache is cleared first so that nothing merged in an earlier reload carries into this
        // one. Parents and tags are found again from the freshly staged files.
        CODEC_CACHE.clear();
        currentResourceManager = manager;
        // Keys keep the folder path under "armors"; armorIdentifierFromPath reduces each one to
        // the bare file name.
        Map<class_2960, class_3298> resources = manager.method_14488("armors", id -> id.method_12832().endsWith(".json"));
        bond.thematic.mod.Thematic.LOGGER.debug("Discovered {} armor resources during reload", resources.size());

        // The staging key is the file name without folders or ".json". Two files with the same
        // name in different subfolders therefore share a key, and whichever the resource map
        // yields later replaces the earlier one.
        Map<String, Pair<ArmorCodec, class_2960>> stagedArmors = new java.util.HashMap<>();

        for (Map.Entry<class_2960, class_3298> entry : resources.entrySet()) {
            class_2960 path = entry.getKey();
            class_3298 resource = entry.getValue();
            String identifier = armorIdentifierFromPath(path);
            if (identifier == null) continue;
            try (Reader reader = new BufferedReader(new InputStreamReader(resource.method_14482()))) {
                JsonElement json = JsonParser.parseReader(reader);
                // A decode failure, such as a wrong shape or a missing field, gives an empty
                // result and only logs an error. Syntax and read errors are caught below. In
                // either case only this file is dropped and the loop continues.
                DataResult<ArmorCodec> result = ArmorCodec.CODEC.decode(JsonOps.INSTANCE, json).map(Pair::getFirst);
                result.result().ifPresentOrElse(
                        rawArmor -> {
                            bond.thematic.mod.Thematic.LOGGER.debug("Staging armor: {} (path: {})", identifier, path);
                            stagedArmors.put(identifier, Pair.of(rawArmor, path));
                        },
                        () -> bond.thematic.mod.Thematic.LOGGER.error("Failed to load armor at {}", path)
                );
            } catch (JsonSyntaxException | IOException e) {
                bond.thematic.mod.Thematic.LOGGER.error("Failed to parse armor at {}", path, e);
            }
        }

        // An id is added only when its instance was found and filled, so the final count reports
        // applied armors, not staged ones.
        HashSet<String> processed = new HashSet<>();
        bond.thematic.mod.Thematic.LOGGER.debug("Processing {} staged armors...", stagedArmors.size());
        // Each staged id is treated as a root. Resolving one armor also caches its tags and
        // parents, so when those come up as roots later, resolveInheritance returns their cached
        // merge at once.
        for (String id : stagedArmors.keySet()) {
            if (!processed.contains(id)) {
                bond.thematic.mod.Thematic.LOGGER.debug("Root processing of: {}", id);
                Pair<ArmorCodec, class_2960> entry = stagedArmors.get(id);
                processArmorCodec(entry.getFirst(), id, entry.getSecond(), stagedArmors, processed);
            }
        }

        // The staged map and the resource manager reference are only needed for the length of one
        // reload.
        stagedArmors.clear();
        currentResourceManager = null;
        bond.thematic.mod.Thematic.LOGGER.debug("Successfully reloaded {} armors", processed.size());
    }

    @Deprecated
    private static void processArmorResource(@NotNull class_2960 path, @NotNull class_3298 resource) {
    }

    /**
     * Resolves inheritance by merging tag and parent values into this armor codec.
     */
    private static ArmorCodec resolveInheritance(@NotNull ArmorCodec codec, @NotNull class_2960 currentPath, Map<String, Pair<ArmorCodec, class_2960>> stagedArmors, Set<String> visiting) {
        // Returns the merged codec at once when this file name is already cached, which reuses
        // shared ancestors across roots. The key comes from the file name: "armors/dc/batman.json"
        // is looked up as "batman" in the "thematic" namespace.
        String identifier = armorIdentifierFromPath(currentPath);
        if (identifier != null && CODEC_CACHE.containsKey(class_2960.method_43902("thematic", identifier))) {
            return CODEC_CACHE.get(class_2960.method_43902("thematic", identifier));
        }

        // visiting holds the ids on the current recursion path, so meeting one again means a
        // cycle, for example A tagged with B while B's parent is A. The unmerged codec is then
        // returned and nothing is cached for that step.
        if (visiting.contains(identifier)) {
            bond.thematic.mod.Thematic.LOGGER.error("Circular dependency detected for armor: {}", identifier);
            return codec;
        }
        visiting.add(identifier);

        // Merge order is each tag in list order, then the parent. Every mergeWithParent call folds
        // one fully resolved ancestor into the codec merged so far.
        ArmorCodec merged = codec;

        // Resolve Tags
        for (String tagId : codec.tags()) {
            // Tags are looked up as armor codecs by name, first among the staged files and then in
            // CODEC_CACHE. A tag found in neither place is skipped here without a log;
            // loadArmorCodec reads tags separately from ArmorTagRegistry.
            Pair<ArmorCodec, class_2960> tagPair = getTagCodec(tagId, stagedArmors);
            if (tagPair != null) {
                ArmorCodec resolvedTag = resolveInheritance(tagPair.getFirst(), tagPair.getSecond(), stagedArmors, visiting);
                merged = merged.mergeWithParent(resolvedTag);
            }
        }

        // Resolve Parent
        if (codec.parent() != null) {
            // Only the parent's method_12832 string is used for the staging lookup, so its
            // namespace plays no part there. The cache fallback below uses the full parent value
            // as its key.
            String parentId = codec.parent().method_12832();
            Pair<ArmorCodec, class_2960> parentPair = stagedArmors.get(parentId);
            if (parentPair != null) {
                ArmorCodec resolvedParent = resolveInheritance(parentPair.getFirst(), parentPair.getSecond(), stagedArmors, visiting);
                merged = merged.mergeWithParent(resolvedParent);
            } else {
                // Fallback to cache
                ArmorCodec cachedParent = CODEC_CACHE.get(codec.parent());
                if (cachedParent != null) {
                    merged = merged.mergeWithParent(cachedParent);
                } else {
                    bond.thematic.mod.Thematic.LOGGER.warn("Parent '{}' not found in staged armors OR cache for '{}'", parentId, currentPath.method_12832());
                }
            }
        }

        // The id is removed once its subtree is done, so a sibling that shares the same ancestor
        // is not mistaken for a cycle.
        visiting.remove(identifier);
        // A null identifier, from a null or empty location, is never cached.
        if (identifier != null) CODEC_CACHE.put(class_2960.method_43902("thematic", identifier), merged);
        return merged;
    }

    /**
     * Hot reloads a single armor codec.
     *
     * @param identifier the armor identifier
     * @param rawCodec the raw codec data from JSON file
     * @param path the armor resource path
     */
    public static void hotReload(String identifier, ArmorCodec rawCodec, class_2960 path) {
        // Only an identifier that already has an armor or alt instance is reloaded; any other
        // identifier does nothing.
        ThematicArmor thematicArmor = getArmor(identifier);
        if (thematicArmor == null) thematicArmor = getAlt(identifier);
        if (thematicArmor != null) {
            // The old merged codec is dropped so that resolveInheritance rebuilds it instead of
            // returning it at its first step. The staged map is empty, so tags and parent can only
            // come from CODEC_CACHE and keep the values merged at the last full reload. The cache
            // key comes from path, not from identifier.
            CODEC_CACHE.remove(class_2960.method_43902("thematic", identifier));
            ArmorCodec resolved = resolveInheritance(rawCodec, path, new java.util.HashMap<>(), new HashSet<>());
            loadArmorCodec(resolved, thematicArmor, thematicArmor instanceof ThematicArmorAlt);
        }
    }

    @Nullable
    private static Pair<ArmorCodec, class_2960> getTagCodec(String tagId, Map<String, Pair<ArmorCodec, class_2960>> stagedArmors) {
        // Drops any namespace and keeps the part after the first colon, so "thematic:flyer"
        // becomes "flyer".
        String cleanTagId = tagId.contains(":") ? tagId.split(":")[1] : tagId;
        Pair<ArmorCodec, class_2960> staged = stagedArmors.get(cleanTagId);
        if (staged == null) {
            ArmorCodec cached = CODEC_CACHE.get(class_2960.method_43902("thematic", cleanTagId));
            // On a cache hit this builds a path of the form "armors/<id>.json".
            // armorIdentifierFromPath turns that back into <id>, so the recursive
            // resolveInheritance call hits the cache at once and returns the cached merge
            // unchanged.
            if (cached != null) return Pair.of(cached, class_2960.method_43902("thematic", "armors/" + cleanTagId + ".json"));
        }
        return staged;
    }

    /**
     * Resolves one staged armor with a fresh visiting set, applies it to the armor or alt with
     * that id, and records the id only when that succeeds. Any exception from resolving or
     * applying is logged for this id alone, so one broken file does not stop the reload loop.
     */
    private static void processArmorCodec(@NotNull ArmorCodec armor, @NotNull String identifier, @NotNull class_2960 path, Map<String, Pair<ArmorCodec, class_2960>> stagedArmors, Set<String> processed) {
        if (processed.contains(identifier)) return;
        try {
            ArmorCodec resolvedArmor = resolveInheritance(armor, path, stagedArmors, new HashSet<>());
            // Armors are checked before alts, so an id present in both lists is applied to the
            // armor instance.
            ThematicArmor thematicArmor = getArmor(identifier);
            if (thematicArmor == null) thematicArmor = getAlt(identifier);
            if (thematicArmor != null) {
                loadArmorCodec(resolvedArmor, thematicArmor, thematicArmor instanceof ThematicArmorAlt);
                processed.add(identifier);
            } else {
                bond.thematic.mod.Thematic.LOGGER.warn("No registered armor instance found for identifier: '{}'. Use /thematic register if needed.", identifier);
            }
        } catch (Exception e) {
            bond.thematic.mod.Thematic.LOGGER.error("Failed to process armor codec for '{}'", identifier, e);
        }
    }

    /**
     * Loads an armor codec into an existing ThematicArmor instance.
     *
     * @param armor the armor codec
     * @param thematicArmor the target armor instance
     * @param isAlt whether this is an alternative armor
     */
    public static void loadArmorCodec(@NotNull ArmorCodec armor, @NotNull ThematicArmor thematicArmor, boolean isAlt) {
        // For an alt with a parent, the base is re-pointed to the armor whose id matches the
        // parent's method_12832 string. When no armor has that id, the current base is kept.
        if (isAlt && thematicArmor instanceof ThematicArmorAlt alt && armor.parent() != null) {
            ThematicArmor parent = getArmor(armor.parent().method_12832());
            if (parent != null) {
                alt.setBase(parent);
            }
        }

        // reset() runs before any of the add and set calls below, so everything that follows is
        // applied onto a freshly reset instance on each load.
        thematicArmor.reset();
        thematicArmor.setArmorFlight(armor.flightType());

        List<AttributeCodec> allAttributes = new ArrayList<>();
        List<String> allTags = new ArrayList<>(armor.tags());

        // Tags are applied in list order, and the armor's own stats, abilities and fighting types
        // come after all tags. addTag records a tag id on the instance even when ArmorTagRegistry
        // does not know that id, in which case only a warning is logged.
        for (String tagId : armor.tags()) {
            thematicArmor.addTag(tagId);
            ArmorTag tag = ArmorTagRegistry.get(tagId);
            if (tag != null) {
                for (Stat.StatCaps stat : tag.stats()) {
                    if (stat != null && stat.identifier() != null) {
                        // A stat is skipped without a warning when method_12829 gives null, when
                        // the id is missing from StatRegistry, or when the lookup returns null.
                        class_2960 statId = class_2960.method_12829(stat.identifier());
                        if (statId != null && StatRegistry.getStats().containsKey(statId)) {
                            Stat statObj = StatRegistry.getStat(statId);
                            if (statObj != null) thematicArmor.addStat(statObj, stat.minimum(), stat.maximum());
                        }
                    }
                }
                for (AbilityCodec ability : tag.abilities()) {
                    if (ability != null) {
                        thematicArmor.addAbility(ability);
                    }
                }
                // valueOf needs the exact enum constant name, so case matters, and names that
                // match no constant are logged and left out. A list with one valid and one unknown
                // name yields a one-element array. setFightingType is called for each tag with a
                // non-empty list and then for the armor's own list, in that order; an empty list
                // makes no call.
                List<String> fightingTypesList = tag.fighting_types();
                if (!fightingTypesList.isEmpty()) {
                    List<ThematicArmor.FIGHTING_TYPE> validTypes = new ArrayList<>();
                    for (String typeStr : fightingTypesList) {
                        if (typeStr != null && !typeStr.isEmpty()) {
                            try {
                                validTypes.add(ThematicArmor.FIGHTING_TYPE.valueOf(typeStr));
                            } catch (IllegalArgumentException e) {
                                bond.thematic.mod.Thematic.LOGGER.warn("Invalid fighting type in tag {}: {}", tagId, typeStr);
                            }
                        }
                    }
                    thematicArmor.setFightingType(validTypes.toArray(new ThematicArmor.FIGHTING_TYPE[0]));
                }
                // Attributes are collected rather than set per tag. Tag attributes come first in
                // tag order, the armor's own are appended after them, and the combined list goes
                // to setAttributes in a single call.
                allAttributes.addAll(tag.attributes());
                // An entry marked remove clears the slot by passing null; any other entry is set
                // as is. When several tags carry a cape or glider, the later tag's entry replaces
                // the earlier one.
                tag.cape().ifPresent(c -> thematicArmor.setCape(c.remove() ? null : c));
                tag.glider().ifPresent(c -> thematicArmor.setGlider(c.remove() ? null : c));
            } else {
                bond.thematic.mod.Thematic.LOGGER.warn("Unknown tag: {}", tagId);
            }
        }

        // Uses the same filtering as the tag stats, and these stats are added after the stats of
        // every tag.
        for (Stat.StatCaps stat : armor.stats()) {
            if (stat != null && stat.identifier() != null) {
                class_2960 statId = class_2960.method_12829(stat.identifier());
                if (statId != null && StatRegistry.getStats().containsKey(statId)) {
                    Stat statObj = StatRegistry.getStat(statId);
                    if (statObj != null) thematicArmor.addStat(statObj, stat.minimum(), stat.maximum());
                }
            }
        }
        for (AbilityCodec ability : armor.abilities()) {
            if (ability != null) {
                thematicArmor.addAbility(ability);
            }
        }
        // Same parsing as for tags, but the warning for an invalid name carries no tag id.
        List<String> fightingTypesList = armor.fighting_types();
        if (!fightingTypesList.isEmpty()) {
            List<ThematicArmor.FIGHTING_TYPE> validTypes = new ArrayList<>();
            for (String typeStr : fightingTypesList) {
                if (typeStr != null && !typeStr.isEmpty()) {
                    try {
                        validTypes.add(ThematicArmor.FIGHTING_TYPE.valueOf(typeStr));
                    } catch (IllegalArgumentException e) {
                        bond.thematic.mod.Thematic.LOGGER.warn("Invalid fighting type: {}", typeStr);
                    }
                }
            }
            thematicArmor.setFightingType(validTypes.toArray(new ThematicArmor.FIGHTING_TYPE[0]));
        }
        // These settings come only from the armor codec, never from tags. Guns are passed as a new
        // ArrayList, so the instance does not share the codec's list.
        thematicArmor.setTier(armor.tier());
        thematicArmor.setRecipe(armor.recipe());
        thematicArmor.setGuns(new ArrayList<>(armor.guns()));
        thematicArmor.setWip(armor.isWip());
        thematicArmor.setCraftingConfig(armor.crafting());
        // The armor's own cape and glider replace what the tags gave when present.
        // When the armor defines none, a tag-provided one is kept.
        armor.cape().ifPresent(c -> thematicArmor.setCape(c.remove() ? null : c));
        armor.glider().ifPresent(c -> thematicArmor.setGlider(c.remove() ? null : c));
        allAttributes.addAll(armor.attributes());
        thematicArmor.setAttributes(allAttributes);
        thematicArmor.setBoss(armor.boss());
    }

    /**
     * Keeps only the last path segment, without ".json". "armors/dc/batman.json" and "batman.json"
     * both give "batman", while "notes.txt" is returned unchanged. A null location or an empty
     * path gives null.
     */
    @Nullable
    public static String armorIdentifierFromPath(@Nullable class_2960 location) {
        if (location == null) {
            return null;
        }
        String path = location.method_12832();
        if (path == null || path.isEmpty()) {
            return null;
        }
        if (path.startsWith("armors/")) {
            path = path.substring("armors/".length());
        }
        int lastSlash = path.lastIndexOf('/');
        String fileName = lastSlash == -1 ? path : path.substring(lastSlash + 1);
        if (fileName.endsWith(".json")) {
            return fileName.substring(0, fileName.length() - ".json".length());
        }
        return fileName;
    }

    // --- Dynamic Discovery Logic ---
    public static void discoverAndRegisterArmors() {
        // Three sources are scanned in order: every mod container, then the project's resource
        // folder in development, then the thematic/packs folder under the game dir. discoveredIds
        // is shared by all three, so the first source to supply a file name registers it and later
        // copies are skipped.
        bond.thematic.mod.Thematic.LOGGER.debug("Starting dynamic suit discovery...");
        Set<String> discoveredIds = new HashSet<>();

        // 1. Scan all mods for data/thematic/armors and data/thematic/collections
        for (net.fabricmc.loader.api.ModContainer modContainer : net.fabricmc.loader.api.FabricLoader.getInstance().getAllMods()) {
            // Normal armors
            modContainer.findPath("data/thematic/armors").ifPresent(root -> {
                scanDirectoryForArmors(root, discoveredIds);
            });
            // Standalone collections
            modContainer.findPath("data/thematic/collections").ifPresent(root -> {
                scanStandaloneCollections(root);
            });
        }

        // 2. In development, also scan from the project root folder as fallback
        if (net.fabricmc.loader.api.FabricLoader.getInstance().isDevelopmentEnvironment()) {
            Path gameDir = net.fabricmc.loader.api.FabricLoader.getInstance().getGameDir();
            // The parent of the game dir is taken as the project root. A game dir at <project>/run
            // therefore adds "<project>/src/main/resources/data/thematic/armors" as a source.
            Path projectRoot = gameDir.toAbsolutePath().getParent();
            if (projectRoot != null) {
                Path srcArmors = projectRoot.resolve("src/main/resources/data/thematic/armors");
                if (Files.exists(srcArmors)) {
                    scanDirectoryForArmors(srcArmors, discoveredIds);
                }
                Path srcCollections = projectRoot.resolve("src/main/resources/data/thematic/collections");
                if (Files.exists(srcCollections)) {
                    scanStandaloneCollections(srcCollections);
                }
            }
        }

        // 3. Scan for resource packs in thematic/packs directory within the game directory
        Path thematicPacksDir = net.fabricmc.loader.api.FabricLoader.getInstance().getGameDir().resolve("thematic").resolve("packs");
        // The packs folder is created on first run. The second exists check skips the scan when
        // creation failed.
        if (!Files.exists(thematicPacksDir)) {
            try {
                Files.createDirectories(thematicPacksDir);
            } catch (IOException e) {
                bond.thematic.mod.Thematic.LOGGER.error("Failed to create thematic packs directory", e);
            }
        }
        if (Files.exists(thematicPacksDir)) {
            scanThematicPacksDir(thematicPacksDir, discoveredIds);
        }

        bond.thematic.mod.Thematic.LOGGER.debug("Dynamic suit discovery finished. Found {} suits.", discoveredIds.size());
    }

    /**
     * Reads only the ".json" files directly inside root, not those in subfolders. The last five
     * characters are cut off, so "justice.json" gives the collection id "justice".
     */
    private static void scanStandaloneCollections(Path root) {
        try (java.util.stream.Stream<Path> files = Files.list(root)) {
            files.filter(f -> f.toString().endsWith(".json"))
                    .forEach(file -> {
                        String fileName = file.getFileName().toString();
                        String collectionId = fileName.substring(0, fileName.length() - 5);
                        loadCollectionMetadataStandalone(file, collectionId);
                    });
        } catch (IOException e) {
            bond.thematic.mod.Thematic.LOGGER.error("Failed to scan standalone collections: {}", root, e);
        }
    }

    /**
     * A decode failure gives an empty result and is dropped without a log; only read and parse
     * errors are logged. The collection is fetched or created only when the metadata decodes.
     */
    private static void loadCollectionMetadataStandalone(Path manifest, String collectionId) {
        if (Files.exists(manifest)) {
            try (Reader reader = Files.newBufferedReader(manifest)) {
                JsonElement json = JsonParser.parseReader(reader);
                CollectionCodec.CODEC.decode(JsonOps.INSTANCE, json)
                        .result()
                        .ifPresent(pair -> {
                            CollectionCodec metadata = pair.getFirst();
                            bond.thematic.api.registries.armors.Collection collection = getOrCreateCollection(collectionId);
                            collection.setMetadata(metadata);
                        });
            } catch (IOException | JsonParseException e) {
                bond.thematic.mod.Thematic.LOGGER.error("Failed to load standalone collection metadata for {}", collectionId, e);
            }
        }
    }

    /**
     * Each entry in the packs folder is either a directory, scanned in place, or a ".zip" file
     * opened as a file system and scanned at its absolute /data/thematic paths. Any other file is
     * ignored. Each zip file system is closed by try-with-resources once scanned.
     */
    private static void scanThematicPacksDir(Path thematicPacksDir, Set<String> discoveredIds) {
        try (java.util.stream.Stream<Path> packs = Files.list(thematicPacksDir)) {
            packs.forEach(pack -> {
                if (Files.isDirectory(pack)) {
                    Path armorsDir = pack.resolve("data/thematic/armors");
                    if (Files.exists(armorsDir)) {
                        scanDirectoryForArmors(armorsDir, discoveredIds);
                    }
                    Path collectionsDir = pack.resolve("data/thematic/collections");
                    if (Files.exists(collectionsDir)) {
                        scanStandaloneCollections(collectionsDir);
                    }
                } else if (pack.toString().endsWith(".zip")) {
                    try (java.nio.file.FileSystem zipFs = java.nio.file.FileSystems.newFileSystem(pack, (ClassLoader) null)) {
                        Path zipArmorsDir = zipFs.getPath("/data/thematic/armors");
                        if (Files.exists(zipArmorsDir)) {
                            scanDirectoryForArmors(zipArmorsDir, discoveredIds);
                        }
                        Path zipCollectionsDir = zipFs.getPath("/data/thematic/collections");
                        if (Files.exists(zipCollectionsDir)) {
                            scanStandaloneCollections(zipCollectionsDir);
                        }
                    } catch (IOException ex) {

                    }
                }
            });
        } catch (IOException e) {
            bond.thematic.mod.Thematic.LOGGER.error("Failed to list thematic packs directory: {}", thematicPacksDir, e);
        }
    }

    /**
     * Only subdirectories of the armors root are scanned, and each one is treated as a collection
     * named after the folder, so JSON files lying directly in the root are not read. Metadata is
     * loaded before the armors, so the collection already holds it when registerDynamicArmor
     * fetches it.
     */
    private static void scanDirectoryForArmors(Path root, Set<String> discoveredIds) {
        // Collection folders
        try (java.util.stream.Stream<Path> collections = Files.list(root)) {
            collections.filter(candidate -> Files.isDirectory(candidate))
                       .forEach(collDir -> {
                           String collectionId = collDir.getFileName().toString().replace("/", "");
                           loadCollectionMetadata(collDir, collectionId);
                           scanCollectionDirectory(collDir, collectionId, discoveredIds);
                       });
        } catch (IOException e) {
            bond.thematic.mod.Thematic.LOGGER.error("Failed to scan armors root: {}", root, e);
        }
    }

    /**
     * Recurses into subfolders, and nested folders pass on the top folder's collection id, so
     * "armors/dc/alt/x.json" belongs to collection "dc".
     */
    private static void scanCollectionDirectory(Path dir, String collectionId, Set<String> discoveredIds) {
        try (java.util.stream.Stream<Path> items = Files.list(dir)) {
            items.forEach(item -> {
                if (Files.isDirectory(item)) {
                    scanCollectionDirectory(item, collectionId, discoveredIds);
                } else if (item.toString().endsWith(".json")) {
                    String fileName = item.getFileName().toString();
                    // The armor id is the file name minus ".json". A file is skipped when its id
                    // was already seen in this discovery or is already registered as an armor or
                    // alt, so running discovery again adds no duplicates.
                    String armorId = fileName.substring(0, fileName.length() - 5);
                    if (!discoveredIds.contains(armorId) && getArmor(armorId) == null && getAlt(armorId) == null) {
                        try {
                            boolean isAlt = false;
                            String parentId = null;
                            try (Reader reader = Files.newBufferedReader(item)) {
                                // A JSON file whose root is not an object throws
                                // IllegalStateException. That is caught below, so only this file
                                // is skipped.
                                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                                // A "parent" field alone makes the file an alt. The parent's
                                // namespace is dropped, so "thematic:batman" gives parentId
                                // "batman".
                                if (json.has("parent")) {
                                    isAlt = true;
                                    String rawParent = json.get("parent").getAsString();
                                    parentId = rawParent.contains(":") ? rawParent.split(":")[1] : rawParent;
                                }
                            }

                            if (!isAlt) {
                                // With no "parent" field, a file is still treated as an alt when
                                // its name contains "alt" not joined to other letters,
                                // case-insensitively, or when
                                // any folder between it and "armors" is named "alt". Such alts
                                // have a null parentId, so registerDynamicArmor registers nothing
                                // for them.
                                boolean hasAltInName = armorId.toLowerCase().matches("(.*[^a-z])?alt([^a-z].*)?");
                                boolean hasAltInPath = false;
                                Path current = item.getParent();
                                // The walk stops at a folder named "armors" or at the top of the
                                // file system.
                                while (current != null && !current.getFileName().toString().equals("armors")) {
                                    if (current.getFileName().toString().equalsIgnoreCase("alt")) {
                                        hasAltInPath = true;
                                        break;
                                    }
                                    current = current.getParent();
                                }
                                if (hasAltInPath || hasAltInName) {
                                    isAlt = true;
                                }
                            }

                            registerDynamicArmor(collectionId, armorId, isAlt, parentId);
                            // The id is recorded even when registerDynamicArmor registers nothing,
                            // as for an invalid id, an identifier already present, or an alt
                            // without a parent. Later sources therefore do not try that id again.
                            discoveredIds.add(armorId);
                        } catch (IOException | JsonParseException | IllegalStateException ex) {
                            bond.thematic.mod.Thematic.LOGGER.error("Failed to register dynamic armor: " + armorId, ex);
                        }
                    }
                }
            });
        } catch (IOException e) {
            bond.thematic.mod.Thematic.LOGGER.error("Failed to scan directory: " + dir, e);
        }
    }

    private static void registerDynamicArmor(String collectionId, String armorId, boolean isAlt, @Nullable String parentId) {
        // Ids containing any character other than lower-case a-z, digits, '_', '-' or '.' are
        // refused, so "bat_man" passes and "BatMan" fails.
        if (!isValidId(armorId)) {
            bond.thematic.mod.Thematic.LOGGER.error("Invalid armor ID: '{}'. Skipping registration.", armorId);
            return;
        }
        
        class_2960 identifier = class_2960.method_43902("thematic", armorId);
        // Returns without registering when method_10250 on class_7923.field_41178 reports this
        // identifier.
        if (class_7923.field_41178.method_10250(identifier)) {
            return;
        }

        if (isAlt) {
            // When the parent armor is registered, the alt is built from it. Otherwise the alt is
            // built from a collection named after parentId, which is fetched or created, and so is
            // still registered even though no parent armor exists.
            String altCollectionId = collectionId;
            if (parentId != null) {
                ThematicArmor parentArmor = getArmor(parentId);
                if (parentArmor != null && parentArmor.getCollectionType() != null) {
                    altCollectionId = parentArmor.getCollectionType().getID();
                } else {
                    altCollectionId = parentId;
                }
                
                if (parentArmor != null) {
                    registerAlt(new ThematicArmorAlt(parentArmor, armorId));
                } else {
                    bond.thematic.api.registries.armors.Collection coll = getOrCreateCollection(altCollectionId);
                    registerAlt(new ThematicArmorAlt(coll, armorId));
                }
            }
        } else {
            // A non-alt joins the collection named after its top folder, which is created on first
            // use.
            bond.thematic.api.registries.armors.Collection coll = getOrCreateCollection(collectionId);
            registerArmor(new ThematicArmor(coll, armorId));
        }
    }

    private static void loadCollectionMetadata(Path collectionPath, String collectionId) {
        // Example fallback: for ".../data/thematic/armors/dc" the manifest becomes
        // ".../data/thematic/armors/../collections/dc.json", which is the shared collections
        // folder.
        Path manifest = collectionPath.resolve("collection.json");
        if (!Files.exists(manifest)) {
            // Try alternative: ../collections/collection_id.json next to the armors root
            Path root = collectionPath.getParent();
            if (root != null) {
                Path collectionsDir = root.resolve("../collections");
                manifest = collectionsDir.resolve(collectionId + ".json");
            }
        }

        if (Files.exists(manifest)) {
            try (Reader reader = Files.newBufferedReader(manifest)) {
                JsonElement json = JsonParser.parseReader(reader);
                CollectionCodec.CODEC.decode(JsonOps.INSTANCE, json)
                        .result()
                        .ifPresent(pair -> {
                            CollectionCodec metadata = pair.getFirst();
                            bond.thematic.api.registries.armors.Collection collection = getOrCreateCollection(collectionId);
                            collection.setMetadata(metadata);
                        });
            } catch (IOException | JsonParseException e) {
                bond.thematic.mod.Thematic.LOGGER.error("Failed to load collection metadata for " + collectionId, e);
            }
        }
    }

    /**
     * A null or empty id fails, as does any character outside the allowed set.
     */
    private static boolean isValidId(String id) {
        if (id == null || id.isEmpty()) return false;
        for (int i = 0; i < id.length(); i++) {
            char c = id.charAt(i);
            if (!(c == '_' || c == '-' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || c == '.')) {
                return false;
            }
        }
        return true;
    }

    /**
     * The match ignores case, so "DC" and "dc" share one collection. A new collection keeps the
     * casing of the first id that asked for it.
     */
    public static bond.thematic.api.registries.armors.Collection getOrCreateCollection(String collectionId) {
        for (bond.thematic.api.registries.armors.Collection c : bond.thematic.mod.Thematic.getCollections()) {
            if (c.getID().equalsIgnoreCase(collectionId)) return c;
        }
        bond.thematic.api.registries.armors.Collection coll = new bond.thematic.api.registries.armors.Collection(collectionId);
        bond.thematic.mod.Thematic.addCollection(coll);
        return coll;
    }

    /**
     * Gets all {@link ThematicArmor}s whose collection is enabled.
     *
     * @return a {@link List} of {@link ThematicArmor}s
     */
    @NotNull
    public static List<ThematicArmor> getArmors() {
        // An armor with no collection is always listed; one whose collection PackManager reports
        // as disabled is left out. Each call returns a new list.
        List<ThematicArmor> list = new ArrayList<>();
        for (ThematicArmor armor : ARMORS) {
            if (armor.getCollectionType() != null && !PackManager.isCollectionEnabled(armor.getCollectionType().getID())) continue;
            list.add(armor);
        }
        return list;
    }

    /**
     * Gets all {@link ThematicArmorAlt}s.
     *
     * @return a {@link List} of {@link ThematicArmorAlt}s
     */
    @NotNull
    public static List<ThematicArmorAlt> getAlts() {
        // Alts are not filtered by collection. The returned list is a copy, so callers can change
        // it without touching ALTS.
        return new ArrayList<>(ALTS);
    }

    /**
     * Gets a {@link ThematicArmor}, given it's identifier, can be null.
     *
     * @param id the {@link ThematicArmor}'s identifier
     * @return a {@link ThematicArmor}
     */
    @Nullable
    public static ThematicArmor getArmor(@Nullable String id) {
        // Scans in registration order, comparing with getArmorId. If two armors share an id, the
        // first one registered is returned.
        if (id == null || id.isEmpty()) {
            return null;
        }
        for (ThematicArmor armor : ARMORS) {
            if (armor != null && id.equals(armor.getArmorId())) {
                return armor;
            }
        }
        return null;
    }

    /**
     * Gets a {@link ThematicArmorAlt}, given it's identifier, can be null.
     *
     * @param id the {@link ThematicArmorAlt}'s identifier
     * @return a {@link ThematicArmorAlt}
     */
    @Nullable
    public static ThematicArmorAlt getAlt(@Nullable String id) {
        // Alts are matched on getAltID, not on getArmorId.
        if (id == null || id.isEmpty()) {
            return null;
        }
        for (ThematicArmorAlt armor : ALTS) {
            if (armor != null && id.equals(armor.getAltID())) {
                return armor;
            }
        }
        return null;
    }

    /**
     * Registers a {@link ThematicArmor} to the {@link ArmorRegistry}.
     *
     * @param armor the {@link ThematicArmor} to register
     * @return the registered {@link ThematicArmor}
     * @throws IllegalArgumentException if armor is null or has invalid ID
     */
    @NotNull
    public static ThematicArmor registerArmor(@Nullable ThematicArmor armor) {
        if (armor == null) {
            throw new IllegalArgumentException("Cannot register null armor");
        }
        
        String armorId = armor.getArmorId();
        if (armorId.isEmpty()) {
            throw new IllegalArgumentException("Armor has invalid ID");
        }
        
        // The armor is listed before its item is registered, so getArmor still finds it when item
        // registration throws and only a warning is logged. Nothing checks for duplicate ids, so
        // registering the same id twice leaves two entries.
        ARMORS.add(armor);
        
        try {
            class_2960 identifier = armor.getIdentifier();
            ItemRegistry.registerItem(armor, identifier);
        } catch (RuntimeException e) {
            bond.thematic.mod.Thematic.LOGGER.warn("Skipped formal item registration for {} (expected at runtime): {}", armor.getArmorId(), e.getMessage());
        }
        
        handleDevEnvironmentTasks(armor);
        return armor;
    }

    /**
     * Registers a {@link ThematicArmorAlt} to the {@link ArmorRegistry}.
     *
     * @param armor the {@link ThematicArmorAlt} to register
     * @return the registered {@link ThematicArmorAlt}
     * @throws IllegalArgumentException if armor is null or has invalid ID
     */
    @NotNull
    public static ThematicArmorAlt registerAlt(@Nullable ThematicArmorAlt armor) {
        if (armor == null) {
            throw new IllegalArgumentException("Cannot register null alt armor");
        }

        String armorId = armor.getArmorId();
        if (armorId.isEmpty()) {
            throw new IllegalArgumentException("Alt armor has invalid ID");
        }

        // As with armors, the alt stays listed and findable even when its item registration
        // throws.
        ALTS.add(armor);

        try {
            class_2960 identifier = armor.getIdentifier();
            ItemRegistry.registerItem(armor, identifier);
        } catch (RuntimeException e) {
            bond.thematic.mod.Thematic.LOGGER.warn("Skipped formal alt item registration for {} (expected at runtime): {}", armor.getArmorId(), e.getMessage());
        }

        handleDevEnvironmentTasks(armor);
        return armor;
    }

    /**
     * Handles development environment tasks for armor registration.
     *
     * @param armor the armor to handle
     */
    private static void handleDevEnvironmentTasks(@NotNull ThematicArmor armor) {
        // Only runs in a development environment, and never when the environment type is SERVER.
        if (!net.fabricmc.loader.api.FabricLoader.getInstance().isDevelopmentEnvironment() ||
                net.fabricmc.loader.api.FabricLoader.getInstance().getEnvironmentType().equals(net.fabricmc.api.EnvType.SERVER)) {
            return;
        }

        String armorId = armor.getArmorId();
        if (armorId == null || armorId.isEmpty()) {
            return;
        }

        // The game dir's parent is taken as the project root. base.json there is copied to
        // <armorId>.json only when the target does not exist yet, so a hand-edited model for that
        // armor is kept on later runs.
        String baseDir = net.fabricmc.loader.api.FabricLoader.getInstance().getGameDir().getParent().toString();
        String modelsDir = baseDir + "/src/main/resources/assets/thematic/models/item/";

        File itemModelTemplate = new File(modelsDir + "base.json");
        File itemModelFile = new File(modelsDir + armorId + ".json");

        if (!itemModelFile.exists() && itemModelTemplate.exists()) {
            try {
                Files.createDirectories(itemModelFile.getParentFile().toPath());
                Files.copy(itemModelTemplate.toPath(), itemModelFile.toPath());
            } catch (IOException e) {
                bond.thematic.mod.Thematic.LOGGER.error("Failed to copy item model file for {}: {}", armorId, e.getMessage());
            }
        }
    }

    /**
     * Gets a {@link List} of identifiers for all {@link ThematicArmor}s.
     *
     * @return A {@link List} of identifiers for all {@link ThematicArmor}s
     */
    @NotNull
    public static List<class_2960> getArmorsStrings() {
        List<class_2960> result = new ArrayList<>();
        // Goes through getArmors, so armors in disabled collections are excluded, and null
        // identifiers are skipped.
        for (ThematicArmor armor : getArmors()) {
            if (armor != null) {
                class_2960 identifier = armor.getIdentifier();
                if (identifier != null) {
                    result.add(identifier);
                }
            }
        }
        return result;
    }

    /**
     * Processes all JSON files in a directory and its subdirectories.
     *
     * @param rootDir the root directory to process
     * @throws IOException if an I/O error occurs
     */
    private static void processJsonFiles(@Nullable Path rootDir) throws IOException {
        // Walks the whole tree and passes every regular ".json" file to processJsonFile. A null or
        // missing root does nothing.
        if (rootDir == null || !Files.exists(rootDir)) {
            return;
        }

        Files.walk(rootDir)
                .filter(Files::isRegularFile)
                .filter(path -> path.toString().endsWith(".json"))
                .forEach(ArmorRegistry::processJsonFile);
    }

    /**
     * Processes a single JSON file, moving asset-related fields.
     *
     * @param inputFile the file to process
     */
    private static void processJsonFile(@NotNull Path inputFile) {
        // The whole file is parsed before the writer opens it. This order matters because
        // FileWriter truncates the file when it opens.
        try (JsonReader reader = new JsonReader(new FileReader(inputFile.toFile()))) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            if (json == null) {
                return;
            }

            JsonObject modifiedJson = moveAssetFields(json);
            if (modifiedJson == null) {
                return;
            }

            try (Writer writer = new FileWriter(inputFile.toFile())) {
                // The file is rewritten with pretty printing, so its original formatting is
                // replaced each time it is processed.
                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                gson.toJson(modifiedJson, writer);
            }
        } catch (IOException e) {
            bond.thematic.mod.Thematic.LOGGER.error("Failed to process JSON file {}: {}", inputFile, e.getMessage());
        }
    }

    /**
     * Moves asset-related fields from ability options to an assets object.
     *
     * @param json the JSON object to modify
     * @return the modified JSON object, or null if the input was null
     */
    @Nullable
    private static JsonObject moveAssetFields(@Nullable JsonObject json) {
        // Changes the given object and returns that same object. For an ability whose options are
        // {"texture": ..., "cooldown": 20}, the result has options {"cooldown": 20} and a new
        // "assets" {"texture": ...}. Abilities whose options hold none of the five fields are left
        // unchanged.
        if (json == null) {
            return null;
        }

        JsonArray abilities = json.getAsJsonArray("abilities");
        if (abilities == null) {
            return json;
        }

        for (JsonElement abilityElement : abilities) {
            if (abilityElement == null || !abilityElement.isJsonObject()) {
                continue;
            }

            JsonObject ability = abilityElement.getAsJsonObject();
            if (!ability.has("options")) {
                continue;
            }

            JsonObject options = ability.getAsJsonObject("options");
            if (options == null) {
                continue;
            }

            JsonObject assets = new JsonObject();
            String[] assetFieldNames = {"texture", "model", "anim", "server_anim", "sound"};

            for (String fieldName : assetFieldNames) {
                if (options.has(fieldName)) {
                    assets.add(fieldName, options.remove(fieldName));
                }
            }

            if (!assets.isEmpty()) {
                // add replaces any "assets" entry the ability already has rather than merging into
                // it.
                ability.add("assets", assets);
            }
        }

        return json;
    }

}
