// SKELETON
package net.tslat.smartbrainlib.api.core.sensor.vanilla;

public class NearbyLivingEntitySensor<T> {
}
