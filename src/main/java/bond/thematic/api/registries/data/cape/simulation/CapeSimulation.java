package bond.thematic.api.registries.data.cape.simulation;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/**
 * A loose cloth cape: it keeps most of its swing from tick to tick. In suit JSON:
 * {"type": "cape", "gravity": 25, "iterations": 30}, every key optional.
 */
public class CapeSimulation extends ChainSimulation {
    /**
     * The defaults match the no-argument constructor; change them together.
     */
    public static final Codec<CapeSimulation> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.FLOAT.optionalFieldOf("gravity", 25.0F).forGetter(s -> s.gravity),
            Codec.INT.optionalFieldOf("iterations", 30).forGetter(s -> s.numIterations)
    ).apply(instance, CapeSimulation::new));

    public CapeSimulation() {
        this(25.0F, 30);
    }

    public CapeSimulation(float gravity, int numIterations) {
        super(gravity, numIterations);
    }

    @Override
    protected float damping() {
        // Keeps 95% of the last movement: a point that moved 0.1 carries 0.095 into the next tick,
        // before gravity.
        return 0.95F;
    }
}
