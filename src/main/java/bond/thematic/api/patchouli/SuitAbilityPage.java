/*
 * Lists a suit's visible abilities as links to their book entries. build resolves the suit from
 * the JSON "suit" id and collects the entry thematic:abilities/<ability id> for each visible
 * ability. onDisplayed then drops hidden entries, sorts the rest and joins them into link text. A
 * BookTextRenderer draws that text under a title and separator, and it also receives clicks. build
 * must run before onDisplayed, because entryObjs is only created there.
 */
package bond.thematic.api.patchouli;

import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_1074;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;

import vazkii.patchouli.api.IVariable;
import vazkii.patchouli.client.book.BookContentsBuilder;
import vazkii.patchouli.client.book.BookEntry;
import vazkii.patchouli.client.book.BookPage;
import vazkii.patchouli.client.book.gui.BookTextRenderer;
import vazkii.patchouli.client.book.gui.GuiBook;
import vazkii.patchouli.client.book.gui.GuiBookEntry;

public class SuitAbilityPage extends BookPage {
    String title;
    @SerializedName("suit")
    class_2960 suitId;
    protected IVariable text;
    /**
     * Gson skips transient fields, so only title, suit and text can come from the page JSON.
     */
    transient List<BookEntry> entryObjs;
    transient BookTextRenderer bookTextRenderer;
    /**
     * True once text was built by onDisplayed rather than loaded from JSON.
     */
    transient boolean textGenerated;


    public void build(class_1937 level, BookEntry entry, BookContentsBuilder builder, int pageNum) {
        super.build(level, entry, builder, pageNum);

        // Recreated on every build, so repeated builds don't pile up entries; an unknown suit
        // leaves it empty and the page shows no links.
        entryObjs = new ArrayList<>();

        ThematicArmor suit = ThematicHelper.getArmor(suitId);
        if (suit == null) return;

        // Iterates over a copy, so changes to the suit's own list during the loop don't affect it.
        for(ThematicAbility ability : new ArrayList<>(suit.getAbilities())) {
            if (!ability.isVisible()) continue;
            BookEntry targetEntry = builder.getEntry(class_2960.method_43902("thematic", "abilities/" + ability.getId()));
            if(targetEntry == null) {
                Thematic.LOGGER.error("Null entry at: {}", ability.getId());
                // Returning here stops collection: abilities before the missing entry stay listed,
                // and those after it are left out.
                return;
            }

            entryObjs.add(targetEntry);
        }
    }


    public void onDisplayed(GuiBookEntry parent, int left, int top) {
        super.onDisplayed(parent, left, top);

        // Filters a copy, so entryObjs keeps every collected entry and shouldHide is checked again
        // on each display.
        List<BookEntry> displayedEntries = new ArrayList<>(entryObjs);
        displayedEntries.removeIf(BookEntry::shouldHide);
        Collections.sort(displayedEntries);

        StringBuilder builder = new StringBuilder();

        for(int i = 0; i < displayedEntries.size(); i++) {
            BookEntry abilityEntry = displayedEntries.get(i);
            String entryId = abilityEntry.getId().toString();
            String entryName = abilityEntry.getName().getString();
            // Two entries A and B give "$(l:idA)A$(/l)$(br)$(l:idB)B$(/l)", with a break only
            // between links and none after the last.
            builder.append("$(l:").append(entryId).append(")").append(entryName).append("$(/l)");
            if (i < displayedEntries.size() - 1) {
                builder.append("$(br)");
            }
        }

        // Generated text is rebuilt on every display, and a text supplied in JSON is never
        // replaced.
        if (this.text == null || this.textGenerated) {
            this.text = IVariable.wrap(builder.toString());
            this.textGenerated = true;
        }

        // Rebuilt on each display at x 0 and y getTextHeight() (22), which places it below the
        // separator drawn at 12.
        this.bookTextRenderer = new BookTextRenderer(parent, this.text.as(class_2561.class), 0, this.getTextHeight());
    }

    public void render(class_332 graphics, int mouseX, int mouseY, float pticks) {
        // Uses the Patchouli relations key as the heading when no title is set.
        this.parent.drawCenteredStringNoShadow(graphics, this.title != null && !this.title.isEmpty() ? this.i18n(this.title) : class_1074.method_4662("patchouli.gui.lexicon.relations", new Object[0]), 58, 0, this.book.headerColor);
        GuiBook.drawSeparator(graphics, this.book, 0, 12);
        if (this.bookTextRenderer != null) {
            this.bookTextRenderer.render(graphics, mouseX, mouseY);
        }

    }

    public boolean mouseClicked(double mouseX, double mouseY, int mouseButton) {
        // Returns false before the first display, when no renderer exists yet.
        return this.bookTextRenderer != null && this.bookTextRenderer.click(mouseX, mouseY, mouseButton);
    }


    public int getTextHeight() {
        return 22;
    }
}
