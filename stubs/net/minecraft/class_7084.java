// Stand-in for Minecraft's ResourceFilter (class_7084): the "filter" section of a pack, hiding namespaces/paths.
package net.minecraft;

import java.util.List;
import java.util.regex.Pattern;

public class class_7084 {
    /** The pack.mcmeta section that holds a filter. */
    public static final String field_40055 = "filter";

    private final List<Pattern> namespaces;
    private final List<Pattern> paths;

    public class_7084(List<Pattern> namespaces, List<Pattern> paths) {
        this.namespaces = namespaces;
        this.paths = paths;
    }

    public boolean method_41279(String namespace) { return namespaces.stream().anyMatch(p -> p.matcher(namespace).matches()); }

    public boolean method_41281(String path) { return paths.stream().anyMatch(p -> p.matcher(path).matches()); }
}
