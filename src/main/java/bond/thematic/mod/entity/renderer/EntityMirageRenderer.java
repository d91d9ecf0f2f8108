/*
 * Renders the afterimage copies that follow an owner entity, drawing each as the owner's
 * armor-textured body that fades out over twenty ticks while lightning strands link it to the next
 * copy. A client-side cache keyed by owner UUID orders each owner's copies by instance ID, and
 * every render pass registers its copy there before drawing. The lightning step then walks that
 * ordering to find the next living copy, or falls back to the owner. Body pose comes from velocity
 * when moving or from interpolated rotations when still, plus wall-run tilts read from the local
 * ability state or the owner's synced speed component. Feature layers draw through a wrapper that
 * scales vertex alpha by the fade.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.bars.SpeedComponent;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.SpeedLineRenderer;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.abilities.WallRunAbility;
import bond.thematic.mod.entity.living.MirageEntity;
import bond.thematic.mod.entity.living.MirageWithAIEntity;
import bond.thematic.mod.entity.model.MirageEntityModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_922;
import net.minecraft.class_970;

@Environment(EnvType.CLIENT)
public class EntityMirageRenderer extends class_922<MirageEntity, MirageEntityModel> {

  /**
   * Maps an armor id to its texture identifier so the path string is built once per id; the map is
   * shared by every renderer instance.
   */
  private static final ConcurrentHashMap<String, class_2960> ARMOR_TEXTURE_CACHE = new ConcurrentHashMap<>();
  private static final class_2960 DEFAULT_TEXTURE = class_2960.method_43902("thematic", "textures/armor/the_flash.png");

  /**
   * Owner UUID to that owner's copies sorted by instance ID; the sort order is what lets each copy
   * find its successor with a higher-key lookup, and the highest ID links to the owner instead.
   */
  private static final Map<UUID, TreeMap<Integer, MirageEntity>> CLIENT_MIRAGE_CACHE = new HashMap<>();

  public EntityMirageRenderer(class_5617.class_5618 renderManager) {
    super(renderManager, new MirageEntityModel(renderManager.method_32167(class_5602.field_27577)), 0);
    // Adds a feature layer built from two more copies of the same model; those layers are later
    // fed the alpha-scaling provider rather than the raw one.
    this.method_4046(new class_970<>(this, new MirageEntityModel(renderManager.method_32167(class_5602.field_27577)),
                                     new MirageEntityModel(renderManager.method_32167(class_5602.field_27577)),
                                     renderManager.method_48481()));
  }

  @Override
  public class_2960 method_3931(MirageEntity entity) {
    // With a living owner wearing armor id "x", the texture becomes thematic:textures/armor/x.png;
    // with no living owner or no armor the fixed default is used.
    if (entity.method_24921() instanceof class_1309 owner) {
      ThematicArmor armor = ThematicHelper.getArmor(owner);
      if (armor != null) {
        String id = armor.getArmorId();
        class_2960 texture = ARMOR_TEXTURE_CACHE.get(id);
        if (texture == null) {
          texture = class_2960.method_43902("thematic", "textures/armor/" + id + ".png");
          ARMOR_TEXTURE_CACHE.put(id, texture);
        }
        return texture;
      }
    }
    return DEFAULT_TEXTURE;
  }

  /**
   * Hides the copy when it sits within 0.5 of its owner, when the owner has the listed status
   * effect, or when the owner is the local player and the options' perspective check returns true.
   */
  public boolean shouldRender(MirageEntity livingEntity) {
    if (livingEntity.method_24921() != null)
      if (livingEntity.method_24921().method_5739(livingEntity) < 0.5f) return false;
    if (livingEntity.method_24921() instanceof class_1309 owner)
      if (owner.method_6059(ThematicStatusEffects.field_5905)) return false;
    return livingEntity.method_24921() != class_310.method_1551().field_1724 || !class_310.method_1551().field_1690.method_31044().method_31034();
  }

  @Override
  public void method_4054(MirageEntity entity, float yaw, float partialTicks, class_4587 matrices,
                          class_4597 vertexConsumer, int light) {
    if (!this.shouldRender(entity)) return;

    // Shared Mirage Cache
    if (entity.method_24921() instanceof class_1309 owner) {
      UUID uuid = owner.method_5667();
      // Counted as dead also when the owner is in a different world from the copy, which drops the
      // whole chain for that owner.
      boolean dead = owner.method_31481() || owner.method_37908() != entity.method_37908();

      if (dead) {
        CLIENT_MIRAGE_CACHE.remove(uuid);
      } else {
        // Registering here, before the lightning is drawn, is what makes this copy visible to the
        // others' successor lookup.
        CLIENT_MIRAGE_CACHE.putIfAbsent(uuid, new TreeMap<>());
        TreeMap<Integer, MirageEntity> miragesMap = CLIENT_MIRAGE_CACHE.get(uuid);
        miragesMap.put(entity.getInstanceID(), entity);

        // Occasional cleanup of very old IDs
        if (entity.getInstanceID() % 50 == 0 && miragesMap.size() > 50) {
          // Example: at instance ID 100 with more than 50 entries, every key below 50 is removed;
          // the check only runs on multiples of 50.
          miragesMap.headMap(entity.getInstanceID() - 50).clear();
        }
      }
    }

    // Copies with AI stay fully opaque; others use the time-based fade.
    float fadeAlpha = entity instanceof MirageWithAIEntity ? 1.0f : calculateFadeAlpha(entity, partialTicks);

    // Render the connecting lightning before the body
    renderConnectedLightning(entity, matrices, vertexConsumer, light, partialTicks, fadeAlpha);

    // Lightning has already been drawn at this point, so a fully faded copy can still leave its
    // strands on screen.
    if (!(entity instanceof MirageWithAIEntity)) {
      if (fadeAlpha <= 0.0f) return;
      if (entity.method_24921() != null && entity.field_6012 < 0) return;
    }

    // Outer push for the whole body transform, popped at the second pop at the end of the method.
    matrices.method_22903();

    ((MirageEntityModel) this.field_4737).field_3447 = method_4044(entity, partialTicks);
    ((MirageEntityModel) this.field_4737).field_3449 = entity.method_5765();
    ((MirageEntityModel) this.field_4737).field_3448 = entity.method_6109();
    float g;
    float animationProgress;
    float h;
    float q;
    float f;
    class_243 velocity = entity.method_18798();
    // Squared speed above 1e-7 counts as moving; the body faces the travel direction, head yaw
    // equals body yaw so the relative head turn is zero, and pitch follows the vertical component.
    // Example: velocity (0,0,1) gives atan2(1,0)=90 degrees, so body yaw is 0.
    if (velocity.method_37268() > 1e-7) {
      // Face along the direction of motion
      double horizontalSpeed = Math.sqrt(velocity.field_1352 * velocity.field_1352 + velocity.field_1350 * velocity.field_1350);
      g = (float) (Math.atan2(velocity.field_1350, velocity.field_1352) * 180.0 / Math.PI) - 90.0f;
      h = g;
      q = 0;
      f = (float) (Math.atan2(-velocity.field_1351, horizontalSpeed) * 180.0 / Math.PI);
    } else {
      // Still copies interpolate body and head yaw between previous and current values using the
      // partial tick.
      g = class_3532.method_17821(partialTicks, entity.field_6220, entity.field_6283);
      h = class_3532.method_17821(partialTicks, entity.field_6259, entity.field_6241);
      q = h - g;
      if (entity.method_5765() && entity.method_5854() instanceof class_1309 vehicle) {
        g = class_3532.method_17821(partialTicks, vehicle.field_6220, vehicle.field_6283);
        q = h - g;
        // The head-minus-body angle is wrapped and clamped to [-85, 85]; beyond 50 degrees the
        // body turns a further fifth of it. Example: k=60 gives body yaw h-60+12 = h-48.
        float k = class_3532.method_15393(q);
        if (k < -85.0F) {
          k = -85.0F;
        }

        if (k >= 85.0F) {
          k = 85.0F;
        }

        g = h - k;
        if (k * k > 2500.0F) {
          g += k * 0.2F;
        }

        q = h - g;
      } else {
        animationProgress = 0.0F;
      }

      f = class_3532.method_16439(partialTicks, entity.field_6004, entity.method_36455());
      // When method_38563 is true, both pitch and relative head yaw are negated.
      if (method_38563(entity)) {
        f *= -1.0F;
        q *= -1.0F;
      }
    }

    animationProgress = method_4045(entity, partialTicks);

    // Base body rotations are applied first, then the wall-run tilt, so the tilt acts in the
    // already rotated frame.
    method_4058(entity, matrices, animationProgress, g, partialTicks);
    applyMirageCustomRotations(entity, matrices, partialTicks);
    // Mirror X and Y and drop 1.501 so the model's coordinates line up with the entity's feet
    // before posing.
    matrices.method_22905(-1.0f, -1.0f, 1.0f);
    method_4042(entity, matrices, partialTicks);
    matrices.method_46416(0.0f, -1.501f, 0.0f);

    float n = 0;
    float o = 0;
    // Limb swing values come from the copy's own animator; they stay zero when riding or not
    // alive, the speed term is capped at 1 and the position term tripled when method_6109 is true.
    if (!entity.method_5765() && entity.method_5805()) {
      o = entity.overrideAnimator.method_48570(partialTicks);
      n = entity.overrideAnimator.method_48572(partialTicks);
      if (entity.method_6109()) n *= 3.0f;
      if (o > 1.0f) o = 1.0f;
    }
    ((MirageEntityModel) this.field_4737).method_17086(entity, n, o, partialTicks);
    ((MirageEntityModel) this.field_4737).method_17087(entity, n, o, animationProgress, q, f);

    // Use a translucent VertexConsumerProvider
    class_4597 translucentConsumer = new TranslucentVertexConsumerProvider(vertexConsumer, fadeAlpha);

    // Inner push wrapping the body and feature draws; the two pops below balance this and the
    // earlier push.
    matrices.method_22903();

    // Draws the body model with the entity texture at the fade alpha, then the feature layers below.
    this.field_4737.method_2828(matrices, vertexConsumer.getBuffer(class_1921.method_23580(this.method_3931(entity))), light, class_4608.field_21444, 1.0f, 1.0f, 1.0f, fadeAlpha);

    // Pass the translucent consumer to features (armor, etc.)
    for (class_3887<MirageEntity, MirageEntityModel> flr : this.field_4738) {
      // Every feature layer gets the wrapper, so its vertex alpha is multiplied by the fade value.
      flr.method_4199(matrices, translucentConsumer, light, entity, n, o, partialTicks, animationProgress, q, f);
    }

    matrices.method_22909();
    matrices.method_22909();
  }

  /**
   * Pivots 0.7 above the origin so the tilt turns around the body instead of the feet. For the
   * local player it interpolates the ability's visual roll and pitch and adds up to 0.01 of random
   * sideways jitter while wall running; for other owners it rolls -90 degrees times the synced
   * wall-run direction, e.g. direction 1 gives -90.
   */
  protected void applyMirageCustomRotations(MirageEntity entity, class_4587 matrices, float partialTicks) {
    class_1309 owner = (entity.method_24921() instanceof class_1309) ? (class_1309) entity.method_24921() : null;
    if (owner == null) return;

    if (owner == class_310.method_1551().field_1724) {
      if (WallRunAbility.visualRoll != 0.0f || WallRunAbility.visualPitch != 0.0f || WallRunAbility.isWallRunning) {
        float r = class_3532.method_16439(partialTicks, WallRunAbility.prevVisualRoll, WallRunAbility.visualRoll);
        float p = class_3532.method_16439(partialTicks, WallRunAbility.prevVisualPitch, WallRunAbility.visualPitch);
        matrices.method_22904(0.0, 0.7, 0.0);
        matrices.method_22907(class_7833.field_40718.rotationDegrees(r));
        matrices.method_22907(class_7833.field_40714.rotationDegrees(p));
        matrices.method_22904(0.0, -0.7, 0.0);
        if (WallRunAbility.isWallRunning) {
          float jitter = (Thematic.random.nextFloat() - 0.5f) * 0.02f;
          matrices.method_46416(jitter, 0.0f, jitter);
        }
      }
    } else {
      SpeedComponent sc = EntityComponents.SPEED.get(owner);
      if (sc != null && sc.isWallRunning()) {
        float wallRunDir = sc.getWallRunDirection();
        matrices.method_22904(0.0, 0.7, 0.0);
        matrices.method_22907(class_7833.field_40718.rotationDegrees(-90.0f * wallRunDir));
        matrices.method_22904(0.0, -0.7, 0.0);
      }
    }
  }

  private void renderConnectedLightning(MirageEntity entity, class_4587 matrices, class_4597 vertexConsumers,
                                        int light, float partialTicks, float fadeAlpha) {
    if (entity.method_24921() == null) return;
    TreeMap<Integer, MirageEntity> miragesMap = CLIENT_MIRAGE_CACHE.get(entity.method_24921().method_5667());
    if (miragesMap == null) return;

    MirageEntity nextMirage = null;
    Integer nextId;
    // Scans upward from this copy's ID, removing removed or missing entries until a live successor
    // is found or the keys run out.
    while ((nextId = miragesMap.higherKey(entity.getInstanceID())) != null) {
      MirageEntity m = miragesMap.get(nextId);
      if (m != null && !m.method_31481()) {
        nextMirage = m;
        break;
      } else {
        // Found a dead mirage, clean it up and keep looking
        miragesMap.remove(nextId);
      }
    }

    // Both ends sit at mid-height of their entity at the interpolated position.
    class_243 startPos = entity.method_30950(partialTicks).method_1031(0, entity.method_17682() / 2f, 0);
    class_243 endPos;
    float endYaw;

    if (nextMirage != null) {
      endPos = nextMirage.method_30950(partialTicks).method_1031(0, nextMirage.method_17682() / 2f, 0);
      endYaw = nextMirage.field_6283;
    } else if (entity.method_24921() instanceof class_1309 owner && owner.method_5805()) {
      endPos = owner.method_30950(partialTicks).method_1031(0, owner.method_17682() / 2f, 0);
      endYaw = owner.field_6283;
    } else {
      return;
    }

    double distance = startPos.method_1022(endPos);
    // Ends farther apart than 40 blocks get no strands.
    if (distance > 40.0) return;

    int mainStrands = 5;
    // Yaws are negated and turned to radians so the offsets below rotate with each end's facing.
    float fromYaw = (float) Math.toRadians(-entity.field_6283);
    float toYaw = (float) Math.toRadians(-endYaw);

    matrices.method_22903();

    int color = getSpeedLineColor(entity);

    // World time seed so the flicker changes every tick; each strand offsets it
    long commonSeed = entity.method_37908().method_8510();

    // Five strands: a centre line plus offsets 0.6 up and down and 0.4 to each side, each rotated
    // by the start and end yaw so the bundle twists between the two facings.
    for (int i = 0; i < mainStrands; i++) {
      class_243 opPos;
      switch (i) {
        case 0 -> opPos = class_243.field_1353;
        case 1 -> opPos = new class_243(0, 0.6, 0);
        case 2 -> opPos = new class_243(0, -0.6, 0);
        case 3 -> opPos = new class_243(0.4, 0, 0);
        case 4 -> opPos = new class_243(-0.4, 0, 0);
        default -> opPos = class_243.field_1353;
      }

      Random strandSpecificRandom = new Random(commonSeed + (i * 1337L));
      float lineAlpha = 1.0f;
      // With a 40% chance a strand is dimmed to between 0.3 and 1.0 alpha for this tick, then
      // scaled by the fade.
      if (strandSpecificRandom.nextFloat() < 0.4f) {
        lineAlpha = 0.3f + (strandSpecificRandom.nextFloat() * 0.7f);
      }
      lineAlpha *= fadeAlpha;

      class_243 fromOp = rotateVector(opPos, fromYaw);
      class_243 toOp = rotateVector(opPos, toYaw);

      // Points are relative to this copy's origin, so the end is the world-space difference plus
      // half this copy's height plus the rotated offset.
      class_243 finalStart = new class_243(0, entity.method_17682() / 2f, 0).method_1019(fromOp);
      class_243 finalEnd = endPos.method_1020(startPos).method_1031(0, entity.method_17682() / 2f, 0).method_1019(toOp);

      // Only the centre strand keeps full alpha; the side strands get 60% of it.
      SpeedLineRenderer.renderLightningLine(matrices, vertexConsumers, finalStart, finalEnd, i == 0 ? lineAlpha : lineAlpha * 0.6f, light, color);
    }

    matrices.method_22909();
  }

  /**
   * Rotates in the XZ plane about the Y axis, leaving Y unchanged. Example: (0.4,0,0) at 90
   * degrees becomes (0,0,0.4).
   */
  private class_243 rotateVector(class_243 vec, float angleRad) {
    float cos = (float) Math.cos(angleRad);
    float sin = (float) Math.sin(angleRad);
    return new class_243(vec.field_1352 * cos - vec.field_1350 * sin, vec.field_1351, vec.field_1352 * sin + vec.field_1350 * cos);
  }


  /**
   * Linear fade over 20 ticks, clamped to [0,1]. Example: age 5 at partial tick 0.5 gives 1 -
   * 5.5/20 = 0.725; at age 20 it reaches 0.
   */
  private float calculateFadeAlpha(MirageEntity entity, float partialTicks) {
    float elapsed = entity.field_6012 + partialTicks;
    float totalDuration = 20.0f;
    float alpha = 1.0f - (elapsed / totalDuration);
    return Math.max(0.0f, Math.min(1.0f, alpha));
  }

  @Override
  protected void method_3926(MirageEntity entity, class_2561 component, class_4587 matrices,
                             class_4597 vertexConsumers, int light) {
    // Don't show names for duplicates
  }

  /**
   * Get the current speed line color for the entity
   */
  private int getSpeedLineColor(MirageEntity entity) {
    if (entity.method_24921() instanceof class_1309 player) {
      return ThematicHelper.getSpeedLineColor(player);
    }
    return -1; // White
  }

  @Override
  protected float method_4044(MirageEntity livingBase, float f) {
    // Interpolates between the previous and current values of the two swing fields by the partial
    // tick.
    return class_3532.method_16439(f, livingBase.field_6229, livingBase.field_6251);
  }

  @Override
  public void method_3936(class_1297 entity, float f, float g, class_4587 matrixStack,
                          class_4597 vertexConsumerProvider, int i) {
    // Routes the generic entry point to the mirage-specific render; the cast requires a
    // MirageEntity.
    this.method_4054((MirageEntity) entity, f, g, matrixStack, vertexConsumerProvider, i);
  }

  /**
   * Wraps every buffer it hands out in a fresh alpha-scaling consumer while the underlying
   * provider keeps ownership of the real buffer.
   */
  private static class TranslucentVertexConsumerProvider implements class_4597 {
    private final class_4597 delegate;
    private final float alpha;

    public TranslucentVertexConsumerProvider(class_4597 delegate, float alpha) {
      this.delegate = delegate;
      this.alpha = alpha;
    }

    public class_4588 getBuffer(class_1921 renderLayer) {
      class_4588 underlying = this.delegate.getBuffer(renderLayer);
      return new AlphaInjectingVertexConsumer(underlying, alpha);
    }
  }

  /**
   * Forwards each vertex call unchanged except alpha, which is multiplied by the target and
   * truncated. Example: 255 at 0.5 becomes 127. Builder methods return the wrapper so chained
   * calls keep passing through it.
   */
  private static class AlphaInjectingVertexConsumer implements class_4588 {
    private final class_4588 delegate;
    private final float targetAlpha;

    public AlphaInjectingVertexConsumer(class_4588 delegate, float alpha) {
      this.delegate = delegate;
      this.targetAlpha = alpha;
    }

    @Override
    public class_4588 method_22912(double x, double y, double z) {
      this.delegate.method_22912(x, y, z);
      return this;
    }

    @Override
    public class_4588 method_1336(int red, int green, int blue, int alpha) {
      this.delegate.method_1336(red, green, blue, (int) (alpha * this.targetAlpha));
      return this;
    }

    @Override
    public class_4588 method_22913(float u, float v) {
      this.delegate.method_22913(u, v);
      return this;
    }

    @Override
    public class_4588 method_22917(int u, int v) {
      this.delegate.method_22917(u, v);
      return this;
    }

    @Override
    public class_4588 method_22921(int u, int v) {
      this.delegate.method_22921(u, v);
      return this;
    }

    @Override
    public class_4588 method_22914(float normalX, float normalY, float normalZ) {
      this.delegate.method_22914(normalX, normalY, normalZ);
      return this;
    }

    @Override
    public void method_1344() {
      this.delegate.method_1344();
    }

    @Override
    public void method_22901(int red, int green, int blue, int alpha) {
      // The fixed-color path scales alpha the same way, so layers using a fixed color also fade.
      this.delegate.method_22901(red, green, blue, (int) (alpha * this.targetAlpha));
    }

    @Override
    public void method_35666() {
      this.delegate.method_35666();
    }
  }
}
