// Stand-in for Cloth Config's ConfigBuilder: collects categories of entries and builds the config screen, whose
// save runs every entry's save consumer and then the saving runnable.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ConfigBuilder {
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();
    private final ConfigEntryBuilder entryBuilder = ConfigEntryBuilder.create();
    private class_437 parent;
    private class_2561 title = class_2561.method_43471("text.cloth-config.config");
    private Runnable savingRunnable;

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setParentScreen(class_437 parent) {
        this.parent = parent;
        return this;
    }

    public ConfigBuilder setTitle(class_2561 title) {
        this.title = title;
        return this;
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    public ConfigEntryBuilder entryBuilder() {
        return entryBuilder;
    }

    /** Categories are told apart by their text. */
    public ConfigCategory getOrCreateCategory(class_2561 name) {
        return categories.computeIfAbsent(name.getString(), key -> new ConfigCategory());
    }

    public class_437 build() {
        return new ConfigScreen(title, parent, new ArrayList<>(categories.values()), savingRunnable);
    }

    /** The built screen: draws nothing; saveAll is what its Save button does. */
    public static class ConfigScreen extends class_437 {
        private final class_437 parent;
        private final List<ConfigCategory> categories;
        private final Runnable savingRunnable;

        public ConfigScreen(class_2561 title, class_437 parent, List<ConfigCategory> categories, Runnable savingRunnable) {
            super(title);
            this.parent = parent;
            this.categories = categories;
            this.savingRunnable = savingRunnable;
        }

        public class_437 getParent() {
            return parent;
        }

        public List<ConfigCategory> getCategories() {
            return categories;
        }

        /** Saves unless an entry holds a value out of its bounds; returns whether it saved. */
        public boolean saveAll() {
            for (ConfigCategory category : categories) {
                for (AbstractConfigListEntry<?> entry : category.getEntries()) {
                    if (entry.getError().isPresent()) return false;
                }
            }
            for (ConfigCategory category : categories) {
                for (AbstractConfigListEntry<?> entry : category.getEntries()) entry.save();
            }
            if (savingRunnable != null) savingRunnable.run();
            return true;
        }
    }
}
