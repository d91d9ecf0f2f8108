/*
 * Draws footprint entities with a model baked from FOOTPRINT_MODEL_LAYER, but only while the local
 * player has hunter_vision or detective_work active. The texture steps through five colors as the
 * footprint ages, and the light level is raised so prints stay readable in the dark.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.entity.ThematicClientEntities;
import bond.thematic.mod.entity.living.FootprintEntity;
import bond.thematic.mod.entity.model.EntityFootprintModel;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5601;
import net.minecraft.class_5617;
import net.minecraft.class_583;
import net.minecraft.class_630;
import net.minecraft.class_897;

public class EntityFootprintRenderer
extends class_897<FootprintEntity> {
    private static final class_2960 TEX_RED    = class_2960.method_43902("thematic", "textures/entity/footprint_red.png");
    private static final class_2960 TEX_YELLOW = class_2960.method_43902("thematic", "textures/entity/footprint_yellow.png");
    private static final class_2960 TEX_GREEN  = class_2960.method_43902("thematic", "textures/entity/footprint_green.png");
    private static final class_2960 TEX_BLUE   = class_2960.method_43902("thematic", "textures/entity/footprint_blue.png");
    private static final class_2960 TEX_GRAY   = class_2960.method_43902("thematic", "textures/entity/footprint_gray.png");
    private final class_583<FootprintEntity> footprintEntityModel;

    public EntityFootprintRenderer(class_5617.class_5618 ctx) {
        super(ctx);
        this.field_4673 = 0;
        this.footprintEntityModel = this.createModel(ctx);
    }

    private EntityFootprintModel createModel(class_5617.class_5618 ctx) {
        class_5601 entityModelLayer = ThematicClientEntities.FOOTPRINT_MODEL_LAYER;
        class_630 modelPart = ctx.method_32167(entityModelLayer);
        return new EntityFootprintModel(modelPart);
    }

    @Override
    protected int method_24087(FootprintEntity footprintEntity, class_2338 blockPos) {
        // The inherited light value is raised by 7 and clamped to 0–15: for example, 3 becomes 10
        // and 12 becomes 15.
        return class_3532.method_15340(super.method_24087(footprintEntity, blockPos) + 7, 0, 15);
    }

    // Texture changes with the footprint's age
    @Override
    public class_2960 method_3931(FootprintEntity footprintEntity) {
        // The thresholds are checked in rising order, so the first match wins: age 100 gives
        // yellow, and age 300 or more gives gray.
        if (footprintEntity.field_6012 < 75) {
            return TEX_RED;
        }
        if (footprintEntity.field_6012 < 125) {
            return TEX_YELLOW;
        }
        if (footprintEntity.field_6012 < 200) {
            return TEX_GREEN;
        }
        if (footprintEntity.field_6012 < 300) {
            return TEX_BLUE;
        }
        return TEX_GRAY;
    }

    public boolean isVisible(class_1657 playerEntity) {
        return AbilityUtils.isActive(playerEntity, "hunter_vision")
                || AbilityUtils.isActive(playerEntity, "detective_work");
    }

    @Override
    public void method_3936(FootprintEntity entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        // The check uses the client's own player, so the same footprint can be visible to one
        // viewer and hidden from another.
        if (this.isVisible(class_310.method_1551().field_1724)) {
            // The model is drawn with its age-based texture at the given light, the constant
            // overlay and full-strength color multipliers of 1.0.
            this.footprintEntityModel.method_2828(matrices, vertexConsumers.getBuffer(this.footprintEntityModel.method_23500(this.method_3931(entity))), light, class_4608.field_21444, 1.0f, 1.0f, 1.0f, 1.0f);
            // The inherited render runs only after the model is drawn and only when the footprint
            // is visible.
            super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
        }
    }
}
