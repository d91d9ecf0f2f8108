/*
 * Reads one foreign mod's JSON manifest from the classpath and turns it into a holder of the mod
 * id, a display name and the id paths that mod registers in each registry. load opens the
 * resource, parses the root object, reads the plain string arrays through readStrings and builds
 * the block and entity records by hand. It then passes everything to the private constructor,
 * which only load calls. Every list is non-null, because an absent key gives an empty list. The
 * lists hold paths only; the namespace comes from modId when the registrar joins the two.
 */
package bond.thematic.api.compat.serverside;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Parses a per-mod compat manifest from classpath. The manifest enumerates
 * the artifacts a foreign mod registers so that {@link ForeignRegistryStub}
 * can register placeholder artifacts under a matching namespace.
 */
public class ForeignModManifest {

    public final String modId;
    public final String displayName;
    public final List<String> items;
    public final List<ManifestBlock> blocks;
    public final List<ManifestEntity> entities;
    public final List<String> menus;
    public final List<String> commandArgumentTypes;
    public final List<String> particles;
    public final List<String> soundEvents;

    /**
     * blockEntity is the path of a block entity type that this block shares with every other block
     * naming the same path, or null for none.
     */
    public record ManifestBlock(String id, String blockEntity) {}
    public record ManifestEntity(String id, String renderHint) {}

    private ForeignModManifest(String modId, String displayName,
                               List<String> items, List<ManifestBlock> blocks,
                               List<ManifestEntity> entities,
                               List<String> menus, List<String> commandArgumentTypes,
                               List<String> particles, List<String> soundEvents) {
        this.modId = modId;
        this.displayName = displayName;
        this.items = items;
        this.blocks = blocks;
        this.entities = entities;
        this.menus = menus;
        this.commandArgumentTypes = commandArgumentTypes;
        this.particles = particles;
        this.soundEvents = soundEvents;
    }

    /** Loads a manifest JSON from a classpath resource path (e.g. "/compat/serverside/easy_npc.json"). */
    public static ForeignModManifest load(String resourcePath) throws IOException {
        // The try-with-resources closes the stream on every exit. getResourceAsStream yields null
        // for an absent resource, and that is turned into an IOException so callers handle it like
        // any other read failure.
        try (InputStream stream = ForeignModManifest.class.getResourceAsStream(resourcePath)) {
            if (stream == null) {
                throw new IOException("Manifest resource not found: " + resourcePath);
            }
            JsonObject root = JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8))
                    .getAsJsonObject();

            // modId is required: when the key is absent, get returns null and the chained call
            // throws, and that exception is not an IOException.
            String modId = root.get("modId").getAsString();
            // Without displayName the mod id is reused, so {"modId":"toms_storage"} gives the
            // display name toms_storage.
            String displayName = root.has("displayName") ? root.get("displayName").getAsString() : modId;

            List<String> items = readStrings(root, "items");
            List<String> menus = readStrings(root, "menus");
            List<String> commandArgumentTypes = readStrings(root, "commandArgumentTypes");
            List<String> particles = readStrings(root, "particles");
            List<String> soundEvents = readStrings(root, "soundEvents");

            List<ManifestBlock> blocks = new ArrayList<>();
            if (root.has("blocks")) {
                for (JsonElement el : root.getAsJsonArray("blocks")) {
                    JsonObject obj = el.getAsJsonObject();
                    String id = obj.get("id").getAsString();
                    // A blockEntity given as JSON null is treated the same as an absent key, which
                    // leaves null and gives the block no block entity type.
                    String blockEntity = obj.has("blockEntity") && !obj.get("blockEntity").isJsonNull()
                            ? obj.get("blockEntity").getAsString() : null;
                    blocks.add(new ManifestBlock(id, blockEntity));
                }
            }

            List<ManifestEntity> entities = new ArrayList<>();
            if (root.has("entities")) {
                for (JsonElement el : root.getAsJsonArray("entities")) {
                    JsonObject obj = el.getAsJsonObject();
                    String id = obj.get("id").getAsString();
                    // Entities without a renderHint default to humanoid.
                    String renderHint = obj.has("renderHint") ? obj.get("renderHint").getAsString() : "humanoid";
                    entities.add(new ManifestEntity(id, renderHint));
                }
            }

            return new ForeignModManifest(modId, displayName, items, blocks, entities,
                    menus, commandArgumentTypes, particles, soundEvents);
        }
    }

    /**
     * Collects each element of the array under key as a string. An absent key gives an empty list,
     * and a non-string element makes getAsString throw.
     */
    private static List<String> readStrings(JsonObject root, String key) {
        List<String> result = new ArrayList<>();
        if (root.has(key)) {
            JsonArray array = root.getAsJsonArray(key);
            for (JsonElement el : array) {
                result.add(el.getAsString());
            }
        }
        return result;
    }
}
