/*
 * Builds a page that lists a suit's base and maximum stats as bullet lines of "name - value". The
 * first display generates the text from the suit looked up by the "suit" id, unless text came from
 * JSON. Each display then creates a BookTextRenderer, which render draws and mouseClicked forwards
 * clicks to.
 */
package bond.thematic.api.patchouli;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.stat.Stat;
import bond.thematic.api.util.ThematicHelper;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;

import vazkii.patchouli.api.IVariable;
import vazkii.patchouli.client.book.BookPage;
import vazkii.patchouli.client.book.gui.BookTextRenderer;
import vazkii.patchouli.client.book.gui.GuiBookEntry;

public class SuitStatsPage extends BookPage {
    protected IVariable text;
    @SerializedName("suit")
    class_2960 suitId;
    transient BookTextRenderer bookTextRenderer;


    public void onDisplayed(GuiBookEntry parent, int left, int top) {
        super.onDisplayed(parent, left, top);

        // Generated text is kept, so later displays reuse it and don't rebuild it from the suit.
        if (this.text == null) {
            StringBuilder builder = new StringBuilder("$(1)Base Stats (Common):$()");

            ThematicArmor suit = ThematicHelper.getArmor(suitId);
            // Returning here skips creating the renderer and leaves text null, so nothing is drawn
            // and the next display tries the lookup again.
            if(suit == null) return;

            // Iterates over a HashMap copy, so the bullet order follows hashing, not the suit's
            // own map order; a stat with value 5 becomes "$(li)<translated name> - 5".
            for(Map.Entry<Stat, Integer> entry : new HashMap<>(suit.getStats()).entrySet()) {
                Stat stat = entry.getKey();
                int value = entry.getValue();


                builder.append("$(li)");
                builder.append(class_2561.method_43471(stat.getName()).getString());
                builder.append(" - ");
                builder.append(value);
            }


            builder.append("$(br)$(6)$(l)Max Stats (Legendary):$()");

            for(Map.Entry<Stat, Integer> entry : new HashMap<>(suit.getMaxStats()).entrySet()) {
                Stat stat = entry.getKey();
                int value = entry.getValue();

                builder.append("$(li)");
                builder.append(class_2561.method_43471(stat.getName()).getString());
                builder.append(" - ");
                builder.append(value);
            }


            this.text = IVariable.wrap(builder.toString());
        }

        // Rebuilt on every display at x 0 and y getTextHeight(), which is 0.
        this.bookTextRenderer = new BookTextRenderer(parent, this.text.as(class_2561.class), 0, this.getTextHeight());
    }

    public int getTextHeight() {
        return 0;
    }

    public void render(class_332 graphics, int mouseX, int mouseY, float pticks) {
        if (this.shouldRenderText() && this.bookTextRenderer != null) {
            this.bookTextRenderer.render(graphics, mouseX, mouseY);
        }

    }

    public boolean mouseClicked(double mouseX, double mouseY, int mouseButton) {
        return this.shouldRenderText() && this.bookTextRenderer != null && this.bookTextRenderer.click(mouseX, mouseY, mouseButton);
    }

    /**
     * Always true, so whether text is drawn or clicked depends only on the renderer existing.
     */
    public boolean shouldRenderText() {
        return true;
    }
}
