/*
 * Holds the mod's settings as plain public fields, which Gson reads from and writes to one
 * pretty-printed JSON file in the Fabric config directory. load reads the file if it exists and
 * then always saves the result back. A missing file is therefore created with the defaults, and an
 * existing one gains any fields it lacks. A file that cannot be read or parsed is left untouched,
 * and a fresh default instance is returned. save creates the directory first, then overwrites the
 * file, and logs rather than throws on I/O failure.
 */
package bond.thematic.api.config;

import bond.thematic.mod.Thematic;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * The mod's settings, kept as JSON in config/thematic.json. The public fields are what the config
 * screen edits; the methods of the same names are what the rest of the code reads.
 */
public class ThematicConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String FILE_NAME = "thematic.json";

    // General
    public String[] startItems = {"thematic:thematic#1", "thematic:wallet#1"};
    public String[] noGriefWorlds = {"thematic:gotham"};
    public String[] noCriminalSpawnWorlds = {};
    public float criminalSpawnRateMultiplier = 0.7f;
    public String criminalRepellentBlockId = "thematic:security_light";
    public String[] intangibilityBlocks = {"minecraft:obsidian", "minecraft:bedrock", "minecraft:barrier"};

    // Gameplay
    public boolean startersEnabled = true;
    public boolean disableSuitHunger = true;
    public float punchCooldown = 1f;
    public boolean autoFillGuns = true;
    public boolean autoSwapUtility = true;
    public boolean toggleableGrappleArrow = true;
    public boolean disablePointBlankRecipes = true;

    // Visuals
    public boolean hideSuits = true;
    public boolean hideNameTagsIfFar = true;
    public boolean onlyHideNameTagsWithSuits = false;
    public boolean overrideHealthBarUI = true;
    public boolean overrideFoodBarUI = true;
    public boolean disableStatusEffectParticles = true;
    public boolean customJoinButton = true;
    public boolean purpleSplashText = true;

    // Death messages
    public boolean overrideDeathMessage = true;
    public String deathMessage = "{killed} {killedArmor} was defeated by {attacker} {attackerArmor} ({health} \u2764).";

    // Google Sheets
    public boolean googleSheetsEnabled = false;
    public String googleSheetsSpreadsheetId = "";
    public String googleSheetsWorksheetName = "Sheet1";
    public String googleSheetsProjectileWorksheetName = "Projectiles";
    public String googleSheetsServiceAccountKeyPath = "./config/google-sheets-service-account.json";
    public boolean googleSheetsSyncOnServerStart = true;
    public boolean googleSheetsSyncOnSave = true;
    public boolean googleSheetsBatchUpdates = true;
    public int googleSheetsSyncIntervalMinutes = 5;
    public boolean googleSheetsFallbackToScoreboard = true;
    public int googleSheetsRetryAttempts = 3;
    public int googleSheetsRequestTimeoutSeconds = 30;

    // Development: extra resource folders layered over the loaded packs on reload.
    public boolean hotReload = false;
    /**
     * Empty by default, so with the defaults there are no extra folders to layer even when
     * hotReload is on.
     */
    public String[] hotReloadPaths = {};

    /**
     * Reads the file, or writes the defaults when there is none. An unreadable file is logged and
     * the defaults are used, leaving the file as it is.
     */
    public static ThematicConfig load() {
        Path path = path();
        // Stays null when the file is absent; Gson also returns null for an empty file, and both
        // cases fall through to the defaults below.
        ThematicConfig config = null;
        if (Files.exists(path)) {
            try (Reader reader = Files.newBufferedReader(path)) {
                // Gson builds the object through the implicit no-arg constructor, so keys absent
                // from the file keep the field initialisers above.
                config = GSON.fromJson(reader, ThematicConfig.class);
            } catch (IOException | JsonParseException | NumberFormatException e) {
                Thematic.LOGGER.error("Could not read {}, using the default settings", path, e);
                // Returns before save, so the unreadable file is not overwritten by the defaults
                // and stays on disk as it was.
                return new ThematicConfig();
            }
        }
        if (config == null) {
            config = new ThematicConfig();
        }
        // Writes back so settings added since the file was made appear in it.
        config.save();
        return config;
    }

    public void save() {
        Path path = path();
        try {
            // getParent is the config directory; creating it first lets the file be written even
            // when that directory does not exist yet.
            Files.createDirectories(path.getParent());
            // newBufferedWriter with no options truncates an existing file, so the serialised
            // object fully replaces the old contents.
            try (Writer writer = Files.newBufferedWriter(path)) {
                GSON.toJson(this, writer);
            }
        } catch (IOException e) {
            // The failure is only logged; callers get no signal, and load still returns its config
            // after a failed write.
            Thematic.LOGGER.error("Could not write {}", path, e);
        }
    }

    private static Path path() {
        return FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);
    }

    /**
     * These accessors return the fields themselves, arrays included, so callers see edits made to
     * this instance, and changing a returned array changes the config.
     */
    public String[] startItems() { return startItems; }
    public String[] noGriefWorlds() { return noGriefWorlds; }
    public String[] intangibilityBlocks() { return intangibilityBlocks; }
    public boolean startersEnabled() { return startersEnabled; }
    public float punchCooldown() { return punchCooldown; }
    public boolean autoFillGuns() { return autoFillGuns; }
    public boolean hideSuits() { return hideSuits; }
    public boolean hideNameTagsIfFar() { return hideNameTagsIfFar; }
    public boolean onlyHideNameTagsWithSuits() { return onlyHideNameTagsWithSuits; }
    public boolean overrideHealthBarUI() { return overrideHealthBarUI; }
    public boolean overrideFoodBarUI() { return overrideFoodBarUI; }
    public boolean customJoinButton() { return customJoinButton; }
    public boolean purpleSplashText() { return purpleSplashText; }
    public boolean googleSheetsEnabled() { return googleSheetsEnabled; }
}
