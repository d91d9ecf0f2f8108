/*
 * Keeps per-projectile option defaults in two maps and resolves lookups through them in a fixed
 * order. A reload listener registered by initialize parses CSV resources into csvDefaults, and
 * generates defaults from the arrow and gadget registries when that load throws or finds nothing.
 * loadProjectileDefaults then rebuilds projectileDefaults from Google Sheets data, reached through
 * reflection, and fills the gaps from csvDefaults. updateProjectileOptions can later overwrite
 * single entries. Lookups try projectileDefaults first, then csvDefaults, then fixed values chosen
 * by a type guessed from registry membership or from the id's wording.
 */
package bond.thematic.api.registries.data.projectile;

import bond.thematic.api.registries.armors.arrow.ThematicArrow;
import bond.thematic.api.registries.armors.gadget.ThematicGadget;
import bond.thematic.api.registries.armors.projectile.ProjectileOptions;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.arrows.ThematicArrows;
import bond.thematic.mod.gadgets.ThematicGadgets;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_2960;
import net.minecraft.class_3264;
import net.minecraft.class_3298;
import net.minecraft.class_3300;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ProjectileDefaultsManager {

    /**
     * Created lazily by the first getInstance call, so every caller shares the same two maps.
     */
    private static ProjectileDefaultsManager instance;
    /**
     * Holds defaults parsed from CSV resources or generated as fallbacks, keyed by projectile id.
     * It is cleared at the start of each resource load and each fallback generation, so entries
     * from an earlier reload never linger.
     */
    private final Map<String, ProjectileOptions> csvDefaults =
            new ConcurrentHashMap<>();
    /**
     * Holds the merged view that loadProjectileDefaults rebuilds and updateProjectileOptions adds
     * to. Every lookup checks it before csvDefaults.
     */
    private final Map<String, ProjectileOptions> projectileDefaults = new ConcurrentHashMap<>();

    private ProjectileDefaultsManager() {}

    public static ProjectileDefaultsManager getInstance() {
        if (instance == null) {
            instance = new ProjectileDefaultsManager();
        }
        return instance;
    }

    public int getCsvDefaultsCount() {
        return csvDefaults.size();
    }

    public int getProjectileDefaultsCount() {
        return projectileDefaults.size();
    }

    /**
     * Builds a new options object from fixed per-type values and ignores both maps. For example,
     * an id detected as a gadget gets cooldown 60, damage 4, radius 3, duration 2 and amplifier 2.
     */
    @Nullable
    public static ProjectileOptions getDefaultsWithoutFallback(
            String projectileId) {
        // Determine projectile type
        ProjectileOptions.ProjectileType type =
                determineProjectileType(projectileId);

        // Return type-specific defaults
        switch (type) {
            case ARROW -> {
                return new ProjectileOptions.Builder().cooldown(20.0)
                                                      .damage(6.0)
                                                      .radius(2.0)
                                                      .duration(2.0)
                                                      .amplifier(1)
                                                      .disabled(false)
                                                      .type(ProjectileOptions.ProjectileType.ARROW)
                                                      .build();
            }
            case GADGET -> {
                return new ProjectileOptions.Builder().cooldown(60.0)
                                                      .damage(4.0)
                                                      .radius(3.0)
                                                      .duration(2.0)
                                                      .amplifier(2)
                                                      .disabled(false)
                                                      .type(ProjectileOptions.ProjectileType.GADGET)
                                                      .build();
            }
        }
        return null;
    }

    /**
     * Checks registry membership before the id's wording, so a registered gadget is never
     * reclassified by its name. An id that matches nothing, such as "ice_shard", becomes an arrow.
     */
    private static ProjectileOptions.ProjectileType determineProjectileType(
            String projectileId) {
        // Check projectile ID to determine type
        // First check if it's a registered arrow
        if (isRegisteredArrow(projectileId)) {
            return ProjectileOptions.ProjectileType.ARROW;
        }

        // Then check if it's a registered gadget
        if (isRegisteredGadget(projectileId)) {
            return ProjectileOptions.ProjectileType.GADGET;
        }

        // Fallback: check by naming patterns
        if (projectileId.toLowerCase().contains("arrow") ||
            projectileId.toLowerCase().contains("bolt")) {
            return ProjectileOptions.ProjectileType.ARROW;
        }

        // Example: an unregistered "smoke_pellet" contains none of the arrow words but does
        // contain "pellet", so it is treated as a gadget.
        if (projectileId.toLowerCase().contains("gadget") ||
            projectileId.toLowerCase().contains("grenade") ||
            projectileId.toLowerCase().contains("batarang") ||
            projectileId.toLowerCase().contains("pellet")) {
            return ProjectileOptions.ProjectileType.GADGET;
        }

        // Default to arrow for unknown types
        return ProjectileOptions.ProjectileType.ARROW;
    }

    /**
     * Check if the projectile ID corresponds to a registered arrow
     */
    private static boolean isRegisteredArrow(String projectileId) {
        try {
            // Scans the declared fields of ThematicArrows on every call, so each type check costs
            // a full reflection pass.
            Field[] fields = ThematicArrows.class.getDeclaredFields();
            for (Field field : fields) {
                // The == comparison matches only fields whose declared type is exactly
                // ThematicArrow; fields declared as a subclass or interface are skipped.
                if (field.getType() == ThematicArrow.class) {
                    field.setAccessible(true);
                    // Passing null reads the value of a static field.
                    ThematicArrow arrow = (ThematicArrow) field.get(null);
                    // A match on getThrowableID ends the scan early. An IllegalAccessException on
                    // any field aborts the whole scan and reports false.
                    if (arrow != null && arrow.getThrowableID().equals(projectileId)) {
                        return true;
                    }
                }
            }
        } catch (IllegalAccessException e) {
            Thematic.LOGGER.warn("Failed to check arrow registry for projectile: {}", projectileId, e);
        }
        return false;
    }

    /**
     * Check if the projectile ID corresponds to a registered gadget
     */
    private static boolean isRegisteredGadget(String projectileId) {
        try {
            Field[] fields = ThematicGadgets.class.getDeclaredFields();
            for (Field field : fields) {
                if (field.getType() == ThematicGadget.class) {
                    field.setAccessible(true);
                    ThematicGadget gadget = (ThematicGadget) field.get(null);
                    // Gadgets are matched by toString(), which is the same key loadGadgetFallbacks
                    // stores them under.
                    if (gadget != null && gadget.toString().equals(projectileId)) {
                        return true;
                    }
                }
            }
        } catch (IllegalAccessException e) {
            Thematic.LOGGER.warn("Failed to check gadget registry for projectile: {}", projectileId, e);
        }
        return false;
    }

    /**
     * Must run before resources are loaded, or csvDefaults stays empty until the next reload. The
     * listener only refills csvDefaults; projectileDefaults changes only when
     * loadProjectileDefaults runs.
     */
    public void initialize() {
        // Register reload listener with Fabric's modern resource system
        ResourceManagerHelper.get(class_3264.field_14190)
                             .registerReloadListener(
                                     new SimpleSynchronousResourceReloadListener() {
                                         @Override
                                         public @NotNull
                                         class_2960 getFabricId() {
                                             // Builds the listener's id from the namespace
                                             // "thematic" and the path "projectile_defaults".
                                             return class_2960.method_43902(
                                                     "thematic",
                                                     "projectile_defaults");
                                         }

                                         @Override
                                         public void method_14491(
                                                 @NotNull class_3300 manager) {
                                             try {
                                                 // loadFromResourceManager already catches errors per
                                                 // file. This catch handles failures outside that
                                                 // loop, such as the resource listing, and replaces
                                                 // whatever csvDefaults held with generated
                                                 // fallbacks.
                                                 loadFromResourceManager(manager);
                                                 Thematic.LOGGER.debug("Loaded projectile defaults from data resources");
                                             } catch (Exception e) {
                                                 Thematic.LOGGER.error("Failed to load projectile defaults from resources",
                                                                       e);
                                                 // Fallback to basic defaults
                                                 loadBasicFallbacks();
                                             }
                                         }
                                     }
                             );
    }

    /**
     * The clear makes each call a full rebuild. The order matters: sheet values are added with
     * putAll first, and CSV values are added only where no key exists yet, so sheet values win on
     * any shared id.
     */
    public void loadProjectileDefaults() {
        projectileDefaults.clear();

        // Load from Google Sheets (highest priority)
        loadFromGoogleSheets();

        // Load from CSV files (fallback)
        loadFromCsvFiles();

        Thematic.LOGGER.debug("Loaded projectile defaults for {} projectiles",
                              projectileDefaults.size());
    }

    /**
     * Loads nothing unless both the mod config flag and GoogleSheetsConfig.isEnabled are true, and
     * GoogleSheetsService reports that it is initialized.
     */
    private void loadFromGoogleSheets() {
        // Skip when Google Sheets is disabled in the config
        if (!bond.thematic.mod.Thematic.config.googleSheetsEnabled()) {
            return;
        }

        try {
            // Dynamically load GoogleSheetsService via reflection to avoid hard
            // dependencies
            Class<?> serviceClass =
                    Class.forName("bond.thematic.api.registries.data" +
                                  ".GoogleSheetsService");
            Object sheetsService =
                    serviceClass.getMethod("getInstance").invoke(null);

            // Dynamically load GoogleSheetsConfig via reflection to avoid
            // hard dependencies
            Class<?> configClass =
                    Class.forName("bond.thematic.api.registries.data" +
                                  ".GoogleSheetsConfig");
            Object config = configClass.getMethod("getInstance").invoke(null);

            // Check if service is initialized and enabled
            boolean isInitialized =
                    (boolean) serviceClass.getMethod("isInitialized")
                                          .invoke(sheetsService);
            boolean configEnabled =
                    (boolean) configClass.getMethod("isEnabled").invoke(config);

            if (isInitialized && configEnabled) {
                // Load projectile options from the dedicated sheet
                CompletableFuture<Map<String, ProjectileOptions>> future =
                        (CompletableFuture<Map<String, ProjectileOptions>>) serviceClass.getMethod("readProjectileOptions")
                                                                                        .invoke(
                                                                                                sheetsService);

                // get() blocks the calling thread until the sheet read finishes. Any failure,
                // including an exceptionally completed future, falls to the generic catch and
                // leaves projectileDefaults without sheet entries.
                Map<String, ProjectileOptions> sheetOptions = future.get();
                if (sheetOptions != null && !sheetOptions.isEmpty()) {
                    // Google Sheets data takes precedence over CSV data
                    projectileDefaults.putAll(sheetOptions);
                    Thematic.LOGGER.debug("Loaded {} projectile options from Google Sheets",
                                          sheetOptions.size());
                }
            }
        } catch (ClassNotFoundException e) {
            Thematic.LOGGER.debug("Google Sheets integration not available in this build.");
        } catch (Exception e) {
            Thematic.LOGGER.warn("Failed to load projectile options from Google Sheets",
                                 e);
        }
    }

    private void loadFromCsvFiles() {
        // Copy CSV defaults to projectile defaults
        csvDefaults.forEach(projectileDefaults::putIfAbsent);
    }

    /**
     * Get defaults for a specific projectile ID with fallback to type-specific defaults
     */
    public ProjectileOptions getDefaultsWithFallback(String projectileId) {
        // First check the loaded projectile defaults
        ProjectileOptions projectileDefault = projectileDefaults.get(projectileId);
        if (projectileDefault != null) {
            return projectileDefault;
        }

        // Then check registered CSV defaults
        ProjectileOptions csvDefault = csvDefaults.get(projectileId);
        // This branch reaches csvDefaults even if loadProjectileDefaults has never copied them
        // into projectileDefaults.
        if (csvDefault != null) {
            return csvDefault;
        }

        // Finally, fallback to type-specific defaults
        ProjectileOptions defaultOptions =
                getDefaultsWithoutFallback(projectileId);
        if (defaultOptions != null) {
            return defaultOptions;
        }

        // Ultimate fallback
        return new ProjectileOptions.Builder().cooldown(2.0)
                                              .damage(8.0)
                                              .radius(2.0)
                                              .duration(60.0)
                                              .amplifier(1)
                                              .disabled(false)
                                              .type(ProjectileOptions.ProjectileType.ARROW)
                                              .build();
    }

    /**
     * Lists the resources returned by method_14488 for "ability_defaults", keeping only paths that
     * end in ".csv" and contain "projectiles". Every matching file writes into the same map, so
     * when two files share an id, the file read later wins.
     */
    private void loadFromResourceManager(class_3300 resourceManager) throws IOException {
        csvDefaults.clear();

        // Get all ability_defaults CSV resources using modern API
        Map<class_2960, class_3298> resources =
                resourceManager.method_14488("ability_defaults",
                                          path -> path.method_12832().endsWith(".csv") &&
                                                 path.method_12832().contains("projectiles"));

        for (Map.Entry<class_2960, class_3298> entry : resources.entrySet()) {
            class_2960 id = entry.getKey();
            class_3298 resource = entry.getValue();

            // Each file gets its own try, so one unreadable or malformed file is logged and
            // skipped while the rest still load.
            try (InputStream inputStream = resource.method_14482();
                 BufferedReader reader = new BufferedReader(
                         new InputStreamReader(inputStream))) {

                // The resource id is passed only so the log lines can name the file.
                loadCSVFromReader(reader, id.toString());
            } catch (Exception e) {
                Thematic.LOGGER.error("Failed to load projectile defaults from CSV resource: {}", id, e);
            }
        }

        // Fallbacks are generated only when no file contributed a single row, not when just some
        // files failed.
        if (csvDefaults.isEmpty()) {
            Thematic.LOGGER.warn("No projectile defaults CSV files were found. Loading basic fallbacks.");
            loadBasicFallbacks();
        } else {
            Thematic.LOGGER.debug("Loaded {} projectile defaults from data resources", csvDefaults.size());
        }
    }

    /**
     * The header is skipped only when the first line starts with "projectile_id". Any other first
     * line is parsed as data.
     */
    private void loadCSVFromReader(BufferedReader reader, String source) throws IOException {
        String line = reader.readLine();

        // Skip header line if present
        if (line != null && line.startsWith("projectile_id")) {
            line = reader.readLine();
        }

        int loaded = 0;
        while (line != null) {
            // Blank lines and lines starting with "#" (after trimming) are skipped. Rows with
            // fewer than seven columns are dropped without a log message.
            if (!line.trim().isEmpty() && !line.trim().startsWith("#")) {
                // String.split drops trailing empty strings. A row like "a,arrow,1,2,3,4,"
                // therefore yields six parts and is skipped.
                String[] parts = line.split(",");

                if (parts.length >= 7) {
                    try {
                        String projectileId = parts[0].trim();
                        String typeStr = parts[1].trim();
                        // A blank or unparseable number becomes -1 rather than rejecting the row.
                        // For example, in "ice_arrow,arrow,20,6,,2,1" the radius becomes -1.0.
                        double cooldown = parseDoubleOrDefault(parts[2], -1.0);
                        double damage = parseDoubleOrDefault(parts[3], -1.0);
                        double radius = parseDoubleOrDefault(parts[4], -1.0);
                        double duration = parseDoubleOrDefault(parts[5], -1.0);
                        int amplifier = parseIntOrDefault(parts[6], -1);
                        // The eighth column is optional. Only text that Boolean.parseBoolean reads
                        // as true, such as "TRUE" or "true", disables the projectile.
                        boolean disabled = parts.length > 7 && Boolean.parseBoolean(parts[7].trim());

                        // Determine projectile type
                        ProjectileOptions.ProjectileType type;
                        try {
                            // Uppercasing lets "arrow" or "Gadget" match the enum. An unknown word
                            // such as "bomb" falls back to detection from the id.
                            type = ProjectileOptions.ProjectileType.valueOf(typeStr.toUpperCase());
                        } catch (IllegalArgumentException e) {
                            // Fallback to auto-detection if type is invalid
                            type = determineProjectileType(projectileId);
                        }

                        ProjectileOptions options = new ProjectileOptions.Builder()
                                .cooldown(cooldown)
                                .damage(damage)
                                .radius(radius)
                                .duration(duration)
                                .amplifier(amplifier)
                                .disabled(disabled)
                                .type(type)
                                .build();

                        // A repeated id overwrites the earlier row, yet each row is still counted
                        // in loaded.
                        csvDefaults.put(projectileId, options);
                        loaded++;
                    } catch (NumberFormatException e) {
                        Thematic.LOGGER.warn("Invalid number format in CSV line from {}: {}", source, line);
                    }
                }
            }
            line = reader.readLine();
        }

        Thematic.LOGGER.debug("Loaded {} projectile defaults from {}", loaded, source);
    }

    private void loadBasicFallbacks() {
        // Clearing first means partial CSV results are discarded before the generated entries are
        // added.
        csvDefaults.clear();

        // Load basic fallbacks for all registered arrows
        loadArrowFallbacks();

        // Load basic fallbacks for all registered gadgets
        loadGadgetFallbacks();

        Thematic.LOGGER.warn("Loaded {} basic fallback projectile defaults due to resource loading failure", csvDefaults.size());
    }

    private void loadArrowFallbacks() {
        try {
            // Use reflection to get all static fields from ThematicArrows
            Field[] fields = ThematicArrows.class.getDeclaredFields();
            for (Field field : fields) {
                if (field.getType() == ThematicArrow.class) {
                    field.setAccessible(true);
                    ThematicArrow arrow = (ThematicArrow) field.get(null);
                    if (arrow != null) {
                        // The cast truncates the arrow's cooldown, so 12.7 becomes 12 and is then
                        // stored as 12.0. The other values are fixed.
                        ProjectileOptions basicDefaults = new ProjectileOptions.Builder()
                            .cooldown((int) arrow.cooldown())
                            .damage(6.0)
                            .radius(2.0)
                            .duration(60.0)
                            .amplifier(1)
                            .disabled(false)
                            .type(ProjectileOptions.ProjectileType.ARROW)
                            .build();
                        // The entry is keyed by getThrowableID, which is the same key
                        // isRegisteredArrow matches against.
                        csvDefaults.put(arrow.getThrowableID(), basicDefaults);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            Thematic.LOGGER.error("Failed to generate arrow fallback defaults", e);
        }
    }

    private void loadGadgetFallbacks() {
        try {
            // Use reflection to get all static fields from ThematicGadgets
            Field[] fields = ThematicGadgets.class.getDeclaredFields();
            for (Field field : fields) {
                if (field.getType() == ThematicGadget.class) {
                    field.setAccessible(true);
                    ThematicGadget gadget = (ThematicGadget) field.get(null);
                    if (gadget != null) {
                        ProjectileOptions basicDefaults = new ProjectileOptions.Builder()
                            .cooldown(100.0)
                            .damage(4.0)
                            .radius(3.0)
                            .duration(100.0)
                            .amplifier(2)
                            .disabled(false)
                            .type(ProjectileOptions.ProjectileType.GADGET)
                            .build();
                        // The entry is keyed by toString(), matching the gadget lookup in
                        // isRegisteredGadget.
                        csvDefaults.put(gadget.toString(), basicDefaults);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            Thematic.LOGGER.error("Failed to generate gadget fallback defaults", e);
        }
    }

    private int parseIntOrDefault(String value, int defaultValue) {
        try {
            // Surrounding spaces are trimmed. For example, " 3 " gives 3, while blank text or text
            // like "2.5" gives the default.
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

    /**
     * Resolves a lookup in the same order as getDefaultsWithFallback, but ends with the per-type
     * defaults instead of a separate final builder.
     */
    public ProjectileOptions getCurrentOptions(String projectileId) {
        ProjectileOptions current = projectileDefaults.get(projectileId);
        if (current != null) {
            return current;
        }

        // Fallback to CSV defaults
        ProjectileOptions csvDefault = csvDefaults.get(projectileId);
        if (csvDefault != null) {
            return csvDefault;
        }

        // Final fallback to basic defaults
        return getDefaultsWithoutFallback(projectileId);
    }

    /**
     * Updates the projectile options from Google Sheets response.
     */
    public synchronized void updateProjectileOptions(
            Map<String, ProjectileOptions> newOptions) {
        // A null or empty map is a no-op, so existing entries are never cleared by an empty sheet
        // response.
        if (newOptions == null || newOptions.isEmpty()) {
            return;
        }

        // Update the projectile options map with new data from Google Sheets
        int updatedCount = 0;
        for (Map.Entry<String, ProjectileOptions> entry :
                newOptions.entrySet()) {
            String projectileId = entry.getKey();
            ProjectileOptions option = entry.getValue();

            // put overwrites unconditionally, unlike the putIfAbsent merge, so these values
            // replace both sheet and CSV entries until the next loadProjectileDefaults clears the
            // map.
            projectileDefaults.put(projectileId, option);
            updatedCount++;
        }

        Thematic.LOGGER.debug("Updated {} projectile options from Google Sheets",
                              updatedCount);
    }
}
