/*
 * Block item for the arcane workbench that GeckoLib draws with a custom item renderer. The
 * render-provider supplier comes from this item and gets its provider through createRenderer, an
 * anonymous RenderProvider whose single ArcaneWorkbenchItemRenderer answers every
 * getCustomRenderer call. The item also keeps its own animation cache but registers no
 * controllers.
 */
package bond.thematic.mod.block.item;

import bond.thematic.mod.block.item.renderer.ArcaneWorkbenchItemRenderer;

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

public class BlockItemArcaneWorkbench extends class_1747 implements GeoItem {

    /**
     * GeoItem.makeRenderer relies on createRenderer below to produce the provider this supplier
     * returns.
     */
    protected final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);
    protected final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);

    public BlockItemArcaneWorkbench(class_2248 block, class_1792.class_1793 settings) {
        super(block, settings);
    }

    @SuppressWarnings("removal")
    @Override
    public void createRenderer(Consumer<Object> consumer) {
        consumer.accept(new RenderProvider() {
            // Built once together with the provider and returned on every call, instead of a new
            // renderer each time.
            private final ArcaneWorkbenchItemRenderer renderer = new ArcaneWorkbenchItemRenderer();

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
