/*
 * Builds a keybind list from JSON rows, each holding an action, key names and a note, as Patchouli
 * formatting text for PageWithText to render. Each key name shows the key currently bound to it
 * when it matches a Thematic keybind or a vanilla binding, and otherwise its translation or the
 * raw string. The text is rebuilt on every display, so a rebound key shows the next time the page
 * opens.
 */
package bond.thematic.api.patchouli;

import bond.thematic.api.registries.keybind.ThematicKeybind;
import bond.thematic.api.registries.keybind.ThematicKeybinds;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;

import vazkii.patchouli.api.IVariable;
import vazkii.patchouli.client.book.gui.GuiBookEntry;
import vazkii.patchouli.client.book.page.abstr.PageWithText;

public class AbilityKeybindsPage extends PageWithText {
	String title;
	@SerializedName("bindings")
	List<BindingRow> bindings;
	@SerializedName("footer_text")
	String footerText;

	@Override
	public void onDisplayed(GuiBookEntry parent, int left, int top) {
		StringBuilder builder = new StringBuilder();
		// A null or blank title falls back to "Keybinds".
		builder.append("$(6)").append(title != null && !title.isBlank() ? title : "Keybinds").append(":$()");

		if (bindings != null && !bindings.isEmpty()) {
			for (BindingRow row : bindings) {
				if (row == null) continue;

				String action = safe(row.action);
				String keys = formatKeys(row.keys);
				String note = safe(row.note);

				// A row with no action still gets a bullet; one with no usable keys shows "N/A",
				// e.g. action "Fly", no keys and note "hold" gives "Fly: N/A - hold".
				if (!action.isBlank()) builder.append("$(li)").append(action).append(": ");
				else builder.append("$(li)");

				builder.append(keys.isBlank() ? "N/A" : keys);
				if (!note.isBlank()) builder.append(" - ").append(note);
			}
		} else {
			builder.append("$(li)No keybind details provided.");
		}

		if (footerText != null && !footerText.isBlank()) {
			builder.append("$(br2)").append(footerText);
		}

		// Must be set before super.onDisplayed, which reads text to build its renderer.
		text = IVariable.wrap(builder.toString());

		super.onDisplayed(parent, left, top);
	}

	@Override
	public int getTextHeight() {
		// 0 starts the text at the top, as nothing is drawn above it.
		return 0;
	}

	private String formatKeys(List<String> keys) {
		if (keys == null || keys.isEmpty()) return "";

		List<String> translated = new ArrayList<>();
		for (String key : keys) {
			if (key == null || key.isBlank()) continue;
			translated.add(translateKey(key));
		}
		// Null and blank keys are dropped before joining, so a list with one real key and one
		// blank entry gives no stray " + ".
		return String.join(" + ", translated);
	}

	/**
	 * If nothing binds the name, it is tried as a translation key; when that returns the key
	 * unchanged, the raw key is used.
	 */
	private String translateKey(String key) {
		String bound = getBoundKeyName(key);
		if (!bound.isBlank()) return bound;

		class_2561 translated = class_2561.method_43471(key);
		String text = translated.getString();
		if (text.equals(key)) return key;
		return text;
	}

	/**
	 * Thematic keybinds are checked first, then the client's vanilla binding list, matching key
	 * against each binding's method_1431 string; an empty result means no match and sends the
	 * caller to translation.
	 */
	private String getBoundKeyName(String key) {
		class_310 client = class_310.method_1551();
		if (client == null) return "";

		ThematicKeybind thematicKeybind = ThematicKeybinds.getKeybind(key);
		if (thematicKeybind != null) return thematicKeybind.getKeyBinding().method_16007().getString();

		if (client.field_1690 == null || client.field_1690.field_1839 == null) return "";

		for (class_304 binding : client.field_1690.field_1839) {
			if (binding == null) continue;
			if (key.equals(binding.method_1431())) return binding.method_16007().getString();
		}

		return "";
	}

	private String safe(String value) {
		return value == null ? "" : value.trim();
	}

	/**
	 * One JSON row of "bindings"; any field may be absent.
	 */
	static class BindingRow {
		@SerializedName("action")
		String action;
		@SerializedName("keys")
		List<String> keys;
		@SerializedName("note")
		String note;
	}
}
