/*
 * Implements an arrow that repeatedly triggers its multishot effect while in flight, pacing it
 * with an integer tag named age in persistent data.
 */
package bond.thematic.mod.arrows;

import bond.thematic.api.registries.armors.arrow.ThematicArrow;
import bond.thematic.api.registries.armors.projectile.IMultishotEffect;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ability.PersistentDataComponent;
import bond.thematic.api.registries.entity.ThematicArrowEntity;

import net.minecraft.class_1297;
import net.minecraft.class_239;
import net.minecraft.class_2497;
import net.minecraft.class_2520;

public class MultishotArrow extends ThematicArrow implements IMultishotEffect {
	public MultishotArrow(String throwableID, float cooldown) {
		super(throwableID, cooldown);
	}

	@Override
	public void onCollision(class_1297 entity, class_239 hitResult) {
		this.handleArrowCollision(entity, hitResult, false);
	}

	@Override
	public void tick(ThematicArrowEntity entity) {
		super.tick(entity);

		// Ticks on which the inherited arrowEntity reports method_24828, or on which the arrow has
		// already collided, neither advance nor reset the counter.
		if (arrowEntity.method_24828())
			return;

		if (alreadyCollided(entity))
			return;

		PersistentDataComponent data = EntityComponents.PERSISTENT_DATA_COMPONENT.getNullable(entity);
		if (data == null) return;

		int age = 0;
		class_2520 ageTag = data.get("age");
		if (ageTag instanceof class_2497 nbtInt) {
			age = nbtInt.method_10701();
		}


		// The tag reads 1 through 6 on successive qualifying ticks; the next one finds 6, resets
		// it to 0 and calls applyMulti, so it fires once every seven qualifying ticks.
		if (age < 6) {
			data.set("age", class_2497.method_23247(age + 1));
		} else {
			data.set("age", class_2497.method_23247(0));
			applyMulti(entity);
		}
	}
}
