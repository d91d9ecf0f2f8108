// SKELETON
package net.tslat.smartbrainlib.api.core.behaviour.custom.attack;

public class AnimatableRangedAttack<T> {
}
