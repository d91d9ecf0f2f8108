// Stand-in for Minecraft's Identifier (class_2960): a checked "namespace:path" pair, default namespace "minecraft".
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_2960 implements Comparable<class_2960> {
    /**
     * Decoding a malformed string throws IllegalArgumentException in this stub, whereas
     * Minecraft's codec uses comapFlatMap and returns an error result instead.
     */
    public static final Codec<class_2960> field_25139 = Codec.STRING.xmap(class_2960::new, class_2960::toString);

    private final String namespace;
    private final String path;

    public class_2960(String namespace, String path) {
        // Invalid parts throw IllegalArgumentException here, unlike Minecraft, which throws its
        // own InvalidIdentifierException.
        if (!validNamespace(namespace)) throw new IllegalArgumentException("Non [a-z0-9_.-] character in namespace of location: " + namespace + ":" + path);
        if (!validPath(path)) throw new IllegalArgumentException("Non [a-z0-9/._-] character in path of location: " + namespace + ":" + path);
        this.namespace = namespace;
        this.path = path;
    }

    public class_2960(String id) {
        this(split(id)[0], split(id)[1]);
    }

    private static String[] split(String id) {
        int i = id.indexOf(':');
        if (i < 0) return new String[]{"minecraft", id};
        return new String[]{i == 0 ? "minecraft" : id.substring(0, i), id.substring(i + 1)};
    }

    private static boolean validNamespace(String s) {
        if (s == null || s.isEmpty()) return false;
        for (char c : s.toCharArray()) if (!(c == '_' || c == '-' || c == '.' || c >= 'a' && c <= 'z' || c >= '0' && c <= '9')) return false;
        return true;
    }

    private static boolean validPath(String s) {
        if (s == null) return false;
        for (char c : s.toCharArray()) if (!(c == '_' || c == '-' || c == '.' || c == '/' || c >= 'a' && c <= 'z' || c >= '0' && c <= '9')) return false;
        return true;
    }

    public static class_2960 method_43902(String namespace, String path) { return new class_2960(namespace, path); }

    /** Parses "namespace:path"; null when it is not a valid identifier. */
    public static class_2960 method_12829(String id) {
        if (id == null) return null;
        String[] p = split(id);
        return validNamespace(p[0]) && validPath(p[1]) ? new class_2960(p[0], p[1]) : null;
    }

    public String method_12832() { return path; }
    public String method_12836() { return namespace; }

    @Override public String toString() { return namespace + ":" + path; }
    @Override public boolean equals(Object o) { return o instanceof class_2960 i && i.namespace.equals(namespace) && i.path.equals(path); }
    @Override public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }

    @Override public int compareTo(class_2960 o) {
        int c = path.compareTo(o.path);
        return c != 0 ? c : namespace.compareTo(o.namespace);
    }
}
