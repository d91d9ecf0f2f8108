// SKELETON
package net.tslat.smartbrainlib.api.core.behaviour;

public class OneRandomBehaviour {
}
