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
import net.minecraft.class_243;
import net.minecraft.class_2519;

import org.jetbrains.annotations.NotNull;

/**
 * Sends a construct train (TrainConstructEntity) of the corps charging out along the look
 * direction. Like PowerSpawnEntityAbility's mobs, it is tagged with the corps prefix and its
 * owner.
 */
public class PowerTrainAbility extends ThematicAbility implements IPressableAbility {
    private final CorpsType corpsType;

    public PowerTrainAbility(String abilityId, CorpsType corpsType) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
        this.corpsType = corpsType != null ? corpsType : CorpsType.GREEN;
    }

    public static PowerTrainAbility createForCorps(CorpsType corpsType) {
        CorpsType actualCorpsType = corpsType != null ? corpsType : CorpsType.GREEN;
        return new PowerTrainAbility(actualCorpsType.createAbilityId("train"), actualCorpsType);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236) return;

        class_1297 train = ThematicEntities.TRAIN_ENTITY_TYPE.method_5883(player.method_37908());
        if (train == null) return;

        class_243 look = player.method_5828(1.0F).method_18805(1.0, 0.0, 1.0).method_1029();
        train.method_5808(player.method_23317() + look.field_1352 * 2, player.method_23318(), player.method_23321() + look.field_1350 * 2, player.method_36454(), 0.0F);
        train.method_18799(look.method_1021(1.5));
        PersistentDataComponent data = EntityComponents.PERSISTENT_DATA_COMPONENT.getNullable(train);
        if (data != null) {
            data.set("prefix", class_2519.method_23256(corpsType.getPrefix()));
            data.set("ownerUUID", class_2519.method_23256(player.method_5845()));
        }
        player.method_37908().method_8649(train);
        setCooldown(player, cooldown(player));
    }
}
