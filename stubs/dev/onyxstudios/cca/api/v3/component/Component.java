// SKELETON
package dev.onyxstudios.cca.api.v3.component;

public interface Component {
}
