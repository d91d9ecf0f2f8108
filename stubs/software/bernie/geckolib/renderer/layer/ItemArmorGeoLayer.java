// SKELETON
package software.bernie.geckolib.renderer.layer;

public class ItemArmorGeoLayer {
}
