/*
 * Draws a corps-coloured energy beam from the hand while a HandBeamAbility or PowerIBeamAbility is
 * held down. The corps is resolved by getCorpsTypeFromAbilityID: a PowerIBeamAbility's own corps
 * comes first, otherwise a corps whose prefix starts abilityID. That corps supplies both the RGB
 * colour and the texture "textures/armor/<prefix>_beam.png". renderFiltered layers four shapes
 * with rising opacity: a faint crystal aura, a crystal shell, a coloured cylinder and a
 * full-bright white core. createBeaconBeamLayer swaps in the same corps texture.
 */
package bond.thematic.api.registries.armors.armor.client.layer;

import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.corp.CorpsType;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.SphereUtil;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.abilities.HandBeamAbility;
import bond.thematic.mod.abilities.PowerIBeamAbility;

import net.minecraft.class_1657;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_7833;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;

public class WillpowerBeamRenderLayer<T extends GeoAnimatable> extends HandBeamRenderLayer<T> {

    public WillpowerBeamRenderLayer(@NotNull GeoRenderer<T> renderer, @NotNull String abilityID) {
        super(renderer, abilityID, true);
    }

    @Override
    protected void renderFiltered(@NotNull class_4587 poseStack, @Nullable T animatable, @Nullable GeoBone bone,
                                  @Nullable class_1921 renderType, @Nullable class_4597 bufferSource, @Nullable class_4588 buffer,
                                  float partialTick, int packedLight, int packedOverlay) {
        if (animatable == null || bone == null || bufferSource == null) {
            return;
        }

        // Only players can hold the beam abilities, so other entities draw nothing.
        if (!(armorRenderer.getCurrentEntity() instanceof class_1657 player)) {
            return;
        }

        boolean isActive = false;
        // Either beam ability kind counts, whatever abilityID this layer was built for.
        if (ThematicHelper.isHeldInstanceDown(player, HandBeamAbility.class) ||
                ThematicHelper.isHeldInstanceDown(player, PowerIBeamAbility.class)) {
            isActive = true;
        }

        if (!isActive) {
            return;
        }

        // Resolving the corps reads the current entity and armor again; with no corps there is no
        // colour or texture, so nothing is drawn.
        CorpsType corpsType = getCorpsTypeFromAbilityID();
        if (corpsType == null) {
            return;
        }

        // Only the RGB of the corps colour is kept and the alpha is replaced: colour 0x12345678
        // gives inner 0xFF345678 and outer 0x80345678. Later alphas (0x40, 0xAA, 0xDD) reuse the
        // same RGB bits.
        int color = corpsType.getColor().getColor();
        int innerColor = (0xFF << 24) | (color & 0xFFFFFF);
        color = (0x80 << 24) | (color & 0xFFFFFF);

        // Base animation time; the shapes below scale it by 1.5 and 2 so their layers drift apart.
        float time = (player.field_6012 + partialTick) * 0.1f;
        float waveIntensity = 0.05f;
        float waveFrequency = 2.0f;

        poseStack.method_22903();
        try {
            // Same offset and 180-degree flip as WaterBeamRenderLayer, so both beams leave the
            // hand the same way.
            poseStack.method_46416(0.3f, 0.5f, 0.0f);

            poseStack.method_22907(class_7833.field_40714.rotationDegrees(180));

            // Builds the texture path the same way createBeaconBeamLayer does, in the "thematic"
            // namespace.
            class_2960 texture = class_2960.method_43902("thematic", "textures/armor/" + corpsType.getPrefix() + "_beam.png");
            class_1921 layer = class_1921.method_23592(texture, true);

            // Faint aura at alpha 0x40 (about a quarter); its second size value is 0.12 rather
            // than the 15 used by the other three shapes.
            int auraColor = (0x40 << 24) | (color & 0xFFFFFF);
            SphereUtil.renderCrystalBeam(poseStack, bufferSource, layer,
                    0.12f, 0.12f, 5, 20,
                    auraColor, packedLight, packedOverlay,
                    time, 0.04f, 1.0f);

            // Crystal shell at alpha 0xAA, animated 1.5 times faster with a small wave (0.02).
            SphereUtil.renderCrystalBeam(poseStack, bufferSource, layer,
                    0.08f, 15.0f, 4, 15,
                    (0xAA << 24) | (color & 0xFFFFFF), packedLight, packedOverlay,
                    time * 1.5f, 0.02f, 1.5f);

            // Coloured cylinder at alpha 0xDD, twice the base time and frequency 2 × 3.1 = 6.2.
            SphereUtil.renderCylinderWithWaves(poseStack, bufferSource, layer,
                    0.05f, 15.0f, 8, 10,
                    (0xDD << 24) | (color & 0xFFFFFF), packedLight, packedOverlay,
                    time * 2.0f, 0.02f, waveFrequency * 3.1f);

            // White core at full brightness
            SphereUtil.renderCylinderWithWaves(poseStack, bufferSource, layer,
                    0.03f, 15.0f, 8, 10,
                    0xFFFFFFFF, 0x00F000F0, packedOverlay,
                    time, 0, 0);

        } finally {
            // Fetch the buffer for the incoming render type again after drawing with the beam layer
            if (bufferSource != null && renderType != null) {
                bufferSource.getBuffer(renderType);
            }
            // Pairs with the push above; it runs in finally so the stack stays balanced if drawing
            // throws.
            poseStack.method_22909();
        }
    }

    @Override
    protected class_1921 createBeaconBeamLayer(String texturePath) {
        // When a corps is known, the given path is ignored; e.g. prefix "abc" gives
        // "textures/armor/abc_beam.png". Otherwise the caller's path is passed through.
        CorpsType corpsType = getCorpsTypeFromAbilityID();
        if (corpsType != null) {
            String corpsTexture = "textures/armor/" + corpsType.getPrefix() + "_beam.png";
            return super.createBeaconBeamLayer(corpsTexture);
        }

        return super.createBeaconBeamLayer(texturePath);
    }

    @Nullable
    private CorpsType getCorpsTypeFromAbilityID() {
        // Returns null for non-players or players without armor, and callers treat that as "draw
        // nothing".
        if (!(armorRenderer.getCurrentEntity() instanceof class_1657 player)) {
            return null;
        }

        ThematicArmor armor = ThematicHelper.getArmor(player);
        if (armor == null) {
            return null;
        }

        ThematicAbility ability = armor.getAbility(abilityID);
        // An ability that is a PowerIBeamAbility decides the corps itself, before any prefix
        // matching.
        if (ability instanceof PowerIBeamAbility powerBeam) {
            return powerBeam.getCorpsType();
        }

        // Fall back to matching the corps prefix of the ability id
        for (CorpsType type : CorpsType.values()) {
            String prefix = type.getPrefix();
            // The underscore is required: prefix "abc" matches "abc_beam" but not "abcbeam". If
            // several prefixes match, the first constant in enum order wins.
            if (abilityID.startsWith(prefix + "_")) {
                return type;
            }
        }

        // No corps matched, so the callers skip drawing or keep the default texture.
        return null;
    }
}
