// SKELETON
package net.tslat.smartbrainlib.api.core.sensor.vanilla;

public class HurtBySensor {
}
