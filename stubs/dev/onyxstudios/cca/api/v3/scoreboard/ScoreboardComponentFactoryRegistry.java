// Stand-in for Cardinal Components' ScoreboardComponentFactoryRegistry: registers the components every scoreboard gets.
package dev.onyxstudios.cca.api.v3.scoreboard;

import dev.onyxstudios.cca.api.v3.component.Component;
import dev.onyxstudios.cca.api.v3.component.ComponentKey;

import net.minecraft.class_269;
import net.minecraft.class_2995;
import net.minecraft.server.MinecraftServer;

public final class ScoreboardComponentFactoryRegistry {
    public <C extends Component> void registerScoreboardComponent(ComponentKey<C> type, ScoreboardComponentFactoryV2<? extends C> factory) {
        type.addFactory(class_269.class, provider -> factory.createForScoreboard((class_269) provider, serverOf(provider)), null);
    }

    /** A server scoreboard keeps the server it belongs to; a client scoreboard has none. */
    private static MinecraftServer serverOf(Object scoreboard) {
        return scoreboard instanceof class_2995 serverScoreboard ? serverScoreboard.server : null;
    }
}
