/*
 * A Patchouli book page that lets the reader preview ability animations on their own player model.
 * When the page is shown, it adds one "Preview" button for each usable entry, stacked down the
 * page, then one "Stop Preview" button below them. Each preview button looks up a keyframe
 * animation and puts it on the local player's animation stack at one fixed priority, wrapping it
 * in a speed modifier when needed. The stop button removes that same layer. The title, animation
 * list and footer text come from the page's JSON fields.
 */
package bond.thematic.api.patchouli;

import bond.thematic.api.core.data.KeyframeAnimation;
import bond.thematic.api.layered.AnimationStack;
import bond.thematic.api.layered.KeyframeAnimationPlayer;
import bond.thematic.api.layered.ModifierLayer;
import bond.thematic.api.layered.modifier.SpeedModifier;
import bond.thematic.api.minecraftApi.PlayerAnimationAccess;
import bond.thematic.api.minecraftApi.PlayerAnimationRegistry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_490;
import net.minecraft.class_742;
import net.minecraft.class_7919;

import vazkii.patchouli.api.IVariable;
import vazkii.patchouli.client.book.gui.GuiBook;
import vazkii.patchouli.client.book.gui.GuiBookEntry;
import vazkii.patchouli.client.book.page.abstr.PageWithText;

public class AbilityAnimationApiPage extends PageWithText {
    /**
     * Both play and stop use this priority, and playPreview removes it before adding, so this page
     * keeps at most one preview layer on the stack.
     */
    private static final int PREVIEW_PRIORITY = 98;
    private static final int BUTTON_WIDTH = 74;
    private static final int BUTTON_HEIGHT = 10;
    private static final int BUTTON_START_Y = 22;
    private static final int BUTTON_GAP_Y = 12;
    private static final int MODEL_X = 94;
    private static final int MODEL_Y = 78;
    private static final int MODEL_SCALE = 28;

    String title;
    @SerializedName("animations")
    List<AnimationOption> animations;
    @SerializedName("footer_text")
    String footerText;

    @Override
    @SuppressWarnings("null")
    public void onDisplayed(GuiBookEntry parent, int left, int top) {
        super.onDisplayed(parent, left, top);

        int y = BUTTON_START_Y;
        if (animations != null) {
            for (AnimationOption option : animations) {
                // Skipped entries do not move y forward, so they leave no gap between buttons.
                if (option == null || option.id == null || option.id.isBlank()) {
                    continue;
                }

                // The label only becomes the tooltip; the button text is always "Preview".
                String label = option.label != null && !option.label.isBlank() ? option.label : option.id;
                // A missing speed becomes 1.0, which later means the animation plays without a
                // speed modifier.
                float speed = option.speed != null ? option.speed.floatValue() : 1.0f;
                class_4185 button = class_4185.method_46430(class_2561.method_30163("Preview"), btn -> {
                    playPreview(option.id, speed);
                })
                    .method_46434(0, y, BUTTON_WIDTH, BUTTON_HEIGHT)
                    .method_46436(class_7919.method_47407(class_2561.method_30163(label)))
                    .method_46431();
                addButton(button);
                // Buttons start at y=22 and step by 12, so the third usable entry sits at
                // 22+24=46.
                y += BUTTON_GAP_Y;
            }
        }

        // The stop button sits 2 pixels below the next free slot; with no usable entries, that
        // puts it at 24.
        class_4185 stopButton = class_4185.method_46430(class_2561.method_30163("Stop Preview"), btn -> stopPreview())
            .method_46434(0, y + 2, BUTTON_WIDTH, BUTTON_HEIGHT)
            .method_46431();
        addButton(stopButton);

        // A blank or missing footer leaves the inherited text unchanged.
        if (footerText != null && !footerText.isBlank()) {
            text = IVariable.wrap(footerText);
        }
    }

    public int getTextHeight() {
        return 116;
    }

    @Override
    public void render(class_332 graphics, int mouseX, int mouseY, float pticks) {
        class_2561 header = null;
        if (title != null && !title.isEmpty()) {
            header = i18nText(title);
        }
        if (header != null) {
            // The header is centred on x=58 (92-34), and the separator is drawn at y=12 below it.
            parent.drawCenteredStringNoShadow(graphics, header.method_30937(), 92 - 34, 0, book.headerColor);
            GuiBook.drawSeparator(graphics, book, 0, 12);
        }

        // The model is drawn before super.render, so the page's text and buttons paint over it.
        drawPreviewPlayer(graphics);
        super.render(graphics, mouseX, mouseY, pticks);
    }

    private void drawPreviewPlayer(class_332 graphics) {
        class_310 client = class_310.method_1551();
        class_742 player = client.field_1724;
        if (player == null) {
            return;
        }
        class_490.method_2486(graphics, MODEL_X, MODEL_Y, MODEL_SCALE, 0.0F, 0.0F, player);
    }

    private void playPreview(String animationId, float speed) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            return;
        }

        // The id is read in the thematic namespace: "dash" becomes thematic:dash. An unknown id
        // makes the click do nothing.
        KeyframeAnimation animation = PlayerAnimationRegistry.getAnimation(class_2960.method_43902("thematic", animationId));
        if (animation == null) {
            return;
        }

        AnimationStack stack = PlayerAnimationAccess.getPlayerAnimLayer(client.field_1724);
        if (stack == null) {
            return;
        }

        // Removing first makes repeated clicks replace the running preview instead of adding
        // layers.
        stack.removeLayer(PREVIEW_PRIORITY);
        KeyframeAnimationPlayer animationPlayer = new KeyframeAnimationPlayer(animation);
        // Speeds within 0.001 of 1 count as normal: 1.0005 plays unwrapped, while 1.5 gets a
        // SpeedModifier.
        if (Math.abs(speed - 1.0f) > 0.001f) {
            @SuppressWarnings({"unchecked", "rawtypes"})
            ModifierLayer layer = new ModifierLayer<>(animationPlayer);
            layer.addModifierLast(new SpeedModifier(speed));
            stack.addAnimLayer(PREVIEW_PRIORITY, layer);
        } else {
            stack.addAnimLayer(PREVIEW_PRIORITY, animationPlayer);
        }
    }

    private void stopPreview() {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            return;
        }

        AnimationStack stack = PlayerAnimationAccess.getPlayerAnimLayer(client.field_1724);
        if (stack != null) {
            stack.removeLayer(PREVIEW_PRIORITY);
        }
    }

    static class AnimationOption {
        /**
         * The speed field is a boxed Float, so a speed left out of the JSON reads as null rather
         * than 0.
         */
        @SerializedName("id")
        String id;

        @SerializedName("label")
        String label;

        @SerializedName("speed")
        Float speed;
    }
}
