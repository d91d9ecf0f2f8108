// Stand-in for Minecraft's DirectoryResourcePack (class_3259): a resource pack read from a folder.
package net.minecraft;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.stream.Stream;

public class class_3259 implements class_3262 {
    private final String name;
    private final Path root;

    /**
     * alwaysStable is ignored in this stub, whereas Minecraft's pack keeps it and reports it
     * through isAlwaysStable.
     */
    public class_3259(String name, Path root, boolean alwaysStable) {
        this.name = name;
        this.root = root;
    }

    public String method_14409() { return name; }

    public Set<String> method_14406(class_3264 type) {
        Set<String> namespaces = new HashSet<>();
        try (Stream<Path> dirs = Files.list(root.resolve(type.method_14413()))) {
            dirs.filter(Files::isDirectory).map(p -> p.getFileName().toString())
                    .filter(ns -> class_2960.method_12829(ns + ":x") != null).forEach(namespaces::add);
        } catch (IOException e) {
            // no such folder: no namespaces
        }
        return namespaces;
    }

    public void method_14408(class_3264 type, String namespace, String prefix, BiConsumer<class_2960, class_3298.Opener> consumer) {
        Path base = root.resolve(type.method_14413()).resolve(namespace);
        Path start = base.resolve(prefix);
        if (!Files.isDirectory(start)) return;
        try (Stream<Path> files = Files.walk(start)) {
            files.filter(Files::isRegularFile).forEach(file -> {
                class_2960 id = class_2960.method_12829(namespace + ":" + base.relativize(file).toString().replace('\\', '/'));
                if (id != null) consumer.accept(id, () -> Files.newInputStream(file));
            });
        } catch (IOException e) {
            // unreadable folder: nothing found
        }
    }
}
