package bond.thematic.api.mixin.core.client;

import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ability.PersistentDataComponent;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_2519;
import net.minecraft.class_2520;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_5617;
import net.minecraft.class_583;
import net.minecraft.class_897;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Swaps the entity render layer for an armor texture chosen by the entity's stored prefix.
 *
 */
@Environment(EnvType.CLIENT)
@Mixin(class_922.class)
public abstract class ConstructLivingEntityRendererMixin<T extends class_1309, M extends class_583<T>> extends class_897<T> implements class_3883<T, M> {
    /**
     * Shared across all renderer instances and threads; one layer per prefix, so repeat lookups
     * skip building a layer.
     */
    private static final ConcurrentHashMap<String, class_1921> thematic$RENDER_LAYER_CACHE = new ConcurrentHashMap<>();

    @Final
    @Shadow
    protected List<class_3887<T, M>> field_4738;
    @Shadow
    protected M field_4737;

    protected ConstructLivingEntityRendererMixin(class_5617.class_5618 ctx) {
        super(ctx);
    }

    @Shadow
    protected abstract boolean method_4056(T entity);

    /**
     * Retrieves the custom render layer for the specified entity.
     *
     * @param entity The entity to retrieve the render layer for.
     * @param showBody Whether the entity's body is visible.
     * @param translucent Whether the entity is translucent.
     * @param showOutline Whether the entity's outline is visible.
     * @param cir The callback info for returning the render layer.
     */
    @Inject(method = "getRenderLayer", at = @At("HEAD"), cancellable = true)
    private void thematic$getCustomRenderLayer(T entity, boolean showBody, boolean translucent, boolean showOutline, CallbackInfoReturnable<class_1921> cir) {
        // Hidden or translucent bodies keep the vanilla render layer.
        if (!showBody) return;
        // Entities without the component keep the vanilla render layer.
        PersistentDataComponent persistentData = EntityComponents.PERSISTENT_DATA_COMPONENT.getNullable(entity);
        if (persistentData == null) return;

        class_2520 prefixElement = persistentData.get("prefix");
        if (prefixElement instanceof class_2519 prefixString) {
            String prefix = prefixString.method_10714();

            // An empty prefix falls through to vanilla; otherwise the cancellable injection
            // replaces the vanilla layer outright.
            if (prefix != null && !prefix.isEmpty()) {
                class_1921 customLayer = thematic$RENDER_LAYER_CACHE.get(prefix);

                if (customLayer == null) {
                    // E.g. prefix "foo" maps to thematic:textures/armor/foo.png.
                    String texturePath = "textures/armor/" + prefix + ".png";
                    customLayer = class_1921.method_23592(new class_2960("thematic", texturePath), true);
                    // Concurrent misses may each build a layer; the last put wins, and both
                    // resolve the same texture.
                    thematic$RENDER_LAYER_CACHE.put(prefix, customLayer);
                }

                cir.setReturnValue(customLayer);
            }
        }
    }
}
