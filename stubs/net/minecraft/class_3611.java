// Stand-in for Minecraft's Fluid (class_3611): a fluid with its state manager and default state.
package net.minecraft;

public abstract class class_3611 {
    protected final class_2689<class_3611, class_3610> field_17781;
    private class_3610 defaultState;

    protected class_3611() {
        class_2689.class_2690<class_3611, class_3610> builder = new class_2689.class_2690<>(this);
        this.method_15775(builder);
        this.field_17781 = builder.method_11668(class_3611::method_15785, class_3610::new);
        this.defaultState = field_17781.method_11664();
    }

    protected void method_15775(class_2689.class_2690<class_3611, class_3610> builder) { }

    public class_2689<class_3611, class_3610> method_15783() { return field_17781; }

    protected final void method_15781(class_3610 state) { this.defaultState = state; }

    public final class_3610 method_15785() { return defaultState; }

    public abstract class_1792 method_15774();

    public abstract boolean method_15793(class_3610 state);

    public abstract int method_15779(class_3610 state);

    protected abstract class_2680 method_15790(class_3610 state);

    public abstract int method_15789(class_4538 world);

    protected abstract float method_15784();

    protected abstract boolean method_15777(class_3610 state, class_1922 world, class_2338 pos, class_3611 fluid, class_2350 direction);

    public boolean method_15780(class_3611 fluid) { return fluid == this; }

    protected boolean method_15794() { return false; }
}
