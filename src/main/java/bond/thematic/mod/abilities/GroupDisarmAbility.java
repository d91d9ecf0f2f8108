/*
 * Each active tick, this ability looks in a box sized by range() for the nearest hittable entity
 * whose armor has an item-giving ability (EquipItemAbility, GiveItemAbility or
 * GiveItemPermanentlyAbility) switched on. It pushes the player toward that target and, once the
 * target is closer than 2.5, disarms it. isBlocked runs the same armed-target search on the
 * server, so the ability cannot start when there is nobody to disarm. disarmTarget switches each
 * item ability off for duration(player) and removes the items that ability produced. It then deals
 * damage, applies an effect and plays a sound.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2183;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.NotNull;

public class GroupDisarmAbility extends ForceRunAbility implements ITemporarilyActiveAbility {

    /**
     * The type is fixed to PRESS, and the temporary active phase drives onActiveTick.
     */
    public GroupDisarmAbility(@NotNull String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onActiveTick(class_1657 player, class_1799 armorStack) {
        // The same range(player) value is used for all three box extents, and it is computed three
        // times on every tick.
        List<class_1309> potentialTargets = AbilityUtils.aoeTargets(player, range(player), range(player), range(player));
        class_1309 closestTarget = null;
        // Starting at Double.MAX_VALUE means the first armed target found always becomes the
        // closest one.
        double closestDistance = Double.MAX_VALUE;

        for (class_1309 target : potentialTargets) {
            // Skips the player itself, entities for which method_31481 is true, and any entity the
            // player cannot hit.
            if (target == player || target.method_31481() || !player.thematic$canHit(target)) continue;

            boolean isArmed = false;
            ThematicArmor armor = ThematicHelper.getArmor(target);
            if (armor != null) {
                // A target counts as armed only while one of its item abilities is active; armor
                // whose item ability is off is ignored.
                for (ThematicAbility ability : armor.getAbilities()) {
                    if ((ability instanceof EquipItemAbility ||
                            ability instanceof GiveItemAbility ||
                            ability instanceof GiveItemPermanentlyAbility) &&
                            AbilityUtils.isActive(target, ability.getId())) {
                        isArmed = true;
                        break;
                    }
                }
            }

            if (isArmed) {
                double dist = target.method_5739(player);
                // The strict less-than keeps the first-seen target when two targets are at equal
                // distance.
                if (dist < closestDistance) {
                    closestDistance = dist;
                    closestTarget = target;
                }
            }
        }

        if (closestTarget != null) {
            // The offset to the target is normalised and then scaled by 0.4, so the push has the
            // same size at any distance: a target 6 away and one 3 away both give a 0.4 step.
            class_243 direction = closestTarget.method_19538().method_1020(player.method_19538()).method_1029();
            player.method_18799(direction.method_1021(0.4));
            player.field_6037 = true;

            // The disarm happens only inside 2.5. It can repeat on later ticks if the target still
            // counts as armed and stays that close.
            if (closestDistance < 2.5) {
                disarmTarget(player, closestTarget);
            }
            // method_5702 gets the target position on every tick that a target exists, even before
            // the target is in reach.
            player.method_5702(class_2183.class_2184.field_9851, closestTarget.method_19538());
        }
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // On the client side (field_9236 true), the target search is skipped and only the parent
        // check applies.
        if(livingEntity.method_37908().field_9236) return super.isBlocked(livingEntity);
        // Same box and filters as onActiveTick, but distance plays no part here: any armed target
        // in range is enough.
        List<class_1309> potentialTargets = AbilityUtils.aoeTargets(livingEntity, range(livingEntity), range(livingEntity), range(livingEntity));
        boolean hasTarget = false;
        for (class_1309 target : potentialTargets) {
            if(target == livingEntity || target.method_31481() || !livingEntity.thematic$canHit(target)) continue;
            ThematicArmor armor = ThematicHelper.getArmor(target);
            if (armor != null) {
                for (ThematicAbility ability : armor.getAbilities()) {
                    if ((ability instanceof EquipItemAbility ||
                            ability instanceof GiveItemAbility ||
                            ability instanceof GiveItemPermanentlyAbility) &&
                            AbilityUtils.isActive(target, ability.getId())) {
                        hasTarget = true;
                        break;
                    }
                }
            }
            // Stops at the first armed target, since one is enough to allow the ability.
            if(hasTarget)
                break;
        }
        // With no armed target, the ability is blocked; otherwise the parent's rules decide.
        if(!hasTarget) return true;
        return super.isBlocked(livingEntity);
    }

    /**
     * Handles each of the target's abilities by its type. After that, it always applies
     * damage(player), the effect and the sound, whatever was removed.
     */
    private void disarmTarget(class_1657 player, class_1309 target) {
        ThematicArmor armor = ThematicHelper.getArmor(target);
        if (armor != null) {
            for (ThematicAbility ability : armor.getAbilities()) {
                if (ability instanceof EquipItemAbility) {
                    // Only EquipItemAbility also gets toggleOffEvent; the other two types are just
                    // set inactive for duration(player).
                    ability.setActive(target, duration(player), false);
                    ability.toggleOffEvent(target);
                    String abilityId = ability.getId();
                    if (abilityId != null) {
                        if (target instanceof class_1657 playerTarget) {
                            // Only player targets have their inventory scanned. A stack is cleared
                            // by slot index when its ThematicComponentType tag equals the ability
                            // id. The equipment-slot pass below runs for every living target.
                            for (int i = 0; i < playerTarget.method_31548().method_5439(); i++) {
                                class_1799 stack = playerTarget.method_31548().method_5438(i);
                                class_2487 nbt = stack.method_7969();
                                if (nbt != null && nbt.method_10545("ThematicComponentType") && nbt.method_10558("ThematicComponentType").equals(abilityId)) {
                                    playerTarget.method_31548().method_5441(i);
                                }
                            }
                        }
                        // Every class_1304 slot is checked, and a matching stack is replaced with
                        // class_1799.field_8037.
                        for (class_1304 slot : class_1304.values()) {
                            class_1799 stack = target.method_6118(slot);
                            class_2487 nbt = stack.method_7969();
                            if (nbt != null && nbt.method_10545("ThematicComponentType") && nbt.method_10558("ThematicComponentType").equals(abilityId)) {
                                target.method_5673(slot, class_1799.field_8037);
                            }
                        }
                    }
                } else if (ability instanceof GiveItemPermanentlyAbility) {
                    ability.setActive(target, duration(player), false);
                    String abilityId = ability.getId();
                    if (abilityId != null) {
                        if (target instanceof class_1657 playerTarget) {
                            for (int i = 0; i < playerTarget.method_31548().method_5439(); i++) {
                                class_1799 stack = playerTarget.method_31548().method_5438(i);
                                class_2487 nbt = stack.method_7969();
                                // Works like the equip branch, but the key is
                                // ThematicComponentTypePerm, so permanent items are matched apart
                                // from equipped ones.
                                if (nbt != null && nbt.method_10545("ThematicComponentTypePerm") && nbt.method_10558("ThematicComponentTypePerm").equals(abilityId)) {
                                    playerTarget.method_31548().method_5441(i);
                                }
                            }
                        }
                        for (class_1304 slot : class_1304.values()) {
                            class_1799 stack = target.method_6118(slot);
                            class_2487 nbt = stack.method_7969();
                            if (nbt != null && nbt.method_10545("ThematicComponentTypePerm") && nbt.method_10558("ThematicComponentTypePerm").equals(abilityId)) {
                                target.method_5673(slot, class_1799.field_8037);
                            }
                        }
                    }
                } else if (ability instanceof GiveItemAbility giveItemAbility) {
                    ability.setActive(target, duration(player), false);
                    if (target instanceof class_1657 playerTarget) {
                        // GiveItemAbility items are matched without an id tag. Each non-empty
                        // inventory stack is compared with every stack from itemStacks() through
                        // method_31577. Only player inventories are scanned here, not equipment
                        // slots.
                        List<class_1799> abilityItems = giveItemAbility.itemStacks();

                        if (abilityItems != null) {
                            for (int i = 0; i < playerTarget.method_31548().method_5439(); i++) {
                                class_1799 stack = playerTarget.method_31548().method_5438(i);

                                if (stack != null && !stack.method_7960()) {
                                    for (class_1799 abilityItem : abilityItems) {
                                        if (abilityItem != null && !abilityItem.method_7960() && class_1799.method_31577(stack, abilityItem)) {
                                            playerTarget.method_31548().method_5441(i);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The damage source is built from the player's damage sources with the player as attacker.
        // The amount is damage(player) as a float.
        target.method_5643(player.method_48923().method_48802(player), (float) damage(player));
        // duration and amplifier are cast to int, which drops any fraction, so 99.7 becomes 99.
        target.method_6092(new class_1293(class_1294.field_5911, (int) duration(player), (int) amplifier(player)));
        // The sound plays at the target's block position.
        player.method_37908().method_8396(null, target.method_24515(), class_3417.field_15239, class_3419.field_15248, 1.0f, 1.0f);
    }
}
