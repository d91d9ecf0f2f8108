// Stand-in for Minecraft's LimbAnimator (class_8080): limb swing speed eased towards a target, and the swing position.
package net.minecraft;

public class class_8080 {
    private float prevSpeed;
    private float speed;
    private float pos;

    public void method_48568(float targetSpeed, float multiplier) {
        this.prevSpeed = this.speed;
        this.speed += (targetSpeed - this.speed) * multiplier;
        this.pos += this.speed;
    }

    public void method_48567(float speed) { this.speed = speed; }

    public float method_48566() { return speed; }

    public float method_48570(float tickDelta) { return prevSpeed + tickDelta * (speed - prevSpeed); }

    public float method_48572(float tickDelta) { return pos - speed * (1.0f - tickDelta); }
}
