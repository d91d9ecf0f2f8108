/*
 * Relabels entries of the keybind list so that a binding in the thematic category shows the
 * display text of the worn armor's ability that uses it. Each render call looks up the armor,
 * finds the first ability whose keybinding wraps this entry's binding, and overwrites the entry's
 * label field before drawing.
 */
package bond.thematic.api.mixin.core.client;

import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_459;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_459.class_462.class)
public abstract class KeybindGUIMixin {

	@Mutable
	@Final
	@Shadow
	private class_2561 field_2741;

	@Shadow @Final private class_304 field_2740;

	/**
	 * Runs at HEAD, so a new label is used in this same frame; with no player or no armor the
	 * label is left as it was.
	 */
	@Inject(method = "render", at = @At("HEAD"))
	public void thematic$onRender(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float tickDelta, CallbackInfo ci) {
		class_310 client = class_310.method_1551();
		class_746 player = client.field_1724;
		if(player == null) return;

		ThematicArmor armor = ThematicHelper.getArmor(player);

		if(armor != null) {
			if (field_2740.method_1423().equalsIgnoreCase("category.thematic")) {
				boolean found = false;
				for (ThematicAbility ability : armor.getAbilities()) {
					if (ability == null || ability.getKeyBinding() == null) continue;
					// Bindings are matched by identity, and a null or empty display text keeps the
					// search going.
					if (ability.getKeyBinding().getKeyBinding() == field_2740) {
						class_2561 abilityDisplay = ability.display(player, ability.isBlocked(player));
						if(abilityDisplay != null && !abilityDisplay.getString().isEmpty()) {
							field_2741 = abilityDisplay;
							found = true;
							break;
						}
					}
				}
			}
		}
	}
}
