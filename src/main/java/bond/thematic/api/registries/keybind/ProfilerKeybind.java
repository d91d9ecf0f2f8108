/*
 * Registers one client key in the thematic category. At the end of every client tick it toggles
 * the render profiler once for each queued press, and the key does nothing else.
 */
package bond.thematic.api.registries.keybind;

import bond.thematic.api.util.RenderProfiler;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

/**
 * Development key that starts and stops the render-layer profiler; stopping prints its figures.
 */
public class ProfilerKeybind {
    private final class_304 keyBinding;

    public ProfilerKeybind(String translationKey, int keyCode) {
        this.keyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
                translationKey,
                class_3675.class_307.field_1668,
                keyCode,
                "category.thematic"
        ));
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Each method_1436 call consumes one queued press, so the loop drains them all; two
            // presses within one tick toggle twice and cancel out.
            while (this.keyBinding.method_1436()) {
                RenderProfiler.toggle();
            }
        });
    }

    public class_304 getKeyBinding() {
        return keyBinding;
    }
}
