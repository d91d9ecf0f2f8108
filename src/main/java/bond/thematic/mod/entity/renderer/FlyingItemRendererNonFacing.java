/*
 * Draws a projectile's item turned toward its horizontal direction of travel instead of toward the
 * camera. The item is laid flat and spins while it is moving fast enough. When it is nearly still,
 * the entity's own yaw sets the heading.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.api.registries.entity.ThematicPersistentProjectileEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.minecraft.class_3856;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_918;
import net.minecraft.class_953;

/**
 * Flying item renderer that orients the item along the entity's motion
 * instead of turning it towards the camera.
 */
@Environment(EnvType.CLIENT)
public class FlyingItemRendererNonFacing<T extends ThematicPersistentProjectileEntity & class_3856> extends class_953<T> {
  private final class_918 itemRenderer;

  public FlyingItemRendererNonFacing(class_5617.class_5618 ctx, float scale, boolean lit) {
    super(ctx, scale, lit);
    this.itemRenderer = ctx.method_32168();
  }

  public FlyingItemRendererNonFacing(class_5617.class_5618 context) {
    this(context, 1.0F, false);
  }

  @Override
  public void method_3936(ThematicPersistentProjectileEntity entity, float f, float g, class_4587 matrixStack, class_4597 vertexConsumerProvider, int i) {
    // Skips drawing while the projectile is younger than two ticks and within squared distance 45
    // of the entity the camera follows.
    if (entity.field_6012 < 2 && field_4676.field_4686.method_19331().method_5858(entity) < 45.0) return;

    matrixStack.method_22903();
    
    // Use Entity Velocity for direction (real-time tracking)
    class_243 velocity = entity.method_18798();
    // Only horizontal speed above 0.5 on X or Z counts as moving; vertical motion never affects
    // the heading.
    boolean hasVelocity = Math.abs(velocity.field_1352) > 0.5 || Math.abs(velocity.field_1350) > 0.5;
    float dir;
    
    if (hasVelocity) {
        dir = (float) Math.atan2(velocity.field_1350, velocity.field_1352);
    } else {
        // Fallback to rotation if stationary
        dir = (float) Math.toRadians(entity.method_36454());
    }

    // Yaw is the heading plus 90 degrees, then a 90-degree pitch lays the item flat.
    matrixStack.method_22907(class_7833.field_40716.rotationDegrees((float) Math.toDegrees(dir) + 90f));
    matrixStack.method_22907(class_7833.field_40714.rotationDegrees(90f));
    
    if (hasVelocity) {
        // Spins 7.5 degrees per tick. Example: age 10 at partial tick 0.5 gives 78.75 degrees.
        matrixStack.method_22907(class_7833.field_40718.rotationDegrees(((entity.field_6012 + g) * 7.5f) % 360f));
    }

    if (entity instanceof class_3856 flyingItemEntity) {
      this.itemRenderer.method_23178(
          flyingItemEntity.method_7495(),
          class_811.field_4318,
          i,
          class_4608.field_21444,
          matrixStack,
          vertexConsumerProvider,
          entity.method_37908(),
          entity.method_5628()
      );
    }

    matrixStack.method_22909();
  }
}
