// SKELETON
package net.fabricmc.fabric.api.entity.event.v1;

public class EntityElytraEvents {
}
