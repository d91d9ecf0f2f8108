/*
 * Implements a drilling arrow whose block hits break the struck block and, for ores, hand off to a
 * fresh arrow aimed at the nearest block of the same kind. applyDrillEffect does the mining when
 * the world's field_9236 flag is false, chainToNextOre searches a cube around the hit and spawns
 * the follow-up arrow, and onCollision counts collisions in the persistent-data tag hits to remove
 * the arrow after several. isOre and isStone are public helpers that test block tags plus block
 * sets held by YearnForTheMinesAbility.
 */
package bond.thematic.mod.arrows;

import bond.thematic.api.registries.armors.arrow.ThematicArrow;
import bond.thematic.api.registries.armors.projectile.IDrillLike;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ability.PersistentDataComponent;
import bond.thematic.api.registries.entity.ThematicArrowEntity;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.abilities.YearnForTheMinesAbility;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2497;
import net.minecraft.class_2520;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_3965;

public class DrillArrow extends ThematicArrow implements IDrillLike {
	public DrillArrow(String throwableID, float cooldown) {
		super(throwableID, cooldown);
	}

	@Override
	public void applyDrillEffect(class_1937 world, class_243 pos, class_1309 attacker, class_239 hitResult) {
		if (world.field_9236) return;

        // Only hits of type field_1332 that are also class_3965 instances are mined here; every
        // other hit falls back to the IDrillLike default.
        if (hitResult.method_17783() == class_239.class_240.field_1332 && hitResult instanceof class_3965 blockHitResult) {
            class_2338 hitPos = blockHitResult.method_17777();
            class_2680 hitState = world.method_8320(hitPos);

            // Only a player attacker can pass the grief check, so a non-player attacker on a
            // block hit does not mine.
            if (canMine(hitState) && attacker instanceof class_1657 player && ThematicHelper.canGrief(player, hitPos, false)) {
                mineBlock(world, hitPos, hitState, attacker);
                if (isOre(hitState)) {
                    // hitState was read before mineBlock, so its block type is still known after
                    // the block has been broken, and that type is what the chain searches for.
                    chainToNextOre(world, hitPos, hitState.method_26204(), attacker);
                }
            }

        } else {
            IDrillLike.super.applyDrillEffect(world, pos, attacker, hitResult);
        }
	}

	public static boolean isOre(class_2680 state) {
		return state.method_26164(class_3481.field_29193) ||
							state.method_26164(class_3481.field_28988) ||
							state.method_26164(class_3481.field_23062) ||
							state.method_26164(class_3481.field_28990) ||
							state.method_26164(class_3481.field_28989) ||
							state.method_26164(class_3481.field_29194) ||
							state.method_26164(class_3481.field_28991) ||
							state.method_26164(class_3481.field_29195) ||
							YearnForTheMinesAbility.ORE_BLOCKS.contains(state.method_26204());
		}

	public static boolean isStone(class_2680 state) {
		return state.method_26164(class_3481.field_25806) ||
							state.method_26164(class_3481.field_28992) ||
							state.method_26164(class_3481.field_28993) ||
							YearnForTheMinesAbility.STONE_BLOCKS.contains(state.method_26204());
	}

	private void chainToNextOre(class_1937 world, class_2338 startPos, class_2248 targetBlock, class_1309 attacker) {
		double range = this.radius();
		class_2338 nearestOre = null;
		double nearestDistSq = Double.MAX_VALUE;

		// The search covers a full cube, not a sphere: a radius of 2.5 gives r = 3, so 7 × 7 × 7 =
		// 343 positions, including corners about 5.2 blocks away. Ties on squared distance keep
		// the first position found in x, then y, then z order.
		int r = (int) Math.ceil(range);
		for (int x = -r; x <= r; x++) {
			for (int y = -r; y <= r; y++) {
				for (int z = -r; z <= r; z++) {
					class_2338 pos = startPos.method_10069(x, y, z);
					if (!pos.equals(startPos) && world.method_8320(pos).method_27852(targetBlock)) {
						double distSq = pos.method_10262(startPos);
						if (distSq < nearestDistSq) {
							nearestDistSq = distSq;
							nearestOre = pos;
						}
					}
				}
			}
		}

		// With no match or a non-player attacker the current arrow is left as is; otherwise it is
		// removed before its replacement is spawned, and the local arrowEntity shadows the
		// inherited field.
		if (nearestOre != null && attacker instanceof class_1657 player) {
			this.arrowEntity.method_31472();
			ThematicArrowEntity arrowEntity = this.createArrow((class_3218) world, new class_1799(this.getItem()), player);

			arrowEntity.method_5814(startPos.method_10263() + 0.5, startPos.method_10264() + 0.5, startPos.method_10260() + 0.5);
			// Example: start (0, 10, 0) and ore (3, 10, 4) give (3, 0, 4), normalized to (0.6, 0,
			// 0.8), launched from the centre of the start block.
			class_243 direction = new class_243(
					nearestOre.method_10263() - startPos.method_10263(),
					nearestOre.method_10264() - startPos.method_10264(),
					nearestOre.method_10260() - startPos.method_10260()
			).method_1029();

			arrowEntity.method_7485(direction.field_1352, direction.field_1351, direction.field_1350, 1.0f, 0.0f);

			world.method_8649(arrowEntity);
		}
	}

	@Override
	public void onCollision(class_1297 entity, class_239 hitResult) {
		this.handleArrowCollision(entity, hitResult, false);

		// Entity hits remove the arrow straight away but still reach the counter below; misses
		// return before the counter is touched.
		if (hitResult.method_17783() == class_239.class_240.field_1331)
			entity.method_31472();

		if (hitResult.method_17783() == class_239.class_240.field_1333)
			return;

		PersistentDataComponent data = EntityComponents.PERSISTENT_DATA_COMPONENT.getNullable(entity);
		if (data == null) return;

		int storedHits = 0;
		class_2520 hits = data.get("hits");

		// A missing or non-integer tag stores 0, so five collisions store 0, 1, 2, 3 and 4, and
		// the fifth, exceeding 3, removes the arrow.
		if (hits instanceof class_2497 nbtInt) {
			storedHits = nbtInt.method_10701() + 1;

			if (storedHits > 3)
				entity.method_31472();
		}

		data.set("hits", class_2497.method_23247(storedHits));
	}
}
