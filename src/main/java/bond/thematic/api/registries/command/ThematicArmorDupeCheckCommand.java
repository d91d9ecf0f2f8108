package bond.thematic.api.registries.command;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.mod.Thematic;

import com.mojang.brigadier.CommandDispatcher;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * /thematic dupecheck: every Thematic armor stack gets a random "ArmorUUID" the first time its NBT
 * is filled in (ThematicArmor.getArmorNBT), so two stacks sharing one are copies of the same suit.
 * The command scans the inventories of all online players and reports each shared ArmorUUID.
 */
public class ThematicArmorDupeCheckCommand {

	public static void registerCommand(CommandDispatcher<class_2168> dispatcher) {
		// Permission level 2 limits the check to operators and the console.
		dispatcher.register(class_2170.method_9247("thematic").then(class_2170.method_9247("dupecheck").requires(source -> source.method_9259(2))
				.executes(ctx -> executeDupeCheck(ctx.getSource()))));
	}

	private static int executeDupeCheck(class_2168 source) {
		// A console or command block source has no player, so the log shows "Server" instead.
		String playerName = source.method_44023() != null ? source.method_44023().method_5477().getString() : "Server";
		Thematic.LOGGER.info("Admin {} ran the armor dupe check", playerName);

		// ArmorUUID to "player: item" for every stack that carries it. Stacks without NBT are
		// skipped rather than initialised.
		Map<UUID, List<String>> holders = new LinkedHashMap<>();
		for (class_3222 player : source.method_9211().method_3760().method_14571()) {
			class_1661 inventory = player.method_31548();
			// Only each player's own inventory is scanned; copies held in chests or other
			// containers are not found.
			for (int slot = 0; slot < inventory.method_5439(); slot++) {
				class_1799 stack = inventory.method_5438(slot);
				// Has-NBT is checked first because the compound is read on the very next line.
				if (!(stack.method_7909() instanceof ThematicArmor) || !stack.method_7985()) continue;
				class_2487 nbtCompound = stack.method_7969();
				// A stack without an ArmorUUID is skipped, not given one, so running the check
				// never changes an item.
				if (!nbtCompound.method_25928("ArmorUUID")) continue;
				// Two copies held by the same player list that player twice, and this still counts
				// as a duplicate.
				holders.computeIfAbsent(nbtCompound.method_25926("ArmorUUID"), uuid -> new ArrayList<>())
						.add(player.method_5477().getString() + ": " + stack.method_7964().getString());
			}
		}

		int dupes = 0;
		for (Map.Entry<UUID, List<String>> entry : holders.entrySet()) {
			// An ArmorUUID found on a single stack is the normal case and is not reported.
			if (entry.getValue().size() < 2) continue;
			dupes++;
			source.method_45068(class_2561.method_43470("Duplicated armor " + entry.getKey() + ": ").method_27692(class_124.field_1061)
					.method_10852(class_2561.method_43470(String.join(", ", entry.getValue())).method_27692(class_124.field_1054)));
		}

		if (dupes == 0) {
			source.method_45068(class_2561.method_43470("No duplicated Thematic Armor found.").method_27692(class_124.field_1060));
		}
		// The result counts shared UUIDs, not stacks: three copies of one suit count as 1.
		return dupes;
	}
}
