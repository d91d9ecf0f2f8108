/*
 * Maps legacy thematic item IDs, either bare or ending in "_arrow" or "_gadget", to their current
 * "arrow_" or "gadget_" prefixed form, and returns null for anything not in the table. The single
 * static method is stateless and only consults a fixed switch, so callers can use it from any
 * migration path in any order. Each ID it rewrites is also recorded in a debug log line.
 */
package bond.thematic.mod.datafixer;

import bond.thematic.mod.Thematic;

/**
 * Data migration helper for item IDs that used the old "_arrow" and "_gadget" suffixes.
 * {@link #fixArrowId(String)} maps such an ID to the current item ID.
 */
public class ThematicItemIDFixer {

    /**
     * Migrates an arrow or gadget item ID from the old format (no prefix, possibly with an
     * "_arrow" or "_gadget" suffix) to the current format (with an "arrow_" or "gadget_" prefix).
     * Returns null if the ID does not need migration.
     */
    public static String fixArrowId(String oldId) {
        // Matching is exact and case-sensitive on the full namespaced string. For example,
        // "thematic:bola" and "thematic:bola_arrow" both yield "thematic:arrow_bola", while "bola"
        // without the namespace falls to the default. Already-prefixed IDs such as
        // "thematic:arrow_bola" match no case and return null, so feeding the method its own
        // output changes nothing. A null oldId throws a NullPointerException here, because a
        // String switch dereferences its argument.
        String newId = switch (oldId) {
            case "thematic:bola", "thematic:bola_arrow" -> "thematic:arrow_bola";
            case "thematic:cryonic", "thematic:cryonic_arrow" -> "thematic:arrow_cryonic";
            case "thematic:electric", "thematic:electric_arrow" -> "thematic:arrow_electric";
            case "thematic:emp", "thematic:emp_arrow" -> "thematic:arrow_emp";
            case "thematic:explosive", "thematic:explosive_arrow" -> "thematic:arrow_explosive";
            case "thematic:fire", "thematic:fire_arrow" -> "thematic:arrow_fire";
            case "thematic:flash", "thematic:flash_arrow" -> "thematic:arrow_flash";
            case "thematic:grapple", "thematic:grapple_arrow" -> "thematic:arrow_grapple";
            case "thematic:more_explosive", "thematic:more_explosive_arrow" -> "thematic:arrow_more_explosive";
            case "thematic:nth", "thematic:nth_arrow" -> "thematic:arrow_nth";
            case "thematic:riot", "thematic:riot_arrow" -> "thematic:arrow_riot";
            case "thematic:saw", "thematic:saw_arrow" -> "thematic:arrow_saw";
            case "thematic:seeker", "thematic:seeker_arrow" -> "thematic:arrow_seeker";
            case "thematic:smoke", "thematic:smoke_arrow" -> "thematic:arrow_smoke";
            case "thematic:tear_gas", "thematic:tear_gas_arrow" -> "thematic:arrow_tear_gas";
            case "thematic:tranq", "thematic:tranq_arrow" -> "thematic:arrow_tranq";
            case "thematic:magnet", "thematic:magnet_arrow" -> "thematic:arrow_magnet";
            case "thematic:drill", "thematic:drill_arrow" -> "thematic:arrow_drill";
            case "thematic:boomerang", "thematic:boomerang_arrow" -> "thematic:arrow_boomerang";
            case "thematic:boxing_glove", "thematic:boxing_glove_arrow" -> "thematic:arrow_boxing_glove";
            // Kryptonite is mapped only from its suffixed form, so a bare "thematic:kryptonite"
            // returns null.
            case "thematic:kryptonite_arrow" -> "thematic:arrow_kryptonite";
            // Gadget entries follow the same two-input pattern but move the "_gadget" suffix to a
            // "gadget_" prefix, e.g. "thematic:owlrang_gadget" becomes "thematic:gadget_owlrang".
            case "thematic:antidote", "thematic:antidote_gadget" -> "thematic:gadget_antidote";
            case "thematic:batarang", "thematic:batarang_gadget" -> "thematic:gadget_batarang";
            case "thematic:electric_batarang", "thematic:electric_batarang_gadget" -> "thematic:gadget_electric_batarang";
            case "thematic:emp_grenade", "thematic:emp_grenade_gadget" -> "thematic:gadget_emp_grenade";
            case "thematic:explosive_batarang", "thematic:explosive_batarang_gadget" -> "thematic:gadget_explosive_batarang";
            case "thematic:flash_grenade", "thematic:flash_grenade_gadget" -> "thematic:gadget_flash_grenade";
            case "thematic:heated_batarang", "thematic:heated_batarang_gadget" -> "thematic:gadget_heated_batarang";
            case "thematic:ice_grenade", "thematic:ice_grenade_gadget" -> "thematic:gadget_ice_grenade";
            case "thematic:netherite_batarang", "thematic:netherite_batarang_gadget" -> "thematic:gadget_netherite_batarang";
            case "thematic:nth_batarang", "thematic:nth_batarang_gadget" -> "thematic:gadget_nth_batarang";
            case "thematic:owlrang", "thematic:owlrang_gadget" -> "thematic:gadget_owlrang";
            case "thematic:smoke_pellet", "thematic:smoke_pellet_gadget" -> "thematic:gadget_smoke_pellet";
            case "thematic:wing_ding", "thematic:wing_ding_gadget" -> "thematic:gadget_wing_ding";
            // Null covers both IDs that are already current and IDs that are unknown; the method
            // does not tell these apart.
            default -> null;
        };
        // Only rewritten IDs are logged, at debug level, so an ID that needs no migration produces
        // no log output.
        if (newId != null) {
            Thematic.LOGGER.debug("Migrating item ID from {} to {}", oldId, newId);
        }
        return newId;
    }
}
