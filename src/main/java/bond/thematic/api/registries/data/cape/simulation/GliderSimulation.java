package bond.thematic.api.registries.data.cape.simulation;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/**
 * Stiff glider wings: they lose most of their swing every tick. In suit JSON:
 * {"type": "glider", "gravity": 25, "iterations": 30}, every key optional.
 */
public class GliderSimulation extends ChainSimulation {
    /**
     * The defaults match the no-argument constructor; change them together.
     */
    public static final Codec<GliderSimulation> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.FLOAT.optionalFieldOf("gravity", 25.0F).forGetter(s -> s.gravity),
            Codec.INT.optionalFieldOf("iterations", 30).forGetter(s -> s.numIterations)
    ).apply(instance, GliderSimulation::new));

    public GliderSimulation() {
        this(25.0F, 30);
    }

    public GliderSimulation(float gravity, int numIterations) {
        super(gravity, numIterations);
    }

    @Override
    protected float damping() {
        // Keeps half of the last movement: a point that moved 0.1 carries 0.05 into the next tick.
        return 0.5F;
    }
}
