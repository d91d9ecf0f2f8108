package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.corp.CorpsType;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ability.PersistentDataComponent;
import bond.thematic.mod.entity.ThematicEntities;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2519;

import org.jetbrains.annotations.NotNull;

/**
 * Hurls a heavy construct of the corps (an anvil, an anchor, a weight or a slab of rubble, picked
 * at random) along the look direction. Like PowerSpawnEntityAbility's mobs, it is tagged with the
 * corps prefix and its owner.
 */
public class PowerThrowAbility extends ThematicAbility implements IPressableAbility {
    private static final List<class_1299<?>> CONSTRUCTS = List.of(ThematicEntities.ANVIL_ENTITY_TYPE, ThematicEntities.ANCHOR_ENTITY_TYPE,
            ThematicEntities.WEIGHT_ENTITY_TYPE, ThematicEntities.RUBBLE_CONSTRUCT_TYPE);

    private final CorpsType corpsType;

    public PowerThrowAbility(String abilityId, CorpsType corpsType) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
        this.corpsType = corpsType != null ? corpsType : CorpsType.GREEN;
    }

    public static PowerThrowAbility createForCorps(CorpsType corpsType) {
        CorpsType actualCorpsType = corpsType != null ? corpsType : CorpsType.GREEN;
        return new PowerThrowAbility(actualCorpsType.createAbilityId("throw"), actualCorpsType);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236) return;

        class_1297 construct = CONSTRUCTS.get(random().nextInt(CONSTRUCTS.size())).method_5883(player.method_37908());
        if (construct == null) return;

        class_243 look = player.method_5828(1.0F);
        construct.method_5808(player.method_23317() + look.field_1352 * 3, player.method_23320(), player.method_23321() + look.field_1350 * 3, player.method_36454(), 0.0F);
        construct.method_18799(look.method_1021(1.5));
        PersistentDataComponent data = EntityComponents.PERSISTENT_DATA_COMPONENT.getNullable(construct);
        if (data != null) {
            data.set("prefix", class_2519.method_23256(corpsType.getPrefix()));
            data.set("ownerUUID", class_2519.method_23256(player.method_5845()));
        }
        player.method_37908().method_8649(construct);
        setCooldown(player, cooldown(player));
    }
}
