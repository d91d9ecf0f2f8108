// Stand-in for Minecraft's PlayerAbilities (class_1656): a player's flight and creative settings.
package net.minecraft;

public class class_1656 {
    public boolean field_7480;
    public boolean field_7479;
    public boolean field_7478;
    public boolean field_7477;
    public boolean field_7476 = true;

    public void method_7248(float speed) { }
}
