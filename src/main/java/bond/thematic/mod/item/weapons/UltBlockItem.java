/*
 * An armor item drawn through GeckoLib. createRenderer supplies one renderer for the worn model
 * and one for the item, both named from the item's registry id. GeckoLib reaches them through
 * getRenderProvider and keeps per-instance animation data in the instance cache.
 */
package bond.thematic.mod.item.weapons;

import bond.thematic.mod.item.weapons.client.UltBlockItemRenderer;
import bond.thematic.mod.item.weapons.client.UltBlockRenderer;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_572;
import net.minecraft.class_756;
import net.minecraft.class_7923;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Mister Fantastic's ultimate: a stretched body encasing the target, worn in its head slot and
 * tagged with the owner's "uuid". The wearer cannot swing while encased; unlike the stun items it
 * is not worn down by swinging.
 */
public class UltBlockItem extends class_1738 implements GeoItem {
    /**
     * The supplier GeckoLib gets back from getRenderProvider; it is built from this item through
     * GeoItem.makeRenderer.
     */
    private final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);
    /**
     * Holds GeckoLib's per-instance animation data for this item.
     */
    private final AnimatableInstanceCache animationCache = GeckoLibUtil.createInstanceCache(this);

    public UltBlockItem(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(material, type, settings);
    }

    @Override
    public void createRenderer(Consumer<Object> consumer) {
        consumer.accept(new RenderProvider() {
            // The id it is registered under names the model.
            private final class_2960 modelId = class_7923.field_41178.method_10221(UltBlockItem.this);
            // The worn renderer takes the full id, while the item renderer takes only its path,
            // without the namespace.
            private final UltBlockRenderer armorRenderer = new UltBlockRenderer(modelId);
            private final UltBlockItemRenderer itemRenderer = new UltBlockItemRenderer(modelId.method_12832());

            @Override
            public @NotNull class_572<class_1309> getHumanoidArmorModel(class_1309 livingEntity, class_1799 itemStack, class_1304 equipmentSlot, class_572<class_1309> original) {
                // Shared across all wearers, so it is prepared with the current entity, stack and
                // slot each time before being returned.
                this.armorRenderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
                return this.armorRenderer;
            }

            @Override
            public class_756 getCustomRenderer() {
                return this.itemRenderer;
            }
        });
    }

    @Override
    public Supplier<Object> getRenderProvider() {
        return renderProvider;
    }

    /**
     * No controllers are added, so GeckoLib has no animations to play for this item.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return animationCache;
    }
}
