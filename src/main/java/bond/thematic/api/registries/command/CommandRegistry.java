/*
 * Registers the mod's chat commands with Brigadier and holds the handlers they call. init() hooks
 * one callback that builds every command tree each time it fires. Most trees hang off a shared
 * "thematic" root, which Brigadier merges across the separate register calls, while "withdrawal"
 * is a root of its own. Each handler reads state from the executing source, from ArmorRegistry or
 * AbilityRegistry, or from the ability-options component that getAbilityOptionsComponent pulls off
 * the server scoreboard. It then edits player items or components and reports back through the
 * source. Several handlers return 0 even on success, so the int result is not a plain success
 * flag.
 */
package bond.thematic.api.registries.command;

import bond.thematic.api.ability.DefaultOptions;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.network.ThematicNetwork;
import bond.thematic.api.network.packet.S2CChooseStarter;
import bond.thematic.api.registries.armors.PackManager;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.ThematicArmorAlt;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ScoreboardComponents;
import bond.thematic.api.registries.data.ability.AbilityDataComponent;
import bond.thematic.api.registries.data.ability.AbilityOptionsComponent;
import bond.thematic.api.registries.data.ability.ArmorCaptureComponent;
import bond.thematic.api.registries.data.ability.ShapeShiftComponent;
import bond.thematic.api.registries.recipe.SuitRecipe;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Constants;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.abilities.AbilityRegistry;
import bond.thematic.mod.abilities.PowerChargeAbility;
import bond.thematic.mod.item.currency.ItemWallet;
import bond.thematic.mod.screen.ThematicPacksScreen;
import bond.thematic.mod.util.HotReloadEngine;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1863;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_2186;
import net.minecraft.class_2232;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3956;
import net.minecraft.class_5250;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Static-only holder: nothing here keeps state between calls, and every handler works only from
 * its source argument and the global registries.
 */
public class CommandRegistry {
	
	/**
	 * Must be called once during mod setup. Registering the callback twice would register the
	 * callback body twice per dispatcher, adding the same command nodes again.
	 */
	public static void init() {
		// Everything inside runs when the callback fires, not when init() runs. Registries and
		// packs are read only later, at execution or suggestion time.
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			ThematicArmorDupeCheckCommand.registerCommand(dispatcher);

			// Goes through reflection so the build still works when the optional Google Sheets
			// command class is absent.
			registerGoogleSheetsCommand(dispatcher);

			ThematicWaveCommands.register(dispatcher, registryAccess, environment);

			// "/thematic development toggle": the requires predicate hides and blocks the node for
			// sources that fail method_9259(2). Brigadier applies a requires check to the whole
			// subtree beneath it.
			dispatcher.register(class_2170.method_9247("thematic").then(class_2170.method_9247("development").requires(source -> source.method_9259(2)).then(class_2170.method_9247("toggle").executes((ctx) -> {

				HotReloadEngine.toggle();

				ctx.getSource().method_45068(class_2561.method_43470("Toggled Hot Reload Engine."));

				return 1;

			}))));

			// "/thematic viewer" takes no arguments. It only reports on items the executing player
			// has in the two slots that executeView checks.
			dispatcher.register(class_2170.method_9247("thematic").then(class_2170.method_9247("viewer").requires(source -> source.method_9259(2)).executes((ctx) -> executeView(ctx.getSource()))));


			// "/thematic packs" has no requires on the bare node or on "list", so any source may
			// run them. "enable" and "disable" carry their own method_9259(2) check.
			dispatcher.register(class_2170.method_9247("thematic").then(class_2170.method_9247("packs")
					.executes(ctx -> {
						// Both tests must pass before ClientHandler is touched. The environment
						// check keeps a dedicated server from reaching the client-only class. The
						// command still returns 1 when nothing opens.
						if (ctx.getSource().method_43737() && net.fabricmc.loader.api.FabricLoader.getInstance().getEnvironmentType() == net.fabricmc.api.EnvType.CLIENT) {
							ClientHandler.openPacksScreen();
						}
						return 1;
					})
					.then(class_2170.method_9247("list").executes(ctx -> {
						// Each pack gets its own feedback line. The lambda captures the loop
						// variable, which is safe because the enhanced-for variable is effectively
						// final per iteration.
						List<PackManager.LocalPackInfo> packs = PackManager.getLocalPacks();
						ctx.getSource().method_9226(() -> class_2561.method_43470("§6--- Thematic Hero Packs ---"), false);
						for (var pack : packs) {
							String status = pack.enabled() ? "§a[Enabled]" : "§c[Disabled]";
							ctx.getSource().method_9226(() -> class_2561.method_43470("§7- " + pack.name() + " " + status), false);
						}
						return 1;
					}))
					.then(class_2170.method_9247("enable").requires(source -> source.method_9259(2)).then(class_2170.method_9244("name", StringArgumentType.string()).executes(ctx -> {
						// StringArgumentType.string() accepts either one bare word or a quoted
						// string, so names with spaces must be quoted, as in /thematic packs
						// enable "My Pack". The name goes to PackManager unvalidated, and success
						// is reported whatever togglePack did.
						String name = StringArgumentType.getString(ctx, "name");
						PackManager.togglePack(name, true);
						ctx.getSource().method_9226(() -> class_2561.method_43470("§aEnabled pack: " + name), false);
						return 1;
					})))
					.then(class_2170.method_9247("disable").requires(source -> source.method_9259(2)).then(class_2170.method_9244("name", StringArgumentType.string()).executes(ctx -> {
						String name = StringArgumentType.getString(ctx, "name");
						PackManager.togglePack(name, false);
						ctx.getSource().method_9226(() -> class_2561.method_43470("§eDisabled pack: " + name), false);
						return 1;
					})))
			));


			// integer() has no bounds, so zero and negative charges pass through to executeRingSet
			// unchanged.
			dispatcher.register(class_2170.method_9247("thematic").then(class_2170.method_9247("ring").requires(source -> source.method_9259(2)).then(class_2170.method_9247("set").then(class_2170.method_9244("charge", IntegerArgumentType.integer())
					.executes(ctx -> executeRingSet(ctx.getSource(), IntegerArgumentType.getInteger(ctx, "charge")))))));
			
			dispatcher.register(class_2170.method_9247("thematic").then(class_2170.method_9247("shiny").requires(source -> source.method_9259(2))
					.executes(ctx -> executeShiny(ctx.getSource()))));
			
			// "/thematic starter" has no requires, so any source may run it. executeStarter only
			// sends something when a player executed it.
			dispatcher.register(class_2170.method_9247("thematic").then(class_2170.method_9247("starter")
					.executes(ctx -> executeStarter(ctx.getSource()))));
			
			dispatcher.register(class_2170.method_9247("thematic").then(class_2170.method_9247("rarity").requires(source -> source.method_9259(2))
					.then(class_2170.method_9244("iv", IntegerArgumentType.integer()).executes((ctx) -> executeRarity(ctx.getSource(), IntegerArgumentType.getInteger(ctx, "iv"))))));
			
			dispatcher.register(class_2170.method_9247("thematic").then(class_2170.method_9247("reset").requires(source -> source.method_9259(2))
					.executes(ctx -> executeReset(ctx.getSource()))));

			dispatcher.register(class_2170.method_9247("thematic").then(class_2170.method_9247("versions").requires(source -> source.method_9259(2))
					.executes(ctx -> executeVersions(ctx.getSource()))));
			
			// The suggestions come from suitNameSuggestions, but the parsed suit id is free-form.
			// Only its method_12832() part reaches the handler, and unknown ids are caught there.
			// integer(1) rejects a time of 0 or less at parse time.
			dispatcher.register(class_2170.method_9247("thematic").then(class_2170.method_9247("shapeshift").requires(source -> source.method_9259(2))
							.then(class_2170.method_9247("suit")
									.then(class_2170.method_9244("target", class_2186.method_9309())
											.then(class_2170.method_9244("suitId", class_2232.method_9441())
													.suggests(suitNameSuggestions())
													.then(class_2170.method_9244("time", IntegerArgumentType.integer(1))
															.executes(ctx -> executeRenderCapture(ctx.getSource(),
																	class_2186.method_9313(ctx, "target"),
																	class_2232.method_9443(ctx, "suitId").method_12832(),
																	IntegerArgumentType.getInteger(ctx, "time"))))))))
			);
			
			// Same shape as the shapeshift tree, plus a health argument clamped by Brigadier to 1
			// through 20 before executeSuitCapture runs.
			dispatcher.register(class_2170.method_9247("thematic").then(class_2170.method_9247("capture").requires(source -> source.method_9259(2))
									.then(class_2170.method_9247("suit")
											.then(class_2170.method_9244("target", class_2186.method_9309())
													.then(class_2170.method_9244("suitId", class_2232.method_9441())
															.suggests(suitNameSuggestions())
															.then(class_2170.method_9244("health", IntegerArgumentType.integer(1, 20))
																	.then(class_2170.method_9244("time", IntegerArgumentType.integer(1))
																			.executes(ctx -> executeSuitCapture(ctx.getSource(),
																						class_2186.method_9313(ctx, "target"),
																						class_2232.method_9443(ctx, "suitId").method_12832(),
																						IntegerArgumentType.getInteger(ctx, "health"),
																						IntegerArgumentType.getInteger(ctx, "time")))))))))
			);

			// Gated at method_9259(4), a higher threshold than the other admin commands. The
			// one-argument form passes a null target, so executeGiveRecipe only logs and gives
			// nothing; the target form does the actual giving.
			dispatcher.register(class_2170.method_9247("thematic")
					.then(class_2170.method_9247("give").requires(cs -> cs.method_9259(4))
							.then(class_2170.method_9247("recipe")
									.then(class_2170.method_9244("suitId", class_2232.method_9441())
											.suggests(suitIdSuggestions())
											.executes(ctx -> executeGiveRecipe(ctx.getSource(), class_2232.method_9443(ctx, "suitId"), null))
											.then(class_2170.method_9244("target", class_2186.method_9309())
													.executes(ctx -> executeGiveRecipe(ctx.getSource(), class_2232.method_9443(ctx, "suitId"), class_2186.method_9313(ctx, "target"))))
									))));

			// A separate root command with no requires. integer(0) allows 0 but rejects negatives
			// before executeWithdrawal is reached.
			dispatcher.register(class_2170.method_9247("withdrawal")
					.then(class_2170.method_9244("amount", IntegerArgumentType.integer(0))
							.executes(ctx -> executeWithdrawal(ctx.getSource(), IntegerArgumentType.getInteger(ctx, "amount")))));

			// The enable, lookup, map and disable subtrees each register their own "ability"
			// literal. Brigadier merges them under one "thematic ability" node, together with view
			// and set from the later register call.
			dispatcher.register(class_2170.method_9247("thematic").then(class_2170.method_9247("ability").then(class_2170.method_9247("enable").requires(source -> source.method_9259(2))
									.then(class_2170.method_9244("abilityId", class_2232.method_9441()).suggests(abilityIdSuggestions())
											.executes(ctx -> executeEnableAbility(ctx.getSource(), class_2232.method_9443(ctx, "abilityId"))))))
			);

			dispatcher.register(class_2170.method_9247("thematic").then(class_2170.method_9247("ability").then(class_2170.method_9247("lookup").requires(source -> source.method_9259(2))
									.then(class_2170.method_9244("abilityId", class_2232.method_9441()).suggests(abilityIdSuggestions())
											.executes(ctx -> executeSendSuitId(ctx.getSource(), class_2232.method_9443(ctx, "abilityId"))))))
			);

			// The "map" command parses an abilityId, but the handler runs the cover report across
			// every registered armor.
			dispatcher.register(class_2170.method_9247("thematic").then(class_2170.method_9247("ability").then(class_2170.method_9247("map").requires(source -> source.method_9259(2))
									.then(class_2170.method_9244("abilityId", class_2232.method_9441()).suggests(abilityIdSuggestions())
											.executes(ctx -> explainMinimumSuitCover(ctx.getSource())))))
			);

			dispatcher.register(class_2170.method_9247("thematic").then(class_2170.method_9247("ability").then(class_2170.method_9247("disable").requires(source -> source.method_9259(2))
									.then(class_2170.method_9244("abilityId", class_2232.method_9441()).suggests(abilityIdSuggestions())
											.executes(ctx -> executeDisableAbility(ctx.getSource(), class_2232.method_9443(ctx, "abilityId"))))))
			);

			// "view" has no requires, so any source can read options, while "set" needs
			// method_9259(2). The value is parsed as a double, and executeSetAbilityOption narrows
			// it to int for some options.
			dispatcher.register(class_2170.method_9247("thematic")
					.then(class_2170.method_9247("ability").then(class_2170.method_9247("view").then(class_2170.method_9244("abilityId", class_2232.method_9441()).suggests(abilityIdSuggestions())
										.executes(ctx -> executeViewAbilityOptions(
												ctx.getSource(), class_2232.method_9443(ctx, "abilityId")))))
							.then(class_2170.method_9247("set").requires(source -> source.method_9259(2))
									.then(class_2170.method_9244("abilityId", class_2232.method_9441()).suggests(abilityIdSuggestions())
											.then(class_2170.method_9244("option", StringArgumentType.word()).suggests(optionSuggestions())
													.then(class_2170.method_9244("value", DoubleArgumentType.doubleArg())
															.executes(ctx -> executeSetAbilityOption(ctx.getSource(), class_2232.method_9443(ctx, "abilityId"),
																			StringArgumentType.getString(ctx, "option"), DoubleArgumentType.getDouble(ctx, "value"))
													))))))
					.then(class_2170.method_9247("dump_armors").requires(source -> source.method_9259(2))
							.executes(ctx -> executeDumpArmors(ctx.getSource())))
			);
		});
	}

	/**
	 * Looks the class up by name at registration time and calls its static
	 * register(CommandDispatcher) with a null receiver.
	 */
	private static void registerGoogleSheetsCommand(com.mojang.brigadier.CommandDispatcher<class_2168> dispatcher) {
		try {
			Class<?> commandClass = Class.forName("bond.thematic.api.registries.command.GoogleSheetsCommand");
			commandClass.getMethod("register", com.mojang.brigadier.CommandDispatcher.class).invoke(null, dispatcher);
		} catch (ClassNotFoundException e) {
			// A missing class is expected and logged at debug. Any other reflective failure, such
			// as a missing method or an exception thrown inside register, is logged as an error.
			// Neither case stops the other commands from registering.
			Thematic.LOGGER.debug("Google Sheets command not available in this build.");
		} catch (Exception e) {
			Thematic.LOGGER.error("Failed to register Google Sheets command", e);
		}
	}

	/**
	 * Finds the first armor that has the given ability, tells the source where its data file lives
	 * and gives the armor to the executing player.
	 */
	private static int executeSendSuitId(class_2168 source, class_2960 abilityId) {
		// Scans armors in registry order, and each armor's abilities in its own order. The first
		// armor holding an ability whose id equals method_12832() of the argument wins, so later
		// armors with the same ability are never reported.
		for (ThematicArmor armor : ArmorRegistry.getArmors()) {
			for (ThematicAbility ability : armor.getAbilities()) {
				if (ability.getId().equals(abilityId.method_12832())) {
					source.method_45068(class_2561.method_43470("Found '" + armor.getIdentifier() + "' with " + ability.getId() + "."));
					// Alt armors keep their JSON under an extra "alt" folder. The printed path
					// mirrors that: resources/data/thematic/armors/<collection>/alt/<id>.json
					// versus .../<collection>/<id>.json.
					if (armor instanceof ThematicArmorAlt) {
						source.method_45068(class_2561.method_43470("resources/data/thematic/armors/" + armor.getCollection().getString() + "/alt/" + armor.getIdentifier().method_12832() + ".json"));
					} else {
						source.method_45068(class_2561.method_43470("resources/data/thematic/armors/" + armor.getCollection().getString() + "/" + armor.getIdentifier().method_12832() + ".json"));
					}
					class_1799 suit = new class_1799(armor);
					// If method_7270 returns false, or leaves part of the stack behind, the
					// remaining stack goes to method_7328 instead, so the suit is not silently
					// lost.
					if (!source.method_44023().method_7270(suit) || !suit.method_7960()) source.method_44023().method_7328(suit, false);
					return 1;
				}
			}
		}
		source.method_45068(class_2561.method_43470("Could not find '" + abilityId.method_12832() + "'"));
		// Returns -1 when no armor lists the ability, and 1 on the first hit.
		return -1;
	}

	private static int executeDumpArmors(class_2168 source) {
		try {
			// Writes to thematic_armors_dump.csv in the game directory. FileWriter truncates any
			// earlier dump on each run.
			File file = FabricLoader.getInstance().getGameDir().resolve("thematic_armors_dump.csv").toFile();
			// Try-with-resources closes the writer before the success message, so the file is
			// complete by the time the source is told about it.
			try (PrintWriter writer = new PrintWriter(new FileWriter(file))) {
				writer.println("ID,Name,Collection,Type,Tier,WIP,Abilities,Cape,Glider");
				
				for (ThematicArmor armor : ArmorRegistry.getArmors()) {
					String id = armor.getIdentifier().toString();
					String name = armor.getArmorId();
					String collection = "null";
					if (armor.getCollectionType() != null) {
						collection = armor.getCollectionType().getID();
					}
					String type = "Main";
					int tier = armor.getTier();
					boolean isWip = armor.isWip();
					// CSV quoting: the value is wrapped in double quotes and any inner quote is
					// doubled. For example, a toString of a"b becomes "a""b". The same is done for
					// cape and glider, whose nulls are written as "null".
					String abilities = "\"" + armor.getAbilities().toString().replace("\"", "\"\"") + "\"";
					String cape = "\"" + (armor.getCape() != null ? armor.getCape().toString().replace("\"", "\"\"") : "null") + "\"";
					String glider = "\"" + (armor.getGlider() != null ? armor.getGlider().toString().replace("\"", "\"\"") : "null") + "\"";
					
					// Nine columns in header order. Id, name and collection are written unquoted,
					// and the Type column is the literal "Main" here and "Alt" in the second loop.
					writer.println(String.format("%s,%s,%s,%s,%d,%b,%s,%s,%s", id, name, collection, type, tier, isWip, abilities, cape, glider));
				}
				
				// Alts are written after all main armors, so the file lists every main armor
				// first, then every alt.
				for (ThematicArmorAlt alt : ArmorRegistry.getAlts()) {
					String id = alt.getIdentifier().toString();
					String name = alt.getArmorId();
					String collection = "null";
					if (alt.getCollectionType() != null) {
						collection = alt.getCollectionType().getID();
					}
					String type = "Alt";
					int tier = alt.getTier();
					boolean isWip = alt.isWip();
					String abilities = "\"" + alt.getAbilities().toString().replace("\"", "\"\"") + "\"";
					String cape = "\"" + (alt.getCape() != null ? alt.getCape().toString().replace("\"", "\"\"") : "null") + "\"";
					String glider = "\"" + (alt.getGlider() != null ? alt.getGlider().toString().replace("\"", "\"\"") : "null") + "\"";
					
					writer.println(String.format("%s,%s,%s,%s,%d,%b,%s,%s,%s", id, name, collection, type, tier, isWip, abilities, cape, glider));
				}
			}
			// Feedback is sent only when a player executed it; console runs get the file but no
			// message.
			if (source.method_44023() != null) {
				source.method_45068(class_2561.method_43470("Dumped armors to thematic_armors_dump.csv in the run directory."));
			}
			return 1;
		} catch (IOException e) {
			// A failed write prints the stack trace and returns 0; a partially written file may
			// remain.
			e.printStackTrace();
			if (source.method_44023() != null) {
				source.method_45068(class_2561.method_43470("Failed to dump armors. Check logs."));
			}
			return 0;
		}
	}

	/**
	 * Greedy set cover over ability ids. The universe is the union of every armor's abilities, and
	 * each step picks the armor adding the most still-uncovered ids. Greedy always finds a cover,
	 * but not necessarily the smallest one.
	 */
	public static int explainMinimumSuitCover(class_2168 source) {
		Set<class_2960> universeOfAbilities = new HashSet<>();
		Map<ThematicArmor, Set<class_2960>> suitToAbilitiesMap = new HashMap<>();

		for (ThematicArmor armor : ArmorRegistry.getArmors()) {
			Set<class_2960> abilitiesInSuit = armor.getAbilities().stream()
					.map(ability -> new class_2960(ability.getId()))
					.collect(Collectors.toSet());
			// Armors with no abilities are left out of both the universe and the candidate map, so
			// they can never be picked.
			if (!abilitiesInSuit.isEmpty()) {
				universeOfAbilities.addAll(abilitiesInSuit);
				suitToAbilitiesMap.put(armor, abilitiesInSuit);
			}
		}

		if (universeOfAbilities.isEmpty()) {
			source.method_45068(class_2561.method_43470("No abilities were found to cover.").method_27692(class_124.field_1054));
			return 1;
		}

		Set<class_2960> uncoveredAbilities = new HashSet<>(universeOfAbilities);
		// Copies are worked on, so removing covered ids and used suits leaves the original
		// universe and map intact.
		Map<ThematicArmor, Set<class_2960>> availableSuits = new HashMap<>(suitToAbilitiesMap);
		int step = 1;

		source.method_45068(class_2561.method_43470("--- Calculating Optimal Suit Coverage ---").method_27692(class_124.field_1075));

		// Greedy set cover: repeatedly pick the suit that covers the most still-uncovered abilities.
		while (!uncoveredAbilities.isEmpty()) {
			ThematicArmor bestSuit = null;
			Set<class_2960> bestCoverage = Collections.emptySet();

			// Intersects each remaining suit's abilities with what is still uncovered. The strict
			// > keeps the first suit seen on a tie, and HashMap iteration order decides which one
			// that is.
			for (Map.Entry<ThematicArmor, Set<class_2960>> entry : availableSuits.entrySet()) {
				Set<class_2960> intersection = new HashSet<>(entry.getValue());
				intersection.retainAll(uncoveredAbilities);

				// Example: with A={x,y}, B={y,z} and C={z}, step 1 picks A (2 new), leaving {z}.
				// Step 2 picks whichever of B or C is iterated first, since each adds 1.
				if (intersection.size() > bestCoverage.size()) {
					bestCoverage = intersection;
					bestSuit = entry.getKey();
				}
			}

			// bestSuit stays null only if no remaining suit adds anything. Every uncovered id
			// belongs to some unpicked suit, so with this construction the loop ends by emptying
			// uncoveredAbilities.
			if (bestSuit == null) {
				break;
			}

			source.method_45068(class_2561.method_43470("Step " + step + ": Equip '")
					.method_10852(class_2561.method_43470(bestSuit.getIdentifier().method_12832()).method_27692(class_124.field_1065)).method_27693("'."));

			String coveredAbilitiesString = bestCoverage.stream()
					.map(class_2960::method_12832)
					.collect(Collectors.joining(", "));
			source.method_45068(class_2561.method_43470("   Reason: ")
					.method_10852(class_2561.method_43470("Covers " + bestCoverage.size() + " new abilit" + (bestCoverage.size() == 1 ? "y" : "ies") + ": ").method_27692(class_124.field_1080))
					.method_10852(class_2561.method_43470(coveredAbilitiesString).method_27692(class_124.field_1060)));

			// Removing the chosen suit keeps it from being picked again. Removing its ids means
			// later intersections count only genuinely new abilities.
			uncoveredAbilities.removeAll(bestCoverage);
			availableSuits.remove(bestSuit);
			step++;
		}

		source.method_45068(class_2561.method_43470("---------------------------------------").method_27692(class_124.field_1075));

		// 1 when every ability ended up covered, -1 if the loop stopped early.
		return uncoveredAbilities.isEmpty() ? 1 : -1;
	}

	private static int executeEnableAbility(class_2168 source, class_2960 abilityId) {
		// Console and other non-player sources are logged as "Server".
		String playerName = source.method_44023() != null ? source.method_44023().method_5477().getString() : "Server";
		Thematic.LOGGER.info("Admin {} enabled ability: {}", playerName, abilityId);

		AbilityOptionsComponent abilityOptionsComponent = getAbilityOptionsComponent(source);
		if (abilityOptionsComponent == null) {
			source.method_9213(class_2561.method_43470("Unable to access Ability Options Component."));
			return 0;
		}

		// A null from getOptions is treated as an unknown ability, and the component is left
		// unchanged.
		DefaultOptions options = abilityOptionsComponent.getOptions(abilityId);
		if (options == null) {
			source.method_9213(class_2561.method_43470("Ability '" + abilityId + "' not found."));
			return 0;
		}

		// The change goes into the scoreboard-attached component, so it applies server-wide, not
		// just to the executing player.
		abilityOptionsComponent.setEnabled(abilityId);
		source.method_45068(class_2561.method_43470("Ability '" + abilityId + "' has been enabled."));

		return 1;
	}

	private static int executeDisableAbility(class_2168 source, class_2960 abilityId) {
		String playerName = source.method_44023() != null ? source.method_44023().method_5477().getString() : "Server";
		Thematic.LOGGER.info("Admin {} disabled ability: {}", playerName, abilityId);

		AbilityOptionsComponent abilityOptionsComponent = getAbilityOptionsComponent(source);
		if (abilityOptionsComponent == null) {
			source.method_9213(class_2561.method_43470("Unable to access Ability Options Component."));
			return 0;
		}

		// Same existence check as enabling. An id with no options entry is reported, and nothing
		// is disabled.
		DefaultOptions options = abilityOptionsComponent.getOptions(abilityId);
		if (options == null) {
			source.method_9213(class_2561.method_43470("Ability '" + abilityId + "' not found."));
			return 0;
		}

		abilityOptionsComponent.setDisabled(abilityId);
		source.method_45068(class_2561.method_43470("Ability '" + abilityId + "' has been disabled."));

		return 1;
	}

	private static int executeStarter(class_2168 source) {
		String playerName = source.method_44023() != null ? source.method_44023().method_5477().getString() : "Server";
		Thematic.LOGGER.info("Player {} executed starter command", playerName);

		if (source.method_44023() != null) {
			// S2CChooseStarter(true) goes only to the executing player. Non-player sources are
			// logged but send nothing, and the result is 0 in both cases.
			ThematicNetwork.THEMATIC_NETWORK.serverHandle(source.method_44023()).send(new S2CChooseStarter(true));
		}
		return 0;
	}

	private static int executeRarity(class_2168 source, int rarity) {
		// Acts only when method_43737() is true for the source, so the player below is the
		// executing one. Other sources fall through and return 0.
		if (source.method_43737()) {
			class_3222 player = source.method_44023();
			Thematic.LOGGER.info("Admin {} set rarity to {} for their armor", player.method_5477().getString(), rarity);

			// The stack is fetched before the armor check but used only after it. setIV writes the
			// rarity onto the stack from ThematicHelper, not onto a copy made here.
			class_1799 itemStack = ThematicHelper.getArmorStack(player);

			ThematicArmor armor = ThematicHelper.getArmor(player);
			if (armor == null) {
				Thematic.LOGGER.warn("Admin {} attempted to set rarity but no valid armor was equipped", player.method_5477().getString());
				// -1 marks "no armor equipped"; a successful set still returns 0.
				return -1;
			}
			
			armor.setIV(itemStack, rarity);
		}
		return 0;
	}

	private static int executeView(class_2168 source) {
		class_3222 serverPlayerEntity = source.method_44023();
		if (serverPlayerEntity == null) {
			return -1;
		}
		Thematic.LOGGER.info("Player {} used the viewer command", serverPlayerEntity.method_5477().getString());
		// Both slots are checked independently, so a ThematicArmor in each produces two detail
		// messages.
		var hand = serverPlayerEntity.method_6118(class_1304.field_6173);
		var chestStack = serverPlayerEntity.method_6118(class_1304.field_6174);
		boolean messageFound = false;

		if (!hand.method_7960() && hand.method_7909() instanceof ThematicArmor) {
			sendSuitData(source, hand);
			messageFound = true;
		}
		if(!chestStack.method_7960() && chestStack.method_7909() instanceof ThematicArmor) {
			sendSuitData(source, chestStack);
			messageFound = true;
		}
		if(!messageFound) {
			source.method_9226(() -> class_2561.method_43470("No Thematic Armor found.").method_27692(class_124.field_1080), false);
		}

		// 1 if at least one detail message was sent, 0 otherwise, and -1 earlier for a non-player
		// source.
		return messageFound ? 1 : 0;
	}

	private static void sendSuitData(class_2168 source, class_1799 itemStack) {
		class_3222 serverPlayerEntity = source.method_44023();
		// The profile lookup below needs the server and its method_3793() object. If either is
		// missing, nothing at all is sent for this stack.
		if(serverPlayerEntity == null || serverPlayerEntity.method_5682() == null || serverPlayerEntity.method_5682().method_3793() == null) {
			return;
		}
		class_2487 nbtCompound = itemStack.method_7948();
		// The UUIDs are read only when the NBT holds those keys, and their lines are skipped when
		// absent. Time and IV are read unconditionally and printed as-is.
		UUID armorUUID = nbtCompound.method_25928("ArmorUUID") ? nbtCompound.method_25926("ArmorUUID") : null;
		UUID playerUUID = nbtCompound.method_25928("PlayerUUID") ? nbtCompound.method_25926("PlayerUUID") : null;
		long time = nbtCompound.method_10537("Time");
		boolean shiny = ThematicArmor.isShiny(itemStack);
		int level = nbtCompound.method_10550("IV");

		class_5250 message = class_2561.method_43470("Thematic Armor Details:").method_27692(class_124.field_1080);

		message.method_27693("\n").method_10852(class_2561.method_43470("Item: ").method_27692(class_124.field_1080)
				.method_10852(itemStack.method_7964().method_27661().method_27692(class_124.field_1075)));

		if (armorUUID != null) {
			message.method_27693("\n").method_10852(class_2561.method_43470("Armor UUID: ").method_27692(class_124.field_1080)
					.method_10852(class_2561.method_43470(armorUUID.toString()).method_27692(class_124.field_1060)));
		}

		if (playerUUID != null) {
			// The crafter's name is resolved from the stored player UUID. If the lookup returns an
			// empty Optional, the "Crafted By" line is left out, and no raw UUID is shown instead.
			Optional<GameProfile> profile = serverPlayerEntity.method_5682().method_3793().method_14512(playerUUID);
			profile.ifPresent(playerProfile -> {
				message.method_27693("\n").method_10852(class_2561.method_43470("Crafted By: ").method_27692(class_124.field_1080)
						.method_10852(class_2561.method_43470(playerProfile.getName()).method_27692(class_124.field_1054)));
			});
		}

		// The time is printed as the raw long, not formatted as a date.
		message.method_27693("\n").method_10852(class_2561.method_43470("Timestamp: ").method_27692(class_124.field_1080)
				.method_10852(class_2561.method_43470(String.valueOf(time)).method_27692(class_124.field_1078)));

		message.method_27693("\n").method_10852(class_2561.method_43470("Shiny: ").method_27692(class_124.field_1080)
				.method_10852(class_2561.method_43470(String.valueOf(shiny)).method_27692(class_124.field_1076)));

		message.method_27693("\n").method_10852(class_2561.method_43470("Level (IV): ").method_27692(class_124.field_1080)
				.method_10852(class_2561.method_43470(String.valueOf(level)).method_27692(class_124.field_1061)));

		// The whole report goes out as one multi-line text, built by appending "\n" before each
		// field.
		source.method_9226(() -> message, false);
	}

	private static int executeRingSet(class_2168 source, int charge) {
		String playerName = source.method_44023() != null ? source.method_44023().method_5477().getString() : "Server";
		Thematic.LOGGER.info("Admin {} set ring charge to {}", playerName, charge);
		// Only sources that are players with a PowerChargeAbility instance are changed. The charge
		// is stored as a persistent integer keyed by that ability's id, and nothing is reported
		// back either way.
		if (source.method_44023() != null && ThematicHelper.getInstanceOf(source.method_44023(), PowerChargeAbility.class) instanceof PowerChargeAbility ring) {
			AbilityUtils.storePersistentInteger(source.method_44023(), ring.getId(), charge);
		}

		return 0;
	}

	private static int executeShiny(class_2168 source) {
		if (source.method_43737()) {
			class_3222 player = source.method_44023();
			Thematic.LOGGER.info("Admin {} made their armor shiny", player.method_5477().getString());

			// The stack comes from ThematicHelper, and makeShiny edits it in place. A non-player
			// source does nothing and returns 0.
			class_1799 armorStack = ThematicHelper.getArmorStack(player);

			ThematicArmor armor = ThematicHelper.getArmor(player);
			if(armor == null) {
				Thematic.LOGGER.warn("Admin {} attempted to make armor shiny but no valid armor was equipped", player.method_5477().getString());
				return 0;
			}
			armor.makeShiny(armorStack);
		}
		return 0;
	}

	private static int executeReset(class_2168 source) {
		if (source.method_43737()) {
			class_3222 player = source.method_44023();
			Thematic.LOGGER.info("Admin {} reset their armor", player.method_5477().getString());

			ThematicArmor thematicArmor = ThematicHelper.getArmor(player);
			if(thematicArmor == null) {
				return 0;
			}

			// Puts a brand-new stack of the same armor into slot field_6174, so NBT on the old
			// stack, such as IV, shiny state or UUIDs, does not carry over.
			player.method_5673(class_1304.field_6174, new class_1799(thematicArmor));

			AbilityDataComponent abilityData = EntityComponents.ABILITY_DATA.get(player);
			// Ability data is reset against the armor read before the slot was replaced, clearing
			// per-armor ability state to match the fresh item.
			abilityData.reset(thematicArmor);
		}
		return 0;
	}

	/**
	 * Lists the Thematic mod version each online player is running, as reported by the
	 * version handshake (see ThematicVersionHandshake).
	 */
	private static int executeVersions(class_2168 source) {
		String serverVersion = bond.thematic.api.network.ThematicVersionHandshake.localVersion();
		source.method_9226(() -> class_2561.method_43470("§6--- Thematic Versions (server: " + serverVersion + ") ---"), false);

		// With no server, or nobody online, only the header and a "No players online." line are
		// shown, and the result is 0.
		if (source.method_9211() == null || source.method_9211().method_3760().method_14571().isEmpty()) {
			source.method_9226(() -> class_2561.method_43470("§7No players online."), false);
			return 0;
		}

		for (class_3222 player : source.method_9211().method_3760().method_14571()) {
			// Players the handshake never recorded show the fallback text. That text never equals
			// a real version, so those players appear in yellow.
			String version = bond.thematic.api.network.ThematicVersionHandshake
					.getKnownVersion(player.method_5667())
					.orElse("unknown (no Thematic, or pre-handshake build)");
			// Exact string match: a server on 1.2.0 lists a player on 1.2.0 in green (§a) and a
			// player on 1.1.9 in yellow (§e).
			boolean matches = version.equals(serverVersion);
			String line = "§7- " + player.method_5477().getString() + ": "
					+ (matches ? "§a" : "§e") + version;
			source.method_9226(() -> class_2561.method_43470(line), false);
		}
		return 1;
	}

	private static int executeWithdrawal(class_2168 source, int amount) {
		if (source.method_43737()) {
			class_3222 player = source.method_44023();
			Thematic.LOGGER.info("Player {} executed withdrawal command for {} currency", player.method_5477().getString(), amount);

			class_1799 mainHandStack = player.method_6118(class_1304.field_6173);
			// Only an ItemWallet in the slot queried via field_6173 is used; anything else is
			// logged as a warning and nothing is withdrawn. The amount goes to withdrawalBalance
			// unchanged, and a zero is allowed.
			if (mainHandStack.method_7909() instanceof ItemWallet) {
				ItemWallet wallet = (ItemWallet) mainHandStack.method_7909();
				wallet.withdrawalBalance(player, mainHandStack, amount);
				Thematic.LOGGER.info("Player {} withdrew {} currency using wallet", player.method_5477().getString(), amount);
			} else {
				Thematic.LOGGER.warn("Player {} attempted to withdraw {} currency but not holding a wallet", player.method_5477().getString(), amount);
			}
		}
		return 0;
	}

	/**
	 * Delegates to the shared armor-id provider, so it offers the same list as suitIdSuggestions.
	 */
	private static SuggestionProvider<class_2168> suitNameSuggestions() {
		return getServerCommandSourceSuggestionProvider();
	}

	private static int executeSuitCapture(class_2168 source, class_1297 target, String suitId, int health, int time) {
		String adminName = source.method_44023() != null ? source.method_44023().method_5477().getString() : "Server";

		// Only player entities can hold a capture. Any other entity returns -1 and leaves every
		// component untouched.
		if (target instanceof class_1657 playerEntity) {
			Thematic.LOGGER.info("Admin {} gave capture suit {} to player {} with health {} for {} seconds",
							adminName, suitId, playerEntity.method_5477().getString(), health, time);

			// The suit is looked up by the argument's method_12832() string. An unknown id is
			// reported, and the result is still 0.
			ThematicArmor ThematicArmor = ArmorRegistry.getArmor(suitId);
			if (ThematicArmor != null) {
				class_1799 armorStack = new class_1799(ThematicArmor);
				ArmorCaptureComponent armorCaptureComponent = EntityComponents.ARMOR_CAPTURE.get(playerEntity);
				// A fresh stack with no NBT is handed to the target's ARMOR_CAPTURE component,
				// together with the health (1 to 20) and time values validated at parse time.
				armorCaptureComponent.createCapture(armorStack, health, time);
				source.method_45068(class_2561.method_30163("Gave " + suitId + " suit to " + playerEntity.method_5477().getString()));
			} else {
				Thematic.LOGGER.warn("Admin {} attempted to give invalid capture suit {} to player {}", adminName, suitId, playerEntity.method_5477().getString());
				source.method_45068(class_2561.method_30163("Suit " + suitId + " not found"));
			}
		} else {
			Thematic.LOGGER.warn("Admin {} attempted to give capture suit {} to non-player entity", adminName, suitId);
			source.method_45068(class_2561.method_30163("Target is not a player"));
			return -1;
		}
		return 0;
	}

	private static int executeRenderCapture(class_2168 source, class_1297 target, String suitId, int time) {
		String adminName = source.method_44023() != null ? source.method_44023().method_5477().getString() : "Server";

		if (target instanceof class_1657 playerEntity) {
			Thematic.LOGGER.info("Admin {} applied shapeshift of suit {} to player {} for {} seconds",
							adminName, suitId, playerEntity.method_5477().getString(), time);

			ThematicArmor ThematicArmor = ArmorRegistry.getArmor(suitId);
			if (ThematicArmor != null) {
				class_1799 armorStack = new class_1799(ThematicArmor);
				ShapeShiftComponent shapeShiftComponent = EntityComponents.SHAPE_SHIFT.get(playerEntity);
				// Same flow as executeSuitCapture, but it goes through SHAPE_SHIFT and has no
				// health value.
				shapeShiftComponent.createCapture(armorStack, time);
				source.method_45068(class_2561.method_30163("Rendered " + suitId + " on " + playerEntity.method_5477().getString()));
			} else {
				Thematic.LOGGER.warn("Admin {} attempted to render invalid suit {} on player {}", adminName, suitId, playerEntity.method_5477().getString());
				source.method_45068(class_2561.method_30163("Suit " + suitId + " not found"));
			}
		} else {
			Thematic.LOGGER.warn("Admin {} attempted to render suit on non-player entity", adminName);
			source.method_45068(class_2561.method_30163("Target is not a player"));
			return -1;
		}
		return 0;
	}

	private static int executeGiveRecipe(class_2168 source, class_2960 suitId, @Nullable class_1297 target) {
		String adminName = source.method_44023() != null ? source.method_44023().method_5477().getString() : "Server";

		if (target != null) {
			// The recipe is found by the full suit id, not the path alone. If the recipe is
			// missing or the target is not a player, both cases get the same "not found" message.
			SuitRecipe recipe = getRecipe(source.method_9211(), suitId);
			if (recipe != null && target instanceof class_1657 player) {
				Thematic.LOGGER.info("Admin {} gave recipe items for suit {} to player {}", adminName, suitId, player.method_5477().getString());
				for (class_1799 itemStack : recipe.getRequirements()) {
					// The handed-out stack is the method_7972() result, so leftovers that do not
					// fit follow the same fallback as executeSendSuitId.
					class_1799 copy = itemStack.method_7972();
					if (!player.method_7270(copy) || !copy.method_7960()) player.method_7328(copy, false);
				}
				source.method_45068(class_2561.method_30163("Gave items for " + suitId + " to " + player.method_5477().getString()));
			} else {
				Thematic.LOGGER.warn("Admin {} attempted to give invalid suit recipe {} to player", adminName, suitId);
				source.method_45068(class_2561.method_30163("Suit " + suitId + " not found"));
			}
		} else {
			// This is the path taken by the one-argument "give recipe" form. It only logs, and the
			// result is 0 whether or not anything was given.
			Thematic.LOGGER.warn("Admin {} attempted to give recipe {} but no target specified", adminName, suitId);
		}
		return 0;
	}

	/**
	 * Returns null for a null server or id, or when no suit-bench recipe has that id.
	 */
	public static SuitRecipe getRecipe(MinecraftServer server, class_2960 recipeId) {
		if (server == null || recipeId == null) {
			return null;
		}

		class_1863 recipeManager = server.method_3772();
		// The recipe type is looked up by Constants.SUIT_BENCH_RECIPES and cast without a check.
		// If that entry were not a SuitRecipe type, the failure would come when elements are used
		// as SuitRecipe in the loop, not at the cast.
		class_3956<?> untyped = class_7923.field_41188.method_10223(Constants.SUIT_BENCH_RECIPES);
		@SuppressWarnings("unchecked")
		class_3956<SuitRecipe> typedSuitBench = (class_3956<SuitRecipe>) untyped;
		List<SuitRecipe> allSuitRecipes = recipeManager.method_30027(typedSuitBench);

		// Linear scan over every suit-bench recipe; the first recipe with an equal method_8114()
		// is returned.
		for (SuitRecipe suitRecipe : allSuitRecipes) {
			if (suitRecipe.method_8114().equals(recipeId)) {
				return suitRecipe;
			}
		}

		return null;
	}

	/**
	 * A null username means the executing player, or null when method_43737() is false. Otherwise
	 * the name is looked up in the server's list, which needs a non-null server.
	 */
	private static class_3222 getPlayer(class_2168 source, String username) {
		return username == null ? (source.method_43737() ? source.method_44023() : null) :
				source.method_9211().method_3760().method_14566(username);
	}

	/**
	 * Shares the provider with suitNameSuggestions, so both suit arguments offer identical ids.
	 */
	private static SuggestionProvider<class_2168> suitIdSuggestions() {
		return getServerCommandSourceSuggestionProvider();
	}

	@NotNull
	private static SuggestionProvider<class_2168> getServerCommandSourceSuggestionProvider() {
		// Suggestions are offered only when getAbilityOptionsComponent finds a server. The
		// component serves only as that check, and the ids come from
		// ArmorRegistry.getArmorsStrings().
		return (context, builder) -> {
			AbilityOptionsComponent abilityOptionsComponent = getAbilityOptionsComponent(context.getSource());
			if (abilityOptionsComponent != null) {
				List<String> abilityIds = ArmorRegistry.getArmorsStrings().stream()
						.map(class_2960::toString)
						.collect(Collectors.toList());
				return class_2172.method_9265(abilityIds, builder);
			}
			// Without a server the builder's empty result is returned, so the client shows no
			// suggestions instead of an error.
			return builder.buildFuture();
		};
	}

	private static SuggestionProvider<class_2168> abilityIdSuggestions() {
		return (context, builder) -> {
			AbilityOptionsComponent abilityOptionsComponent = getAbilityOptionsComponent(context.getSource());
			if (abilityOptionsComponent != null) {
				// Offers every id known to AbilityRegistry, whether or not any armor uses it or
				// the component holds options for it.
				List<String> abilityIds = AbilityRegistry.getAllIdentifiers().stream()
						.map(class_2960::toString)
						.collect(Collectors.toList());
				return class_2172.method_9265(abilityIds, builder);
			}
			return builder.buildFuture();
		};
	}

	private static SuggestionProvider<class_2168> optionSuggestions() {
		return (context, builder) -> {
			// A fixed list that matches the switch cases in executeSetAbilityOption. Adding an
			// option means updating both places.
			List<String> options = List.of("cooldown", "damage", "range", "duration", "amplifier");
			return class_2172.method_9265(options, builder);
		};
	}

	private static int executeSetAbilityOption(class_2168 source, class_2960 abilityId, String option, double value) {
		String adminName = source.method_44023() != null ? source.method_44023().method_5477().getString() : "Server";
		Thematic.LOGGER.info("Admin {} set ability option {} for {} to {}", adminName, option, abilityId, value);

		AbilityOptionsComponent abilityOptionsComponent = getAbilityOptionsComponent(source);
		if (abilityOptionsComponent == null) {
			Thematic.LOGGER.warn("Admin {} failed to set ability option: component not found", adminName);
			source.method_9213(class_2561.method_43470("Unable to access Ability Options Component."));
			return 0;
		}

		// Matching is case-insensitive, so "Cooldown" and "COOLDOWN" both reach the cooldown case,
		// though Brigadier suggests only the lower-case names.
		switch (option.toLowerCase()) {
			case "cooldown":
				// The int cast truncates toward zero: 12.9 becomes 12, and -1.5 becomes -1.
				// Duration and amplifier are narrowed the same way, while damage and range keep
				// the full double.
				abilityOptionsComponent.setCooldown(abilityId, (int) value);
				source.method_45068(class_2561.method_43470("Set cooldown of ability '" + abilityId + "' to " + (int) value + "."));
				break;
			case "duration":
				abilityOptionsComponent.setDuration(abilityId, (int) value);
				source.method_45068(class_2561.method_43470("Set duration of ability '" + abilityId + "' to " + (int) value + "."));
				break;
			case "damage":
				abilityOptionsComponent.setDamage(abilityId, value);
				source.method_45068(class_2561.method_43470("Set damage of ability '" + abilityId + "' to " + value + "."));
				break;
			case "range":
				abilityOptionsComponent.setRange(abilityId, value);
				source.method_45068(class_2561.method_43470("Set range of ability '" + abilityId + "' to " + value + "."));
				break;
			case "amplifier":
				abilityOptionsComponent.setAmplifier(abilityId, (int) value);
				// The setter receives the truncated int, but the message echoes the original
				// double. For example, 2.7 is stored as 2 and reported as 2.7.
				source.method_45068(class_2561.method_43470("Set amplifier of ability '" + abilityId + "' to " + value + "."));
				break;
			default:
				// An unrecognised option changes nothing, and returns 0 after an error message.
				Thematic.LOGGER.warn("Admin {} attempted to set unknown ability option: {}", adminName, option);
				source.method_9213(class_2561.method_43470("Unknown option '" + option + "'."));
				return 0;
		}

		return 1;
	}

	private static int executeViewAbilityOptions(class_2168 source, class_2960 abilityId) {
		String playerName = source.method_44023() != null ? source.method_44023().method_5477().getString() : "Server";
		Thematic.LOGGER.info("Player {} viewed ability options for {}", playerName, abilityId);

		AbilityOptionsComponent abilityOptionsComponent = getAbilityOptionsComponent(source);
		if (abilityOptionsComponent == null) {
			Thematic.LOGGER.warn("Player {} failed to view ability options: component not found", playerName);
			source.method_9213(class_2561.method_43470("Unable to access Ability Options Component."));
			return 0;
		}

		DefaultOptions options = abilityOptionsComponent.getOptions(abilityId);
		if (options == null) {
			Thematic.LOGGER.warn("Player {} attempted to view options for non-existent ability: {}", playerName, abilityId);
			source.method_9213(class_2561.method_43470("Ability '" + abilityId + "' not found."));
			return 0;
		}

		// Prints one line per field of the DefaultOptions record. "Enabled?" is the negation of
		// disabled(), so it reads true unless the ability was disabled.
		source.method_45068(class_2561.method_43470("Options for ability '" + abilityId + "':"));
		source.method_45068(class_2561.method_43470("Cooldown: " + options.cooldown()));
		source.method_45068(class_2561.method_43470("Duration: " + options.duration()));
		source.method_45068(class_2561.method_43470("Damage: " + options.damage()));
		source.method_45068(class_2561.method_43470("Range: " + options.range()));
		source.method_45068(class_2561.method_43470("Amplifier: " + options.amplifier()));
		source.method_45068(class_2561.method_43470("Enabled?: " + !options.disabled()));

		return 1;
	}

	/**
	 * Package-private so other command classes in this package can reach the shared options
	 * component. It is attached to the server scoreboard, and this returns null whenever the
	 * source has no server.
	 */
	static AbilityOptionsComponent getAbilityOptionsComponent(class_2168 source) {
		if(source.method_9211() != null) {
			net.minecraft.class_2995 scoreboard = source.method_9211().method_3845();
			return ScoreboardComponents.ABILITY_VALUES.get(scoreboard);
		}

		return null;
	}

	/**
	 * Dumps the options to a file first, then calls saveToPersistence.
	 */
	private static int executeDumpAbilityOptionsLegacy(class_2168 source) {
		String adminName = source.method_44023() != null ? source.method_44023().method_5477().getString() : "Server";
		Thematic.LOGGER.info("Admin {} executed ability options dump command", adminName);

		AbilityOptionsComponent abilityOptionsComponent = getAbilityOptionsComponent(source);
		if (abilityOptionsComponent == null) {
			Thematic.LOGGER.warn("Admin {} failed to dump ability options: component not found", adminName);
			source.method_9213(class_2561.method_43470("Unable to access Ability Options Component."));
			return 0;
		}

		try {
			abilityOptionsComponent.dumpAbilityOptionsToFile();
			source.method_45068(class_2561.method_43470("Ability options have been dumped to the file."));

			// saveToPersistence runs only if the dump did not throw. Any exception from either
			// step is caught below, logged with its stack trace, and reported, returning 0.
			abilityOptionsComponent.saveToPersistence();
			source.method_45068(class_2561.method_43470("Attempting to sync ability options to Google Sheets..."));

			return 1;
		} catch (Exception e) {
			Thematic.LOGGER.error("Admin {} encountered error while dumping ability options: {}", adminName, e.getMessage(), e);
			source.method_9213(class_2561.method_43470("An error occurred while dumping ability options: " + e.getMessage()));
			return 0;
		}
	}

	/**
	 * Client-only class, kept separate so that server code mentions it only behind the environment
	 * check in the packs command.
	 */
	@Environment(EnvType.CLIENT)
	public static class ClientHandler {
		public static void openPacksScreen() {
			// Opening the screen is handed to execute() on the class_310.method_1551() instance,
			// so it runs on that executor instead of directly inside the command callback.
			class_310.method_1551().execute(() -> {
				class_310.method_1551().method_1507(new ThematicPacksScreen());
			});
		}
	}
}
