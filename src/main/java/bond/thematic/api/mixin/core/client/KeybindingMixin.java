/*
 * Overrides the pressed state of client key bindings based on the local player's condition. Both
 * wasPressed and isPressed check in order: a sneak binding that shares its key with the acrobatics
 * dodge binding reports the dodge binding's state, any binding whose id contains "forward" reads
 * as pressed while the player is force-running, and then blocks may force false for movement,
 * gameplay and inventory categories. isPressed first forces sneak to false while the player is
 * using a BillyClubStaff. Each helper gives a neutral result when the client or player is absent,
 * so bindings behave normally outside a world.
 */
package bond.thematic.api.mixin.core.client;

import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.keybind.ThematicKeybind;
import bond.thematic.api.registries.keybind.ThematicKeybinds;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.abilities.ForceRunAbility;
import bond.thematic.mod.abilities.UnstoppableAbility;
import bond.thematic.mod.item.weapons.BillyClubStaff;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1309;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_304.class)
public abstract class KeybindingMixin {
	@Shadow @Final private String field_1660;

	@Shadow public abstract String method_1423();

	/**
	 * Returning after each override keeps later checks from changing the value, so a forced
	 * forward press is not undone by blocks.
	 */
	@Inject(method = "wasPressed", at = @At("HEAD"), cancellable = true)
	public void thematic$preventKeyHold(CallbackInfoReturnable<Boolean> cir) {
		Boolean mirroredSneakPress = mirroredSneakPress(true);
		if (mirroredSneakPress != null) {
			cir.setReturnValue(mirroredSneakPress);
			return;
		}
		if(field_1660.contains("forward") && forceRun()) {
			cir.setReturnValue(true);
			return;
		}
		blocks(cir);
	}

	@Inject(method = "isPressed", at = @At("HEAD"), cancellable = true)
	public void thematic$preventKeyPress(CallbackInfoReturnable<Boolean> cir) {
		if ("key.sneak".equals(this.field_1660) && blockingWithStaff()) {
			cir.setReturnValue(false);
			return;
		}
		Boolean mirroredSneakPress = mirroredSneakPress(false);
		if (mirroredSneakPress != null) {
			cir.setReturnValue(mirroredSneakPress);
			return;
		}
		if(field_1660.contains("forward") && forceRun()) {
			cir.setReturnValue(true);
			return;
		}
		blocks(cir);
	}

	@Unique
	public void blocks(CallbackInfoReturnable<Boolean> cir) {
		if(blockMovement() && method_1423().equalsIgnoreCase("key.categories.movement")) {
			cir.setReturnValue(false);
		}

		if (blockInteractAndMovement() && (method_1423().equalsIgnoreCase("key.categories.gameplay") || method_1423().equalsIgnoreCase("key.categories.movement"))) {
			cir.setReturnValue(false);
		}

		if (stunned() && (method_1423().equalsIgnoreCase("key.categories.gameplay") || method_1423().equalsIgnoreCase("key.categories.movement") || method_1423().equalsIgnoreCase("key.categories.inventory"))) {
			cir.setReturnValue(false);
		}
	}

	@Unique
	private boolean blockingWithStaff() {
		class_310 client = class_310.method_1551();
		if (client == null) {
			return false;
		}
		class_746 player = client.field_1724;
		if (player == null) {
			return false;
		}
		// True only while the player is using an item and the active stack holds a BillyClubStaff.
		return player.method_6115() && player.method_6030().method_7909() instanceof BillyClubStaff;
	}

	@Unique
    public boolean stunned() {
		class_310 client = class_310.method_1551();
		if (client == null) return false;
		class_746 player = client.field_1724;
		if(player == null) return false;
		return ThematicHelper.isStunned(player);
	}

	@Unique
	private boolean forceRun() {
		class_310 client = class_310.method_1551();
		if (client == null) return false;
		class_746 player = client.field_1724;
		if(player == null) return false;
		// Force-running means an active UnstoppableAbility or ForceRunAbility instance, or the
		// SPEED_FORCE effect.
		return ThematicHelper.instanceActive((class_1309) player, UnstoppableAbility.class) || ThematicHelper.instanceActive((class_1309) player, ForceRunAbility.class) || player.method_6059(ThematicStatusEffects.SPEED_FORCE);
	}

	@Unique
	private boolean blockInteractAndMovement() {
		class_310 client = class_310.method_1551();
		if (client == null) return false;
		class_746 player = client.field_1724;
		if(player == null) return false;
		return ThematicHelper.blockInteractAndMovement(player);
	}

	@Unique
	private boolean blockMovement() {
		class_310 client = class_310.method_1551();
		if (client == null) return false;
		class_746 player = client.field_1724;
		if(player == null) return false;
		return ThematicHelper.blockMovement(player);
	}

	@Unique
	private Boolean mirroredSneakPress(boolean consume) {
		if (!"key.sneak".equals(this.field_1660)) {
			return null;
		}
		class_310 client = class_310.method_1551();
		if (client == null || client.field_1690 == null || client.field_1690.field_1832 == null || client.field_1724 == null) {
			return null;
		}
		ThematicKeybind dodgeKeybind = ThematicKeybinds.getAcrobaticsDodge();
		if (dodgeKeybind == null || dodgeKeybind.getKeyBinding() == null) {
			return null;
		}

		class_304 sneakKey = client.field_1690.field_1832;
		class_304 acrobaticsKey = dodgeKeybind.getKeyBinding();
		if (!KeyBindingHelper.getBoundKeyOf(sneakKey).equals(KeyBindingHelper.getBoundKeyOf(acrobaticsKey))) {
			return null;
		}
		return consume ? acrobaticsKey.method_1436() : acrobaticsKey.method_1434();
	}
}
