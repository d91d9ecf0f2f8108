// Stand-in for Satin's ManagedShaderEffect: a post-processing shader by id; holds its uniforms, draws nothing.
package ladysnake.satin.api.managed;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;

public class ManagedShaderEffect {
    private final class_2960 location;
    private final Map<String, Float> uniforms = new HashMap<>();

    public ManagedShaderEffect(class_2960 location) {
        this.location = location;
    }

    public void render(float tickDelta) {
    }

    public void setUniformValue(String uniformName, float value) {
        uniforms.put(uniformName, value);
    }

    @Override
    public String toString() {
        return "ManagedShaderEffect[" + location + "]";
    }
}
