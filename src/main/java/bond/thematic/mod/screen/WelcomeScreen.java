/*
 * Shows a row of four starter cards, lets the player click one and records the choice when Confirm
 * is pressed. render and mouseClicked each recompute the same centred layout from the screen size,
 * so a click selects the card drawn under the cursor. The selected index is the card's position in
 * the list. That index goes both into the player's StarterComponent and into the C2SStarterSelect
 * packet. Confirm stays inactive until a card has been clicked.
 */
package bond.thematic.mod.screen;

import bond.thematic.api.network.ThematicNetwork;
import bond.thematic.api.network.packet.C2SStarterSelect;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.bars.SpeedComponent;
import bond.thematic.api.registries.data.player.StarterComponent;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1109;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import vazkii.patchouli.api.PatchouliAPI;

public class WelcomeScreen extends class_437 {

    /**
     * Card size in pixels. render draws each texture at exactly this size with matching texture
     * dimensions, so the image is shown whole and unscaled.
     */
    private static final int CARD_WIDTH = 75;
    private static final int CARD_HEIGHT = 101;
    private static final float CARD_SCALE = 1.0f;
    private static final int CARD_SPACING = 15;
    private static final int BUTTON_WIDTH = 100;
    private static final int BUTTON_HEIGHT = 20;
    private static final int TEXT_SPACING = 5;

    /**
     * List order defines the starter index: Steve 0, Alex 1, Toby 2, Herobrine 3.
     */
    private final List<CardData> cards = new ArrayList<>();
    /**
     * -1 means no card has been chosen yet, and Confirm ignores presses while the value stays
     * negative.
     */
    private int selectedCardIndex = -1;
    private class_4185 confirmButton;

    public WelcomeScreen() {
        super(class_2561.method_43470("Choose your Starter"));

        cards.add(new CardData("steve_card", "Steve"));
        cards.add(new CardData("alex_card", "Alex"));
        cards.add(new CardData("toby_card", "Toby"));
        cards.add(new CardData("herobrine_card", "Herobrine"));
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        int cardWidth = CARD_WIDTH;
        int cardHeight = CARD_HEIGHT;
        // Places the buttons below the card names. With a height of 240, the cards span 69 to 170,
        // the names start at 175, and the buttons sit at 120 + 50 + 20 + 5 + 10 = 205.
        int buttonY = ((field_22790 / 2) + (cardHeight / 2) + BUTTON_HEIGHT + TEXT_SPACING) + 10;

        // Opens the starters/introduction entry of the thematic:thematic Patchouli book at page 0;
        // it leaves the selection unchanged.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Learn More"), button -> PatchouliAPI.get().openBookEntry(class_2960.method_43902("thematic", "thematic"), class_2960.method_43902("thematic", "starters/introduction"), 0)).method_46434(field_22789 / 2 - BUTTON_WIDTH - 5, buttonY, BUTTON_WIDTH, BUTTON_HEIGHT).method_46431());

        // Confirm stores the chosen starter locally, tells the server and sets the starting speed
        this.confirmButton = this.method_37063(class_4185.method_46430(class_2561.method_43470("Confirm"), button -> {
            // Guards against a Confirm press with no card chosen, even though the button starts
            // inactive.
            if (selectedCardIndex >= 0) {
                // Without a client or a player nothing is stored or sent, but the screen still
                // closes below.
                if (this.field_22787 != null && this.field_22787.field_1724 != null) {

                    StarterComponent starterComponent = EntityComponents.STARTERS.get(this.field_22787.field_1724);
                    starterComponent.setSelectedStarter(selectedCardIndex);

                    // Sends the same index the local component was given, so client and server
                    // start from one value.
                    ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(new C2SStarterSelect(selectedCardIndex));

                    SpeedComponent speedComponent = EntityComponents.SPEED.get(this.field_22787.field_1724);
                    speedComponent.modify(100);
                    // The true flag shows the hint above the hotbar rather than in chat.
                    this.field_22787.field_1724.method_7353(class_2561.method_30163("You can adjust your speed by using the up and down arrow keys."), true);
                }
                this.method_25419();
            }
        }).method_46434(field_22789 / 2 + 5, buttonY, BUTTON_WIDTH, BUTTON_HEIGHT).method_46431());

        // Stays inactive until mouseClicked selects a card and turns it on.
        this.confirmButton.field_22763 = false;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context);

        int cardWidth = CARD_WIDTH;
        int cardHeight = CARD_HEIGHT;

        // Four cards make a row 4 * 75 + 3 * 15 = 345 px wide. On a 480 px screen startX is 67, so
        // the cards begin at 67, 157, 247 and 337.
        int totalCardsWidth = cards.size() * cardWidth + (cards.size() - 1) * CARD_SPACING;
        int startX = (this.field_22789 - totalCardsWidth) / 2;
        int cardY = (this.field_22790 - cardHeight) / 2;

        // The title sits centred 30 px above the top of the cards.
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, cardY - 30, 0xFFFFFF);

        for (int i = 0; i < cards.size(); i++) {
            CardData card = cards.get(i);
            int cardX = startX + i * (cardWidth + CARD_SPACING);

            // Only the selected card uses the highlighted texture; hovering just adds an overlay.
            class_2960 cardTexture = (i == selectedCardIndex) ? card.highlightedTexture : card.normalTexture;
            context.method_25290(cardTexture, cardX, cardY, 0, 0, cardWidth, cardHeight, cardWidth, cardHeight);

            class_2561 nameText = class_2561.method_43470(card.name);
            int textWidth = this.field_22793.method_27525(nameText);
            int textX = cardX + (cardWidth - textWidth) / 2;
            int textY = cardY + cardHeight + TEXT_SPACING;
            // The selected card's name is drawn in gold and the others in white.
            int textColor = (i == selectedCardIndex) ? 0xFFD700 : 0xFFFFFF;
            context.method_27535(this.field_22793, nameText, textX, textY, textColor);

            // Right and bottom edges are exclusive, matching the hit test in mouseClicked. The
            // 0x33 alpha lays a faint white wash over the hovered card.
            if (mouseX >= cardX && mouseX < cardX + cardWidth && mouseY >= cardY && mouseY < cardY + cardHeight) {
                context.method_25294(cardX, cardY, cardX + cardWidth, cardY + cardHeight, 0x33FFFFFF);
            }
        }

        // Drawn last so the buttons appear on top of the cards.
        super.method_25394(context, mouseX, mouseY, delta);
    }

    /**
     * Any mouse button selects a card, because button is not checked. The geometry must stay
     * identical to render, or a click would pick a different card from the one drawn.
     */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        int cardWidth = CARD_WIDTH;
        int cardHeight = CARD_HEIGHT;

        int totalCardsWidth = cards.size() * cardWidth + (cards.size() - 1) * CARD_SPACING;
        int startX = (this.field_22789 - totalCardsWidth) / 2;
        int cardY = (this.field_22790 - cardHeight) / 2;

        for (int i = 0; i < cards.size(); i++) {
            int cardX = startX + i * (cardWidth + CARD_SPACING);

            if (mouseX >= cardX && mouseX < cardX + cardWidth && mouseY >= cardY && mouseY < cardY + cardHeight) {
                // Clicking another card only moves the selection; nothing is sent until Confirm.
                selectedCardIndex = i;
                confirmButton.field_22763 = true;

                if (this.field_22787 != null) {
                    this.field_22787.method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0f));
                }
                // Consumes the click so it does not reach the buttons.
                return true;
            }
        }
        // Clicks outside every card go to the default handling, which is how the two buttons
        // receive their presses.
        return super.method_25402(mouseX, mouseY, button);
    }

    /**
     * Escape closes the screen. Leaving that way skips the Confirm path, so no starter is stored
     * or sent.
     */
    @Override
    public boolean method_25422() {
        return true;
    }

    /**
     * The game keeps running while the picker is open.
     */
    @Override
    public boolean method_25421() {
        return false;
    }

    /**
     * Texture paths come from id: steve_card maps to thematic:textures/cards/steve_card.png and
     * steve_card_highlighted.png.
     */
    private static class CardData {
        final String id;
        final String name;
        final class_2960 normalTexture;
        final class_2960 highlightedTexture;

        CardData(String id, String name) {
            this.id = id;
            this.name = name;
            this.normalTexture = new class_2960("thematic", "textures/cards/" + id + ".png");
            this.highlightedTexture = new class_2960("thematic", "textures/cards/" + id + "_highlighted.png");
        }
    }
}
