// Stand-in for Cardinal Components' ScoreboardComponentFactoryRegistry: registers the components every scoreboard gets.
package dev.onyxstudios.cca.api.v3.scoreboard;

import dev.onyxstudios.cca.api.v3.component.Component;
import dev.onyxstudios.cca.api.v3.component.ComponentKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import net.minecraft.class_269;
import net.minecraft.server.MinecraftServer;

public final class ScoreboardComponentFactoryRegistry {
    public <C extends Component> void registerScoreboardComponent(ComponentKey<C> type, ScoreboardComponentFactoryV2<? extends C> factory) {
        type.addFactory(class_269.class, provider -> factory.createForScoreboard((class_269) provider, serverOf(provider)), null);
    }

    /** A server scoreboard keeps the server it belongs to; a client scoreboard has none. */
    private static MinecraftServer serverOf(Object scoreboard) {
        for (Class<?> c = scoreboard.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (MinecraftServer.class.isAssignableFrom(field.getType()) && !Modifier.isStatic(field.getModifiers())) {
                    try {
                        field.setAccessible(true);
                        return (MinecraftServer) field.get(scoreboard);
                    } catch (ReflectiveOperationException | RuntimeException e) {
                        return null;
                    }
                }
            }
        }
        return null;
    }
}
