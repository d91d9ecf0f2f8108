// Stand-in for Minecraft's ServerAddress (class_639): host and port parsed from "host[:port]" (default port 25565).
package net.minecraft;

import com.google.common.net.HostAndPort;

public final class class_639 {
    private static final class_639 INVALID = new class_639("server.invalid", 25565);

    private final String host;
    private final int port;

    public class_639(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public static class_639 method_2950(String address) {
        if (address == null) return INVALID;
        try {
            HostAndPort parsed = HostAndPort.fromString(address.trim()).withDefaultPort(25565);
            return parsed.getHost().isEmpty() ? INVALID : new class_639(parsed.getHost(), parsed.getPort());
        } catch (IllegalArgumentException e) {
            return INVALID;
        }
    }

    @Override
    public String toString() {
        return port == 25565 ? host : host + ":" + port;
    }
}
