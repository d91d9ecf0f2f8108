// Stand-in for Satin's ShaderEffectManager: hands out one managed shader effect per id.
package ladysnake.satin.api.managed;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;

public class ShaderEffectManager {
    private static final ShaderEffectManager INSTANCE = new ShaderEffectManager();

    private final Map<class_2960, ManagedShaderEffect> effects = new HashMap<>();

    public static ShaderEffectManager getInstance() {
        return INSTANCE;
    }

    public synchronized ManagedShaderEffect manage(class_2960 location) {
        return effects.computeIfAbsent(location, id -> new ManagedShaderEffect());
    }
}
