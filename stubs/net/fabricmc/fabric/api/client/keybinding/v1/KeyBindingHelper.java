// Stand-in for Fabric API's KeyBindingHelper: keeps the mod's key bindings, adds them to the running client's options,
// and reads the key each is bound to.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

public final class KeyBindingHelper {
    private static final List<class_304> MOD_KEY_BINDINGS = new ArrayList<>();

    private KeyBindingHelper() {
    }

    /** A binding can be registered once. */
    public static class_304 registerKeyBinding(class_304 keyBinding) {
        if (MOD_KEY_BINDINGS.contains(keyBinding)) {
            throw new IllegalArgumentException("Key binding already registered: " + keyBinding);
        }
        MOD_KEY_BINDINGS.add(keyBinding);
        // The binding is appended to the client's options at once here, whereas Fabric adds modded
        // bindings when the options are created.
        class_310 client = class_310.method_1551();
        if (client != null && client.field_1690 != null) {
            class_304[] all = Arrays.copyOf(client.field_1690.field_1839, client.field_1690.field_1839.length + 1);
            all[all.length - 1] = keyBinding;
            client.field_1690.field_1839 = all;
        }
        return keyBinding;
    }

    public static class_3675.class_306 getBoundKeyOf(class_304 keyBinding) {
        return keyBinding.field_1655;
    }
}
