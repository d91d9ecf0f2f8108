package bond.thematic.api.registries.data.cape.simulation;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.cape.Cape;
import bond.thematic.api.util.ThematicHelper;

import dev.onyxstudios.cca.api.v3.component.tick.ClientTickingComponent;

import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_2487;

import org.jetbrains.annotations.Nullable;

/**
 * The wearer's own cape and glider simulations, stepped every client tick from the cape and glider
 * of the suit worn; they are emptied while the suit has none.
 */
public class SimulationComponent implements ClientTickingComponent {
    /**
     * The share of the wearer's movement passed on to the chain each tick.
     */
    private static final float AIR_DRAG = 0.2F;

    private final class_1309 entity;
    private final CapeSimulation capeSimulation = new CapeSimulation();
    private final GliderSimulation gliderSimulation = new GliderSimulation();
    @Nullable
    private class_243 lastPosition;

    public SimulationComponent(class_1309 entity) {
        this.entity = entity;
    }

    public CapeSimulation capeSimulation() {
        return capeSimulation;
    }

    public GliderSimulation gliderSimulation() {
        return gliderSimulation;
    }

    @Override
    public void clientTick() {
        class_243 position = entity.method_19538();
        // With no earlier position, the first tick counts as no movement, so the chain does not
        // jump.
        class_243 moved = lastPosition == null ? class_243.field_1353 : position.method_1020(lastPosition);
        lastPosition = position;

        // The movement is turned into the wearer's frame: x is along the body's facing, y is up.
        double yaw = Math.toRadians(entity.field_6283);
        // Sideways movement is dropped. At a yaw of 0, moving 0.2 along +z gives 0.2 forward.
        float forward = (float) (moved.field_1352 * -Math.sin(yaw) + moved.field_1350 * Math.cos(yaw));
        Vector3 movement = new Vector3(forward, (float) moved.field_1351, 0.0F);

        ThematicArmor armor = ThematicHelper.getArmor(entity);
        step(capeSimulation, armor != null ? armor.getCape() : null, movement);
        step(gliderSimulation, armor != null ? armor.getGlider() : null, movement);
    }

    private void step(Simulation simulation, @Nullable Cape cape, Vector3 movement) {
        // Emptied so that a cape or glider coming back is built afresh.
        if (cape == null || cape.partCount() <= 0) {
            simulation.points.clear();
            simulation.sticks.clear();
            return;
        }
        // A change in part count rebuilds the chain, and it starts hanging at rest again.
        if (simulation.getPoints().size() != cape.partCount()) {
            simulation.init(cape.partCount());
        }
        // Only the gravity is taken from the suit's simulation; the damping and iterations stay
        // those of this component's own cape or glider.
        if (cape.simulation() != null) {
            simulation.setGravity(cape.simulation().gravity);
        }
        simulation.setSneaking(entity.method_5715());

        // The wearer's movement acts on the chain as air drag: walking (0.2 blocks a tick) lifts a
        // cape about 30 degrees, flying fast streams it out behind.
        simulation.applyMovement(new Vector3(movement.x * AIR_DRAG, movement.y * AIR_DRAG, 0.0F));
        simulation.simulate();
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        // A missing key leaves that simulation as it is.
        if (tag.method_10545("cape")) capeSimulation.readSimulation(tag.method_10562("cape"));
        if (tag.method_10545("glider")) gliderSimulation.readSimulation(tag.method_10562("glider"));
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        capeSimulation.writeSimulation(tag, "cape");
        gliderSimulation.writeSimulation(tag, "glider");
    }
}
