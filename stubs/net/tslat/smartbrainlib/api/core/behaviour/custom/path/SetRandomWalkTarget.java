// SKELETON
package net.tslat.smartbrainlib.api.core.behaviour.custom.path;

public class SetRandomWalkTarget<T> {
}
