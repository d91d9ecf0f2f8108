/*
 * Summons a horde of up to 40 mobs around the pressing player, each picked at random from the
 * supplied type list. A press works only on the server and only once the cooldown has expired.
 * Each summon is scattered near the player and tagged with the corps prefix and owner UUID, and
 * tameables get the player as owner. MobEntity summons additionally get a goal that spares the
 * owner and anything sharing its owner tag, a goal to hunt players, a near-endless status effect,
 * a head item and enlarged Pehkui scales. The cooldown is set once after the loop.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.corp.CorpsType;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ability.PersistentDataComponent;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.entity.ai.AvoidOwnerTargetGoal;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.Thematic;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1400;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_2519;
import net.minecraft.class_2520;

import org.jetbrains.annotations.NotNull;

import virtuoel.pehkui.api.ScaleData;
import virtuoel.pehkui.api.ScaleTypes;

public class PowerSpawnHoardAbility extends ThematicAbility implements IPressableAbility {

    private final CorpsType corpsType;
    private final List<class_1299<? extends class_1309>> mobTypes;

    public PowerSpawnHoardAbility(String abilityId, CorpsType corpsType, List<class_1299<? extends class_1309>> mobTypes) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
        this.corpsType = corpsType != null ? corpsType : CorpsType.GREEN;
        // mobTypes must be non-empty; otherwise nextInt(0) in the spawn loop throws
        // IllegalArgumentException.
        this.mobTypes = mobTypes;
    }

    // Factory method to create ability with corps type
    public static PowerSpawnHoardAbility createForCorps(CorpsType corpsType, String id, List<class_1299<? extends class_1309>> mobTypes) {
        if (corpsType == null) {
            corpsType = CorpsType.GREEN; // Default fallback
        }
        // The caller's id is passed through the corps so that each corps gets its own ability id.
        String abilityId = corpsType.createAbilityId(id);
        return new PowerSpawnHoardAbility(abilityId, corpsType, mobTypes);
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

        if (playerEntity.method_37908().method_8608() || (getCooldown(playerEntity) > 0)) return;

        // The loop makes a fixed 40 attempts, and a null from create just skips that attempt.
        for (int i = 0; i < 40; i++) {
            // Each pick is uniform and independent, so the same type can repeat.
            class_1299<? extends class_1309> randomMobType = mobTypes.get(Thematic.random().nextInt(mobTypes.size()));
            class_1297 entity = randomMobType.method_5883(playerEntity.method_37908());
            if (entity == null) continue;

            class_243 playerPos = playerEntity.method_19538();
            // x and z land within [-11, 11) of the player and y within [0, 2) above. A draw of
            // 0.9, for example, gives (0.9 - 0.5) * 22 = 8.8 blocks.
            double x = playerPos.field_1352 + (Thematic.random().nextDouble() - 0.5) * 22;
            double y = playerPos.field_1351 + Thematic.random().nextDouble() * 2;
            double z = playerPos.field_1350 + (Thematic.random().nextDouble() - 0.5) * 22;

            entity.method_23327(x, y, z);

            // Set the corps type in component and ownership
            PersistentDataComponent dataComponent = EntityComponents.PERSISTENT_DATA_COMPONENT.getNullable(entity);
            if (dataComponent != null) {
                dataComponent.set("prefix", class_2519.method_23256(corpsType.getPrefix()));
                dataComponent.set("ownerUUID", class_2519.method_23256(playerEntity.method_5845()));
            }

            // Set player as owner
            if (entity instanceof class_1321 tameable) {
                tameable.method_6174(playerEntity.method_5667());
            }

            // The sparing goal gets priority 0, ahead of the player-hunting goal at priority 1.
            if (entity instanceof class_1308 mobEntity) {
                // Add goal to avoid attacking the owner and the owner's other summons
                mobEntity.field_6185.method_6277(0, new AvoidOwnerTargetGoal<>(
                        mobEntity,
                        class_1309.class,
                        16,
                        true,
                        false,
                        (living) -> {
                            // Don't target the owner
                            if (living.method_5667().equals(playerEntity.method_5667())) {
                                return true;
                            }

                            // Don't target corps members
                            PersistentDataComponent data = EntityComponents.PERSISTENT_DATA_COMPONENT.getNullable(living);
                            // Entities without the component are never spared by this branch.
                            if (data == null) return false;

                            class_2520 ownerUUID = data.get("ownerUUID");
                            if (ownerUUID != null) {
                                // Any entity whose stored owner string equals this player's UUID
                                // is spared. That includes summons from this ability and from
                                // PowerSpawnEntityAbility for the same owner.
                                return ownerUUID.method_10714().equals(playerEntity.method_5845());
                            }

                            return false;
                        }
                ));

                // Add goal to attack players
                mobEntity.field_6185.method_6277(1, new class_1400<>(
                        mobEntity,
                        class_1657.class,
                        true
                ));

                // The effect lasts Integer.MAX_VALUE ticks.
                mobEntity.method_6092(new class_1293(ThematicStatusEffects.field_5918, Integer.MAX_VALUE));

                // The head slot is filled only when method_18397 accepts the stack.
                if (mobEntity.method_18397(new class_1799(class_1802.field_8283))) {
                    mobEntity.method_5673(class_1304.field_6169, new class_1799(class_1802.field_8283));
                }

                // Pehkui target scales are set to 2.5 for base size, 10 for defense, 3 for attack
                // and 2.25 for reach. Only MobEntity summons receive them.
                ScaleData sizeData = ScaleTypes.BASE.getScaleData(mobEntity);
                sizeData.setTargetScale(2.5f);

                ScaleData defenseData = ScaleTypes.DEFENSE.getScaleData(mobEntity);
                defenseData.setTargetScale(10.0f);

                ScaleData attackData = ScaleTypes.ATTACK.getScaleData(mobEntity);
                attackData.setTargetScale(3.0f);

                ScaleData reachData = ScaleTypes.REACH.getScaleData(mobEntity);
                reachData.setTargetScale(2.25f);


            }

            // Living entities that are not mobs still spawn, but without the goals, the effect,
            // the head item or the scaling.
            playerEntity.method_37908().method_8649(entity);
        }

        // The cooldown is set even when every create call returned null.
        AbilityUtils.setCooldown(playerEntity, cooldown(playerEntity), getId());
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        return getCooldown(player) <= 0 && !player.method_37908().field_9236;
    }

}
