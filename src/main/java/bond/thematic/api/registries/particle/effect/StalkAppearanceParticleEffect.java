/*
 * Draws a brief, fading image of a stalking player's armour head as a particle. On each rendered
 * frame it finds the first player in the client world whose "stalk" ability is a StalkAbility. It
 * then loads that player's armour and the GeckoLib baked model cached under the armour id, and
 * draws the head bone with an opacity tied to the particle's age. Rendering starts from the camera
 * rotation alone, so the spawn position does not place the image. The particle mainly supplies a
 * 30-tick lifetime.
 */
package bond.thematic.api.registries.particle.effect;

import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.AzureHelper;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.abilities.StalkAbility;

import java.util.List;
import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3545;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.minecraft.class_742;
import net.minecraft.class_7833;

import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;

@Environment(EnvType.CLIENT)
public class StalkAppearanceParticleEffect extends class_703 {
    /**
     * Lifetime in ticks; render divides the age by it to get progress from 0 to 1.
     */
    private static final int DEFAULT_MAX_AGE = 30;

    protected StalkAppearanceParticleEffect(class_638 clientWorld, double x, double y, double z) {
        super(clientWorld, x, y, z);
        // Gravity is zeroed so the particle does not fall.
        this.field_3844 = 0.0f;
        this.field_3847 = DEFAULT_MAX_AGE;
    }

    @Override
    public class_3999 method_18122() {
        // The vertexConsumer passed to render is never used; drawing goes through the client's
        // immediate buffer instead.
        return class_3999.field_17831;
    }

    /**
     * Returns null when there are no players, when none has a StalkAbility, when that player has
     * no armour, or when no model is cached for the armour's id. It runs on every rendered frame,
     * so the player search is repeated each time.
     */
    private class_3545<ThematicArmor, BakedGeoModel> getModel() {
        List<class_742> players = this.field_3851.method_18456();
        if (players.isEmpty()) return null;

        class_742 stalkPlayer = null;
        for (class_742 player : players) {
            if (player == null) continue;

            // Find the first player who has the stalk ability.
            ThematicAbility ability = ThematicHelper.getAbility(player, "stalk");
            if (ability instanceof StalkAbility) {
                stalkPlayer = player;
                break;
            }
        }

        // Without a player using the ability there is nothing to render.
        if (stalkPlayer == null) return null;

        ThematicArmor armor = ThematicHelper.getArmor(stalkPlayer);
        if (armor == null) return null;

        // Model ids take the form geo/armor/<armorId>.geo.json in the thematic namespace; a model
        // cached under any other path is not found.
        class_2960 modelId = class_2960.method_43902("thematic", "geo/armor/" + armor.getArmorId() + ".geo.json");
        BakedGeoModel geoModel = GeckoLibCache.getBakedModels().get(modelId);
        if (geoModel == null) return null;

        return new class_3545<>(armor, geoModel);
    }

    @Override
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        class_3545<ThematicArmor, BakedGeoModel> modelPair = getModel();
        if (modelPair == null || modelPair.method_15442() == null || modelPair.method_15441() == null) return; // Don't render if model isn't ready

        ThematicArmor armor = modelPair.method_15442();
        BakedGeoModel model = modelPair.method_15441();

        // tickDelta smooths progress between ticks. Example: age 15 with tickDelta 0 gives 15 / 30
        // = 0.5.
        float progress = (this.field_3866 + tickDelta) / this.field_3847;
        // Opacity follows half a sine wave: 0.05 at the start and end, rising to 0.55 at mid-life
        // (0.05 + 0.5 * sin(0.5 * pi)).
        float opacity = 0.05f + 0.5f * class_3532.method_15374(progress * 3.1415927f);

        class_4587 matrixStack = new class_4587();
        // Starting from the camera rotation alone places the model relative to the view, not at
        // the particle's world position.
        matrixStack.method_22907(camera.method_23767());
        // The sweep runs from -60 degrees at progress 0 to 90 degrees at progress 1 (150 * 1 -
        // 60).
        matrixStack.method_22907(class_7833.field_40714.rotationDegrees(150 * progress - 60));
        // The negative first factor mirrors the model on one axis while enlarging it 1.5 times.
        matrixStack.method_22905(-1.5f, 1.5f, 1.5f);
        matrixStack.method_46416(0.0f, -1.101f, 1.5f);

        class_4597.class_4598 immediate = class_310.method_1551().method_22940().method_23000();
        class_2960 textureLocation = ThematicHelper.getTextureLocation(armor, null);
        // Returns before anything is drawn when the armour has no texture.
        if (textureLocation == null) return;

        class_1921 renderLayer = class_1921.method_25448(textureLocation);
        class_4588 modelConsumer = immediate.getBuffer(renderLayer);

        Optional<GeoBone> headBone = model.getBone("armorHead");
        // Falls back to the first bone when there is no armorHead bone, and draws nothing when the
        // model has no bones.
        GeoBone boneToRender = headBone.orElse(model.getBones().isEmpty() ? null : model.getBones().get(0));

        if (boneToRender != null) {
            AzureHelper.renderRecursively(matrixStack, armor, boneToRender, renderLayer, immediate, modelConsumer, false, tickDelta,
                    15728880, 655360, 1.0F, 1.0F, 1.0F, opacity);
        }
        // Flushes the immediate buffer so the model is drawn inside this call.
        immediate.method_22993();
    }

    @Environment(EnvType.CLIENT)
    public record Factory(class_4002 spriteProvider) implements class_707<class_2400> {
        @Override
        public StalkAppearanceParticleEffect method_3090(class_2400 parameters, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new StalkAppearanceParticleEffect(world, x, y, z);
        }
    }
}
