/*
 * Shows, on the client, the ingredients of a suit's suit-bench recipe above the page text.
 * findClientSideRecipe reads recipes of the type registered under Constants.SUIT_BENCH_RECIPES
 * from method_1551().field_1687. It takes the first whose return item is a ThematicArmor with the
 * given id, or else the first ThematicArmorAlt whose main armor has it. build uses that recipe to
 * mark the return item as relevant to the entry. render looks the recipe up again every frame and
 * draws up to ten requirement stacks in a grid; PageWithText's text starts at 120.
 */
package bond.thematic.api.patchouli;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.ThematicArmorAlt;
import bond.thematic.api.registries.recipe.SuitRecipe;
import bond.thematic.mod.Constants;

import com.google.gson.annotations.SerializedName;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1863;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3956;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

import vazkii.patchouli.client.book.BookContentsBuilder;
import vazkii.patchouli.client.book.BookEntry;
import vazkii.patchouli.client.book.gui.GuiBook;
import vazkii.patchouli.client.book.page.abstr.PageWithText;

@Environment(EnvType.CLIENT)
public class SuitRecipePage extends PageWithText {

    private String title;
    @SerializedName("suit")
    private class_2960 suitId;

    /**
     * Called when this Page is built.
     */
    @Override
    public void build(class_1937 level, BookEntry entry, BookContentsBuilder builder, int pageNum) {
        super.build(level, entry, builder, pageNum);
        SuitRecipe suitRecipe = findClientSideRecipe(suitId);
        if (suitRecipe == null) return;
        // Links the suit item to this page number of the entry; with no recipe found at build
        // time, nothing is linked.
        entry.addRelevantStack(builder, suitRecipe.getReturnItem(), pageNum);
    }


    @Override
    public int getTextHeight() {
        return 120;
    }

    @Environment(EnvType.CLIENT)
    public void render(class_332 graphics, int mouseX, int mouseY, float pticks) {
        int gridRows = 2;
        int gridCols = 5;

        // (116 - 5*16) / 2 = 18, minus 5 gives 13, so the columns sit at x 13, 31, 49, 67 and 85,
        // and the two rows at y 20 and 40.
        int startX = (116 - gridCols * 16) / 2;
        startX -= 5;
        int startY = 20;

        int xSpacing = 18;
        int ySpacing = 20;

        RenderSystem.enableBlend();

        class_2561 toDraw = null;
        if (this.title != null && !this.title.isEmpty()) {
            toDraw = this.i18nText(this.title);
        }

        if (toDraw != null) {
            this.parent.drawCenteredStringNoShadow(graphics, toDraw.method_30937(), 58, 0, this.book.headerColor);
            GuiBook.drawSeparator(graphics, this.book, 0, 12);
        }

        // Without a recipe, only the title and the inherited text are drawn.
        SuitRecipe suitRecipe = findClientSideRecipe(suitId);
        if (suitRecipe == null) {
            super.render(graphics, mouseX, mouseY, pticks);
            return;
        }

        class_1799[] stacks = suitRecipe.getRequirements();

        // At most gridRows*gridCols = 10 stacks are drawn, and any beyond the tenth are dropped;
        // for example, index 7 maps to row 1, column 2, so x 49 and y 40.
        for (int i = 0; i < stacks.length && i < gridRows * gridCols; ++i) {
            int row = i / gridCols;
            int col = i % gridCols;
            int x = startX + col * xSpacing;
            int y = startY + row * ySpacing;
            this.parent.renderItemStack(graphics, x, y, mouseX, mouseY, stacks[i]);
        }

        super.render(graphics, mouseX, mouseY, pticks);
    }

    @Nullable
    private SuitRecipe findClientSideRecipe(class_2960 suitId) {
        // Returns null for a null id or while field_1687 is null, so build adds nothing and render
        // draws no grid.
        if (suitId == null) return null;
        
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null) return null;
        
        class_1863 recipeManager = client.field_1687.method_8433();
        // The recipe type is fetched from the registry by id, and the cast to the SuitRecipe type
        // is unchecked.
        class_3956<SuitRecipe> typedSuitBench = (class_3956<SuitRecipe>) class_7923.field_41188.method_10223(Constants.SUIT_BENCH_RECIPES);
        
        List<SuitRecipe> list = recipeManager.method_30027(typedSuitBench);

        // Two passes mean a direct ThematicArmor match wins over an alt match, whatever the list
        // order.
        for (var suitRecipe : list) {
            class_1792 returnItem = suitRecipe.getReturnItem().method_7909();
            if (returnItem instanceof ThematicArmor armor) {
                if (armor.getIdentifier().equals(suitId)) {
                    return suitRecipe;
                }
            }
        }
        for (var suitRecipe : list) {
            class_1792 returnItem = suitRecipe.getReturnItem().method_7909();
            if (returnItem instanceof ThematicArmorAlt armorAlt) {
                // An alt without a main armor is skipped rather than compared.
                if (armorAlt.getMainArmor() != null && armorAlt.getMainArmor().getIdentifier().equals(suitId)) {
                    return suitRecipe;
                }
            }
        }
        return null;
    }
}
