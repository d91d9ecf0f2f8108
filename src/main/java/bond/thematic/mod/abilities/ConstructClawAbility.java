/*
 * Activation puts a grab-construct item, tagged with the player's UUID, on the head of each
 * in-range living entity whose head slot is empty. It then stores those entities' UUIDs on the
 * player under the ability id plus "_grabbed". Deactivation reads that list back, empties the head
 * slot of each entity still wearing a ConstructGrabItem, and stores an empty list, so activate and
 * deactivate work as a pair.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.item.weapons.ConstructGrabItem;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3218;

/**
 * Group version of the grab construct: a construct claw seizes every target in range for the
 * duration. Each is held by the same grab item the single grab uses (ConstructGrabAbility moves
 * and hurts whoever wears one), and released when the ability ends.
 */
public class ConstructClawAbility extends ThematicAbility implements ITemporarilyActiveAbility {
    /**
     * Fixed to the press type whatever the id.
     */
    public ConstructClawAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onActivate(class_1657 player, class_1799 armorStack) {
        List<UUID> grabbed = new ArrayList<>();
        for (class_1309 target : AbilityUtils.aoeTargets(player, range(player))) {
            // Skipping any occupied head slot keeps a helmet or an earlier claw from being
            // overwritten and lost.
            if (!target.method_6118(class_1304.field_6169).method_7960()) continue;

            class_1799 claw = new class_1799(ItemRegistry.getItem(new class_2960("thematic", "grab_construct")));
            class_2487 nbt = new class_2487();
            // The owner's UUID on the claw tells the grab logic who holds this target.
            nbt.method_25927("uuid", player.method_5667());
            claw.method_7980(nbt);
            target.method_5673(class_1304.field_6169, claw);
            grabbed.add(target.method_5667());
        }
        // Replaces whatever list was stored under this key before.
        AbilityUtils.storeUuidList(player, getId() + "_grabbed", grabbed);
    }

    @Override
    public void onDeactivate(class_1657 player, class_1799 armorStack) {
        // Entities can only be looked up by UUID in a server world. A client call returns here and
        // leaves the stored list as it is.
        if (!(player.method_37908() instanceof class_3218 world)) return;
        for (UUID uuid : AbilityUtils.getUuidList(player, getId() + "_grabbed")) {
            // Null when the entity is gone or not in this world, and then it is skipped.
            class_1297 entity = world.method_14190(uuid);
            // Only a claw still on the head is removed. If the target has swapped it out, its
            // current head item is kept.
            if (entity instanceof class_1309 target && target.method_6118(class_1304.field_6169).method_7909() instanceof ConstructGrabItem) {
                target.method_5673(class_1304.field_6169, class_1799.field_8037);
            }
        }
        // Clearing the list stops a later deactivation from stripping the same entities again.
        AbilityUtils.storeUuidList(player, getId() + "_grabbed", new ArrayList<>());
    }
}
