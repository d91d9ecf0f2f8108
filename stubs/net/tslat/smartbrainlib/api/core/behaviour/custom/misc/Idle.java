// SKELETON
package net.tslat.smartbrainlib.api.core.behaviour.custom.misc;

public class Idle<T> {
}
