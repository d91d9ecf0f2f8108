// SKELETON
package net.fabricmc.api;

public class EnvType {
}
