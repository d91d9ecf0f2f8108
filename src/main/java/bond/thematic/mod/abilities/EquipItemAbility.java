/*
 * toggleOnEvent parses equipIds through getStacks and parseStacks, stamps each stack with this
 * ability's id under ThematicComponentType, and hands the stacks out. toggleOffEvent later finds
 * them by that tag through isGiven and removes them from the inventory and from the equipment
 * slots. The tag is the only link between the two calls, so a stack that loses it is not taken
 * back. Both events do their item work only on the server.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ThematicAbility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Toggle that hands the wearer its items while on and takes them back when off. Each given stack
 * is tagged "ThematicComponentType" with this ability's id; the geo bones (a sheathed weapon on
 * the suit) are hidden while the items are out.
 */
public class EquipItemAbility extends ThematicAbility {
    /**
     * Bone names exposed through getGeoBone; this class only stores them.
     */
    private final String[] geoBone;
    private final String[] equipIds;
    private final boolean offHand;

    public EquipItemAbility(String abilityId, String[] geoBone, String... equipIds) {
        this(abilityId, geoBone, false, equipIds);
    }

    /**
     * @param offHand whether the second item (a shield) goes into the off hand
     */
    public EquipItemAbility(String abilityId, String[] geoBone, boolean offHand, String... equipIds) {
        super(abilityId, IAbilityLike.AbilityType.TOGGLE);
        this.geoBone = geoBone;
        this.offHand = offHand;
        this.equipIds = equipIds;
    }

    public String[] getGeoBone() {
        return geoBone;
    }

    @Override
    public void toggleOnEvent(class_1309 livingEntity) {
        super.toggleOnEvent(livingEntity);
        // Non-players and client calls stop after the base event, so stacks are only created on
        // the server.
        if (!(livingEntity instanceof class_1657 player) || player.method_37908().field_9236) return;

        getStacks(equipIds).ifPresent(stacks -> {
            for (int i = 0; i < stacks.length; i++) {
                class_1799 stack = stacks[i];
                // Tagged before handing out so that isGiven can recognize the stack on toggle-off.
                stack.method_7948().method_10582("ThematicComponentType", getId());
                // Only index 1 may go to the off hand, and only when offHand is set and that hand
                // is empty. For example, with a sword then a shield and offHand true, the shield
                // goes to a free off hand; if the off hand is occupied, it is given like the
                // sword.
                if (i == 1 && offHand && player.method_6079().method_7960()) {
                    player.method_5673(class_1304.field_6171, stack);
                } else {
                    player.method_7270(stack);
                }
            }
        });
    }

    @Override
    public void toggleOffEvent(class_1309 livingEntity) {
        super.toggleOffEvent(livingEntity);
        // Client calls return after the base event.
        if (livingEntity.method_37908().field_9236) return;

        if (livingEntity instanceof class_1657 player) {
            // Scans every inventory slot, so a tagged stack is removed wherever it was moved
            // within the inventory.
            for (int i = 0; i < player.method_31548().method_5439(); i++) {
                if (isGiven(player.method_31548().method_5438(i))) player.method_31548().method_5441(i);
            }
        }
        // Then empties each tagged equipment slot; this runs for any living entity, player or not,
        // and also catches stacks worn or held.
        for (class_1304 slot : class_1304.values()) {
            if (isGiven(livingEntity.method_6118(slot))) livingEntity.method_5673(slot, class_1799.field_8037);
        }
    }

    private boolean isGiven(class_1799 stack) {
        // Stacks without NBT never match, and a stack tagged with a different ability id is left
        // alone.
        class_2487 nbt = stack.method_7969();
        return nbt != null && getId().equals(nbt.method_10558("ThematicComponentType"));
    }

    /**
     * Reads entries of the form "namespace:item;count" with optional ";namespace:enchantment:level"
     * parts; unknown items and malformed entries are skipped. Empty when nothing is left.
     */
    public Optional<class_1799[]> getStacks(String[] equipIds) {
        return parseStacks(equipIds);
    }

    static Optional<class_1799[]> parseStacks(String[] equipIds) {
        List<class_1799> stacks = new ArrayList<>();
        for (String entry : equipIds) {
            // Example: "minecraft:diamond_sword;1;minecraft:sharpness:5" splits into three parts
            // and yields one sword with that enchantment at level 5.
            String[] parts = entry.split(";");
            // An entry with no count part is skipped.
            if (parts.length < 2) continue;

            class_2960 id = class_2960.method_12829(parts[0].trim());
            if (id == null) continue;
            class_1792 item = class_7923.field_41178.method_10223(id);
            // An id that parses but is not registered comes back as field_8162 rather than null,
            // so that value marks an unknown item.
            if (item == class_1802.field_8162) continue;

            int count;
            try {
                // A non-numeric count drops the whole entry; zero or negative counts are not
                // rejected here.
                count = Integer.parseInt(parts[1].trim());
            } catch (NumberFormatException e) {
                continue;
            }
            class_1799 stack = new class_1799(item, count);

            Map<class_1887, Integer> enchantments = new HashMap<>();
            for (int i = 2; i < parts.length; i++) {
                String[] enchant = parts[i].trim().split(":");
                // Each enchantment part needs exactly namespace, path and level; any other shape
                // is ignored without dropping the stack.
                if (enchant.length != 3) continue;
                class_1887 enchantment = class_7923.field_41176.method_10223(new class_2960(enchant[0], enchant[1]));
                if (enchantment == null) continue;
                try {
                    // A bad level drops only that enchantment, and an enchantment named twice
                    // keeps the last level given.
                    enchantments.put(enchantment, Integer.parseInt(enchant[2]));
                } catch (NumberFormatException ignored) {
                }
            }
            // Enchantments are applied only when at least one survived parsing.
            if (!enchantments.isEmpty()) class_1890.method_8214(enchantments, stack);

            stacks.add(stack);
        }
        // An empty list becomes Optional.empty(), so toggleOnEvent hands out nothing when equipIds
        // is empty or every entry was skipped.
        return stacks.isEmpty() ? Optional.empty() : Optional.of(stacks.toArray(new class_1799[0]));
    }
}
