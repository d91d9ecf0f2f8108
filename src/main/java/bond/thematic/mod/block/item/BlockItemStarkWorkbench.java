/*
 * Block item for the Stark workbench that GeckoLib draws with a custom item renderer. Its
 * renderProvider supplier, built by GeoItem.makeRenderer, gets its provider from createRenderer:
 * an anonymous RenderProvider that keeps one StarkWorkbenchItemRenderer and returns it each time.
 * Each item has its own animation cache but adds no controllers.
 */
package bond.thematic.mod.block.item;

import bond.thematic.mod.block.item.renderer.StarkWorkbenchItemRenderer;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_756;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class BlockItemStarkWorkbench extends class_1747 implements GeoItem {

    /**
     * GeoItem.makeRenderer gets the provider this supplier returns by calling createRenderer
     * below.
     */
    protected final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);
    protected final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);

    public BlockItemStarkWorkbench(class_2248 block, class_1792.class_1793 settings) {
        super(block, settings);
    }

    @SuppressWarnings("removal")
    @Override
    public void createRenderer(Consumer<Object> consumer) {
        consumer.accept(new RenderProvider() {
            // Kept for the life of this provider, so getCustomRenderer never builds a second
            // renderer.
            private final StarkWorkbenchItemRenderer renderer = new StarkWorkbenchItemRenderer();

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

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {}

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return animatableInstanceCache;
    }
}
