// SKELETON
package dev.onyxstudios.cca.api.v3.component.tick;

public interface ClientTickingComponent {
}
