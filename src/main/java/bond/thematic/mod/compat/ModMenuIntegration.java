/*
 * Builds the settings screen that the mod-menu API opens for this mod. The returned factory reads
 * the shared Thematic.config object, adds one cloth-config entry per option across five
 * categories, and gives each entry a save consumer that writes the edited value back into the
 * matching config field. When the screen saves, config.save runs as the saving runnable. Edits
 * therefore reach the object only through the consumers and reach storage only through that
 * runnable.
 */
package bond.thematic.mod.compat;

import bond.thematic.api.config.ThematicConfig;
import bond.thematic.mod.Thematic;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.Arrays;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;

public class ModMenuIntegration implements ModMenuApi {
	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		// The lambda runs each time the screen is opened, with the calling screen as the parent to
		// return to. The values shown are read at that moment, not when the factory was created.
		return (screen) -> {
			// Every entry below reads its initial value from this one instance and writes back
			// into it. Replacing Thematic.config while the screen is open would leave the screen
			// editing the old object.
			ThematicConfig config = Thematic.config;

			ConfigBuilder builder = ConfigBuilder.create()
					.setParentScreen(screen)
					.setTitle(class_2561.method_43471("text.config.thematic.title"));

			// Registering save here ties persistence to the screen's save action. The save
			// consumers assign the fields, and this runnable stores them, so an entry without a
			// consumer would show changes that are never kept.
			builder.setSavingRunnable(config::save);

			// One entry builder is shared by every category. Each start call returns a fresh field
			// builder, so nothing carries over between entries.
			ConfigEntryBuilder entryBuilder = builder.entryBuilder();

			// General Settings Category
			ConfigCategory general = builder.getOrCreateCategory(class_2561.method_43471("text.config.thematic.category.general"));

			// String-array options are shown as editable lists. Arrays.asList throws on a null
			// array, so startItems, noGriefWorlds, noCriminalSpawnWorlds and intangibilityBlocks
			// must be non-null before the screen opens.
			general.addEntry(entryBuilder.startStrList(class_2561.method_43471("text.config.thematic.option.startItems"), Arrays.asList(config.startItems))
					.setDefaultValue(Arrays.asList("thematic:thematic#1", "thematic:wallet#1"))
					.setSaveConsumer(list -> config.startItems = list.toArray(new String[0]))
					.build());

			general.addEntry(entryBuilder.startStrList(class_2561.method_43471("text.config.thematic.option.noGriefWorlds"), Arrays.asList(config.noGriefWorlds))
					.setDefaultValue(Arrays.asList("thematic:gotham"))
					.setSaveConsumer(list -> config.noGriefWorlds = list.toArray(new String[0]))
					.build());

			// The default is an empty list, so resetting this entry clears every world from it.
			general.addEntry(entryBuilder.startStrList(class_2561.method_43471("text.config.thematic.option.noCriminalSpawnWorlds"), Arrays.asList(config.noCriminalSpawnWorlds))
					.setDefaultValue(Arrays.asList(new String[0]))
					.setSaveConsumer(list -> config.noCriminalSpawnWorlds = list.toArray(new String[0]))
					.build());

			// The spawn multiplier is the only float field with bounds. Values outside 0 to 10 are
			// rejected by the field, so 12.5 cannot be saved, while 0 and 10 are accepted.
			general.addEntry(entryBuilder.startFloatField(class_2561.method_43471("text.config.thematic.option.criminalSpawnRateMultiplier"), config.criminalSpawnRateMultiplier)
					.setDefaultValue(0.7f)
					.setMin(0f)
					.setMax(10f)
					.setSaveConsumer(newValue -> config.criminalSpawnRateMultiplier = newValue)
					.build());

			// The block id is kept as free text. This screen does no lookup or format check on it,
			// so any string typed is what gets saved.
			general.addEntry(entryBuilder.startStrField(class_2561.method_43471("text.config.thematic.option.criminalRepellentBlockId"), config.criminalRepellentBlockId)
					.setDefaultValue("thematic:security_light")
					.setSaveConsumer(newValue -> config.criminalRepellentBlockId = newValue)
					.build());

			// Entries are saved in the order they appear in the list. Duplicates are not removed
			// here, so the same id can appear twice in the saved array.
			general.addEntry(entryBuilder.startStrList(class_2561.method_43471("text.config.thematic.option.intangibilityBlocks"), Arrays.asList(config.intangibilityBlocks))
					.setDefaultValue(Arrays.asList("minecraft:obsidian", "minecraft:bedrock", "minecraft:barrier"))
					.setSaveConsumer(list -> config.intangibilityBlocks = list.toArray(new String[0]))
					.build());

			// Gameplay Category
			ConfigCategory gameplay = builder.getOrCreateCategory(class_2561.method_43471("text.config.thematic.category.gameplay"));

			// Each setDefaultValue only sets the value that the entry's reset button restores. It
			// does not change the config unless the user resets and then saves.
			gameplay.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("text.config.thematic.option.startersEnabled"), config.startersEnabled)
					.setDefaultValue(true)
					.setSaveConsumer(newValue -> config.startersEnabled = newValue)
					.build());

			gameplay.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("text.config.thematic.option.disableSuitHunger"), config.disableSuitHunger)
					.setDefaultValue(true)
					.setSaveConsumer(newValue -> config.disableSuitHunger = newValue)
					.build());

			// Unlike the spawn multiplier, punchCooldown has no min or max, so any float the field
			// parses, including negative values, is written back.
			gameplay.addEntry(entryBuilder.startFloatField(class_2561.method_43471("text.config.thematic.option.punchCooldown"), config.punchCooldown)
					.setDefaultValue(1f)
					.setSaveConsumer(newValue -> config.punchCooldown = newValue)
					.build());

			gameplay.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("text.config.thematic.option.autoFillGuns"), config.autoFillGuns)
					.setDefaultValue(true)
					.setSaveConsumer(newValue -> config.autoFillGuns = newValue)
					.build());

			gameplay.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("text.config.thematic.option.autoSwapUtility"), config.autoSwapUtility)
					.setDefaultValue(true)
					.setSaveConsumer(newValue -> config.autoSwapUtility = newValue)
					.build());

			gameplay.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("text.config.thematic.option.toggleableGrappleArrow"), config.toggleableGrappleArrow)
					.setDefaultValue(true)
					.setSaveConsumer(newValue -> config.toggleableGrappleArrow = newValue)
					.build());

			gameplay.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("text.config.thematic.option.disablePointBlankRecipes"), config.disablePointBlankRecipes)
					.setDefaultValue(true)
					.setSaveConsumer(newValue -> config.disablePointBlankRecipes = newValue)
					.build());

			// Visuals Category
			ConfigCategory visuals = builder.getOrCreateCategory(class_2561.method_43471("text.config.thematic.category.visuals"));

			// Visual options follow the same pattern: a boolean toggle that writes its new state
			// into the config field of the same name.
			visuals.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("text.config.thematic.option.hideSuits"), config.hideSuits)
					.setDefaultValue(true)
					.setSaveConsumer(newValue -> config.hideSuits = newValue)
					.build());

			visuals.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("text.config.thematic.option.hideNameTagsIfFar"), config.hideNameTagsIfFar)
					.setDefaultValue(true)
					.setSaveConsumer(newValue -> config.hideNameTagsIfFar = newValue)
					.build());

			// This toggle's default is false, unlike the other visual toggles, so a reset turns it
			// off.
			visuals.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("text.config.thematic.option.onlyHideNameTagsWithSuits"), config.onlyHideNameTagsWithSuits)
					.setDefaultValue(false)
					.setSaveConsumer(newValue -> config.onlyHideNameTagsWithSuits = newValue)
					.build());

			visuals.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("text.config.thematic.option.overrideHealthBarUI"), config.overrideHealthBarUI)
					.setDefaultValue(true)
					.setSaveConsumer(newValue -> config.overrideHealthBarUI = newValue)
					.build());

			visuals.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("text.config.thematic.option.overrideFoodBarUI"), config.overrideFoodBarUI)
					.setDefaultValue(true)
					.setSaveConsumer(newValue -> config.overrideFoodBarUI = newValue)
					.build());

			visuals.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("text.config.thematic.option.disableStatusEffectParticles"), config.disableStatusEffectParticles)
					.setDefaultValue(true)
					.setSaveConsumer(newValue -> config.disableStatusEffectParticles = newValue)
					.build());

			visuals.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("text.config.thematic.option.customJoinButton"), config.customJoinButton)
					.setDefaultValue(true)
					.setSaveConsumer(newValue -> config.customJoinButton = newValue)
					.build());

			visuals.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("text.config.thematic.option.purpleSplashText"), config.purpleSplashText)
					.setDefaultValue(true)
					.setSaveConsumer(newValue -> config.purpleSplashText = newValue)
					.build());

			// Death Messages Category
			ConfigCategory messages = builder.getOrCreateCategory(class_2561.method_43471("text.config.thematic.category.messages"));

			// The death-message category holds an on/off toggle and the message template that goes
			// with it.
			messages.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("text.config.thematic.option.overrideDeathMessage"), config.overrideDeathMessage)
					.setDefaultValue(true)
					.setSaveConsumer(newValue -> config.overrideDeathMessage = newValue)
					.build());

			// The braced tokens in the default are stored as typed. This screen does not expand
			// them, and any text entered replaces the whole template.
			messages.addEntry(entryBuilder.startStrField(class_2561.method_43471("text.config.thematic.option.deathMessage"), config.deathMessage)
					.setDefaultValue("{killed} {killedArmor} was defeated by {attacker} {attackerArmor} ({health} \u2764).")
					.setSaveConsumer(newValue -> config.deathMessage = newValue)
					.build());

			// Integrations Category
			ConfigCategory integrations = builder.getOrCreateCategory(class_2561.method_43471("text.config.thematic.category.integrations"));

			// The integrations category holds the sheet-sync options. Its enable toggle defaults
			// to false, so a reset turns the integration off.
			integrations.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("text.config.thematic.option.googleSheetsEnabled"), config.googleSheetsEnabled)
					.setDefaultValue(false)
					.setSaveConsumer(newValue -> config.googleSheetsEnabled = newValue)
					.build());

			integrations.addEntry(entryBuilder.startStrField(class_2561.method_43471("text.config.thematic.option.googleSheetsSpreadsheetId"), config.googleSheetsSpreadsheetId)
					.setDefaultValue("")
					.setSaveConsumer(newValue -> config.googleSheetsSpreadsheetId = newValue)
					.build());

			integrations.addEntry(entryBuilder.startStrField(class_2561.method_43471("text.config.thematic.option.googleSheetsWorksheetName"), config.googleSheetsWorksheetName)
					.setDefaultValue("Sheet1")
					.setSaveConsumer(newValue -> config.googleSheetsWorksheetName = newValue)
					.build());

			integrations.addEntry(entryBuilder.startStrField(class_2561.method_43471("text.config.thematic.option.googleSheetsProjectileWorksheetName"), config.googleSheetsProjectileWorksheetName)
					.setDefaultValue("Projectiles")
					.setSaveConsumer(newValue -> config.googleSheetsProjectileWorksheetName = newValue)
					.build());

			// The key path is saved as a plain string. It is not checked against the file system
			// here, so a wrong path is only seen where the config is used.
			integrations.addEntry(entryBuilder.startStrField(class_2561.method_43471("text.config.thematic.option.googleSheetsServiceAccountKeyPath"), config.googleSheetsServiceAccountKeyPath)
					.setDefaultValue("./config/google-sheets-service-account.json")
					.setSaveConsumer(newValue -> config.googleSheetsServiceAccountKeyPath = newValue)
					.build());

			integrations.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("text.config.thematic.option.googleSheetsSyncOnServerStart"), config.googleSheetsSyncOnServerStart)
					.setDefaultValue(true)
					.setSaveConsumer(newValue -> config.googleSheetsSyncOnServerStart = newValue)
					.build());

			integrations.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("text.config.thematic.option.googleSheetsSyncOnSave"), config.googleSheetsSyncOnSave)
					.setDefaultValue(true)
					.setSaveConsumer(newValue -> config.googleSheetsSyncOnSave = newValue)
					.build());

			integrations.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("text.config.thematic.option.googleSheetsBatchUpdates"), config.googleSheetsBatchUpdates)
					.setDefaultValue(true)
					.setSaveConsumer(newValue -> config.googleSheetsBatchUpdates = newValue)
					.build());

			// Interval, retry and timeout use int fields with no bounds set. Zero or negative
			// numbers are accepted and saved as entered, while text that does not parse as an int
			// cannot be saved.
			integrations.addEntry(entryBuilder.startIntField(class_2561.method_43471("text.config.thematic.option.googleSheetsSyncIntervalMinutes"), config.googleSheetsSyncIntervalMinutes)
					.setDefaultValue(5)
					.setSaveConsumer(newValue -> config.googleSheetsSyncIntervalMinutes = newValue)
					.build());

			integrations.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("text.config.thematic.option.googleSheetsFallbackToScoreboard"), config.googleSheetsFallbackToScoreboard)
					.setDefaultValue(true)
					.setSaveConsumer(newValue -> config.googleSheetsFallbackToScoreboard = newValue)
					.build());

			integrations.addEntry(entryBuilder.startIntField(class_2561.method_43471("text.config.thematic.option.googleSheetsRetryAttempts"), config.googleSheetsRetryAttempts)
					.setDefaultValue(3)
					.setSaveConsumer(newValue -> config.googleSheetsRetryAttempts = newValue)
					.build());

			integrations.addEntry(entryBuilder.startIntField(class_2561.method_43471("text.config.thematic.option.googleSheetsRequestTimeoutSeconds"), config.googleSheetsRequestTimeoutSeconds)
					.setDefaultValue(30)
					.setSaveConsumer(newValue -> config.googleSheetsRequestTimeoutSeconds = newValue)
					.build());

			// Builds the screen from all the categories added above. Categories are created in the
			// order general, gameplay, visuals, messages, integrations.
			return builder.build();
		};
	}
}
