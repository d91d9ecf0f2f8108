// SKELETON
package net.tslat.smartbrainlib.api.core.behaviour.custom.look;

public class LookAtTarget<T> {
}
