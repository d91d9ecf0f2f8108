// SKELETON
package ladysnake.satin.api.event;

public class ShaderEffectRenderCallback {
}
