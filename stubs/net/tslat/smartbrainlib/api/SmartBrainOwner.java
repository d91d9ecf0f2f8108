// SKELETON
package net.tslat.smartbrainlib.api;

public interface SmartBrainOwner<T> {
}
