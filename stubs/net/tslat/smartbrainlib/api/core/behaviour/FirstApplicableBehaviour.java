// SKELETON
package net.tslat.smartbrainlib.api.core.behaviour;

public class FirstApplicableBehaviour<T> {
}
