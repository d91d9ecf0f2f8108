// Stand-in for Minecraft's DamageType (class_8110): a kind of damage, named by its message id.
package net.minecraft;

public class class_8110 {
    private final String msgId;

    public class_8110(String msgId, float exhaustion) {
        // The exhaustion is dropped; Minecraft's DamageType keeps it.
        this.msgId = msgId;
    }

    @Override
    public String toString() { return "DamageType[" + msgId + "]"; }
}
