/*
 * Builds the stacks for EquipItemAbility from spec strings of the form
 * item;count;namespace:path:level;… and skips any entry that is blank, malformed, has a
 * non-positive count or names an unknown item. Each remaining entry becomes one stack, enchanted
 * when its enchantment parts parse. Entries whose text contains cattleman also get NBT tags, one
 * of which holds this ability's id. When no entry survives, Optional.empty() is returned.
 */
package bond.thematic.mod.abilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class EquipGunColorAbility extends EquipItemAbility {
    public EquipGunColorAbility(String id, String[] geoBone, String... equipIds) {
        super(id, geoBone, equipIds);
    }

    @Override
    public Optional<class_1799[]> getStacks(String[] equipIds) {
        List<class_1799> itemStackList = new ArrayList<>();

        for (String itemStr : equipIds) {
            // For example, minecraft:bow;1;minecraft:power:3 gives one bow with that enchantment
            // at level 3, while minecraft:bow alone or minecraft:bow;0 is skipped.
            if (itemStr.trim().isEmpty()) continue;

            String[] parts = itemStr.split(";");
            if (parts.length < 2) continue;

            String itemIdentifier = parts[0].trim();
            int count;

            try {
                count = Integer.parseInt(parts[1].trim());
                if (count <= 0) continue;
            } catch (NumberFormatException e) {
                continue;
            }

            try {
                class_2960 id = class_2960.method_12829(itemIdentifier);
                if (id == null) continue;

                class_1792 item = class_7923.field_41178.method_10223(id);
                // Entries whose lookup yields class_1802.field_8162 are dropped.
                if (item == class_1802.field_8162) continue;

                class_1799 stack = new class_1799(item, count);

                if (parts.length > 2) {
                    Map<class_1887, Integer> enchantments = new HashMap<>();
                    for (int i = 2; i < parts.length; i++) {
                        String enchantmentStr = parts[i].trim();
                        if (enchantmentStr.isEmpty()) continue;

                        String[] enchantParts = enchantmentStr.split(":");
                        // An enchantment part needs exactly three colon-separated fields; a part
                        // such as power:3 has only two and is dropped without an error.
                        if (enchantParts.length == 3) {
                            try {
                                class_2960 enchantId = new class_2960(enchantParts[0], enchantParts[1]);
                                int level = Integer.parseInt(enchantParts[2]);

                                class_1887 enchantment = class_7923.field_41176.method_10223(enchantId);
                                // A parse or lookup failure skips only that enchantment, and a
                                // repeated enchantment keeps the last level given.
                                if (enchantment != null) {
                                    enchantments.put(enchantment, level);
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    }

                    if (!enchantments.isEmpty()) {
                        class_1890.method_8214(enchantments, stack);
                    }
                }

                // The match is on the whole spec string, so cattleman in any part of it, an
                // enchantment included, adds the tags.
                if (itemStr.contains("cattleman")) {
                    class_2487 nbt = stack.method_7948();

                    nbt.method_10582("prefix", "gold");
                    nbt.method_10556("shouldGlow", false);

                    nbt.method_10582("ThematicComponentTypePerm", getId());
                }

                itemStackList.add(stack);

            } catch (Exception ignored) {
            }
        }

        class_1799[] itemStacks = itemStackList.toArray(new class_1799[0]);
        return itemStackList.isEmpty() ? Optional.empty() : Optional.of(itemStacks);
    }
}
