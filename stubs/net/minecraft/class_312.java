// Stand-in for Minecraft's Mouse (class_312): the cursor position and lock state.
package net.minecraft;

public class class_312 {
    /**
     * Never updated, so both coordinates always stay 0.
     */
    private double x;
    private double y;
    private boolean cursorLocked;

    public double method_1603() {
        return x;
    }

    public double method_1604() {
        return y;
    }
}
