/*
 * Registers client-side listeners for HUD drawing, end-of-tick checks, status-effect hooks and a
 * shader pass. Two static fields link two of them: the tick listener sets armorAge to 0 when a new
 * ThematicArmor stack appears in the watched slot, and the first HUD listener draws the player
 * figure until armorAge reaches 300. Applying and removing an animatable effect adds and drops an
 * animation layer keyed by the effect's priority. Active flash effects drive a blur shader and
 * fading overlays. Each call to register adds every listener again.
 */
package bond.thematic.api.event;

import bond.thematic.api.callbacks.RenderInGameHudCallback;
import bond.thematic.api.callbacks.StatusEffectAppliedCallback;
import bond.thematic.api.callbacks.StatusEffectRemovedCallback;
import bond.thematic.api.core.data.KeyframeAnimation;
import bond.thematic.api.layered.AnimationStack;
import bond.thematic.api.layered.KeyframeAnimationPlayer;
import bond.thematic.api.minecraftApi.PlayerAnimationAccess;
import bond.thematic.api.minecraftApi.PlayerAnimationRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.effect.AnimatableStatusEffect;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.rendering.ShaderManager;
import bond.thematic.api.util.ThematicHelperClient;
import bond.thematic.mod.Constants;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.entity.sprite.SpriteEntity;
import bond.thematic.mod.entity.sprite.SpriteManager;

import java.util.Iterator;

import ladysnake.satin.api.event.ShaderEffectRenderCallback;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1291;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_490;
import net.minecraft.class_746;

public class ClientHandler {
	/**
	 * Counts HUD render calls, not ticks. It starts at 0, so the figure is also drawn for the
	 * first 300 HUD draws after launch.
	 */
	private static int armorAge = 0;
	/**
	 * Holds the stack seen in the watched slot on the previous tick. Comparing against it is how a
	 * newly equipped armor piece is found.
	 */
	private static class_1799 lastChestStack = class_1799.field_8037;

	public static void register() {
		RenderInGameHudCallback.EVENT.register((context, armor, armorStack, player, matrices, tickDelta, scaledWidth, scaledHeight, itemRenderer, textRenderer) -> {
			// Draws the figure 30 pixels in from the right edge and stops after 300 draws, so how
			// long it shows depends on frame rate.
			if (armorAge < 300) {
				class_490.method_2486(context, scaledWidth - 30, 30, 10, 0f, 0f, player);
				armorAge++;
			}
		});

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Only this one equipment slot of the local player restarts the HUD figure; other
			// slots are not watched. Without a player the last stack is forgotten, so joining a
			// world in a suit shows the figure again.
			if (client.field_1724 == null) {
				lastChestStack = class_1799.field_8037;
				return;
			}
			class_1304 equipmentSlot = class_1304.field_6174;
			class_1799 currentStack = client.field_1724.method_6118(equipmentSlot);
			class_1799 previousStack = lastChestStack;
			// The previous value is read before the field is overwritten, so the compare below
			// sees last tick's stack.
			lastChestStack = currentStack.method_7972();
			// Only armor resets the count. Equipping a different ThematicArmor stack, or putting
			// one on after the slot was empty, sets armorAge to 0. Taking it off or switching to
			// other items leaves the counter alone.
			if (currentStack.method_7909() instanceof ThematicArmor) {
				if (!class_1799.method_7984(currentStack, previousStack)) {
					armorAge = 0;
				}
			}

		});

		StatusEffectAppliedCallback.APPLIED_AFTER.register((livingEntity, instance, source) -> {
			if (livingEntity instanceof class_746 playerEntity) {
				class_1291 effect = instance.method_5579();
				// A layer is added only for class_746 entities and effects that name an animation.
				// If the registry has no animation by that name, nothing is added. A new
				// KeyframeAnimationPlayer is built each time and placed at the effect's priority.
				if (effect instanceof AnimatableStatusEffect animatableStatusEffect && animatableStatusEffect.animation() != null) {
					KeyframeAnimation keyframeAnimation = PlayerAnimationRegistry.getAnimation(animatableStatusEffect.animation());
					if (keyframeAnimation != null) {
						KeyframeAnimationPlayer player = new KeyframeAnimationPlayer(keyframeAnimation);
						AnimationStack stack = PlayerAnimationAccess.getPlayerAnimLayer(playerEntity);
						stack.addAnimLayer(animatableStatusEffect.priority(), player);
					}
				}

			}
			// Returns false in every case.
			return false;
		});
		StatusEffectRemovedCallback.REMOVED_AFTER.register((livingEntity, statusEffect) -> {
			if (livingEntity instanceof class_746 playerEntity) {
				if (statusEffect instanceof AnimatableStatusEffect animatableStatusEffect && animatableStatusEffect.animation() != null) {
					AnimationStack animationStack = PlayerAnimationAccess.getPlayerAnimLayer(playerEntity);
					// The layer is found by priority alone, the same key used when it was added.
					animationStack.removeLayer(animatableStatusEffect.priority());
				}
			}
		});

		ShaderEffectRenderCallback.EVENT.register(tickDelta -> {
			if (class_310.method_1551().field_1724 != null) {
				// Either BLUR or FLASHED turns on the same blur pass each frame.
				if (class_310.method_1551().field_1724.method_6059(ThematicStatusEffects.BLUR) || class_310.method_1551().field_1724.method_6059(ThematicStatusEffects.FLASHED))
					ShaderManager.blurShader.render(tickDelta);
			}
		});
		RenderInGameHudCallback.EVENT.register((context, armor, armorStack, player, matrices, tickDelta, scaledWidth, scaledHeight, itemRenderer, textRenderer) -> {
			if (class_310.method_1551().field_1724.method_6059(ThematicStatusEffects.FLASHED)) {
				// Overlay strength is the value of method_5584 divided by 20 and then by 2.5, so
				// 50 gives 1.0 and 25 gives 0.5. The three colored flashes below divide by 5
				// instead, so 100 gives 1.0.
				ThematicHelperClient.renderOverlay(context, Constants.getFlashTexture(), scaledWidth, scaledHeight, player.method_6112(ThematicStatusEffects.FLASHED).method_5584() / 20f / 2.5f);
			}
			if (class_310.method_1551().field_1724.method_6059(ThematicStatusEffects.GREEN_FLASHED)) {
				ThematicHelperClient.renderOverlay(context, Constants.getGreenFlashTexture(), scaledWidth, scaledHeight, player.method_6112(ThematicStatusEffects.GREEN_FLASHED).method_5584() / 20f / 5f);
			}
			if (class_310.method_1551().field_1724.method_6059(ThematicStatusEffects.YELLOW_FLASHED)) {
				ThematicHelperClient.renderOverlay(context, Constants.getYelloFlashTexture(), scaledWidth, scaledHeight, player.method_6112(ThematicStatusEffects.YELLOW_FLASHED).method_5584() / 20f / 5f);
			}
			if (class_310.method_1551().field_1724.method_6059(ThematicStatusEffects.RED_FLASHED)) {
				ThematicHelperClient.renderOverlay(context, Constants.getRedFlashTexture(), scaledWidth, scaledHeight, player.method_6112(ThematicStatusEffects.RED_FLASHED).method_5584() / 20f / 5f);
			}
		});



		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Holding this lock keeps other code that syncs on the same collection from changing
			// it during the walk. Removing through the iterator drops entries without breaking the
			// loop. This part runs even when there is no player.
			synchronized (SpriteManager.getEntities()) {
				Iterator<SpriteEntity> iterator = SpriteManager.getEntities().iterator();
				while (iterator.hasNext()) {
					SpriteEntity sprite = iterator.next();
					if (sprite != null && !sprite.markForRemoval) {
						sprite.tick();
					} else {
						// Remove sprites that are null or marked for removal
						iterator.remove();
					}
				}
			}
			if (client.field_1724 != null) {
				// Checked only when the player's field_6012 is a multiple of 500, including 0. The
				// flag is cleared only if method_5682 is non-null and method_3816 returns true.
				if (client.field_1724.field_6012 % 500 == 0) {
					if (client.field_1724.method_5682() != null && client.field_1724.method_5682().method_3816() && Thematic.joiningOfficialServer) {
						Thematic.joiningOfficialServer = false;
					}
				}
			}
		});
	}
}
