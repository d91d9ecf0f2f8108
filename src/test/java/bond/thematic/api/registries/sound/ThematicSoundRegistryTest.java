/*
 * Checks sound registration in three ways. Every sound named in the mod's own sounds.json must be
 * registered after start. ThematicSoundRegistry.get must return the registered event for a name,
 * registering a new one on first use. init must pick up sounds from packs installed as a folder or
 * a zip file under the game directory, while skipping a pack whose JSON cannot be parsed. The test
 * packs are written before init and deleted afterwards.
 */
package bond.thematic.api.registries.sound;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class ThematicSoundRegistryTest {
    @Test
    void theShippedSoundsAreRegisteredAtTheStart() throws Exception {
        TestGame.game();
        // Missing keys are gathered rather than asserted one by one, so a failure lists all of
        // them at once.
        List<String> missing = new ArrayList<>();
        try (InputStreamReader reader = new InputStreamReader(getClass().getResourceAsStream("/assets/thematic/sounds.json"))) {
            for (String key : JsonParser.parseReader(reader).getAsJsonObject().keySet()) {
                // Each top-level key of the file is looked up as a path in the thematic namespace.
                if (!class_7923.field_41172.method_10250(new class_2960("thematic", key))) missing.add(key);
            }
        }
        assertEquals(List.of(), missing);
        // An id asked for by name is the registered event; a new one is registered on first use.
        assertSame(class_7923.field_41172.method_10223(new class_2960("thematic", "canary_cry")), ThematicSoundRegistry.get("canary_cry"));
        // get also takes a namespaced name. This name is new, so the call registers it, and the
        // registry then holds that same instance.
        assertSame(ThematicSoundRegistry.get("thematic:t_client_named"), class_7923.field_41172.method_10223(new class_2960("thematic", "t_client_named")));
    }

    @Test
    void soundsOfTheInstalledPacksAreRegisteredAndABrokenOneIsSkipped() throws Exception {
        TestGame.game();
        Path packs = FabricLoader.getInstance().getGameDir().resolve("thematic/packs");
        Path folder = packs.resolve("t_client_folder/assets/thematic");
        Path broken = packs.resolve("t_client_broken/assets/thematic");
        Path zip = packs.resolve("t_client_zipped.zip");
        try {
            Files.createDirectories(folder);
            Files.createDirectories(broken);
            Files.writeString(folder.resolve("sounds.json"), "{\"t_client_folder_sound\": {\"sounds\": []}}");
            // The JSON is cut off mid-object, so it cannot be parsed.
            Files.writeString(broken.resolve("sounds.json"), "{\"t_client_broken_sound\": ");
            // The jar URI with create set to true makes a new zip archive. The file system is
            // closed before init so that the archive is complete on disk.
            try (FileSystem fs = FileSystems.newFileSystem(URI.create("jar:" + zip.toUri()), Map.of("create", "true"))) {
                Files.createDirectories(fs.getPath("/assets/thematic"));
                Files.writeString(fs.getPath("/assets/thematic/sounds.json"), "{\"t_client_zipped_sound\": {\"sounds\": []}}");
            }
            // init runs again after start and now finds the three test packs.
            ThematicSoundRegistry.init();
            assertTrue(class_7923.field_41172.method_10250(new class_2960("thematic", "t_client_folder_sound")));
            assertTrue(class_7923.field_41172.method_10250(new class_2960("thematic", "t_client_zipped_sound")));
            // The broken pack adds nothing, while the other two still load, so one bad file does
            // not stop the rest.
            assertFalse(class_7923.field_41172.method_10250(new class_2960("thematic", "t_client_broken_sound")));
        } finally {
            for (Path pack : List.of(packs.resolve("t_client_folder"), packs.resolve("t_client_broken"), zip)) {
                if (Files.exists(pack)) {
                    try (var walk = Files.walk(pack)) {
                        // Reverse order puts every child before its parent, so each directory is
                        // already empty when it is deleted.
                        walk.sorted((a, b) -> b.compareTo(a)).forEach(path -> path.toFile().delete());
                    }
                }
            }
        }
    }
}
