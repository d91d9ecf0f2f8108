package bond.thematic.api.ability;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.ThematicHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_270;

/**
 * An ability that acts on the user's teammates: the other players of the world who wear a suit
 * of the same collection as the user, or who share the user's (non-null) scoreboard team. The
 * user itself is not in the list, and the list may be changed by the caller.
 */
public interface ITeammates {

    default List<class_1309> getTeammates(class_1657 player) {
        return getTeammates(player, player.method_37908());
    }

    default List<class_1309> getTeammates(class_1657 player, class_1937 world) {
        // A new list on every call, so callers may change it freely.
        List<class_1309> teammates = new ArrayList<>();
        ThematicArmor playerArmor = ThematicHelper.getArmor(player);
        // A player without thematic armor has no teammates.
        if (playerArmor == null || world == null) return teammates;

        class_270 playerTeam = player.method_5781();
        // Only players of the given world are considered.
        for (class_1657 other : world.method_18456()) {
            if (other == player) continue;

            ThematicArmor otherArmor = ThematicHelper.getArmor(other);
            if (otherArmor == null) continue;

            // Two suits whose collection is null also count as the same collection here.
            boolean sameCollection = Objects.equals(playerArmor.getCollection(), otherArmor.getCollection());
            // A user without a team matches nobody by team.
            boolean sameTeam = playerTeam != null && playerTeam.equals(other.method_5781());
            if (sameCollection || sameTeam) {
                teammates.add(other);
            }
        }
        return teammates;
    }
}
