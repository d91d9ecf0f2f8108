package bond.thematic.mod.item.weapons;

import java.util.function.Supplier;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * A binding worn in the head slot (lasso, bola, grab construct, ...). While it is worn the
 * wearer cannot move or swing, and each blocked swing wears it down until it breaks; the ability
 * that put it on gives it its remaining durability.
 */
public class StunItem extends class_1738 implements GeoItem {
    /**
     * One render supplier and one animation cache per item, shared by every stack and wearer.
     */
    protected final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);
    protected final AnimatableInstanceCache animationCache = GeckoLibUtil.createInstanceCache(this);

    public StunItem(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(material, type, settings);
    }

    /**
     * The id the item is registered under, which also names its model.
     */
    protected class_2960 getModelId() {
        // Reads the item registry, so the result names the model only once the item has been
        // registered.
        return class_7923.field_41178.method_10221(this);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // Bindings are handed out by abilities, never enchanted by players.
        return false;
    }

    /**
     * No controllers are added, so the bindings are drawn without animation.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return animationCache;
    }

    @Override
    public Supplier<Object> getRenderProvider() {
        return renderProvider;
    }
}
