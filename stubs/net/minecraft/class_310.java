// Stand-in for Minecraft's MinecraftClient (class_310): the client singleton holding its player, world, options, screen,
// window, tick delta, network handler and renderers. Made by whoever starts a client; getInstance is null before.
package net.minecraft;

import java.util.concurrent.CompletableFuture;

public class class_310 extends class_4093<Runnable> implements class_3678 {
    private static class_310 instance;

    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;
    public final class_315 field_1690;
    public final class_312 field_1729 = new class_312();
    public final class_757 field_1773 = new class_757();
    public final class_327 field_1772 = new class_327();
    public final class_702 field_1713;
    public class_634 networkHandler;
    public class_1132 server;
    public class_3300 resourceManager;
    public float tickDelta;
    public boolean windowFocused = true;

    private final class_1041 window = new class_1041(0L, 854, 480);
    private final class_4599 bufferBuilders = new class_4599();
    private final class_3695 profiler = new class_3695();
    private final class_1144 soundManager = new class_1144();
    private final class_918 itemRenderer = new class_918();
    private final class_1092 bakedModelManager = new class_1092();
    private final class_898 entityRenderDispatcher;
    private final class_824 blockEntityRenderDispatcher = new class_824();

    public class_310() {
        super("Client");
        instance = this;
        this.field_1690 = new class_315();
        this.entityRenderDispatcher = new class_898(field_1773.method_19418());
        this.field_1713 = new class_702();
    }

    public static class_310 method_1551() {
        return instance;
    }

    // setScreen: the old screen is told it is removed, the new one is laid out at the window's scaled size.
    public void method_1507(class_437 screen) {
        if (field_1755 != null) field_1755.method_25432();
        field_1755 = screen;
        // A null screen stays null here, where Minecraft shows the title screen when no world is
        // loaded.
        if (screen != null) screen.method_25423(this, window.method_4486(), window.method_4502());
    }

    // disconnect: leaves the world and drops the connection and any integrated server.
    public void method_18099() {
        // Only the fields are cleared here; Minecraft's disconnect also changes the screen.
        field_1687 = null;
        field_1724 = null;
        networkHandler = null;
        server = null;
    }

    public class_1041 method_22683() { return window; }
    public class_4599 method_22940() { return bufferBuilders; }
    public class_3695 method_16011() { return profiler; }
    public class_1144 method_1483() { return soundManager; }
    public class_918 method_1480() { return itemRenderer; }

    public class_1092 method_1554() { return bakedModelManager; }
    public class_898 method_1561() { return entityRenderDispatcher; }
    public class_824 method_31975() { return blockEntityRenderDispatcher; }
    public class_634 method_1562() { return networkHandler; }
    public class_1132 method_1576() { return server; }
    public class_3300 method_1478() { return resourceManager; }
    public float method_1488() { return tickDelta; }
    public float method_47600() { return tickDelta; }
    public boolean method_1569() { return windowFocused; }

    // reloadResources: there are no client resources to reload here.
    public CompletableFuture<Void> method_1521() {
        return CompletableFuture.completedFuture(null);
    }
}
