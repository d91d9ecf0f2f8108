/*
 * Draws a glowing, camera-facing ribbon behind each burst entity, tinted with the owning player's
 * corps color. A per-entity history of up to 20 positions, one per tick and newest first, is built
 * up across frames in a weak map. On each frame the head point is replaced by the interpolated
 * position, and widths, alphas and side offsets are computed into static scratch arrays. Each
 * segment is then drawn twice, once as a core quad and once as a wider, fainter glow. Because the
 * scratch arrays are shared by every instance and call, trail computations must not run
 * concurrently.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.api.ability.corp.CorpsType;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.entity.living.BurstEntity;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1657;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4668;
import net.minecraft.class_5617;
import net.minecraft.class_897;

import org.joml.Matrix4f;

public class EntityBurstRenderer extends class_897<BurstEntity> {
	private static final int MAX_TRAIL_LENGTH = 20;
	private static final float MAX_WING_HALF_WIDTH = 0.3f;
	private static final float CORE_ALPHA = 0.55f;
	private static final float GLOW_WIDTH_MULT = 3.0f;
	private static final float GLOW_ALPHA_MULT = 0.15f;
	private static final float START_WIDTH = 0.05f;
	private static final double EPSILON = 1e-8;
	private static final float ALPHA_THRESHOLD = 0.005f;
	private static final float PEAK_T = 0.25f;

	/**
	 * Scratch buffers indexed 0 (head) to count-1 (tail); they are overwritten on each renderTrail
	 * call and their size caps the trail length.
	 */
	private static final double[] TEMP_XS = new double[MAX_TRAIL_LENGTH];
	private static final double[] TEMP_YS = new double[MAX_TRAIL_LENGTH];
	private static final double[] TEMP_ZS = new double[MAX_TRAIL_LENGTH];
	private static final float[] TEMP_ALPHAS = new float[MAX_TRAIL_LENGTH];
	private static final double[] TEMP_WING_XS = new double[MAX_TRAIL_LENGTH];
	private static final double[] TEMP_WING_YS = new double[MAX_TRAIL_LENGTH];
	private static final double[] TEMP_WING_ZS = new double[MAX_TRAIL_LENGTH];

	private static final class_1921 TRAIL_LAYER = class_1921.method_24049("burst_trail",
			class_290.field_1576, class_293.class_5596.field_27382, 256, false, true,
			class_1921.class_4688.method_23598().method_34578(class_1921.field_29429)
					.method_23616(class_1921.field_21350).method_23615(class_1921.field_21367)
					.method_23604(class_1921.field_21348).method_23603(class_4668.class_4671.field_21345)
					.method_23617(false));

	/**
	 * A recorded position together with the field_6012 tick value it was taken at, which is used
	 * to add at most one point per tick.
	 */
	private record TrailPoint(double x, double y, double z, int tick) {
	}

	/**
	 * Weak keys let an entity's trail drop out of the map once nothing else references that
	 * entity.
	 */
	private final Map<BurstEntity, Deque<TrailPoint>> trails = new WeakHashMap<>();

	public EntityBurstRenderer(class_5617.class_5618 context) {
		super(context);
		this.field_4673 = 0;
	}

	@Override
	public class_2960 method_3931(BurstEntity entity) {
		return class_2960.method_43902("thematic", "textures/armor/willpower.png");
	}

	@Override
	public void method_3936(BurstEntity entity, float yaw, float tickDelta, class_4587 matrices,
			class_4597 vertexConsumers, int light) {
		Deque<TrailPoint> trail = this.trails.computeIfAbsent(entity, e -> new ArrayDeque<>());
		TrailPoint newest = trail.peekFirst();
		// Several frames can fall within one tick, so a point is added only when the tick value
		// changes. New points go in front, and the oldest are dropped beyond 20.
		if (newest == null || entity.field_6012 != newest.tick()) {
			trail.addFirst(new TrailPoint(entity.method_23317(), entity.method_23318(), entity.method_23321(),
					entity.field_6012));
			while (trail.size() > MAX_TRAIL_LENGTH) {
				trail.removeLast();
			}
		}

		// A ribbon needs at least two points to form one segment.
		if (trail.size() >= 2) {
			this.renderTrail(entity, matrices, vertexConsumers, tickDelta);
		}
	}

	private void renderTrail(BurstEntity entity, class_4587 poseStack, class_4597 bufferSource,
			float partialTick) {
		Deque<TrailPoint> trail = this.trails.get(entity);
		int count = Math.min(trail.size(), MAX_TRAIL_LENGTH);
		if (count < 2)
			return;

		// Only player-owned bursts with a corps type are drawn; otherwise the trail is still
		// recorded but nothing is shown.
		if (!(entity.method_24921() instanceof class_1657 player))
			return;
		CorpsType corpsType = ThematicHelper.getCorpsType(player);
		if (corpsType == null)
			return;
		int color = ThematicHelper.getCorpsColor(corpsType);
		// The color is unpacked as 0xRRGGBB: for example, 0x33CC00 gives r = 0.2, g = 0.8, b = 0.
		float r = ((color >> 16) & 0xFF) / 255.0F;
		float g = ((color >> 8) & 0xFF) / 255.0F;
		float b = (color & 0xFF) / 255.0F;

		class_4184 camera = class_310.method_1551().field_1773.method_19418();
		class_243 camPos = camera.method_19326();

		class_4588 vc = bufferSource.getBuffer(TRAIL_LAYER);

		Iterator<TrailPoint> iterator = trail.iterator();
		int idx = 0;

		// The head point uses the interpolated position; the rest come from the recorded trail
		TEMP_XS[0] = class_3532.method_16436(partialTick, entity.field_6014, entity.method_23317());
		TEMP_YS[0] = class_3532.method_16436(partialTick, entity.field_6036, entity.method_23318());
		TEMP_ZS[0] = class_3532.method_16436(partialTick, entity.field_5969, entity.method_23321());

		// The newest recorded point is skipped because slot 0 already holds its interpolated
		// replacement.
		if (iterator.hasNext())
			iterator.next();
		for (idx = 1; iterator.hasNext() && idx < count; ++idx) {
			TrailPoint point = iterator.next();
			TEMP_XS[idx] = point.x();
			TEMP_YS[idx] = point.y();
			TEMP_ZS[idx] = point.z();
		}

		for (int i = 0; i < count; i++) {
			// t goes from 0 at the head to 1 at the tail. With count 5, alphas are 0.55, 0.516,
			// 0.4125, 0.241 and 0, and widths are 0.05, 0.3, 0.2, 0.1 and 0.
			float t = (float) i / (float) (count - 1);
			float w = wingWidth(t);
			TEMP_ALPHAS[i] = CORE_ALPHA * (1.0f - t * t);

			double dx;
			double dy;
			double dz;
			// The tangent is a forward difference at the head, a backward difference at the tail,
			// and the sum of the incoming and outgoing steps in between. Repeated points fall back
			// to the x axis.
			if (i == 0) {
				dx = TEMP_XS[1] - TEMP_XS[0];
				dy = TEMP_YS[1] - TEMP_YS[0];
				dz = TEMP_ZS[1] - TEMP_ZS[0];
			} else if (i == count - 1) {
				dx = TEMP_XS[i] - TEMP_XS[i - 1];
				dy = TEMP_YS[i] - TEMP_YS[i - 1];
				dz = TEMP_ZS[i] - TEMP_ZS[i - 1];
			} else {
				double inX = TEMP_XS[i] - TEMP_XS[i - 1];
				double inY = TEMP_YS[i] - TEMP_YS[i - 1];
				double inZ = TEMP_ZS[i] - TEMP_ZS[i - 1];
				double outX = TEMP_XS[i + 1] - TEMP_XS[i];
				double outY = TEMP_YS[i + 1] - TEMP_YS[i];
				double outZ = TEMP_ZS[i + 1] - TEMP_ZS[i];
				dx = inX + outX;
				dy = inY + outY;
				dz = inZ + outZ;
			}
			double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
			if (len < EPSILON) {
				dx = 1.0;
				dy = 0.0;
				dz = 0.0;
			} else {
				dx /= len;
				dy /= len;
				dz /= len;
			}

			double toCamX = camPos.field_1352 - TEMP_XS[i];
			double toCamY = camPos.field_1351 - TEMP_YS[i];
			double toCamZ = camPos.field_1350 - TEMP_ZS[i];

			// Wing direction is perpendicular to both the trail direction and the view direction
			double wingX = dy * toCamZ - dz * toCamY;
			double wingY = dz * toCamX - dx * toCamZ;
			double wingZ = dx * toCamY - dy * toCamX;
			double wingLen = Math.sqrt(wingX * wingX + wingY * wingY + wingZ * wingZ);
			if (wingLen < EPSILON) {
				wingX = 0.0;
				wingY = 0.0;
				wingZ = 1.0;
			} else {
				wingX /= wingLen;
				wingY /= wingLen;
				wingZ /= wingLen;
			}

			// These are half-width offsets; the right edge uses their negation, so the ribbon is
			// 2w wide.
			TEMP_WING_XS[i] = wingX * w;
			TEMP_WING_YS[i] = wingY * w;
			TEMP_WING_ZS[i] = wingZ * w;
		}

		poseStack.method_22903();
		try {
			Matrix4f mat = poseStack.method_23760().method_23761();

			for (int i = 0; i < count - 1; i++) {
				float aHead = TEMP_ALPHAS[i];
				float aTail = TEMP_ALPHAS[i + 1];
				// A segment is skipped only when both its ends are under 0.005 alpha, so a faint
				// segment joined to a visible one is still drawn.
				if (aHead < ALPHA_THRESHOLD && aTail < ALPHA_THRESHOLD)
					continue;

				// Positions become relative to the interpolated head here, where the pose stack is
				// already placed, in doubles, before drawWingQuad narrows them to floats.
				double ox = TEMP_XS[i] - TEMP_XS[0];
				double oy = TEMP_YS[i] - TEMP_YS[0];
				double oz = TEMP_ZS[i] - TEMP_ZS[0];
				double dx = TEMP_XS[i + 1] - TEMP_XS[0];
				double dy = TEMP_YS[i + 1] - TEMP_YS[0];
				double dz = TEMP_ZS[i + 1] - TEMP_ZS[0];

				double lOffAx = TEMP_WING_XS[i];
				double lOffAy = TEMP_WING_YS[i];
				double lOffAz = TEMP_WING_ZS[i];
				double rOffAx = -TEMP_WING_XS[i];
				double rOffAy = -TEMP_WING_YS[i];
				double rOffAz = -TEMP_WING_ZS[i];
				double lOffBx = TEMP_WING_XS[i + 1];
				double lOffBy = TEMP_WING_YS[i + 1];
				double lOffBz = TEMP_WING_ZS[i + 1];
				double rOffBx = -TEMP_WING_XS[i + 1];
				double rOffBy = -TEMP_WING_YS[i + 1];
				double rOffBz = -TEMP_WING_ZS[i + 1];

				drawWingQuad(vc, mat, ox, oy, oz, dx, dy, dz, lOffAx, lOffAy, lOffAz, rOffAx, rOffAy, rOffAz, lOffBx,
						lOffBy, lOffBz, rOffBx, rOffBy, rOffBz, r, g, b, aHead, aTail);
				// The glow reuses the same geometry at 3× width and 0.15× alpha, e.g. a head alpha
				// of 0.55 becomes 0.0825.
				drawWingQuad(vc, mat, ox, oy, oz, dx, dy, dz, lOffAx * GLOW_WIDTH_MULT, lOffAy * GLOW_WIDTH_MULT,
						lOffAz * GLOW_WIDTH_MULT, rOffAx * GLOW_WIDTH_MULT, rOffAy * GLOW_WIDTH_MULT,
						rOffAz * GLOW_WIDTH_MULT, lOffBx * GLOW_WIDTH_MULT, lOffBy * GLOW_WIDTH_MULT,
						lOffBz * GLOW_WIDTH_MULT, rOffBx * GLOW_WIDTH_MULT, rOffBy * GLOW_WIDTH_MULT,
						rOffBz * GLOW_WIDTH_MULT, r, g, b, aHead * GLOW_ALPHA_MULT, aTail * GLOW_ALPHA_MULT);
			}
		} finally {
			poseStack.method_22909();
		}
	}

	/**
	 * The width rises linearly from 0.05 at t = 0 to 0.3 at t = 0.25, then falls linearly to 0 at
	 * t = 1. For example, t = 0.5 gives 0.3 × (1 − 0.25/0.75) = 0.2.
	 */
	private static float wingWidth(float t) {
		if (t < PEAK_T) {
			return START_WIDTH + (MAX_WING_HALF_WIDTH - START_WIDTH) * (t / PEAK_T);
		}
		return MAX_WING_HALF_WIDTH * (1.0f - (t - PEAK_T) / (1.0f - PEAK_T));
	}

	/**
	 * Builds the four corners from the two centre points plus the left and right offsets. Head
	 * corners take alphaHead and tail corners take alphaTail, so the fade runs along the segment.
	 */
	private static void drawWingQuad(class_4588 vc, Matrix4f mat, double ax, double ay, double az, double bx,
			double by, double bz, double lOffAx, double lOffAy, double lOffAz, double rOffAx, double rOffAy,
			double rOffAz, double lOffBx, double lOffBy, double lOffBz, double rOffBx, double rOffBy, double rOffBz,
			float r, float g, float b, float alphaHead, float alphaTail) {
		float ax_l = (float) (ax + lOffAx), ay_l = (float) (ay + lOffAy), az_l = (float) (az + lOffAz);
		float ax_r = (float) (ax + rOffAx), ay_r = (float) (ay + rOffAy), az_r = (float) (az + rOffAz);
		float bx_l = (float) (bx + lOffBx), by_l = (float) (by + lOffBy), bz_l = (float) (bz + lOffBz);
		float bx_r = (float) (bx + rOffBx), by_r = (float) (by + rOffBy), bz_r = (float) (bz + rOffBz);

		vertex(vc, mat, ax_l, ay_l, az_l, r, g, b, alphaHead);
		vertex(vc, mat, ax_r, ay_r, az_r, r, g, b, alphaHead);
		vertex(vc, mat, bx_r, by_r, bz_r, r, g, b, alphaTail);
		vertex(vc, mat, bx_l, by_l, bz_l, r, g, b, alphaTail);

		// Same quad in reverse order so it is visible from both sides
		vertex(vc, mat, bx_l, by_l, bz_l, r, g, b, alphaTail);
		vertex(vc, mat, bx_r, by_r, bz_r, r, g, b, alphaTail);
		vertex(vc, mat, ax_r, ay_r, az_r, r, g, b, alphaHead);
		vertex(vc, mat, ax_l, ay_l, az_l, r, g, b, alphaHead);
	}

	private static void vertex(class_4588 vc, Matrix4f mat, float x, float y, float z, float r, float g, float b,
			float a) {
		// Each vertex is transformed by the pose matrix, given its color and ended, carrying only
		// position and color.
		vc.method_22918(mat, x, y, z).method_22915(r, g, b, a).method_1344();
	}
}
