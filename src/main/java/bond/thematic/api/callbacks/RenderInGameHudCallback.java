/*
 * Lets each registered listener draw onto the HUD with the caller's draw context, matrix stack,
 * tick delta, scaled screen size and renderers; listeners run in registration order and return
 * nothing, so each later listener draws on top of the earlier ones.
 */
package bond.thematic.api.callbacks;

import bond.thematic.api.registries.armors.armor.ThematicArmor;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1799;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_746;
import net.minecraft.class_918;

/**
 * Fired when the in-game HUD is drawn for a client player wearing thematic armor.
 */
public interface RenderInGameHudCallback {

    Event<RenderInGameHudCallback> EVENT = EventFactory.createArrayBacked(RenderInGameHudCallback.class,
            (listeners) -> (context, armor, armorStack, player, matrices, tickDelta, scaledWidth, scaledHeight, itemRenderer, textRenderer) -> {
                for (RenderInGameHudCallback listener : listeners) {
                    listener.interact(context, armor, armorStack, player, matrices, tickDelta, scaledWidth, scaledHeight, itemRenderer, textRenderer);
                }
    });

    /**
     * context and matrices are the same objects for every listener, so a transform one listener
     * pushes without popping stays in place for the listeners after it.
     */
    void interact(class_332 context, ThematicArmor armor, class_1799 armorStack, class_746 player, class_4587 matrices,
                  float tickDelta, int scaledWidth, int scaledHeight, class_918 itemRenderer, class_327 textRenderer);
}
