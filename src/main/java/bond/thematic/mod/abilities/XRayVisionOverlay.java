/*
 * Registers three client listeners, each gated on whether the ability with the given id is active:
 * a team-color override, an in-game HUD text readout and a full-screen shader pass. The HUD values
 * are read from the armor stack's NBT, so whatever writes those keys controls what is shown. Each
 * call to init registers another set of all three listeners.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.callbacks.RenderInGameHudCallback;
import bond.thematic.api.callbacks.TeamColorCallback;
import bond.thematic.api.rendering.ShaderManager;
import bond.thematic.api.util.AbilityUtils;

import ladysnake.satin.api.event.ShaderEffectRenderCallback;
import ladysnake.satin.api.managed.ManagedShaderEffect;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2487;
import net.minecraft.class_310;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public class XRayVisionOverlay {
    /**
     * Taken once from ShaderManager when the class loads.
     */
    private static final ManagedShaderEffect xrayShader = ShaderManager.xrayVisionShader;

    public static void init(String id){

        TeamColorCallback.EVENT.register(playerEntity -> {
            // The local player can be null, for example before a world is joined, hence the check.
            class_746 player = class_310.method_1551().field_1724;
            if(player != null && AbilityUtils.isActive(player, id)){
                return 0xCC0000; // red team color while x-ray is active
            }

            return null; // return null for default color
        });

        RenderInGameHudCallback.EVENT.register(((context, armor, armorStack, clientPlayerEntity, matrices, tickDelta, scaledWidth, scaledHeight, itemRenderer, textRenderer) -> {
            if(AbilityUtils.isActive(clientPlayerEntity, id)) {
                int offset = 100;
                // Missing NBT keys read as an empty string or 0. With no stored target, the target
                // block is skipped and the counts show 0.
                class_2487 armorCompound = armorStack.method_7948();
                String target = armorCompound.method_10558("entityTarget");
                String health = armorCompound.method_10558("entityHealth");
                String pos = armorCompound.method_10558("entityPos");
                int passive = armorCompound.method_10550("passiveCount");
                int hostile = armorCompound.method_10550("hostileCount");
                int playerCount = armorCompound.method_10550("playerCount");

                // Lines start from y 100. With a target, the target lines land at 120, 130 and 140
                // and the counts at 160, 170 and 180. Without a target, the counts land at 120,
                // 130 and 140.
                if(!target.isEmpty()){
                    // Draw the text
                    String targetText = "Target: " + target;
                    offset += 20;
                    context.method_25303(textRenderer, targetText, 5, offset, 0xFFFFFF);
                    String healthText = "Health: " + health;
                    offset += 10;
                    context.method_25303(textRenderer, healthText, 5, offset, 0xFFFFFF);
                    String positionText = "Position: " + pos;
                    offset += 10;
                    context.method_25303(textRenderer, positionText, 5, offset, 0xFFFFFF);
                }

                String passivesText = "Passives: " + passive;
                offset += 20;
                context.method_25303(textRenderer, passivesText, 5, offset, 0xFFFFFF);
                String hostileText = "Hostile: " + hostile;
                offset += 10;
                context.method_25303(textRenderer, hostileText, 5, offset, 0xFFFFFF);
                String playerText = "Player: " + playerCount;
                context.method_25303(textRenderer, playerText, 5, offset + 10, 0xFFFFFF);

            }
        }));

        ShaderEffectRenderCallback.EVENT.register(tickDelta -> {
            class_746 clientPlayerEntity = class_310.method_1551().field_1724;
            // This listener can fire with no local player, so a null player returns before
            // isActive is called.
            if (clientPlayerEntity == null) {
                return;
            }
            if (AbilityUtils.isActive(clientPlayerEntity, id)) {
                xrayShader.render(tickDelta);
            }
        });
    }
}
