// SKELETON
package virtuoel.pehkui.api;

public class ScaleRegistries {
}
