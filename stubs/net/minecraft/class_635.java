// Stand-in for Minecraft's ClientLoginNetworkHandler (class_635): the client side of the login phase; no connection here.
package net.minecraft;

public class class_635 {
}
