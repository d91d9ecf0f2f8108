// SKELETON
package dev.onyxstudios.cca.api.v3.entity;

public interface EntityComponentInitializer {
}
