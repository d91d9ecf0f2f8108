/*
 * Adds a flickering lightning aura around a living entity whose armor carries a SuperSpeedAbility
 * under "speed_mirage" with the "hasAura" option set. Each frame, the render method bails out for
 * invisible entities, for moving ones and when method_5624 is true. Otherwise, with a 20% chance,
 * it picks one to four short bolts at random points around the body. renderBolt splits each bolt
 * into a jittered midpoint, two halves and occasional side branches. SpeedLineRenderer draws every
 * piece in the color taken from the ability options.
 */
package bond.thematic.mod.entity.renderer.feature;

import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.SpeedLineRenderer;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.abilities.SuperSpeedAbility;

import java.util.Random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_583;

@Environment(EnvType.CLIENT)
public class LightningAuraFeatureRenderer<T extends class_1309, M extends class_583<T>> extends class_3887<T, M> {
    
    /**
     * This generator is unseeded and shared by the render method and renderBolt across all frames
     * and entities, so bolt placement never repeats.
     */
    private final Random random = new Random();

    public LightningAuraFeatureRenderer(class_3883<T, M> context) {
        super(context);
    }

    @Override
    public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, T entity, float limbAngle, float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch) {
        // Skip invisible entities
        if (entity.method_5767()) return;
        
        // hasAura and getLightningColor each repeat the same armor lookup, and both must succeed
        // before anything is drawn.
        if (!hasAura(entity)) return;

        int color = getLightningColor(entity);
        // getLightningColor returns -1 when no usable ability or options exist.
        if (color == -1) return;

        // Only render while standing still
        boolean isMoving = entity.method_18798().method_37268() > 0.001 || entity.method_5624();
        if (isMoving) return;

        float probability = 0.2f;
        // Bolts are drawn on about one frame in five, so they appear in brief flashes.
        if (random.nextFloat() > probability) return;

        matrices.method_22903();
        
        // nextInt(4) yields 0 to 3, giving 1 to 4 bolts.
        int boltCount = random.nextInt(4) + 1;
        for (int i = 0; i < boltCount; i++) {
            // For a body 0.6 wide and 1.8 tall, radius is 0.33 and height is 0.8. Starts then fall
            // within ±0.33 on each horizontal axis and between 0 and 0.8 vertically.
            float radius = entity.method_17681() * 0.55f; 
            float height = entity.method_17682() - 1.0f;

            class_243 start = new class_243(
                (random.nextDouble() - 0.5) * radius * 2,
                random.nextDouble() * height,
                (random.nextDouble() - 0.5) * radius * 2
            );
            
            // The end lies within ±0.25 of the start on each axis, so a bolt spans at most about
            // 0.43.
            class_243 end = start.method_1031(
                (random.nextDouble() - 0.5) * 0.5,
                (random.nextDouble() - 0.5) * 0.5,
                (random.nextDouble() - 0.5) * 0.5
            );
            
            // Half the bolts instead start from a fixed point at half of height. The random values
            // drawn above are still consumed for them.
            if (random.nextBoolean()) {
                start = new class_243(0, height * 0.5, 0);
                end = start.method_1031((random.nextDouble() - 0.5) * 0.5, (random.nextDouble() - 0.5) * 0.5, (random.nextDouble() - 0.5) * 0.5);
            }

            // A depth of 1 means exactly one split: two straight halves plus up to three
            // single-line branches.
            renderBolt(matrices, vertexConsumers, light, color, start, end, 1);
        }

        matrices.method_22909();
    }

    private void renderBolt(class_4587 matrices, class_4597 vertexConsumers, int light, int color, class_243 start, class_243 end, int depth) {
        // Depth 0 ends the recursion with one straight line.
        if (depth == 0) {
            SpeedLineRenderer.renderLightningLine(matrices, vertexConsumers, start, end, 0.4f, light, color, false);
            return;
        }

        double dist = start.method_1022(end);
        // Pieces shorter than 0.2 are drawn straight at any depth. Since bolt ends are at most
        // about 0.43 apart, many aura bolts stop here.
        if (dist < 0.2) {
            SpeedLineRenderer.renderLightningLine(matrices, vertexConsumers, start, end, 0.4f, light, color, false);
            return;
        }

        // The midpoint moves up to ±15% of the distance on each axis, so a bolt 0.4 long shifts
        // its midpoint by at most 0.06.
        double jitterAmp = dist * 0.3;
        class_243 mid = start.method_1019(end).method_1021(0.5)
            .method_1031(
                (random.nextDouble() - 0.5) * jitterAmp,
                (random.nextDouble() - 0.5) * jitterAmp,
                (random.nextDouble() - 0.5) * jitterAmp
            );

        renderBolt(matrices, vertexConsumers, light, color, start, mid, depth - 1);
        renderBolt(matrices, vertexConsumers, light, color, mid, end, depth - 1);

        // Three independent 30% chances give 0 to 3 branches, about 0.9 on average, each starting
        // at the jittered midpoint.
        for (int k = 0; k < 3; k++) {
            if (random.nextFloat() < 0.3f) {
                class_243 direction = end.method_1020(start).method_1029();
                // A branch heads along the bolt's direction for half its length, spread by up to
                // ±20% of dist on each axis. For a dist of 0.4, that is 0.2 forward with up to
                // 0.08 sideways.
                class_243 branchOffset = direction.method_1021(dist * 0.5).method_1031(
                    (random.nextDouble() - 0.5) * dist * 0.4,
                    (random.nextDouble() - 0.5) * dist * 0.4,
                    (random.nextDouble() - 0.5) * dist * 0.4
                );
                class_243 branchEnd = mid.method_1019(branchOffset);
                renderBolt(matrices, vertexConsumers, light, color, mid, branchEnd, depth - 1);
            }
        }
    }

    /**
     * Returns shinyColor when the item in slot field_6174 counts as shiny, and color otherwise. It
     * returns -1 when the ability is missing, is not a SuperSpeedAbility or has no options.
     */
    private int getLightningColor(T entity) {
        if (AbilityUtils.hasAbility(entity, "speed_mirage")) {
            ThematicArmor armor = ThematicHelper.getArmor(entity);
            if (armor != null && armor.getAbility("speed_mirage") != null) {
                ThematicAbility ability = armor.getAbility("speed_mirage");
                if (ability instanceof SuperSpeedAbility speedAbility && speedAbility.options != null) {
                    if (ThematicArmor.isShiny(entity.method_6118(class_1304.field_6174))) {
                        return speedAbility.options.shinyColor();
                    }
                    return speedAbility.options.color();
                }
            }
        }
        return -1;
    }

    /**
     * Performs the same lookup as getLightningColor. The result is false unless the ability exists
     * with options, and otherwise is whatever the "hasAura" option holds.
     */
    private boolean hasAura(T entity) {
        if (AbilityUtils.hasAbility(entity, "speed_mirage")) {
            ThematicArmor armor = ThematicHelper.getArmor(entity);
            if (armor != null && armor.getAbility("speed_mirage") != null) {
                ThematicAbility ability = armor.getAbility("speed_mirage");
                if (ability instanceof SuperSpeedAbility speedAbility && speedAbility.options != null) {
                    return speedAbility.options.getBoolean("hasAura");
                }
            }
        }
        return false;
    }
}
