// Stand-in for Minecraft's ServerLoginNetworkHandler (class_3248): handles a connection while logging in.
package net.minecraft;

public class class_3248 {
}
