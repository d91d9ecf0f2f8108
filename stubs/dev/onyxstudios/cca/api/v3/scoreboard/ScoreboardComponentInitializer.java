// Stand-in for Cardinal Components' ScoreboardComponentInitializer: an entrypoint that registers scoreboard components.
package dev.onyxstudios.cca.api.v3.scoreboard;

public interface ScoreboardComponentInitializer {
    void registerScoreboardComponentFactories(ScoreboardComponentFactoryRegistry registry);
}
