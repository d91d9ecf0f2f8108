// SKELETON
package net.fabricmc.loader.api;

public class ModContainer {
}
