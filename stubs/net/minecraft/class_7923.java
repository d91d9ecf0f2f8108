// Stand-in for Minecraft's Registries (class_7923): the static registries, each kept in the root registry by its key.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_2378<?>> field_41167 = new class_2378<>(class_5321.method_29180(new class_2960("root")));

    /**
     * Only these sixteen registries are created, unlike Minecraft, whose Registries class makes
     * many more, such as game events and villager professions.
     */
    public static final class_2378<class_3414> field_41172 = make("sound_event", null);
    public static final class_2378<class_3611> field_41173 = make("fluid", "empty");
    public static final class_2378<class_1291> field_41174 = make("mob_effect", null);
    public static final class_2378<class_2248> field_41175 = make("block", "air");
    public static final class_2378<class_1887> field_41176 = make("enchantment", null);
    public static final class_2378<class_1299<?>> field_41177 = make("entity_type", "pig");
    public static final class_2378<class_1792> field_41178 = make("item", "air");
    public static final class_2378<class_2396<?>> field_41180 = make("particle_type", null);
    public static final class_2378<class_2591<?>> field_41181 = make("block_entity_type", null);
    public static final class_2378<class_3917<?>> field_41187 = make("menu", null);
    public static final class_2378<class_3956<?>> field_41188 = make("recipe_type", null);
    public static final class_2378<class_1865<?>> field_41189 = make("recipe_serializer", null);
    public static final class_2378<class_1320> field_41190 = make("attribute", null);
    public static final class_2378<class_2319<?>> field_41192 = make("command_argument_type", null);
    public static final class_2378<class_4140<?>> field_41129 = make("memory_module_type", null);
    public static final class_2378<class_1761> field_44687 = make("creative_mode_tab", null);

    static {
        // Vanilla sounds and particle types register themselves when their holders load: load them with the registries.
        Object[] vanilla = {class_3417.field_15015, class_2398.field_11240};
    }

    private static <T> class_2378<T> make(String name, String defaultId) {
        class_5321<class_2378<T>> key = class_5321.method_29180(new class_2960(name));
        class_2378<T> registry = new class_2378<>(key, defaultId == null ? null : new class_2960(defaultId));
        return class_2378.method_10230(field_41167, key.method_29177(), registry);
    }
}
