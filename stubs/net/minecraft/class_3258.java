// Stand-in for Minecraft's ZipResourcePack (class_3258): a resource pack read from a zip archive.
package net.minecraft;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class class_3258 implements class_3262 {
    private final String name;
    private final File file;
    private ZipFile zip;

    /**
     * alwaysStable is ignored in this stub, whereas Minecraft's pack keeps it and reports it
     * through isAlwaysStable.
     */
    public class_3258(String name, File file, boolean alwaysStable) {
        this.name = name;
        this.file = file;
    }

    private ZipFile zip() {
        if (zip == null) {
            try {
                zip = new ZipFile(file);
            } catch (IOException e) {
                return null;
            }
        }
        return zip;
    }

    public String method_14409() { return name; }

    public Set<String> method_14406(class_3264 type) {
        Set<String> namespaces = new HashSet<>();
        ZipFile z = zip();
        if (z == null) return namespaces;
        String dir = type.method_14413() + "/";
        for (Enumeration<? extends ZipEntry> e = z.entries(); e.hasMoreElements(); ) {
            String n = e.nextElement().getName();
            if (!n.startsWith(dir)) continue;
            String[] parts = n.substring(dir.length()).split("/");
            if (parts.length > 1 && class_2960.method_12829(parts[0] + ":x") != null) namespaces.add(parts[0]);
        }
        return namespaces;
    }

    public void method_14408(class_3264 type, String namespace, String prefix, BiConsumer<class_2960, class_3298.Opener> consumer) {
        ZipFile z = zip();
        if (z == null) return;
        String base = type.method_14413() + "/" + namespace + "/";
        for (Enumeration<? extends ZipEntry> e = z.entries(); e.hasMoreElements(); ) {
            ZipEntry entry = e.nextElement();
            if (entry.isDirectory() || !entry.getName().startsWith(base + prefix + "/")) continue;
            class_2960 id = class_2960.method_12829(namespace + ":" + entry.getName().substring(base.length()));
            if (id != null) consumer.accept(id, () -> z.getInputStream(entry));
        }
    }

    public void close() {
        if (zip != null) {
            try { zip.close(); } catch (IOException ignored) {}
            zip = null;
        }
    }
}
