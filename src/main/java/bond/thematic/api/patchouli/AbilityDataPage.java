/*
 * Turns an ability's configured values and the page's own prose into Patchouli formatting-code
 * text, then draws it through a BookTextRenderer. build records the ability id, taken from the
 * "ability" field or else from the last path segment of the entry id. onDisplayed then builds the
 * text once, looking the ability up first on the named suit and then in the global registry. The
 * text has up to four sections (stats, description, steps, damage model), each gated by
 * hide_stats, include_stats or exclude_stats and by whether it has content. Stat values come from
 * the ability's options map, falling back to its default data.
 */
package bond.thematic.api.patchouli;

import bond.thematic.api.ability.AbilityOptions;
import bond.thematic.api.ability.DefaultOptions;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.ability.AbilityDefaultsManager;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.abilities.AbilityRegistry;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;

import vazkii.patchouli.api.IVariable;
import vazkii.patchouli.client.book.BookContentsBuilder;
import vazkii.patchouli.client.book.BookEntry;
import vazkii.patchouli.client.book.BookPage;
import vazkii.patchouli.client.book.gui.BookTextRenderer;
import vazkii.patchouli.client.book.gui.GuiBookEntry;

public class AbilityDataPage extends BookPage {
	/**
	 * Keys never listed among the custom options; the five metric keys are shown by their own
	 * labelled lines instead.
	 */
	private static final Set<String> HIDDEN_CUSTOM_FIELDS = Set.of("name", "isVisible", "icon", "level", "damage", "cooldown", "duration", "range", "amplifier");

	/**
	 * Holds the built text; once set it is reused, so later displays of this page show the same
	 * text even if the options change.
	 */
	protected IVariable text;

	String title;
	@SerializedName("ability")
	String abilityId;
	@SerializedName("suit")
	class_2960 suitId;
	@SerializedName("damage_context")
	String damageContext;
	@SerializedName("damage_note")
	String damageNote;
	@SerializedName("rules_text")
	String rulesText;
	@SerializedName("rules_steps")
	List<String> rulesSteps;
	@SerializedName("hide_stats")
	boolean hideStats;
	@SerializedName("include_stats")
	List<String> includeStats;
	@SerializedName("exclude_stats")
	List<String> excludeStats;

	/**
	 * Created anew on every display because it is bound to the parent GUI passed in.
	 */
	transient BookTextRenderer bookTextRenderer;
	transient String resolvedAbilityId;

	public String getRulesText() {
		return rulesText;
	}

	@Override
	public void build(class_1937 level, BookEntry entry, BookContentsBuilder builder, int pageNum) {
		super.build(level, entry, builder, pageNum);
		// Done at build time so onDisplayed can find the ability; if build has not run, the id
		// stays null and the text falls back to the "unavailable" message.
		resolvedAbilityId = resolveAbilityId(entry);
	}

	@Override
	public void onDisplayed(GuiBookEntry parent, int left, int top) {
		super.onDisplayed(parent, left, top);
		if (text == null) text = IVariable.wrap(buildAbilityText());
		// getTextHeight gives the vertical start of the text, so 0 places it at the top of the
		// page.
		bookTextRenderer = new BookTextRenderer(parent, text.as(class_2561.class), 0, getTextHeight());
	}

	/**
	 * Subclasses can override this to push the text below their own content.
	 */
	public int getTextHeight() {
		return 0;
	}

	public void render(class_332 graphics, int mouseX, int mouseY, float pticks) {
		if (shouldRenderText()) bookTextRenderer.render(graphics, mouseX, mouseY);
	}

	public boolean mouseClicked(double mouseX, double mouseY, int mouseButton) {
		return shouldRenderText() && bookTextRenderer.click(mouseX, mouseY, mouseButton);
	}

	/**
	 * Subclasses can return false to hide the text, which also stops clicks from reaching it.
	 */
	public boolean shouldRenderText() {
		return true;
	}

	private String buildAbilityText() {
		StringBuilder builder = new StringBuilder();

		ThematicAbility ability = resolveAbility();
		if (ability == null) {
			// Shown when no id resolved or when neither the suit nor the registry knows it; the id
			// is printed to help trace a bad reference.
			builder.append("$(4)Ability data unavailable.$()");
			if (resolvedAbilityId != null) {
				builder.append("$(br)$(li)ID: ").append(resolvedAbilityId);
			}
			return builder.toString();
		}

		String id = ability.getId();
		AbilityOptions options = ability.options();
		DefaultOptions defaults = ability.getDefaultData();
		// Defaults from the ability take priority and the manager is asked only when it has none;
		// if both are null, every metric depends solely on the options map.
		if (defaults == null) defaults = AbilityDefaultsManager.getDefaultsWithoutFallback(id);

		StringBuilder statsBuilder = new StringBuilder();
		if (shouldShow("damage")) appendMetric(statsBuilder, "Damage", readNumericOption(options, "damage", defaults != null ? defaults.damage() : null));
		if (shouldShow("cooldown")) appendMetric(statsBuilder, "Cooldown", readNumericOption(options, "cooldown", defaults != null ? defaults.cooldown() : null));
		if (shouldShow("duration")) appendMetric(statsBuilder, "Duration", readNumericOption(options, "duration", defaults != null ? defaults.duration() : null));
		if (shouldShow("range")) appendMetric(statsBuilder, "Range", readNumericOption(options, "range", defaults != null ? defaults.range() : null));
		if (shouldShow("amplifier")) appendMetric(statsBuilder, "Amplifier", readNumericOption(options, "amplifier", defaults != null ? defaults.amplifier() : null));

		List<Map.Entry<String, JsonElement>> customOptions = new ArrayList<>();
		for (Map.Entry<String, JsonElement> entry : options.optionsMap.entrySet()) {
			// Custom keys are all other option entries, sorted by key so the listed order stays
			// stable.
			if (HIDDEN_CUSTOM_FIELDS.contains(entry.getKey()) || Set.of("damage", "cooldown", "duration", "range", "amplifier").contains(entry.getKey())) continue;
			customOptions.add(entry);
		}
		customOptions.sort(Comparator.comparing(Map.Entry::getKey));

		for (Map.Entry<String, JsonElement> entry : customOptions) {
			// Values print raw: primitives as their string, arrays and objects as JSON, e.g.
			// "charges: 3" or "modes: [\"a\",\"b\"]".
			if (shouldShow(entry.getKey())) statsBuilder.append("$(li)").append(entry.getKey()).append(": ").append(toDisplayValue(entry.getValue()));
		}

		// Stats are filtered per key before this point, so include/exclude and hide_stats combine;
		// a null or blank title becomes "Ability Stats".
		if (!hideStats && statsBuilder.length() > 0) {
			builder.append("$(1)").append(title != null && !title.isBlank() ? title : "Ability Stats").append(":$()");
			builder.append(statsBuilder);
		}

		if (rulesText != null && !rulesText.isBlank()) {
			// The $(br2) separator is added only when something precedes it, so no section starts
			// with a blank gap.
			if (builder.length() > 0) builder.append("$(br2)");
			builder.append("$(6)Ability Description:$()");
			builder.append("$(li)").append(rulesText);
		}

		if (rulesSteps != null && !rulesSteps.isEmpty()) {
			if (builder.length() > 0) builder.append("$(br2)");
			builder.append("$(6)Ability Steps:$()");
			for (String step : rulesSteps) if (step != null && !step.isBlank()) builder.append("$(li)").append(step);
		}

		// Damage is read again here regardless of the stats filters; a positive damage or an
		// explicit damage_context enables the section, and "damage_model" can be excluded like any
		// stat.
		Double damage = readNumericOption(options, "damage", defaults != null ? defaults.damage() : null);
		boolean hasDamage = (damage != null && damage > 0) || (damageContext != null && !damageContext.isBlank());
		if (shouldShow("damage_model") && hasDamage) {
			if (builder.length() > 0) builder.append("$(br2)");
			builder.append("$(6)Damage Model:$()");
			builder.append("$(li)").append(getDamageContextDescription(ability));
			if (damageNote != null && !damageNote.isBlank()) builder.append("$(li)Note: ").append(damageNote);
		}

		return builder.toString();
	}

	/**
	 * include_stats wins: when it is non-empty, exclude_stats is ignored and only the listed keys
	 * show. With neither set, every key shows.
	 */
	private boolean shouldShow(String metric) {
		if (includeStats != null && !includeStats.isEmpty()) return includeStats.contains(metric);
		if (excludeStats != null && !excludeStats.isEmpty()) return !excludeStats.contains(metric);
		return true;
	}

	/**
	 * Example: with no "ability" field, an entry id whose path is "abilities/heat_vision" yields
	 * "heat_vision".
	 */
	private String resolveAbilityId(BookEntry entry) {
		if (abilityId != null && !abilityId.isBlank()) return normalizeAbilityId(abilityId);
		if (entry == null || entry.getId() == null) return null;

		String path = entry.getId().method_12832();
		int slash = path.lastIndexOf('/');
		String fromPath = slash >= 0 ? path.substring(slash + 1) : path;
		return normalizeAbilityId(fromPath);
	}

	/**
	 * Drops any namespace prefix, so "thematic:flight" becomes "flight"; null or blank input
	 * yields null.
	 */
	private String normalizeAbilityId(String id) {
		if (id == null || id.isBlank()) return null;
		int colon = id.indexOf(':');
		return colon >= 0 ? id.substring(colon + 1) : id;
	}

	private ThematicAbility resolveAbility() {
		if (resolvedAbilityId == null) return null;

		// A suit's own ability wins over the registry entry with the same id, so suit-specific
		// options are the ones shown.
		if (suitId != null) {
			ThematicArmor suit = ThematicHelper.getArmor(suitId);
			if (suit != null) {
				ThematicAbility suitAbility = suit.getAbility(resolvedAbilityId);
				if (suitAbility != null) return suitAbility;
			}
		}

		return AbilityRegistry.getAbility(resolvedAbilityId);
	}

	/**
	 * Non-primitive values, and strings that getAsDouble cannot parse, return the fallback; e.g.
	 * "fast" falls back to the default.
	 */
	private Double readNumericOption(AbilityOptions options, String key, Double fallback) {
		JsonElement element = options.optionsMap.get(key);
		if (element == null || !element.isJsonPrimitive()) return fallback;
		try {
			return element.getAsDouble();
		} catch (Exception ignored) {
			return fallback;
		}
	}

	private void appendMetric(StringBuilder builder, String label, Double value) {
		// Null and negative values are left out, while 0 is still listed.
		if (value == null || value < 0.0D) return;
		builder.append("$(li)").append(label).append(": ").append(trimDouble(value));
	}

	private String trimDouble(double value) {
		// Whole numbers print without decimals and others with two, e.g. 40.0 gives "40" and 2.5
		// gives "2.50".
		if (Math.rint(value) == value) return String.valueOf((long) value);
		return String.format("%.2f", value);
	}

	private String toDisplayValue(JsonElement value) {
		if (value == null || value.isJsonNull()) return "null";
		if (value.isJsonPrimitive()) return value.getAsString();
		return value.toString();
	}

	private String getDamageContextDescription(ThematicAbility ability) {
		// An explicit damage_context is trimmed and lowercased before matching; unknown values
		// reach the default sentence.
		String context = damageContext != null && !damageContext.isBlank()
				? damageContext.trim().toLowerCase()
				: inferDamageContext(ability);

		return switch (context) {
			case "on_activate" -> "Damage is applied when the ability activates.";
			case "active_tick" -> "Damage is applied repeatedly while the ability is active.";
			case "temp_active" -> "Damage is applied during a temporary active window (often on contact or on end).";
			case "on_deactivate" -> "Damage is applied when the ability deactivates.";
			case "projectile" -> "Damage is primarily delivered through spawned projectiles/entities.";
			case "passive" -> "Damage is passive/conditional and depends on triggers.";
			default -> "Damage behavior varies by ability implementation.";
		};
	}

	private String inferDamageContext(ThematicAbility ability) {
		// Checked before the type switch, so a temporarily active ability is described as
		// "temp_active" whatever its type; the switch covers every type constant, so it needs no
		// default.
		if (ability instanceof ITemporarilyActiveAbility) return "temp_active";
		return switch (ability.getType()) {
			case PASSIVE -> "passive";
			case PRESS -> "on_activate";
			case HOLD, TOGGLE -> "active_tick";
		};
	}
}
