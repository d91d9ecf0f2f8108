/*
 * Supplies resource pack profiles from two places through class_3285's method_14453. It takes each
 * entry in thematic/packs not ending in ".disabled", plus each jar or zip in mods that contains
 * /data/thematic/armors or /assets/thematic/animations. registerPack gives every match a profile
 * under "thematic/<name>" and one under "thematic_client/<name>". Both profiles open the path as a
 * directory pack or a zip pack depending on what it is. The ".disabled" check matches the renaming
 * PackManager uses to switch packs off.
 */
package bond.thematic.api.registries.armors;

import bond.thematic.mod.Thematic;

import java.io.IOException;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;
import java.util.stream.Stream;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_3258;
import net.minecraft.class_3259;
import net.minecraft.class_3264;
import net.minecraft.class_3285;
import net.minecraft.class_3288;
import net.minecraft.class_5352;

public class ThematicPackProvider implements class_3285 {
    /**
     * Resolves to the same folder as PackManager's packs directory; the constructor creates it
     * when absent.
     */
    private final Path packsDir = FabricLoader.getInstance().getGameDir().resolve("thematic").resolve("packs");

    public ThematicPackProvider() {
        if (!Files.exists(packsDir)) {
            try {
                Files.createDirectories(packsDir);
            } catch (IOException e) {
                Thematic.LOGGER.error("Failed to create thematic packs directory", e);
            }
        }
    }

    @Override
    public void method_14453(Consumer<class_3288> profileAdder) {
        // Packs from thematic/packs are offered before those found in mods.
        scanDirectory(packsDir, profileAdder);
        scanModsDirectory(profileAdder);
    }

    private void scanDirectory(Path directory, Consumer<class_3288> profileAdder) {
        if (!Files.exists(directory)) return;

        try (Stream<Path> packs = Files.list(directory)) {
            packs.forEach(path -> {
                String name = path.getFileName().toString();
                // Any entry without the ".disabled" suffix is registered, not only zips and
                // directories.
                if (name.endsWith(".disabled")) return;
                registerPack(path, name, profileAdder);
            });
        } catch (IOException e) {
            Thematic.LOGGER.error("Failed to list thematic packs in " + directory, e);
        }
    }

    private void scanModsDirectory(Consumer<class_3288> profileAdder) {
        Path modsDir = FabricLoader.getInstance().getGameDir().resolve("mods");
        if (!Files.exists(modsDir)) return;

        try (Stream<Path> mods = Files.list(modsDir)) {
            mods.forEach(path -> {
                String name = path.getFileName().toString();
                if (name.endsWith(".jar") || name.endsWith(".zip")) {
                    // Each candidate is opened as a zip file system just to look for the marker
                    // folders; archives that cannot be opened throw IOException and are skipped
                    // without logging.
                    try (FileSystem zipFs = FileSystems.newFileSystem(path, (ClassLoader) null)) {
                        if (Files.exists(zipFs.getPath("/data/thematic/armors")) || Files.exists(zipFs.getPath("/assets/thematic/animations"))) {
                            registerPack(path, name, profileAdder);
                        }
                    } catch (IOException ignored) {
                    }
                }
            });
        } catch (IOException e) {
            Thematic.LOGGER.error("Failed to scan mods directory for hero packs", e);
        }
    }

    private void registerPack(Path path, String name, Consumer<class_3288> profileAdder) {
        // Data profile
        class_3288 profile = class_3288.method_45275(
                "thematic/" + name,
                class_2561.method_43470("Thematic: " + name),
                true,
                packId -> {
                    // Chooses at open time: a directory becomes a class_3259 over the path,
                    // anything else a class_3258 over the file.
                    if (Files.isDirectory(path)) {
                        return new class_3259(packId, path, true);
                    }
                    return new class_3258(packId, path.toFile(), true);
                },
                class_3264.field_14190,
                class_3288.class_3289.field_14280,
                class_5352.field_25348
        );
        // method_45275 may return null, and a null profile is skipped instead of being handed to
        // profileAdder.
        if (profile != null) profileAdder.accept(profile);

        // Assets profile
        class_3288 clientProfile = class_3288.method_45275(
                "thematic_client/" + name,
                class_2561.method_43470("Thematic Assets: " + name),
                true,
                packId -> {
                    if (Files.isDirectory(path)) {
                        return new class_3259(packId, path, true);
                    }
                    return new class_3258(packId, path.toFile(), true);
                },
                class_3264.field_14188,
                class_3288.class_3289.field_14280,
                class_5352.field_25348
        );
        // The second profile uses the same opener and display settings; it differs only in its id,
        // title and class_3264 constant.
        if (clientProfile != null) profileAdder.accept(clientProfile);
    }
}
