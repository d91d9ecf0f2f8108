// SKELETON
package net.tslat.smartbrainlib.api.core.sensor;

public class ExtendedSensor<T> {
}
