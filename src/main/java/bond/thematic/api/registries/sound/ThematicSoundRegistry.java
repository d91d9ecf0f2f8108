/*
 * Registers sound events named in sounds.json files at startup. init checks every loaded mod for
 * assets/thematic/sounds.json, then each folder or .zip in the game directory's thematic/packs,
 * and feeds each file it finds through scanSoundsJson to registerFromStream. Every top-level key
 * of the JSON object goes to register under the "thematic" namespace. register adds a class_3414
 * to class_7923.field_41172 if the id is absent and returns the registry's entry. get takes the
 * same path for callers, accepting either a full id or a bare name.
 */
package bond.thematic.api.registries.sound;

import bond.thematic.mod.Thematic;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class ThematicSoundRegistry {
    /**
     * Holds the ids passed through register; it is a set, so an id seen in several files counts
     * once in the finished-discovery log.
     */
    private static final Set<class_2960> REGISTERED_SOUNDS = new HashSet<>();

    public static void init() {
        Thematic.LOGGER.debug("Starting dynamic sound discovery...");
        for (ModContainer mod : FabricLoader.getInstance().getAllMods()) {
            // Mods that lack the file yield an empty result and are skipped.
            mod.findPath("assets/thematic/sounds.json").ifPresent(ThematicSoundRegistry::scanSoundsJson);
        }

        // Scan thematic/packs for sounds.json
        Path thematicPacksDir = FabricLoader.getInstance().getGameDir().resolve("thematic").resolve("packs");
        // With no packs folder, only mod-bundled sounds are found, and no error is logged.
        if (Files.exists(thematicPacksDir)) {
            scanThematicPacksDir(thematicPacksDir);
        }

        Thematic.LOGGER.debug("Dynamic sound discovery finished. Registered {} sounds.", REGISTERED_SOUNDS.size());
    }

    public static class_3414 get(String id) {
        // For example, "foo:bar" is used whole, while "bar" becomes thematic:bar.
        if (id.contains(":")) {
            return register(new class_2960(id));
        } else {
            return register(id);
        }
    }

    public static class_3414 register(String id) {
        return register(new class_2960("thematic", id));
    }

    public static class_3414 register(class_2960 id) {
        // Registers only when the id is absent, so calling register again with the same id just
        // returns the existing entry.
        if (!class_7923.field_41172.method_10250(id)) {
            class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
        }
        REGISTERED_SOUNDS.add(id);
        return class_7923.field_41172.method_10223(id);
    }

    /**
     * Registers sound events based on the provided stream of a sounds.json file.
     *
     * @param stream The input stream containing the sounds.json content.
     */
    public static void registerFromStream(InputStream stream) {
        try (java.io.Reader reader = new java.io.BufferedReader(new java.io.InputStreamReader(stream))) {
            com.google.gson.JsonElement json = com.google.gson.JsonParser.parseReader(reader);
            if (json.isJsonObject()) {
                com.google.gson.JsonObject jsonObject = json.getAsJsonObject();
                // Only top-level keys matter; a key "zap" becomes thematic:zap whichever pack or
                // mod supplied the file.
                for (String key : jsonObject.keySet()) {
                    register(key);
                }
            }
        } catch (Exception e) {
            // Any parse or registration failure stops only this file, and init moves on to the
            // next one.
            Thematic.LOGGER.error("Failed to register sounds from stream", e);
        }
    }

    /**
     * Scans a sounds.json file at the provided path and registers all sound events.
     *
     * @param path The path to the sounds.json file.
     */
    private static void scanSoundsJson(Path path) {
        try (InputStream is = Files.newInputStream(path)) {
            registerFromStream(is);
        } catch (Exception e) {
            Thematic.LOGGER.error("Failed to scan sounds.json at " + path, e);
        }
    }

    /**
     * Scans the thematic packs directory for any sounds.json files.
     *
     * @param thematicPacksDir The path to the thematic/packs directory.
     */
    private static void scanThematicPacksDir(Path thematicPacksDir) {
        try (java.util.stream.Stream<Path> packs = Files.list(thematicPacksDir)) {
            packs.forEach(pack -> {
                if (Files.isDirectory(pack)) {
                    Path soundsJson = pack.resolve("assets/thematic/sounds.json");
                    if (Files.exists(soundsJson)) {
                        scanSoundsJson(soundsJson);
                    }
                } else if (pack.toString().endsWith(".zip")) {
                    // Each archive is mounted as a file system and closed after its scan; an
                    // archive that fails to open is skipped without a log entry.
                    try (java.nio.file.FileSystem zipFs = java.nio.file.FileSystems.newFileSystem(pack, (ClassLoader) null)) {
                        Path zipSoundsJson = zipFs.getPath("/assets/thematic/sounds.json");
                        if (Files.exists(zipSoundsJson)) {
                            scanSoundsJson(zipSoundsJson);
                        }
                    } catch (IOException ignored) {}
                }
            });
        } catch (IOException e) {
            Thematic.LOGGER.error("Failed to list thematic packs directory for sounds: " + thematicPacksDir, e);
        }
    }
}
