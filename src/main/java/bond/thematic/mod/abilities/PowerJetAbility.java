package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.corp.CorpsType;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ability.PersistentDataComponent;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2519;

import org.jetbrains.annotations.NotNull;

/**
 * Builds a construct jet (ConstructJetEntity) of the corps around the wearer and seats the wearer
 * in it. Like PowerSpawnEntityAbility's mobs, it is tagged with the corps prefix and its owner.
 */
public class PowerJetAbility extends ThematicAbility implements IPressableAbility {
    private final CorpsType corpsType;

    public PowerJetAbility(String abilityId, CorpsType corpsType) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
        this.corpsType = corpsType != null ? corpsType : CorpsType.GREEN;
    }

    public static PowerJetAbility createForCorps(CorpsType corpsType) {
        CorpsType actualCorpsType = corpsType != null ? corpsType : CorpsType.GREEN;
        return new PowerJetAbility(actualCorpsType.createAbilityId("jet"), actualCorpsType);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236 || player.method_5765()) return;

        class_1297 jet = ThematicEntities.JET_ENTITY_TYPE.method_5883(player.method_37908());
        if (jet == null) return;

        jet.method_5808(player.method_23317(), player.method_23318(), player.method_23321(), player.method_36454(), 0.0F);
        PersistentDataComponent data = EntityComponents.PERSISTENT_DATA_COMPONENT.getNullable(jet);
        if (data != null) {
            data.set("prefix", class_2519.method_23256(corpsType.getPrefix()));
            data.set("ownerUUID", class_2519.method_23256(player.method_5845()));
        }
        player.method_37908().method_8649(jet);
        player.method_5873(jet, true);
        setCooldown(player, cooldown(player));
    }
}
