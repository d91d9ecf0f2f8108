/*
 * Builds this page's text from a JSON "description", followed by a "Relevant Effects" list in
 * which each entry in "relevant_effects" becomes a link to thematic:effect/<id>, and then lets
 * PageWithText lay it out.
 */
package bond.thematic.api.patchouli;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.minecraft.class_2561;

import vazkii.patchouli.api.IVariable;
import vazkii.patchouli.client.book.gui.GuiBookEntry;
import vazkii.patchouli.client.book.page.abstr.PageWithText;

public class PassiveDescriptionPage extends PageWithText {

    @SerializedName("description")
    String description;

    @SerializedName("relevant_effects")
    List<String> relevantEffects;

    @Override
    public void onDisplayed(GuiBookEntry parent, int left, int top) {
        // When the description is null or blank, text is left as it was and the effect list is
        // ignored, but super.onDisplayed still runs.
        if (description != null && !description.isBlank()) {
            StringBuilder descText = new StringBuilder(description);

            if (relevantEffects != null && !relevantEffects.isEmpty()) {
                descText.append("$(br2)$(6)Relevant Effects:$()");
                for (String effect : relevantEffects) {
                    // Null or blank effect ids are skipped, so they add no empty list item.
                    if (effect == null || effect.isBlank()) continue;
                    String name = class_2561.method_43471("effect.thematic." + effect).getString();
                    // If the lookup of "effect.thematic.<id>" returns that key unchanged, the raw
                    // id is shown instead; for example, an effect "foo" with no entry is listed as
                    // foo.
                    if (name.equals("effect.thematic." + effect)) {
                        name = effect;
                    }
                    descText.append("$(li)$(l:thematic:effect/").append(effect).append(")").append(name).append("$(/l)");
                }
            }

            this.text = IVariable.wrap(descText.toString());
        }
        super.onDisplayed(parent, left, top);
    }

    @Override
    public int getTextHeight() {
        return 0;
    }
}
