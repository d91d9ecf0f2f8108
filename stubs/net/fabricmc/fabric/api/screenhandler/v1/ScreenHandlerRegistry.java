// SKELETON
package net.fabricmc.fabric.api.screenhandler.v1;

public class ScreenHandlerRegistry {
}
