/*
 * A thin wall-mounted board that records, per edge, whether an adjacent board with the same facing
 * continues it, and can hold water. Placement computes facing, water and all four edge flags;
 * neighbour updates recompute only the edge touching the changed side. Edge flags are relative to
 * the board: NORTH and SOUTH mean the up and down edges, EAST and WEST the board's right and left.
 * Two mirror-image helpers translate between these edges and world directions. The same
 * facing-dependent mapping must hold in both helpers so that placement and updates agree.
 */
package bond.thematic.mod.block.decoration;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2561;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4538;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class BlockChalkboard extends class_2248 implements class_3737 {

    public static final class_2753 FACING =  class_2741.field_12481;

    /**
     * These flags name board edges, not world sides, and feed neighbour lookups and presumably
     * texture joining.
     */
    public static final class_2746 NORTH = class_2746.method_11825("north");
    public static final class_2746 SOUTH = class_2746.method_11825("south");
    public static final class_2746 EAST = class_2746.method_11825("east");
    public static final class_2746 WEST = class_2746.method_11825("west");
    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    /**
     * Each plate is 1.25 pixels thick and sits against the block side opposite its facing; a
     * north-facing board occupies z 14.75 to 16.
     */
    private static final class_265 SHAPE_NORTH = class_2248.method_9541(0.0D, 0.0D, 14.75D, 16.0D, 16.0D, 16.0D);
    private static final class_265 SHAPE_SOUTH = class_2248.method_9541(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 1.25D);
    private static final class_265 SHAPE_WEST = class_2248.method_9541(14.75D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D);
    private static final class_265 SHAPE_EAST = class_2248.method_9541(0.0D, 0.0D, 0.0D, 1.25D, 16.0D, 16.0D);

    public BlockChalkboard(class_4970.class_2251 settings) {
        super(settings);
        // Every flag starts false and facing north, so states created without a placement context
        // are unconnected and dry.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(NORTH, false)
                .method_11657(SOUTH, false)
                .method_11657(EAST, false)
                .method_11657(WEST, false)
                .method_11657(WATERLOGGED, false));
    }

    @Override
    public void method_9568(class_1799 stack, @Nullable class_1922 world, List<class_2561> tooltip, class_1836 options) {
        // The tooltip text is a translation key with two formatting codes applied.
        tooltip.add(class_2561.method_43471("block.thematic.chalkboard.tooltip")
                .method_27695(class_124.field_1056, class_124.field_1080));
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Values without their own case, north included, take the default north plate.
        switch (state.method_11654(FACING)) {
            default: return SHAPE_NORTH;
            case field_11035: return SHAPE_SOUTH;
            case field_11039: return SHAPE_WEST;
            case field_11034: return SHAPE_EAST;
        }
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_4538 world = ctx.method_8045();
        class_2338 pos = ctx.method_8037();
        class_3610 fluidState = world.method_8316(pos);
        // The board faces back toward the player who placed it.
        class_2350 facing = ctx.method_8042().method_10153();

        // A water source or flowing water in the target position both mark the board as
        // waterlogged.
        return this.method_9564()
                .method_11657(FACING, facing)
                .method_11657(WATERLOGGED, fluidState.method_15772() == class_3612.field_15910)
                .method_11657(NORTH, shouldConnect(world, pos, facing, class_2350.field_11043))
                .method_11657(SOUTH, shouldConnect(world, pos, facing, class_2350.field_11035))
                .method_11657(EAST, shouldConnect(world, pos, facing, class_2350.field_11034))
                .method_11657(WEST, shouldConnect(world, pos, facing, class_2350.field_11039));
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // Keeps water flowing around a waterlogged board by scheduling a fluid tick at the water's
        // normal rate.
        if (state.method_11654(WATERLOGGED)) {
            world.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }

        // Both vertical and horizontal sides lead to a recompute of one edge flag.
        if (direction.method_10166().method_10178() || direction.method_10166().method_10179()) {
            class_2350 facing = state.method_11654(FACING);
            // For example, a board facing east updated from the north side maps to its WEST edge.
            class_2350 edgeDirection = getEdgePropertyForDirection(facing, direction);

            boolean shouldConnect = shouldConnect(world, pos, facing, edgeDirection);

            // Only the touched edge changes; the other three flags and the facing stay as they
            // were.
            return state.method_11657(getBooleanProperty(edgeDirection), shouldConnect);
        }

        return state;
    }

    /**
     * Two boards join only if the neighbour is itself a chalkboard facing the same way, so
     * perpendicular boards at a corner stay apart.
     */
    private boolean shouldConnect(class_4538 world, class_2338 pos, class_2350 facing, class_2350 relativeDirection) {
        class_2350 actualDirection = getActualDirectionForEdge(facing, relativeDirection);
        class_2338 neighborPos = pos.method_10093(actualDirection);
        class_2680 neighborState = world.method_8320(neighborPos);

        // This check runs before reading FACING, which a different block's state may lack.
        if (!(neighborState.method_26204() instanceof BlockChalkboard)) {
            return false;
        }

        class_2350 neighborFacing = neighborState.method_11654(FACING);
        return neighborFacing == facing;
    }

    /**
     * Converts a board-relative edge into the world direction to inspect. Up and down edges map to
     * world up and down regardless of facing.
     */
    private class_2350 getActualDirectionForEdge(class_2350 facing, class_2350 edge) {
        if (edge == class_2350.field_11043) return class_2350.field_11036;
        if (edge == class_2350.field_11035) return class_2350.field_11033;

        // For example, facing east, the WEST edge points to world north, while facing south swaps
        // east and west.
        return switch (facing) {
            case field_11043 -> edge; // Up=Up, Down=Down, Left=West, Right=East
            case field_11034 -> switch (edge) { // Up=Up, Down=Down, Left=North, Right=South
                case field_11039 -> class_2350.field_11043;
                case field_11034 -> class_2350.field_11035;
                default -> edge;
            };
            case field_11035 -> edge.method_10153(); // Flipped East/West
            case field_11039 -> switch (edge) { // Up=Up, Down=Down, Left=South, Right=North
                case field_11039 -> class_2350.field_11035;
                case field_11034 -> class_2350.field_11043;
                default -> edge;
            };
            default -> edge;
        };
    }


    /**
     * Inverse of getActualDirectionForEdge: given the world side a neighbour changed on, returns
     * which edge flag it affects.
     */
    private class_2350 getEdgePropertyForDirection(class_2350 facing, class_2350 worldDirection) {
        if (worldDirection == class_2350.field_11036) return class_2350.field_11043;
        if (worldDirection == class_2350.field_11033) return class_2350.field_11035;

        // Sides along the facing axis, such as north for a north-facing board, fall through
        // unchanged.
        return switch (facing) {
            case field_11043 -> worldDirection; // West=West, East=East
            case field_11034 -> switch (worldDirection) { // North=West, South=East
                case field_11043 -> class_2350.field_11039;
                case field_11035 -> class_2350.field_11034;
                default -> worldDirection;
            };
            case field_11035 -> worldDirection.method_10153(); // West/East flipped
            case field_11039 -> switch (worldDirection) { // North=East, South=West
                case field_11043 -> class_2350.field_11034;
                case field_11035 -> class_2350.field_11039;
                default -> worldDirection;
            };
            default -> worldDirection;
        };
    }

    /**
     * Any direction other than south, west or east, including up and down, selects NORTH.
     */
    private class_2746 getBooleanProperty(class_2350 direction) {
        return switch (direction) {
            case field_11035 -> SOUTH;
            case field_11039 -> WEST;
            case field_11034 -> EAST;
            default -> NORTH;
        };
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // A still water source is reported while waterlogged, which is what lets the board hold
        // water.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, NORTH, SOUTH, EAST, WEST, WATERLOGGED);
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Only the facing turns; edge flags keep their board-relative meaning, so they need no
        // remapping.
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // The mirror is applied as the rotation it implies for the current facing.
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

}
