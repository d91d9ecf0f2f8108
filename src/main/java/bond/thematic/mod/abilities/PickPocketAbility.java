/*
 * Strips a targeted player of items that their armor's item abilities handed out. A press starts
 * the cooldown and resolves the target. It then walks the victim's armor abilities, switching off
 * each equip, permanent-give or give ability and deleting the stacks that ability produced. Equip
 * and permanent-give stacks are found by an NBT string tag holding the ability id; give stacks are
 * found by comparing them with the ability's own item list. isBlocked refuses the press when there
 * is no target, the target is out of range, or a living target has no armor or no active item
 * ability.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2487;

import org.jetbrains.annotations.NotNull;

public class PickPocketAbility extends ThematicAbility implements IPressableAbility {

    public PickPocketAbility(String abilityId, IAbilityLike.AbilityType type) {super(abilityId, type);}

    @Override
    public void onPress(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        // The cooldown starts before any target check, so a press that ends up robbing nobody
        // still spends it.
        setCooldown(playerEntity, cooldown(playerEntity));

        class_1297 target = getTarget(playerEntity);
        // Only players are robbed. A living non-player target can pass isBlocked and still stop
        // here, with the cooldown already spent.
        if (!(target instanceof class_1657 playerVictim)) return;

        ThematicArmor armor = ThematicHelper.getArmor(playerVictim);
        if (armor == null) return;

        // The branches are else-if, so an ability matching more than one of these types is handled
        // only by the first branch it matches.
        for (ThematicAbility ability : armor.getAbilities()) {

            // Equip-style stacks carry the ability id under the "ThematicComponentType" tag.
            // Matches are deleted from the inventory and from every equipment slot.
            if (ability instanceof EquipItemAbility equipItemAbility) {
                ability.setActive(playerVictim, duration(playerEntity), false);
                ability.toggleOffEvent(playerVictim);
                ability.setActive(playerVictim, duration(playerEntity), false);
                ability.toggleOffEvent(playerVictim);

                String abilityId = ability.getId();
                // A null id can match no tag, so the removal passes are skipped, but the ability
                // has already been switched off above.
                if (abilityId == null) continue;

                // Removing a stack empties its slot in place, so indices stay aligned and no slot
                // is skipped while scanning forward.
                for (int i = 0; i < playerVictim.method_31548().method_5439(); i++) {
                    class_1799 stack = playerVictim.method_31548().method_5438(i);
                    class_2487 nbt = stack.method_7969();
                    if (nbt != null && nbt.method_10545("ThematicComponentType")) {
                        if (nbt.method_10558("ThematicComponentType").equals(abilityId)) {
                            playerVictim.method_31548().method_5441(i);
                        }
                    }
                }

                // Each equipment slot is scanned as well, and a matching stack is replaced with
                // the empty stack.
                for (class_1304 slot : class_1304.values()) {
                    class_1799 stack = playerVictim.method_6118(slot);
                    class_2487 nbt = stack.method_7969();
                    if (nbt != null && nbt.method_10545("ThematicComponentType")) {
                        if (nbt.method_10558("ThematicComponentType").equals(abilityId)) {
                            playerVictim.method_5673(slot, class_1799.field_8037);
                        }
                    }
                }
            } else if (ability instanceof GiveItemPermanentlyAbility) {
                ability.setActive(playerVictim, duration(playerEntity), false);
                ability.toggleOffEvent(playerVictim);

                String abilityId = ability.getId();
                if (abilityId == null) continue;

                for (int i = 0; i < playerVictim.method_31548().method_5439(); i++) {
                    class_1799 stack = playerVictim.method_31548().method_5438(i);
                    class_2487 nbt = stack.method_7969();
                    if (nbt != null && nbt.method_10545("ThematicComponentTypePerm")) {
                        if (nbt.method_10558("ThematicComponentTypePerm").equals(abilityId)) {
                            playerVictim.method_31548().method_5441(i);
                        }
                    }
                }

                for (class_1304 slot : class_1304.values()) {
                    class_1799 stack = playerVictim.method_6118(slot);
                    class_2487 nbt = stack.method_7969();
                    if (nbt != null && nbt.method_10545("ThematicComponentTypePerm")) {
                        if (nbt.method_10558("ThematicComponentTypePerm").equals(abilityId)) {
                            playerVictim.method_5673(slot, class_1799.field_8037);
                        }
                    }
                }
            } else if (ability instanceof GiveItemAbility giveItemAbility) {
                ability.setActive(playerVictim, duration(playerEntity), false);
                ability.toggleOffEvent(playerVictim);

                // Plain give stacks carry no id tag, so each inventory stack is compared with
                // every entry of the ability's item list through method_31577. Unlike the tagged
                // branches, this branch does not scan equipment slots.
                List<class_1799> abilityItems = giveItemAbility.itemStacks();
                for (int i = 0; i < playerVictim.method_31548().method_5439(); i++) {
                    class_1799 stack = playerVictim.method_31548().method_5438(i);
                    // Empty slots are skipped before the inner comparison loop.
                    if (stack == null || stack.method_7960()) continue;

                    for (class_1799 abilityItem : abilityItems) {
                        if (abilityItem == null || abilityItem.method_7960()) continue;

                        if (class_1799.method_31577(stack, abilityItem)) {
                            playerVictim.method_31548().method_5441(i);
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean requiresTarget() {
        return true;
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        class_1297 target = getTarget(livingEntity);
        if (target == null) return true;

        if (target.method_5739(livingEntity) > range(livingEntity)) return true;

        // A target that is not a LivingEntity skips the armor check entirely, and only the
        // inherited rules decide.
        if (target instanceof class_1309 livingTarget) {
            ThematicArmor armor = ThematicHelper.getArmor(livingTarget);
            if (armor == null) return true;

            boolean hasStealable = false;
            // Only abilities of the three item-granting types count, and only while AbilityUtils
            // reports them active on the target. One hit is enough, so the loop breaks on the
            // first.
            for (ThematicAbility ability : armor.getAbilities()) {
                if ((ability instanceof EquipItemAbility ||
                                ability instanceof GiveItemAbility ||
                                ability instanceof GiveItemPermanentlyAbility) &&
                                AbilityUtils.isActive(livingTarget, ability.getId())) {
                    hasStealable = true;
                    break;
                }
            }

            if (!hasStealable) return true;
        }

        return super.isBlocked(livingEntity);
    }

}
