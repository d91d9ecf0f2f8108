/*
 * Renders a thrown shield with the GeckoLib ww_shield model and picks its texture from the shield
 * item the entity carries. When that item is a ThematicShield with a weaponId, the texture path is
 * built from the id and memoised in a static map that every instance shares. Otherwise the default
 * texture is used.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.api.registries.item.ThematicShield;
import bond.thematic.mod.entity.living.ThrownShieldEntity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ShieldThrownRenderer extends GeoEntityRenderer<ThrownShieldEntity> {

    /**
     * Keyed by weaponId; an entry is added once per distinct id and never removed.
     */
    private static final Map<String, class_2960> TEXTURE_CACHE = new HashMap<>();

    public ShieldThrownRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new DefaultedEntityGeoModel<>(class_2960.method_43902("thematic", "ww_shield")));
    }


    @Override
    public void preRender(class_4587 poseStack, ThrownShieldEntity animatable, BakedGeoModel model, class_4597 bufferSource, class_4588 buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
    }

    @Override
    public class_2960 method_3931(ThrownShieldEntity animatable) {
        // Falls back to the default texture when method_7445 is null or its method_7909 is not a
        // ThematicShield.
        if (animatable.method_7445() != null && animatable.method_7445().method_7909() instanceof ThematicShield thematicShield) {

            if (thematicShield.weaponId == null) {
                return super.method_3931(animatable);
            }

            String key = thematicShield.weaponId;
            class_2960 cached = TEXTURE_CACHE.get(key);
            if (cached == null) {

                // Keeps the default texture's namespace, so a weaponId of abc gives that namespace
                // with textures/entity/abc.png.
                cached = class_2960.method_43902(super.method_3931(animatable).method_12836(), "textures/entity/" + key + ".png");
                TEXTURE_CACHE.put(key, cached);
            }
            return cached;
        }
        return super.method_3931(animatable);
    }

}
