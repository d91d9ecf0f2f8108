/*
 * Holds a 2D point-and-stick simulation, with gravity, iteration count and sneaking state, and
 * stores it in and restores it from NBT compounds. CODEC chooses the concrete subtype through a
 * "type" string. In this base class the physics and setter methods do nothing, and init and empty
 * return fixed values. writeSimulation and readSimulation mirror each other's short keys, and
 * sticks are saved as indexes into the points list.
 */
package bond.thematic.api.registries.data.cape.simulation;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2487;
import net.minecraft.class_2499;

public class Simulation {
    /**
     * Encoding writes "cape" for a CapeSimulation and "glider" for anything else. Decoding maps
     * any unrecognised type string to the glider codec, so only "cape" picks CapeSimulation.
     */
    public static final Codec<Simulation> CODEC = Codec.STRING.dispatch("type", (s) -> s instanceof CapeSimulation ? "cape" : "glider", (type) -> {
        switch (type) {
            case "cape":
                return CapeSimulation.CODEC;
            case "glider":
            default:
                return GliderSimulation.CODEC;
        }
    });
    public List<Point> points = new ArrayList<>();
    public List<Stick> sticks = new ArrayList<>();
    /**
     * Unit vector pointing along negative y, so by default gravity pulls straight down in the
     * simulation plane.
     */
    public Vector2 gravityDirection = new Vector2(0.0F, -1.0F);
    public float gravity = 25.0F;
    public int numIterations = 30;
    public boolean sneaking = false;

    public List<Point> getPoints() {
        return this.points;
    }

    public void applyMovement(Vector3 position) {
    }

    /**
     * The base version builds nothing and reports failure, matching empty() always returning true
     * here.
     */
    public boolean init(int partCount) {
        return false;
    }

    public boolean empty() {
        return true;
    }

    public void setGravity(float gravity) {

    }

    /**
     * This returns the stored sneaking flag.
     */
    public boolean isSneaking() {
        return this.sneaking;
    }

    /**
     * The base version ignores its argument, so sneaking changes only through direct field access
     * or readSimulation.
     */
    public void setSneaking(boolean inSneakingPose) {

    }

    public void setGravityDirection(Vector3 gravity) {

    }

    public void simulate() {

    }

    /**
     * Everything is nested in one compound under the given key: "p" holds points, "s" holds
     * sticks, "gd" holds gravity direction, and "g", "i" and "sn" hold the scalars.
     */
    public void writeSimulation(class_2487 nbtCompound, String key) {
        class_2487 element = new class_2487();

        class_2499 pointsList = new class_2499();
        for (Point point : this.points) {
            class_2487 pointCompound = new class_2487();
            pointCompound.method_10548("x", point.position.x);
            pointCompound.method_10548("y", point.position.y);
            pointCompound.method_10548("pX", point.prevPosition.x);
            pointCompound.method_10548("pY", point.prevPosition.y);
            pointCompound.method_10556("l", point.locked);
            pointsList.add(pointCompound);
        }
        element.method_10566("p", pointsList);

        class_2499 sticksList = new class_2499();
        for (Stick stick : this.sticks) {
            class_2487 stickCompound = new class_2487();
            // Endpoints are stored as positions in this.points rather than copied, so on reading
            // both sticks sharing a point are linked to the same Point object again.
            stickCompound.method_10569("a", this.points.indexOf(stick.pointA));
            stickCompound.method_10569("b", this.points.indexOf(stick.pointB));
            stickCompound.method_10548("l", stick.length);
            sticksList.add(stickCompound);
        }
        element.method_10566("s", sticksList);

        class_2487 gravityDirCompound = new class_2487();
        gravityDirCompound.method_10548("dX", this.gravityDirection.x);
        gravityDirCompound.method_10548("dY", this.gravityDirection.y);
        element.method_10566("gd", gravityDirCompound);

        element.method_10548("g", this.gravity);
        element.method_10569("i", this.numIterations);
        element.method_10556("sn", this.sneaking);

        nbtCompound.method_10566(key, element);
    }

    public void readSimulation(class_2487 compound) {
        // Points must be rebuilt first because the stick loop below looks up its endpoints by
        // index in this freshly filled list.
        this.points.clear();
        class_2499 pointsList = compound.method_10554("p", 10);
        for (int i = 0; i < pointsList.size(); i++) {
            class_2487 pointCompound = pointsList.method_10602(i);
            Point point = new Point();
            point.position.x = pointCompound.method_10583("x");
            point.position.y = pointCompound.method_10583("y");
            point.prevPosition.x = pointCompound.method_10583("pX");
            point.prevPosition.y = pointCompound.method_10583("pY");
            point.locked = pointCompound.method_10577("l");
            this.points.add(point);
        }

        this.sticks.clear();
        class_2499 sticksList = compound.method_10554("s", 10);
        for (int i = 0; i < sticksList.size(); i++) {
            class_2487 stickCompound = sticksList.method_10602(i);
            Stick stick = new Stick(this.points.get(stickCompound.method_10550("a")), this.points.get(stickCompound.method_10550("b")), stickCompound.method_10583("l"));
            this.sticks.add(stick);
        }

        // The existing gravityDirection object is updated in place rather than replaced.
        class_2487 gravityDirCompound = compound.method_10562("gd");
        this.gravityDirection.x = gravityDirCompound.method_10583("dX");
        this.gravityDirection.y = gravityDirCompound.method_10583("dY");

        this.gravity = compound.method_10583("g");
        this.numIterations = compound.method_10550("i");
        this.sneaking = compound.method_10577("sn");
    }
}
