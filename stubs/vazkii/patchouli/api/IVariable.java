// SKELETON
package vazkii.patchouli.api;

public class IVariable {
}
