/*
 * Manages the game directory's thematic/packs and thematic/config folders. init creates them,
 * copies a bundled default zip only when the packs folder is first created, and loads the saved
 * disabled-collection list. Packs are switched on and off by renaming them with a ".disabled"
 * suffix, which getLocalPacks reads back. Collection switches live in a static in-memory list that
 * toggleCollection writes to disabled_collections.json after every change. Because
 * isCollectionEnabled reads only that list, init must run before saved choices take effect.
 */
package bond.thematic.api.registries.armors;

import bond.thematic.mod.Thematic;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.loader.api.FabricLoader;

public class PackManager {
    private static final Path PACKS_DIR = FabricLoader.getInstance().getGameDir().resolve("thematic").resolve("packs");
    private static final Path CONFIG_DIR = FabricLoader.getInstance().getGameDir().resolve("thematic").resolve("config");
    private static final String DEFAULT_PACK_RESOURCE = "/assets/thematic/packs/default_heroes.zip";

    /**
     * Holds ids of disabled collections; any id not listed counts as enabled, including ids never
     * seen before.
     */
    private static final List<String> disabledCollections = new ArrayList<>();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public static void init() {
        // The default pack is copied only when the packs folder did not exist, so deleting the zip
        // later does not bring it back unless the whole folder is removed.
        if (!Files.exists(PACKS_DIR)) {
            try {
                Files.createDirectories(PACKS_DIR);
                installDefaultPack();
            } catch (IOException e) {
                Thematic.LOGGER.error("Failed to initialize thematic packs directory", e);
            }
        }
        if (!Files.exists(CONFIG_DIR)) {
            try {
                Files.createDirectories(CONFIG_DIR);
            } catch (IOException e) {
                Thematic.LOGGER.error("Failed to create thematic config directory", e);
            }
        }
        loadDisabledCollections();
    }

    private static void installDefaultPack() {
        // A missing bundled resource gives a null stream and is skipped without logging; an
        // existing target file is overwritten.
        try (InputStream is = PackManager.class.getResourceAsStream(DEFAULT_PACK_RESOURCE)) {
            if (is != null) {
                Path target = PACKS_DIR.resolve("default_heroes.zip");
                Files.copy(is, target, StandardCopyOption.REPLACE_EXISTING);
                Thematic.LOGGER.debug("Installed default hero packs to " + target);
            }
        } catch (IOException e) {
            Thematic.LOGGER.error("Failed to install default hero packs", e);
        }
    }

    public static List<LocalPackInfo> getLocalPacks() {
        List<LocalPackInfo> packs = new ArrayList<>();
        if (!Files.exists(PACKS_DIR)) return packs;

        try (Stream<Path> stream = Files.list(PACKS_DIR)) {
            stream.forEach(path -> {
                String filename = path.getFileName().toString();
                // Accepts zips, disabled zips and any directory; a directory whose name ends in
                // ".disabled" is also reported as disabled.
                if (filename.endsWith(".zip") || filename.endsWith(".zip.disabled") || Files.isDirectory(path)) {
                    boolean enabled = !filename.endsWith(".disabled");
                    // strip the ".disabled" suffix
                    String name = enabled ? filename : filename.substring(0, filename.length() - 9);
                    packs.add(new LocalPackInfo(name, enabled, path.toAbsolutePath().toString()));
                }
            });
        } catch (IOException e) {
            Thematic.LOGGER.error("Failed to list local packs", e);
        }
        return packs;
    }

    /**
     * name is the enabled file name, such as "heroes.zip"; if the source file is absent the call
     * does nothing, and a failed move, for example when the target name already exists, is only
     * logged.
     */
    public static void togglePack(String name, boolean enable) {
        Path packPath = PACKS_DIR.resolve(name);
        Path disabledPath = PACKS_DIR.resolve(name + ".disabled");

        try {
            if (enable) {
                if (Files.exists(disabledPath)) {
                    Files.move(disabledPath, packPath);
                }
            } else {
                if (Files.exists(packPath)) {
                    Files.move(packPath, disabledPath);
                }
            }
        } catch (IOException e) {
            Thematic.LOGGER.error("Failed to toggle pack: " + name, e);
        }
    }

    public static boolean isCollectionEnabled(String id) {
        return !disabledCollections.contains(id);
    }

    /**
     * Enabling removes the id and disabling adds it at most once, so the list keeps no duplicates;
     * the file is rewritten on every call, even when nothing changed.
     */
    public static void toggleCollection(String id, boolean enabled) {
        if (enabled) {
            disabledCollections.remove(id);
        } else {
            if (!disabledCollections.contains(id)) {
                disabledCollections.add(id);
            }
        }
        saveDisabledCollections();
    }

    private static void loadDisabledCollections() {
        Path path = CONFIG_DIR.resolve("disabled_collections.json");
        if (Files.exists(path)) {
            try (Reader reader = Files.newBufferedReader(path)) {
                JsonArray array = GSON.fromJson(reader, JsonArray.class);
                // An empty or null JSON document leaves the current list untouched; the list is
                // cleared only after a valid array has been read.
                if (array == null) return;
                disabledCollections.clear();
                for (JsonElement el : array) {
                    disabledCollections.add(el.getAsString());
                }
            } catch (IOException | JsonParseException e) {
                Thematic.LOGGER.error("Failed to load disabled collections", e);
            }
        }
    }

    private static void saveDisabledCollections() {
        Path path = CONFIG_DIR.resolve("disabled_collections.json");
        // FileWriter replaces the whole file, and it needs CONFIG_DIR to exist, which init
        // creates.
        try (FileWriter writer = new FileWriter(path.toFile())) {
            GSON.toJson(GSON.toJsonTree(disabledCollections), writer);
        } catch (IOException e) {
            Thematic.LOGGER.error("Failed to save disabled collections", e);
        }
    }

    public record LocalPackInfo(String name, boolean enabled, String path) {}
}
