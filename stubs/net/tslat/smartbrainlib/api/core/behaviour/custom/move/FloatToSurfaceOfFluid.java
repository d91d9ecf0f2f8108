// SKELETON
package net.tslat.smartbrainlib.api.core.behaviour.custom.move;

public class FloatToSurfaceOfFluid {
}
