// Stand-in for Fabric Loader's FabricLoader: mods and entrypoints read from the fabric.mod.json files on the classpath.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.entrypoint.EntrypointContainer;
import net.fabricmc.loader.api.metadata.ModMetadata;

/**
 * A final class here, whereas Fabric Loader's FabricLoader is an interface that the loader
 * implements.
 */
public final class FabricLoader {
    private static FabricLoader instance;

    /** Mods by id, in classpath order. */
    private final Map<String, ModContainer> mods = new LinkedHashMap<>();
    /** Entrypoint declarations per key: the declaring mod and the value string ("a.b.C" or "a.b.C::field"). */
    private final Map<String, List<Map.Entry<ModContainer, String>>> entrypoints = new HashMap<>();
    /** One instance per entrypoint value, shared by every key that names it. */
    private final Map<String, Object> instances = new HashMap<>();

    private FabricLoader() {
        scanClasspath();
    }

    public static synchronized FabricLoader getInstance() {
        if (instance == null) instance = new FabricLoader();
        return instance;
    }

    /**
     * Only mods with a fabric.mod.json on the classpath count here; Fabric Loader also lists
     * built-in mods such as minecraft and java.
     */
    public boolean isModLoaded(String id) {
        return mods.containsKey(id);
    }

    public Optional<ModContainer> getModContainer(String id) {
        return Optional.ofNullable(mods.get(id));
    }

    public Collection<ModContainer> getAllMods() {
        return Collections.unmodifiableCollection(mods.values());
    }

    /** The game folder: "run" under the working directory, as in a development launch. */
    public Path getGameDir() {
        return Paths.get("run").toAbsolutePath().normalize();
    }

    public Path getConfigDir() {
        Path dir = getGameDir().resolve("config");
        try {
            Files.createDirectories(dir);
        } catch (IOException e) {
            throw new RuntimeException("Cannot create config folder " + dir, e);
        }
        return dir;
    }

    /** True when the system property fabric.development is "true". */
    public boolean isDevelopmentEnvironment() {
        return Boolean.getBoolean("fabric.development");
    }

    /** SERVER when the system property fabric.side is "server", else CLIENT (a client with its integrated server). */
    public EnvType getEnvironmentType() {
        return "server".equalsIgnoreCase(System.getProperty("fabric.side")) ? EnvType.SERVER : EnvType.CLIENT;
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (EntrypointContainer<T> container : getEntrypointContainers(key, type)) out.add(container.getEntrypoint());
        return out;
    }

    public synchronized <T> List<EntrypointContainer<T>> getEntrypointContainers(String key, Class<T> type) {
        List<EntrypointContainer<T>> out = new ArrayList<>();
        for (Map.Entry<ModContainer, String> declared : entrypoints.getOrDefault(key, List.of())) {
            Object value = instances.get(declared.getValue());
            if (value == null) {
                value = create(declared.getValue());
                instances.put(declared.getValue(), value);
            }
            if (!type.isInstance(value)) {
                throw new IllegalStateException("Entrypoint '" + key + "' of mod " + declared.getKey().getMetadata().getId()
                        + ": " + declared.getValue() + " is not a " + type.getName());
            }
            out.add(new EntrypointContainer<>(type.cast(value)));
        }
        return out;
    }

    private static Object create(String value) {
        try {
            int sep = value.indexOf("::");
            Class<?> cls = Class.forName(sep < 0 ? value : value.substring(0, sep), true, FabricLoader.class.getClassLoader());
            if (sep < 0) return cls.getDeclaredConstructor().newInstance();
            // Only a static field may follow "::" here; Fabric Loader's default adapter also
            // accepts a method name, which it turns into a proxy of the entrypoint type.
            Field field = cls.getDeclaredField(value.substring(sep + 2));
            if (!Modifier.isStatic(field.getModifiers())) throw new IllegalStateException("Entrypoint field is not static: " + value);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + value, e);
        }
    }

    private void scanClasspath() {
        try {
            ClassLoader loader = FabricLoader.class.getClassLoader();
            Enumeration<URL> urls = loader.getResources("fabric.mod.json");
            while (urls.hasMoreElements()) readMod(urls.nextElement());
        } catch (IOException e) {
            throw new RuntimeException("Cannot list fabric.mod.json files", e);
        }
    }

    private void readMod(URL url) throws IOException {
        JsonObject json;
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            json = JsonParser.parseReader(reader).getAsJsonObject();
        }
        String id = json.get("id").getAsString();
        if (mods.containsKey(id)) return; // the first one on the classpath wins
        // A missing version becomes 0.0.0 here; Fabric Loader rejects a fabric.mod.json that has
        // no version.
        String version = json.has("version") ? json.get("version").getAsString() : "0.0.0";
        ModContainer mod = new ModContainer(new ModMetadata(id, new Version(version)), rootOf(url));
        mods.put(id, mod);

        if (!json.has("entrypoints")) return;
        for (Map.Entry<String, JsonElement> key : json.getAsJsonObject("entrypoints").entrySet()) {
            List<Map.Entry<ModContainer, String>> list = entrypoints.computeIfAbsent(key.getKey(), k -> new ArrayList<>());
            // The adapter named in an object entry is ignored here; Fabric Loader creates the
            // instance through that language adapter.
            for (JsonElement entry : key.getValue().getAsJsonArray()) {
                // Either "a.b.C" or {"adapter": ..., "value": "a.b.C"}.
                String value = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
                list.add(Map.entry(mod, value));
            }
        }
    }

    /** The folder or jar root that holds the given fabric.mod.json. */
    private static Path rootOf(URL url) throws IOException {
        try {
            URI uri = url.toURI();
            if ("jar".equals(uri.getScheme())) {
                FileSystem fs;
                try {
                    fs = FileSystems.newFileSystem(uri, Map.of());
                } catch (FileSystemAlreadyExistsException e) {
                    fs = FileSystems.getFileSystem(uri);
                }
                return fs.getPath("/");
            }
            return Paths.get(uri).getParent();
        } catch (java.net.URISyntaxException e) {
            throw new IOException("Bad mod location " + url, e);
        }
    }
}
