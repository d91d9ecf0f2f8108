/*
 * Wraps a class_1935 and derives a power cost, an id and a display name from the object its
 * method_8389 returns. The cost starts from the item's own fixed cost or from a GunItem's stats,
 * and is then scaled by the player's ConstructHistoryComponent multiplier for this construct's id.
 */
package bond.thematic.api.registries.item.construct;

import bond.thematic.api.registries.data.construct.ConstructHistoryComponent;
import bond.thematic.api.util.StatUtils;
import bond.thematic.mod.Thematic;

import com.vicmatskiv.pointblank.item.GunItem;

import net.minecraft.class_1657;
import net.minecraft.class_1935;

public record Construct(class_1935 itemConvertible) {

    public int getPowerCost(class_1657 playerEntity) {
        int baseCost = 0;

        if (itemConvertible.method_8389() instanceof ConstructItem item) {
            baseCost = item.getPowerCost();
        } else if (Thematic.hasPointBlank() && (Object) itemConvertible.method_8389() instanceof GunItem gun) {
            // Damage times rpm is truncated to an int before scaling, for example damage 5 and rpm
            // 600 give 3000.
            int cost = (int) (((gun.getDamage()) * (gun.getRpm())));
            baseCost = (int) StatUtils.scale(cost, 20, 5000, 30, 200);
        }

        if(playerEntity != null){
            ConstructHistoryComponent history = ConstructHistoryComponent.get(playerEntity);
            float multiplier = history.getCostMultiplier(getId());

            // Rounds to the nearest int, so a base cost of 50 with multiplier 1.25 gives 62.5,
            // which becomes 63.
            return Math.round(baseCost * multiplier);
        }
        return baseCost;
    }

    public String getId(){
        return itemConvertible.method_8389().method_7876();
    }

    public String getName() {
        return itemConvertible.method_8389().method_7848().getString();
    }
}
