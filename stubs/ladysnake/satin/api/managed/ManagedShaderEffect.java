// SKELETON
package ladysnake.satin.api.managed;

public class ManagedShaderEffect {
}
