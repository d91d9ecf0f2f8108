package bond.thematic.api.registries.data.cape.simulation;

/**
 * The physics shared by the cape and the glider: a chain of points one unit apart, hanging from a
 * locked first point, moved by verlet integration and pulled back to its stick lengths.
 */
abstract class ChainSimulation extends Simulation {
    /**
     * Seconds per tick at 20 ticks a second; gravity is per second squared.
     */
    private static final float TICK = 1.0F / 20.0F;

    ChainSimulation(float gravity, int numIterations) {
        this.gravity = gravity;
        this.numIterations = numIterations;
    }

    /**
     * The share of a point's last movement it keeps into the next tick.
     */
    protected abstract float damping();

    @Override
    public boolean init(int partCount) {
        this.points.clear();
        this.sticks.clear();
        // A count of 0 or less leaves the chain empty and returns false.
        if (partCount <= 0) return false;
        for (int i = 0; i < partCount; i++) {
            Point point = new Point();
            // The chain hangs straight down, one unit apart, with prevPosition equal to position
            // so it starts at rest.
            point.position.y = -i;
            point.prevPosition.y = -i;
            // Only the first point is pinned to the wearer.
            point.locked = i == 0;
            this.points.add(point);
            if (i > 0) this.sticks.add(new Stick(this.points.get(i - 1), point, 1.0F));
        }
        return true;
    }

    @Override
    public boolean empty() {
        return this.points.isEmpty();
    }

    @Override
    public void setGravity(float gravity) {
        this.gravity = gravity;
    }

    @Override
    public void setSneaking(boolean inSneakingPose) {
        this.sneaking = inSneakingPose;
    }

    /**
     * Only the direction in the simulation's plane counts; a zero vector leaves it unchanged.
     */
    @Override
    public void setGravityDirection(Vector3 gravity) {
        // Only x and y are used; z is ignored.
        float length = (float) Math.sqrt(gravity.x * gravity.x + gravity.y * gravity.y);
        // With no direction to take, the previous gravity direction is kept.
        if (length == 0) return;
        this.gravityDirection.x = gravity.x / length;
        this.gravityDirection.y = gravity.y / length;
    }

    /**
     * The wearer moved by this much in the chain's plane; the free points lag behind by as much.
     */
    @Override
    public void applyMovement(Vector3 movement) {
        for (Point point : this.points) {
            if (point.locked) continue;
            // The free points move opposite to the wearer, while the pinned one goes with it.
            point.position.x -= movement.x;
            point.position.y -= movement.y;
        }
    }

    @Override
    public void simulate() {
        // With gravity 25, each tick adds 25 × 0.05 × 0.05 = 0.0625 along the gravity direction.
        float pull = this.gravity * TICK * TICK;
        for (Point point : this.points) {
            if (point.locked) continue;
            // Saved before the move so prevPosition holds where this step began; the gap between
            // the two is the velocity of the next step.
            Vector2 before = point.position.copy();
            point.position.x += (point.position.x - point.prevPosition.x) * damping() + this.gravityDirection.x * pull;
            point.position.y += (point.position.y - point.prevPosition.y) * damping() + this.gravityDirection.y * pull;
            point.prevPosition = before;
        }

        // Each pass corrects the sticks one after another, so later sticks see earlier
        // corrections. More iterations bring every stick closer to its length.
        for (int i = 0; i < this.numIterations; i++) {
            for (Stick stick : this.sticks) {
                Vector2 a = stick.pointA.position;
                Vector2 b = stick.pointB.position;
                float dx = b.x - a.x;
                float dy = b.y - a.y;
                float distance = (float) Math.sqrt(dx * dx + dy * dy);
                // Points on top of each other have no direction to correct along.
                if (distance == 0) continue;
                // Each free end moves half of the error, or all of it when the other end is locked.
                float error = (distance - stick.length) / distance;
                boolean lockedA = stick.pointA.locked;
                boolean lockedB = stick.pointB.locked;
                if (lockedA && lockedB) continue;
                float shareA = lockedA ? 0.0F : (lockedB ? 1.0F : 0.5F);
                float shareB = lockedB ? 0.0F : (lockedA ? 1.0F : 0.5F);
                a.x += dx * error * shareA;
                a.y += dy * error * shareA;
                b.x -= dx * error * shareB;
                b.y -= dy * error * shareB;
            }
        }
    }
}
