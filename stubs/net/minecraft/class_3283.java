// Stand-in for Minecraft's ResourcePackManager (class_3283): its providers' profiles, the enabled ones and their packs.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class class_3283 {
    private final Set<class_3285> field_14227;
    private final Map<String, class_3288> profiles = new LinkedHashMap<>();
    private final List<class_3288> enabled = new ArrayList<>();

    public class_3283(class_3285... providers) {
        this.field_14227 = new LinkedHashSet<>(Arrays.asList(providers));
    }

    /** Asks every provider for its profiles, in the providers' order. */
    public void method_14445() {
        profiles.clear();
        for (class_3285 provider : field_14227) provider.method_14453(profile -> profiles.put(profile.method_14463(), profile));
    }

    /** The names of the profiles found. */
    public Collection<String> method_29206() {
        return profiles.keySet();
    }

    /** Enables the named profiles that were found, in the given order. */
    public void method_14447(Collection<String> names) {
        // Always-enabled profiles are not added, unlike Minecraft.
        enabled.clear();
        for (String name : names) {
            if (profiles.containsKey(name)) enabled.add(profiles.get(name));
        }
    }

    /** Opens the pack of each enabled profile. */
    public List<class_3262> method_29211() {
        List<class_3262> packs = new ArrayList<>();
        for (class_3288 profile : enabled) packs.add(profile.method_14458());
        return packs;
    }
}
