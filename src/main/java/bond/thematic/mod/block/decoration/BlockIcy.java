package bond.thematic.mod.block.decoration;

import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

/**
 * Ice that builds up in layers like snow, from 1 to 8, each two pixels high. Ice arrows place it
 * and add layers to it.
 */
public class BlockIcy extends class_2248 {

    public static final class_2758 LAYERS = class_2758.method_11867("layers", 1, 8);

    /**
     * Index n is the box of n layers, so 8 layers fill the whole block.
     */
    private static final class_265[] SHAPES = new class_265[9];

    static {
        // Index 0 is filled too, so a layer count indexes the array directly. Example: 3 layers
        // give a box 6 pixels high.
        for (int layers = 0; layers <= 8; ++layers) {
            SHAPES[layers] = class_2248.method_9541(0.0D, 0.0D, 0.0D, 16.0D, layers * 2, 16.0D);
        }
    }

    public BlockIcy(class_4970.class_2251 settings) {
        super(settings);
        // A freshly placed block has one layer.
        this.method_9590(this.method_9564().method_11657(LAYERS, 1));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(LAYERS);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // LAYERS stays within 1 to 8, so the index never goes out of bounds.
        return SHAPES[state.method_11654(LAYERS)];
    }
}
