// Stand-in for Minecraft's Input (class_744): the movement keys the local player holds.
package net.minecraft;

public class class_744 {
    public boolean field_3910;
    public boolean field_3909;
    public boolean field_3904;
    public boolean field_3903;
}
