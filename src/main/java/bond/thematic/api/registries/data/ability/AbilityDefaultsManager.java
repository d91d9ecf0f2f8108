package bond.thematic.api.registries.data.ability;

import bond.thematic.api.ability.DefaultOptions;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.abilities.AbilityRegistry;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_2960;
import net.minecraft.class_3264;
import net.minecraft.class_3298;
import net.minecraft.class_3300;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Manages the loading of ability defaults from CSV files in the data folder.
 * Hardcoded fallback values are only used when no CSV data is available.
 * Files are loaded from data/{namespace}/ability_defaults/*.csv
 */
public class AbilityDefaultsManager {
    
    /**
     * Lazily created with no locking, so the first call must come from one thread or two instances
     * may be built.
     */
    private static AbilityDefaultsManager instance;
    /**
     * Keyed by the ability path alone, without a namespace, so two namespaces defining the same
     * path overwrite each other and the last file read wins.
     */
    private final Map<String, DefaultOptions> csvDefaults = new ConcurrentHashMap<>();
    
    public static AbilityDefaultsManager getInstance() {
        if (instance == null) {
            instance = new AbilityDefaultsManager();
        }
        return instance;
    }
    
    /**
     * Get the count of CSV defaults loaded.
     */
    public int getCsvDefaultsCount() {
        return csvDefaults.size();
    }
    
    private AbilityDefaultsManager() {
    }

    /**
     * Get type-based default options for a registered ability, used when CSV data is not available.
     * 
     * @param abilityId Ability path (e.g., "quick_shield")
     * @return Type-based default options, or null if ability not found
     */
    @Nullable
    public static DefaultOptions getDefaultsWithoutFallback(String abilityId) {
        ThematicAbility ability = AbilityRegistry.getAbility(abilityId);
        if (ability != null) {
            // Abilities that ignore stun are treated as ultimates, and only the PRESS defaults
            // below differ for them.
            boolean isUltimate = ability.options.ignoreStun();
            
            // Use type-based defaults
            return switch (ability.getType()) {
                case PASSIVE -> new DefaultOptions.Builder()
                        .cooldown(0.0) // Passive abilities don't have cooldowns
                        .duration(0.0) // Passive abilities don't have duration
                        .range(0.0) // Passive abilities don't have range
                        .damage(1.0) // Base damage
                        .amplifier(1.0) // Base effect strength
                        .disabled(false)
                        .build();
                        
                case HOLD -> new DefaultOptions.Builder()
                        .cooldown(11.0)
                        .duration(11.0)
                        .range(20.0)
                        .damage(1.0) // Base damage
                        .amplifier(1.0) // Base effect strength
                        .disabled(false)
                        .build();
                        
                case PRESS -> new DefaultOptions.Builder()
                        .cooldown(isUltimate ? 150.0 : 20.0) // Higher cooldown for ultimates
                        .duration(isUltimate ? 20.0 : 6.0) // Longer duration for ultimates
                        .range(isUltimate ? 32.0 : 8.0) // Greater range for ultimates
                        .damage(isUltimate ? 30.0 : 6.0) // Higher damage for ultimates
                        .amplifier(1.0) // Base effect strength
                        .disabled(false)
                        .build();
                        
                case TOGGLE -> new DefaultOptions.Builder()
                        .cooldown(3.0) // Quick toggle cycle
                        .duration(8.0)
                        .range(1.0) // Close range for most toggle effects
                        .damage(0.0) // Toggle abilities often don't deal direct damage
                        .amplifier(0.0) // Often no amplifier for toggle abilities
                        .disabled(false)
                        .build();

                // Any other ability type yields null, and getDefaultsWithFallback then falls
                // through to its emergency values.
                default -> null;
            };
        }
        
        return null;
    }
    
    /**
     * Initialize the manager and load ability defaults from CSV files in data files.
     * Loads from data/{namespace}/ability_defaults/*.csv through a Fabric reload listener.
     */
    public void initialize() {
        // Register reload listener to load defaults from data files (datapacks can override)
        ResourceManagerHelper.get(class_3264.field_14190).registerReloadListener(new SimpleSynchronousResourceReloadListener() {
            @Override
            public @NotNull class_2960 getFabricId() {
                return class_2960.method_43902("thematic", "ability_defaults");
            }
            
            @Override
            public void method_14491(@NotNull class_3300 manager) {
                // Any failure while loading replaces every CSV entry with the uniform basic
                // fallbacks, not just the entries that failed.
                try {
                    loadFromResourceManager(manager);
                    Thematic.LOGGER.debug("Loaded ability defaults from data resources");
                } catch (Exception e) {
                    Thematic.LOGGER.error("Failed to load ability defaults from resources", e);
                    loadBasicFallbacks();
                }
            }
        });
    }
    
    /**
     * Get default options for an ability with comprehensive fallback chain:
     * 1. CSV defaults (primary source)
     * 2. AbilityRegistry defaults (type-based fallback)
     * 3. Basic emergency fallback (last resort)
     */
    public DefaultOptions getDefaultsWithFallback(String abilityId) {
        // Try CSV defaults first
        DefaultOptions csvDefault = csvDefaults.get(abilityId);
        // A CSV row always wins, even when it holds -1 markers for blank or unparseable cells.
        if (csvDefault != null) {
            return csvDefault;
        }
        
        // Try AbilityRegistry type-based defaults
        DefaultOptions registryDefault = getDefaultsWithoutFallback(abilityId);
        if (registryDefault != null) {
            return registryDefault;
        }
        
        // Emergency fallback with basic values
        return new DefaultOptions.Builder()
                .cooldown(24.0)
                .duration(8.0) 
                .range(3.0)
                .damage(12.0)
                .amplifier(1.0)
                .disabled(false)
                .build();
    }    /**
     * Load ability defaults from resources using the ResourceManager
     */
    private void loadFromResourceManager(class_3300 resourceManager) throws IOException {
        // Cleared before reading, so lookups made during a reload can briefly miss and fall
        // through to the type-based defaults.
        csvDefaults.clear();
        
        // Find all CSV files in data files
        Map<class_2960, class_3298> resources = resourceManager.method_14488(
                "ability_defaults", 
                path -> path.method_12832().endsWith(".csv")
        );
        
        // A file that fails to read is logged and skipped, and the rows it had already stored
        // before the failure are kept.
        for (Map.Entry<class_2960, class_3298> entry : resources.entrySet()) {
            class_2960 id = entry.getKey();
            class_3298 resource = entry.getValue();
            
            try (InputStream inputStream = resource.method_14482();
                 BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
                
                loadCSVFromReader(reader, id.toString());
                
            } catch (Exception e) {
                Thematic.LOGGER.error("Failed to load ability defaults from CSV resource: {}", id, e);
            }
        }
        
        // Fallbacks load only when not a single row anywhere could be stored, for example when
        // there are no files or every line is malformed.
        if (csvDefaults.isEmpty()) {
            Thematic.LOGGER.warn("No ability defaults CSV files were found. Loading basic fallbacks.");
            loadBasicFallbacks();
        } else {
            Thematic.LOGGER.debug("Loaded {} ability defaults from data resources", csvDefaults.size());
        }
    }    
    
    /**
     * Load CSV data from a BufferedReader
     */
    private void loadCSVFromReader(BufferedReader reader, String source) throws IOException {
        String line;
        line = reader.readLine();
        // Only the first line counts as a header, and only when it starts with "ability_id"; any
        // other first line is parsed as data.
        if (line != null && line.startsWith("ability_id")) {
            line = reader.readLine(); 
        }
        int loaded = 0;
        while (line != null) {
            // A plain comma split with no quoting, so a value that contains a comma shifts every
            // later column.
            String[] parts = line.split(",");
            
            if (line.trim().isEmpty() || line.trim().startsWith("#")) {
                line = reader.readLine();
                continue;
            }
            
            // Lines with fewer than six columns are skipped without any log message.
            if (parts.length >= 6) {
                try {
                    String abilityId = parts[0].trim();
                    // "thematic:quick_shield" becomes "quick_shield"; an id with more than one
                    // colon keeps only the segment between the first two colons.
                    if (abilityId.contains(":")) {
                        abilityId = abilityId.split(":")[1]; // Extract just the ability name
                    }

                    // Cooldown, duration and amplifier are whole numbers, so "2.5" is not an error
                    // here but becomes the -1 marker.
                    int cooldown = parseIntOrDefault(parts[1], -1);
                    int duration = parseIntOrDefault(parts[2], -1);
                    double range = parseDoubleOrDefault(parts[3], -1);
                    double damage = parseDoubleOrDefault(parts[4], -1);
                    int amplifier = parseIntOrDefault(parts[5], -1);
                    // A missing seventh column, or any text other than "true" (case-insensitive),
                    // means enabled.
                    boolean disabled = parts.length > 6 && Boolean.parseBoolean(parts[6].trim());

                    DefaultOptions options = new DefaultOptions.Builder()
                            .cooldown(cooldown)
                            .duration(duration)
                            .range(range)
                            .damage(damage)
                            .amplifier(amplifier)
                            .disabled(disabled)
                            .build();
                    
                    // A later row with the same id replaces an earlier one.
                    csvDefaults.put(abilityId, options);
                    loaded++;
                } catch (NumberFormatException e) {
                    Thematic.LOGGER.warn("Invalid number format in CSV line from {}: {}", source, line);
                }
            }
            
            line = reader.readLine();
        }
        
        Thematic.LOGGER.debug("Loaded {} ability defaults from {}", loaded, source);
    }
    
    /**
     * Load basic fallback defaults when CSV files are not available.
     * This should only be called when CSV loading fails completely.
     */
    private void loadBasicFallbacks() {
        // Replaces everything loaded so far, including any rows that loaded successfully.
        csvDefaults.clear();
        
        // Load basic defaults for all registered abilities
        for (ThematicArmor armor : ArmorRegistry.getArmors()) {
            for (ThematicAbility ability : armor.getAbilities()) {
                DefaultOptions basicDefaults = new DefaultOptions.Builder()
                        .cooldown(20.0)
                        .duration(60.0)
                        .range(5.0)
                        .damage(1.0)
                        .amplifier(0.0)
                        .disabled(false)
                        .build();
                
                // Keyed by getId(), while the CSV map is keyed by the path alone, so the keys only
                // match if getId() returns a bare path.
                csvDefaults.put(ability.getId(), basicDefaults);
            }
        }
        
        Thematic.LOGGER.warn("Loaded {} basic fallback defaults due to resource loading failure", csvDefaults.size());
    }
    
    private int parseIntOrDefault(String value, int defaultValue) {
        try {
            // Blank cells and unparseable text both give defaultValue, so "" and "abc" both become
            // -1.
            return value.trim().isEmpty() ? defaultValue : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
    
    private double parseDoubleOrDefault(String value, double defaultValue) {
        try {
            return value.trim().isEmpty() ? defaultValue : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
