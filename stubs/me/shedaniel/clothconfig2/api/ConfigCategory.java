// Stand-in for Cloth Config's ConfigCategory: a tab of entries, in the order added.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

public class ConfigCategory {
    private final List<AbstractConfigListEntry<?>> entries = new ArrayList<>();

    public ConfigCategory addEntry(AbstractConfigListEntry<?> entry) {
        entries.add(entry);
        return this;
    }

    public List<AbstractConfigListEntry<?>> getEntries() {
        return entries;
    }
}
