package bond.thematic.mod.util;

import bond.thematic.mod.Thematic;

import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import net.minecraft.class_310;

/**
 * Development hot reload: watches the config's hot reload folders and, while switched on, reloads
 * the client's resources after files there change. The folders join the resource packs through
 * the resource manager mixin, which reads the same config switch.
 */
public class HotReloadEngine {
    // Changes that arrive within this time of each other cause one reload.
    private static final long QUIET_MILLIS = 500L;

    /**
     * This is non-null once a watcher has started. A failed start leaves it null, so a later call
     * tries again.
     */
    private static Thread watcher;

    /** Switches hot reload on or off for this session. */
    public static void toggle() {
        // Only the flag flips. The watcher thread keeps running and skips reloads while the flag
        // is off.
        Thematic.config.hotReload = !Thematic.config.hotReload;
        Thematic.LOGGER.info("Hot reload {}", Thematic.config.hotReload ? "enabled" : "disabled");
    }

    /** Starts the watcher thread once; folders that do not exist are skipped. */
    public static synchronized void startWatcher() {
        // Null or empty paths mean no thread is started at all.
        if (watcher != null || Thematic.config.hotReloadPaths == null || Thematic.config.hotReloadPaths.length == 0) return;
        WatchService service;
        try {
            service = FileSystems.getDefault().newWatchService();
            for (String pathString : Thematic.config.hotReloadPaths) {
                Path root = Paths.get(pathString).toAbsolutePath();
                if (!Files.isDirectory(root)) continue;
                try (Stream<Path> dirs = Files.walk(root)) {
                    // A WatchService key covers only one folder's direct entries, so every
                    // subfolder is registered. Folders created later are not watched.
                    for (Path dir : (Iterable<Path>) dirs.filter(Files::isDirectory)::iterator) {
                        dir.register(service, StandardWatchEventKinds.ENTRY_CREATE, StandardWatchEventKinds.ENTRY_MODIFY, StandardWatchEventKinds.ENTRY_DELETE);
                    }
                }
            }
        } catch (IOException e) {
            // One unreadable folder stops the whole watcher from starting.
            Thematic.LOGGER.error("Could not start the hot reload watcher", e);
            return;
        }
        watcher = new Thread(() -> watch(service), "Thematic Hot Reload");
        // As a daemon, the thread does not keep the JVM alive at shutdown.
        watcher.setDaemon(true);
        watcher.start();
    }

    private static void watch(WatchService service) {
        try {
            while (true) {
                WatchKey key = service.take();
                key.pollEvents();
                // Without polling and resetting, the key stops reporting further changes.
                key.reset();
                // Drain the burst of events one save makes before reloading once.
                WatchKey more;
                // Each new key restarts the 500 ms wait. Saves 300 ms apart keep postponing the
                // reload until 500 ms after the last one.
                while ((more = service.poll(QUIET_MILLIS, TimeUnit.MILLISECONDS)) != null) {
                    more.pollEvents();
                    more.reset();
                }
                // The flag is read after the burst, so changes made while hot reload is off are
                // drained without reloading.
                if (Thematic.config.hotReload) {
                    class_310 client = class_310.method_1551();
                    // The reload is queued on the client thread; this thread never touches
                    // resources itself.
                    client.execute(client::method_1521);
                }
            }
        } catch (InterruptedException e) {
            // The interrupt flag is restored and the loop ends, stopping the watcher.
            Thread.currentThread().interrupt();
        }
    }
}
