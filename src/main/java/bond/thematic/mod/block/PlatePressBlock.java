/*
 * Directional block with a block entity that takes ingots in and hands plates out. Placement
 * stores a facing, which picks one of two oversized outline shapes, and the block entity's tick
 * runs on both sides. Using the block first tries to insert the held stack and falls back to
 * pulling out a finished plate. Replacing it with a different block drops the entity's contents.
 */
package bond.thematic.mod.block;

import bond.thematic.mod.block.entity.PlatePressBlockEntity;
import bond.thematic.mod.block.entity.ThematicBlockEntities;

import javax.annotation.Nullable;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

public class PlatePressBlock extends class_2237 implements class_2343 {


	public static final class_2753 FACING = class_2741.field_12481;

	public PlatePressBlock(class_4970.class_2251 settings) {
		super(settings);
	}

	/**
	 * Units are sixteenths of a block: 22 wide along x (3 past each side), 36 tall and one block
	 * deep; SHAPE_E is the same box with x and z swapped.
	 */
	private static final class_265 SHAPE_N = class_2248.method_9541(-3.0, 0.0, 0.0, 19.0, 36.0, 16.0);
	private static final class_265 SHAPE_E = class_2248.method_9541(0.0, 0.0, -3.0, 16.0, 36.0, 19.0);

	@Nullable
	@Override
	public class_2680 method_9605(class_1750 context) {
		// The stored facing is the context's method_8042 direction with method_10170 applied
		// twice.
		return this.method_9564().method_11657(FACING, context.method_8042().method_10170().method_10170());
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(FACING);
	}

	@Override
	public class_2464 method_9604(class_2680 state) {
		return class_2464.field_11456;
	}

	@Nullable
	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return new PlatePressBlockEntity(pos, state);
	}

	@Nullable
	@Override
	public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
		// A single lambda serves both sides; method_31618 returns it only when type matches
		// PLATE_PRESS, which keeps the cast valid.
		return method_31618(type, ThematicBlockEntities.PLATE_PRESS,
				(world2, pos, state2, blockEntity) -> PlatePressBlockEntity.tick(world2, pos, state2, (PlatePressBlockEntity) blockEntity));
	}

	@Override
	public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
		// Only the side where field_9236 is false changes inventories; the other side returns
		// field_5812 at once.
		if (world.field_9236) return class_1269.field_5812;

		class_2586 be = world.method_8321(pos);
		if (be instanceof PlatePressBlockEntity press) {
			// Try to insert ingots first
			class_1799 held = player.method_5998(hand);
			if (!held.method_7960()) {
				class_1799 remaining = press.insertIngot(held, player);
				// This is an identity comparison: insertIngot signals that it took nothing by
				// returning the same stack object, and the code then falls through to extraction.
				if (remaining != held) {
					player.method_6122(hand, remaining);
					return class_1269.field_5812;
				}
			}

			// If no ingots were inserted, try to extract plate
			class_1799 plate = press.extractPlate();
			// An empty stack from extractPlate means no plate is ready, and the call ends with
			// field_5811.
			if (!plate.method_7960()) {
				// The extracted plate goes to the player's inventory; whatever does not fit is dropped by the player.
				if (!player.method_7270(plate) || !plate.method_7960()) player.method_7328(plate, false);
				return class_1269.field_5812;
			}

			return class_1269.field_5811;
		}

		return class_1269.field_5811;
	}

	@Override
	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		// Two facings use SHAPE_N and two use SHAPE_E; any other value falls back to SHAPE_N.
		return switch (state.method_11654(FACING)) {
			case field_11035, field_11043 -> SHAPE_N;
			case field_11034, field_11039 -> SHAPE_E;
			default -> SHAPE_N;
		};
	}

	@Override
	public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
		// Contents drop only when the block type changes, not on a facing-only state change. The
		// drop runs before the super call, so the block entity is looked up at pos before the
		// superclass handles the replacement.
		if (!state.method_27852(newState.method_26204())) {
			class_2586 be = world.method_8321(pos);
			if (be instanceof PlatePressBlockEntity press) {
				press.dropContents(world, pos);
			}
		}
		super.method_9536(state, world, pos, newState, moved);
	}
}
