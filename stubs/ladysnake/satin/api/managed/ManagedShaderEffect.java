// Stand-in for Satin's ManagedShaderEffect: a post-processing shader; nothing draws here, so its uniforms are not kept.
package ladysnake.satin.api.managed;

public class ManagedShaderEffect {
    public void render(float tickDelta) {
    }

    public void setUniformValue(String uniformName, float value) {
    }
}
