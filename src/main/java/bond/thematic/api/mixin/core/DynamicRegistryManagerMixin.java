package bond.thematic.api.mixin.core;

import com.mojang.serialization.Lifecycle;

import java.util.Optional;

import net.minecraft.class_2370;
import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_5455.class)
public interface DynamicRegistryManagerMixin {

    /**
     * Checked on every registry lookup; when the synced registry exists, vanilla proceeds
     * untouched.
     */
    @Inject(method = "get", at = @At("HEAD"), cancellable = true)
    default <T> void thematic$fallbackMissingRegistries(class_5321<? extends class_2378<? extends T>> key, CallbackInfoReturnable<class_2378<T>> cir) {
        class_5321 rawKey = key;

        // 1. Check if the registry was Synced to the client correctly
        Optional<?> optional = ((class_5455) this).method_33310(rawKey);

        if (optional.isEmpty()) {
            // 2. If missing, check the Client's static registries (Global Fallback)
            var staticRegistry = (class_2378<T>) class_7923.field_41167.method_29107(rawKey);

            if (staticRegistry != null) {
                // We found it in the code (client/static side), return that instead!
                class_5455.field_25918.warn("Missing registry: {}, returning client-side static registry fallback", key);
                cir.setReturnValue(staticRegistry);
            } else {
                // 3. Dummy fallback
                // If it's missing everywhere, return an empty registry.
                class_5455.field_25918.warn("Missing registry: {}, returning dummy registry fallback", key);
                // The empty registry is created fresh on each missing lookup, so entries added to
                // it are not kept between calls.
                cir.setReturnValue(new class_2370<>((class_5321<class_2378<T>>) key, Lifecycle.stable()));
            }
        }
    }
}
