/*
 * Defines a directional, waterloggable cluster block that sits on one face of a supporting block
 * and points away from it. The constructor builds six outlines from a height and an inset, and
 * FACING selects among them. Placement takes the clicked face as FACING and checks for water at
 * the spot. Neighbour updates remove the block once its support is gone, and rotation, mirroring
 * and the fluid state all follow FACING and WATERLOGGED.
 */
package bond.thematic.mod.block;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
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

public class BlockFiberCluster extends class_2248 implements class_3737 {

    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    public static final class_2753 FACING = class_2741.field_12525;
    protected final class_265 northShape;
    protected final class_265 southShape;
    protected final class_265 eastShape;
    protected final class_265 westShape;
    protected final class_265 upShape;
    protected final class_265 downShape;

    public BlockFiberCluster(int height, int xzOffset, class_4970.class_2251 settings) {
        super(settings);
        // The default state is dry and pointing up, matching upShape in the outline switch's
        // default branch.
        method_9590(this.method_9564()
                .method_11657(WATERLOGGED, false)
                .method_11657(FACING, class_2350.field_11036));

        // Coordinates are in sixteenths of a block. With height 5 and xzOffset 3, upShape spans 3
        // to 13 in x and z and 0 to 5 in y. Each other shape is the same box laid against the face
        // opposite its direction; for example, downShape hangs from 11 to 16 in y.
        upShape = method_9541(xzOffset, 0.0D, xzOffset, 16 - xzOffset, height, 16 - xzOffset);
        downShape = method_9541(xzOffset, 16 - height, xzOffset, 16 - xzOffset, 16.0D, 16 - xzOffset);
        northShape = method_9541(xzOffset, xzOffset, 16 - height, 16 - xzOffset, 16 - xzOffset, 16.0D);
        southShape = method_9541(xzOffset, xzOffset, 0.0D, 16 - xzOffset, 16 - xzOffset, height);
        eastShape = method_9541(0.0D, xzOffset, xzOffset, height, 16 - xzOffset, 16 - xzOffset);
        westShape = method_9541(16 - height, xzOffset, xzOffset, 16.0D, 16 - xzOffset, 16 - xzOffset);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        class_2350 direction = state.method_11654(FACING);
        return switch (direction) {
            case field_11043 -> northShape;
            case field_11035 -> southShape;
            case field_11034 -> eastShape;
            case field_11039 -> westShape;
            case field_11033 -> downShape;
            default -> upShape;
        };
    }

    /**
     * The block survives only if the neighbour behind it, opposite FACING, has a full solid side
     * toward it; an up-facing cluster needs the block below to have a solid top.
     */
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        class_2350 direction = state.method_11654(FACING);
        class_2338 blockPos = pos.method_10093(direction.method_10153());
        return world.method_8320(blockPos).method_26206(world, blockPos, direction);
    }

    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        if (state.method_11654(WATERLOGGED)) {
            // A fluid tick is scheduled when the block is waterlogged, so the water keeps
            // updating; this happens before the survival check.
            world.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }

        // Only an update from the support side can break the cluster: if that neighbour changed
        // and canPlaceAt now fails, the block becomes air. Any other update falls through to the
        // default handling.
        return direction == state.method_11654(FACING).method_10153() && !state.method_26184(world, pos) ? class_2246.field_10124.method_9564() : super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }

    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        class_1936 worldAccess = ctx.method_8045();
        class_2338 blockPos = ctx.method_8037();
        // WATERLOGGED is set only if the fluid here equals class_3612.field_15910. FACING is the
        // face that was clicked, so the cluster points out of the block it was placed against.
        return method_9564()
                .method_11657(WATERLOGGED, worldAccess.method_8316(blockPos).method_15772() == class_3612.field_15910)
                .method_11657(FACING, ctx.method_8038());
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // Mirroring is applied as the rotation that the mirror gives for the current facing.
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // A waterlogged cluster reports a non-falling water state, so it behaves as a block
        // sitting in water.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(WATERLOGGED, FACING);
    }

}
