// SKELETON
package bond.thematic.api.mixin;

public interface GeoArmorRendererInvoker {
}
