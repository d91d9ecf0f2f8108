/*
 * Implements an arrow whose collisions go through the base handling, with the status effects
 * listed by getStatusEffects.
 */
package bond.thematic.mod.arrows;

import bond.thematic.api.registries.armors.arrow.ThematicArrow;
import bond.thematic.api.registries.armors.projectile.IStatusEffect;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_239;

public class TranqArrow extends ThematicArrow implements IStatusEffect {

	public TranqArrow(String throwableID, float cooldown) {
		super(throwableID, cooldown);
	}

	@Override
	public void onCollision(class_1297 entity, class_239 hitResult) {
		this.handleArrowCollision(entity, hitResult);
	}

	@Override
	public List<class_1293> getStatusEffects() {
		// The cast binds before the division, so a duration() of 25.9 gives 25 for the first
		// effect and 12 for the other two; each amplifier is amplifier() truncated to an int.
		return List.of(
				new class_1293(ThematicStatusEffects.field_5909, (int) duration(), (int) amplifier()),
				new class_1293(ThematicStatusEffects.field_5916, (int) duration() / 2, (int) amplifier()),
				new class_1293(ThematicStatusEffects.IMMOBILE, (int) duration() / 2, (int) amplifier())
		);
	}
}
