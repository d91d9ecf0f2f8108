// Stand-in for Fabric API's ClientLoginNetworking: receivers that answer the server's login queries.
package net.fabricmc.fabric.api.client.networking.v1;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.fabricmc.fabric.impl.networking.Loopback;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_635;

public final class ClientLoginNetworking {
    private ClientLoginNetworking() {
    }

    public static boolean registerGlobalReceiver(class_2960 channel, LoginQueryRequestHandler handler) {
        return Loopback.CLIENT_LOGIN.putIfAbsent(channel, handler) == null;
    }

    @FunctionalInterface
    public interface LoginQueryRequestHandler {
        /** The future's buffer is the answer sent back; a null answer means "not understood". */
        CompletableFuture<class_2540> receive(class_310 client, class_635 handler, class_2540 buf,
                                              Consumer<GenericFutureListener<? extends Future<? super Void>>> listenerAdder);
    }
}
