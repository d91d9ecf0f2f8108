/*
 * A press ability that has the server send a reload-request packet to the player holding a gun,
 * working only when the "pointblank" mod is loaded. canPress and onPress both go through
 * isBlocked, which requires a GunItem in the active hand.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.network.ThematicNetwork;
import bond.thematic.api.network.packet.S2CRequestReload;

import com.vicmatskiv.pointblank.item.GunItem;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;

public class ReloadAbility extends ThematicAbility implements IPressableAbility
{

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack)
    {
        // Uses the same gun check as onPress, so the press is only allowed while a gun is in the
        // active hand.
        return !isBlocked(player);
    }

    public ReloadAbility(String abilityId)
    {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onPress(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack)
    {
        super.press(playerEntity, armorStack);

        // Returns early when pointblank is absent. isBlocked would also report blocked in that
        // case.
        if (!FabricLoader.getInstance().isModLoaded("pointblank")) return;

        if (isBlocked(playerEntity)) return;

        // The packet is only sent from the server side. On the client nothing happens beyond the
        // base press.
        if (playerEntity instanceof class_3222 serverPlayerEntity)
        {
            class_1799 gunStack = playerEntity.method_5998(playerEntity.method_6058());
            S2CRequestReload packet = new S2CRequestReload(gunStack);
            // The packet carries the stack from the active hand, but sending also requires a gun
            // in the main hand specifically.
            if (playerEntity.method_6118(class_1304.field_6173).method_7909() instanceof GunItem gunItem)
            {
                ThematicNetwork.THEMATIC_NETWORK.serverHandle(serverPlayerEntity).send(packet);
            }
        }
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity)
    {
        if (!FabricLoader.getInstance().isModLoaded("pointblank")) return true;
        // Blocked whenever the item in the entity's active hand is not a GunItem, which includes
        // an empty hand.
        return !(livingEntity.method_5998(livingEntity.method_6058()).method_7909() instanceof GunItem);
    }
}
