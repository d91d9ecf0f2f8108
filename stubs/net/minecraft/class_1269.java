// Stand-in for Minecraft's ActionResult (class_1269): the outcome of a use/interact call.
package net.minecraft;

public enum class_1269 {
    field_5812, field_21466, field_5811, field_5814;

    /** SUCCESS on the client (which swings the hand), CONSUME on the server. */
    public static class_1269 method_29236(boolean client) { return client ? field_5812 : field_21466; }
}
