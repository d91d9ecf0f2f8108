// SKELETON
package dev.onyxstudios.cca.api.v3.scoreboard;

public class ScoreboardComponentFactoryRegistry {
}
