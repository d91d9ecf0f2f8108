// SKELETON
package virtuoel.pehkui.api;

public class ScaleData {
}
