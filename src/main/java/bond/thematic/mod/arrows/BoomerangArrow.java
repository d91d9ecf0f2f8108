/*
 * Implements an arrow that flies out, then turns around and homes back to its owner. A byte named
 * returning in the entity's persistent data links the two phases: tick sets it through
 * startReturn, and from then on tick steers the arrow with handleReturn while onEntityHit treats
 * hits differently. Both readers count the flag as set only when the stored byte equals 1.
 */
package bond.thematic.mod.arrows;

import bond.thematic.api.registries.armors.arrow.ThematicArrow;
import bond.thematic.api.registries.armors.projectile.IBoomerangLike;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ability.PersistentDataComponent;
import bond.thematic.api.registries.entity.ThematicArrowEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_2481;
import net.minecraft.class_3417;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class BoomerangArrow extends ThematicArrow implements IBoomerangLike {
	public BoomerangArrow(String throwableID, float cooldown) {
		super(throwableID, cooldown);
	}

	@Override
	public boolean shouldBreakOnPlayerCollision() {
		return false;
	}

	@Override
	public void onBlockHit(class_3965 blockHitResult) {
	}

	@Override
	public boolean onEntityHit(ThematicArrowEntity projectile, class_1297 attacker, class_3966 entityHitResult) {
		boolean returning = false;
		PersistentDataComponent persistentData = EntityComponents.PERSISTENT_DATA_COMPONENT.getNullable(projectile);
		if (persistentData == null) return false;

		if (persistentData.get("returning") instanceof class_2481 nbtByte)
			returning = nbtByte.method_10698() == 1;

		// A returning arrow that reaches its own attacker skips the base hit handling and reports
		// false; on any other entity the base handling runs, and a returning arrow then removes
		// the inherited arrowEntity.
		if (returning && entityHitResult.method_17782() == attacker)
			return false;

		super.onEntityHit(projectile, attacker, entityHitResult);

		if (returning && arrowEntity.method_5805())
			arrowEntity.method_31472();

		return true;
	}

	@Override
	public float customSpeed() {
		return 2;
	}

	@Override
	public void tick(ThematicArrowEntity entity) {

		// Returns at once when the world's field_9236 flag is set, so the flag and steering change
		// only on the other side.
		if (entity.method_37908().field_9236)
			return;

		boolean returning = false;
		PersistentDataComponent persistentData = EntityComponents.PERSISTENT_DATA_COMPONENT.getNullable(entity);

		if (persistentData == null)
			return;
		if (persistentData.get("returning") instanceof class_2481 nbtByte)
			returning = nbtByte.method_10698() == 1;

		if (returning) {
			handleReturn(entity);
			entity.method_5875(false);
		} else {
			entity.method_5875(true);
			// The switch happens on the first tick field_6012 exceeds 17, that is at 18, and never
			// while ATTACHED is true; startReturn also clears ATTACHED.
			if (entity.field_6012 > 17 && !entity.method_5841().method_12789(ThematicArrowEntity.ATTACHED)) {
				startReturn(entity);
			}
		}
	}

	private void startReturn(ThematicArrowEntity entity) {
		PersistentDataComponent persistentData = EntityComponents.PERSISTENT_DATA_COMPONENT.getNullable(entity);
		if (persistentData == null)
			return;

		persistentData.set("returning", class_2481.field_21027);
		entity.method_5841().method_12778(ThematicArrowEntity.ATTACHED, false);
		entity.method_5783(class_3417.field_14698, 10f, 1f);
	}

	private void handleReturn(ThematicArrowEntity entity) {
		class_1297 owner = entity.method_24921();

		if (owner instanceof class_1309 livingEntity) {
			// The target sits 0.5 below the point method_33571 gives, and velocity is recomputed
			// each tick. Example: target (0, 64, 0) and arrow (3, 64, 4) give direction (-0.6, 0,
			// -0.8); if returnSpeed() gave 2, velocity would be (-1.2, 0, -1.6). Within 1.5 of the
			// owner the arrow is removed; with no living owner it is removed at once.
			class_243 ownerPos = livingEntity.method_33571().method_1023(0, 0.5, 0);
			class_243 direction = ownerPos.method_1020(entity.method_19538()).method_1029();
			double speed = this.returnSpeed();

			entity.method_18799(direction.method_1021(speed));
			entity.field_6037 = true;

			if (entity.method_5739(livingEntity) < 1.5) {
				entity.method_31472();
			}
		} else {
			entity.method_31472();
		}
	}
}
