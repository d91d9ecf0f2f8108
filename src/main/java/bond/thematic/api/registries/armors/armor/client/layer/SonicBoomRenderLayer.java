/*
 * Plays a brief sonic-boom effect for 15 ticks after a boom tick is recorded in the entity's
 * ability data. render reads that tick, turns it into an age, and picks one of two forms by
 * ability type. The punch form is drawn at a stored block-hit point, oriented by stored yaw and
 * pitch. The clap form is drawn at the entity, with a height that shrinks over time.
 */
package bond.thematic.api.registries.armors.armor.client.layer;

import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.effect.client.WeaponsUtil;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.abilities.SonicPunchAbility;
import bond.thematic.mod.abilities.ThunderClapAbility;

import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;

public class SonicBoomRenderLayer<T extends GeoAnimatable> extends BaseThematicRenderLayer<T> {

    public SonicBoomRenderLayer(@NotNull GeoRenderer<T> renderer, @NotNull String abilityID) {
        super(renderer, abilityID);
    }

    @Override
    public void render(@NotNull class_4587 poseStack, @Nullable T animatable, @Nullable BakedGeoModel model,
                       @Nullable class_1921 renderType, @Nullable class_4597 bufferSource,
                       @Nullable class_4588 buffer, float partialTick, int packedLight, int packedOverlay) {
        class_1309 entity = getCurrentLivingEntity();
        if (entity == null || bufferSource == null) return;

        // A stored value of zero or less means no boom is pending, and nothing is drawn.
        final int boomTick = AbilityUtils.getInteger(entity, abilityID + "_boom_tick");
        if (boomTick > 0) {
            // Age is in ticks and includes the partial tick: world time 1005, boom tick 1000 and
            // partial tick 0.5 give 5.5.
            float age = entity.method_37908().method_8510() - boomTick + partialTick;
            final float DURATION = 15;
            if (age >= 0 && age < DURATION) {
                ThematicArmor armor = getArmor(entity);
                ThematicAbility ability = getAbility(armor);
                if (ability == null) return;

                // Any other ability type still pushes and pops but draws nothing.
                poseStack.method_22903();

                if (ability instanceof SonicPunchAbility) {
                    class_243 targetPos = AbilityUtils.getBlockHit(entity, ability.getId());
                    class_243 currentPos = entity.method_30950(partialTick);
                    // Moves the drawing origin by the gap between the stored hit point and the
                    // entity's interpolated position at this partial tick.
                    class_243 translation = targetPos.method_1020(currentPos);

                    float yaw = (float) AbilityUtils.getDouble(entity, ability.getId() + "_yaw");
                    float pitch = (float) AbilityUtils.getDouble(entity, ability.getId() + "_pitch");
                    poseStack.method_22904(translation.field_1352, translation.field_1351, translation.field_1350);
                    WeaponsUtil.renderSonicBoom(poseStack, bufferSource, age, true, 1.0f, yaw, pitch);
                } else if (ability instanceof ThunderClapAbility) {
                    // Height shrinks linearly from 4.0 to 0.5 over the duration; at age 7.5, t is
                    // 0.5 and the scale is 2.25.
                    float t = Math.min(age / DURATION, 1.0f);

                    float heightScale = 4.0f - (t * 3.5f); // Start 4.0f, End 0.5f.
                    WeaponsUtil.renderSonicBoom(poseStack, bufferSource, age, false, heightScale, 0, 0);
                }

                poseStack.method_22909();
            }
        }
    }
}
