/*
 * Summons several entities of one type beside a targeted living entity and sets them on it. A
 * press does real work only on the server and only once the cooldown has expired. Each summon is
 * placed at a random offset from the target and tagged with the corps prefix and owner UUID;
 * tameables get the player as owner, and mobs get the target plus a goal that spares the owner.
 * The cooldown is stored under this ability's id after the loop, and canPress also refuses presses
 * on the client or during cooldown.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.corp.CorpsType;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ability.PersistentDataComponent;
import bond.thematic.api.registries.entity.ai.AvoidOwnerTargetGoal;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.Thematic;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2519;

import org.jetbrains.annotations.NotNull;

public class PowerSpawnEntityAbility extends ThematicAbility implements IPressableAbility {

    private final CorpsType corpsType;
    private final class_1299<? extends class_1309> mobType;

    public PowerSpawnEntityAbility(String abilityId, CorpsType corpsType, class_1299<? extends class_1309> mobType) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
        // A null corps falls back to GREEN. mobType is not checked here, and spawning calls it
        // directly.
        this.corpsType = corpsType != null ? corpsType : CorpsType.GREEN;
        this.mobType = mobType;
    }

    // Factory method to create ability with corps type
    public static PowerSpawnEntityAbility createForCorps(CorpsType corpsType, class_1299<? extends class_1309> mobType) {
        if (corpsType == null) {
            corpsType = CorpsType.GREEN; // Default fallback
        }
        // The id combines the corps with "spawn_entity_" and the entity type's name from
        // method_35050, so two corps summoning the same type get distinct ids.
        String abilityId = corpsType.createAbilityId("spawn_entity_" + mobType.method_35050());
        return new PowerSpawnEntityAbility(abilityId, corpsType, mobType);
    }

    @Override
    public void onPress(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        if (!playerEntity.method_37908().field_9236) {
            this.executePress(playerEntity, armorStack);
        }
    }

    private void executePress(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);

        // Any remaining cooldown above zero ends the press here.
        if (playerEntity.method_37908().method_8608() || (getCooldown(playerEntity) > 0)) return;

        // A missing or non-living target spawns nothing and sets no cooldown.
        if (getTarget(playerEntity) instanceof class_1309 targetEntity) {
            // The count comes from amplifier(player). A value of zero or less spawns nothing, yet
            // the cooldown below is still set.
            for (int i = 0; i < amplifier(playerEntity); i++) {
                class_1297 entity = mobType.method_5883(playerEntity.method_37908());
                // A type that cannot be created yields null and is skipped. The loop counter still
                // advances, so fewer summons than the amplifier may appear.
                if (entity == null) continue;

                class_243 targetPos = targetEntity.method_19538();
                // The offsets are never negative: x and z fall in [0, 5) and y in [0, 1). With the
                // target at (100, 64, -20) and draws of 0.2, 0.5 and 0.8, the summon lands at
                // (101, 64.5, -16).
                targetPos = targetPos.method_1031(Thematic.random().nextDouble() * 5,
                        Thematic.random().nextDouble(),
                        Thematic.random().nextDouble() * 5);

                entity.method_23327(targetPos.field_1352, targetPos.field_1351, targetPos.field_1350);

                // Set the corps type in component and ownership
                PersistentDataComponent dataComponent = EntityComponents.PERSISTENT_DATA_COMPONENT.getNullable(entity);
                // Entities without this component get no corps tag or owner record. The hoard
                // ability's goal reads that "ownerUUID" entry to spare fellow summons.
                if (dataComponent != null) {
                    dataComponent.set("prefix", class_2519.method_23256(corpsType.getPrefix()));
                    dataComponent.set("ownerUUID", class_2519.method_23256(playerEntity.method_5845()));
                }

                // Set player as owner
                if (entity instanceof class_1321 tameable) {
                    tameable.method_6174(playerEntity.method_5667());
                }

                if (entity instanceof class_1308 mobEntity) {
                    // Set initial target
                    mobEntity.method_5980(targetEntity);

                    // Add goal to avoid attacking the owner
                    if (targetEntity.getClass() != entity.getClass()) {
                        // The predicate matches only players whose UUID string equals the
                        // summoner's.
                        mobEntity.field_6185.method_6277(0, new AvoidOwnerTargetGoal<>(
                                mobEntity,
                                class_1309.class,
                                10,
                                false,
                                false,
                                (living ) -> living instanceof class_1657 && living.method_5845().equals(playerEntity.method_5845()))
                        );
                    }
                }

                playerEntity.method_37908().method_8649(entity);
            }

            // The cooldown is recorded once per press, after all summons, through AbilityUtils
            // keyed by this ability's id.
            AbilityUtils.setCooldown(playerEntity, cooldown(playerEntity), getId());
        }
    }

    @Override
    public boolean requiresTarget() {
        return true;
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        return getCooldown(player) <= 0 && !player.method_37908().field_9236;
    }

}
