// Stand-in for Minecraft's BlockStateParticleEffect (class_2388): a particle showing a block state.
package net.minecraft;

public class class_2388 implements class_2394 {
    /** Block states travel as their block's id and come back as that block's default state. */
    public static final class_2394.class_2395<class_2388> field_11181 =
            (type, buf) -> new class_2388(type, class_7923.field_41175.method_10223(buf.method_10810()).method_9564());

    private final class_2396<class_2388> type;
    private final class_2680 blockState;

    public class_2388(class_2396<class_2388> type, class_2680 blockState) {
        this.type = type;
        this.blockState = blockState;
    }

    public class_2680 method_10278() { return blockState; }

    public class_2396<class_2388> method_10295() { return type; }

    public void method_10294(class_2540 buf) {
        // Minecraft writes the whole block state here, not only its block.
        buf.method_10812(class_7923.field_41175.method_10221(blockState.method_26204()));
    }
}
