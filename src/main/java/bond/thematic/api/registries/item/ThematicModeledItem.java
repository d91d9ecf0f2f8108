/*
 * Geckolib-rendered item whose renderer uses the model id thematic:itemID. The render provider and
 * animation cache are created per instance while the object is constructed. createRenderer hands
 * GeckoLib a RenderProvider whose renderer is built when that provider is created, reading the
 * modId and itemID set in the constructor. No animation controllers are registered.
 */
package bond.thematic.api.registries.item;

import bond.thematic.api.registries.item.client.ThematicModeledItemRenderer;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_756;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ThematicModeledItem extends class_1792 implements GeoItem {

    //------------------------------------
    //Item Registry Strings
    //------------------------------------

    protected final String modId;
    /**
     * modId is fixed to "thematic" by the constructor; both ids are read only when createRenderer
     * builds its provider.
     */
    protected final String itemID;

    //------------------------------------
    //GeoItem Fields
    //------------------------------------

    protected final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);
    protected final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);

    //------------------------------------
    //Item Methods
    //------------------------------------

    public ThematicModeledItem(String itemID, class_1792.class_1793 settings) {
        super(settings);
        this.modId = "thematic";
        this.itemID = itemID;
    }

    @Override
    public void createRenderer(Consumer<Object> consumer) {
        // Each call creates a new provider and with it a new renderer for thematic:itemID;
        // getCustomRenderer then keeps returning that one renderer.
        consumer.accept(new RenderProvider() {
            private final ThematicModeledItemRenderer renderer = new ThematicModeledItemRenderer(class_2960.method_43902(modId, itemID));
            @Override
            public class_756 getCustomRenderer() {
                return renderer;
            }
        });
    }

    @Override
    public Supplier<Object> getRenderProvider() {
        return renderProvider;
    }

    /**
     * Nothing is registered, so the item has no animations to play.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // No animation controllers
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return animatableInstanceCache;
    }

    @Override
    public boolean method_7870(class_1799 stack) {
        return false;
    }

}
