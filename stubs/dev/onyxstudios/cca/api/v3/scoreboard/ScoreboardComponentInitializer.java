// SKELETON
package dev.onyxstudios.cca.api.v3.scoreboard;

public interface ScoreboardComponentInitializer {
}
