/*
 * Keeps a static map of named armor tags, which init seeds with three tank tiers and a spidey set,
 * and answers lookups by id. register stores a tag only under a new id. get returns a stored tag
 * when there is one; otherwise it builds a tag on the fly from the armor registered under the same
 * id in ArmorRegistry, copying its abilities, stat bounds, fighting types, attributes, cape and
 * glider.
 */
package bond.thematic.api.registries.armors.tag;

import bond.thematic.api.ability.AbilityCodec;
import bond.thematic.api.ability.AbilityOptions;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.AttributeCodec;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.stat.Stat;
import bond.thematic.mod.Thematic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_2960;

public class ArmorTagRegistry {
    /**
     * Shared by register and get, it holds only explicitly registered tags and never the ones get
     * derives from armor.
     */
    private static final Map<String, ArmorTag> TAGS = new HashMap<>();

    /**
     * Until init runs the map is empty, so get can only return armor-derived tags or null. Calling
     * init a second time logs a duplicate warning for each of the four ids and keeps the first
     * tags.
     */
    public static void init() {
        // The tank tiers share the attack bounds 30 and 50 and differ in defense bounds (70–85,
        // 85–100, 100–115). tank_iii also raises the speed bounds from 0–1 to 20–50.
        register("tank_i", new ArmorTag(Collections.emptyList(), List.of(
                new Stat.StatCaps("thematic:base_generic_attack", 30, 50),
                new Stat.StatCaps("thematic:base_defense", 70, 85),
                new Stat.StatCaps("thematic:base_generic_speed", 0, 1)), List.of("BRAWLER"), Collections.emptyList(), Optional.empty(), Optional.empty()));
        register("tank_ii", new ArmorTag(Collections.emptyList(), List.of(
                new Stat.StatCaps("thematic:base_generic_attack", 30, 50),
                new Stat.StatCaps("thematic:base_defense", 85, 100),
                new Stat.StatCaps("thematic:base_generic_speed", 0, 1)), List.of("BRAWLER"), Collections.emptyList(), Optional.empty(), Optional.empty()));
        register("tank_iii", new ArmorTag(Collections.emptyList(), List.of(
                new Stat.StatCaps("thematic:base_generic_attack", 30, 50),
                new Stat.StatCaps("thematic:base_defense", 100, 115),
                new Stat.StatCaps("thematic:base_generic_speed", 20, 50)), List.of("BRAWLER"), Collections.emptyList(), Optional.empty(), Optional.empty()));
        // Abilities are bound to key translation keys such as key.thematic.passive. Only
        // acrobatics passes options (level 3 through fromLegacyMap); the other three pass null
        // options and assets. The tag sets no stats or fighting types, only three attribute values
        // under pehkui ids.
        register("spidey", new ArmorTag(
                List.of(
                        new AbilityCodec("acrobatics", "key.thematic."+"passive", AbilityOptions.fromLegacyMap(Map.of("level", "3")), null),
                        new AbilityCodec("web_swing", "key.thematic."+"utility", null, null),
                        new AbilityCodec("web_yank", "key.thematic."+"ability_4", null, null),
                        new AbilityCodec("web_snare", "key.thematic."+"ability_5", null, null)
                ),
                Collections.emptyList(),
                Collections.emptyList(),
                List.of(
                        new AttributeCodec(new class_2960("pehkui:jump_height"), 1.7f),
                        new AttributeCodec(new class_2960("pehkui:motion"), 1.1f),
                        new AttributeCodec(new class_2960("pehkui:falling"), -1f)
                ), Optional.empty(), Optional.empty()));
    }

    /**
     * The first registration wins: a repeated id is logged, and the new tag is dropped rather than
     * merged or replaced.
     */
    public static void register(String id, ArmorTag tag) {
        if (TAGS.containsKey(id)) {
            Thematic.LOGGER.warn("Duplicate armor tag registered: {}", id);
            return;
        }
        TAGS.put(id, tag);
    }

    /**
     * A stored tag shadows an armor with the same id. Otherwise a fresh tag is built on every
     * call, and null means that neither the map nor ArmorRegistry knows the id.
     */
    public static ArmorTag get(String id) {
        if (TAGS.containsKey(id)) {
            return TAGS.get(id);
        }

        // Attempt to create a default one from an armor set
        ThematicArmor armor = ArmorRegistry.getArmor(id);
        if (armor != null) {
            List<AbilityCodec> abilities = new ArrayList<>();
            List<Stat.StatCaps> stats = new ArrayList<>();
            List<String> fightingTypes = new ArrayList<>();

            // Each ability keeps its id, keybind, options and assets, so the entry has the same
            // four parts as the hand-written AbilityCodec entries in init.
            for (ThematicAbility ability : armor.getAbilities()) {
                abilities.add(new AbilityCodec(ability.getId(), ability.getKeybind(), ability.options(), ability.assets()));
            }

            armor.getStats().forEach((k, v) -> {
                // A missing max falls back to the current value plus 20. For example, a stat of 40
                // with no max entry yields the bounds 40 and 60, with the stored value as the
                // first bound.
                int max = armor.getMaxStats().getOrDefault(k, v + 20);
                stats.add(new Stat.StatCaps(k.identifier().toString(), v, max));
            });

            // Fighting types are stored by enum name, the same string form as the BRAWLER entries
            // in init.
            for (ThematicArmor.FIGHTING_TYPE ft : armor.fightingTypes) {
                fightingTypes.add(ft.name());
            }

            // Copied into a new list so the tag does not share the armor's list object.
            List<AttributeCodec> attributes = new ArrayList<>(armor.getAttributes());

            // A null cape or glider becomes Optional.empty, the same as the codec's absent case.
            // The built tag is not put into the map.
            return new ArmorTag(abilities, stats, fightingTypes, attributes, Optional.ofNullable(armor.getCape()), Optional.ofNullable(armor.getGlider()));
        }

        return null;
    }
}
