package bond.thematic.mod.block;

import bond.thematic.mod.entity.ThematicEntities;
import bond.thematic.mod.entity.living.ChairEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * A chair, bench, stool or couch. Using it sits the player on an invisible ChairEntity in the
 * middle of the block; the seat goes away once they stand up. A block seats one player at a time.
 */
public class BlockSeat extends class_2248 {

    /**
     * Horizontal facing, set on placement the same way as BlockFurniture's.
     */
    public static final class_2753 FACING = class_2741.field_12481;

    public BlockSeat(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 context) {
        // Turned twice from the player's facing, so the seat faces the player.
        return method_9564().method_11657(FACING, context.method_8042().method_10170().method_10170());
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Sneaking players and players already riding something use the block normally.
        if (player.method_5715() || player.method_5765()) return class_1269.field_5811;
        // Any ChairEntity inside this block's cube means the seat is taken.
        if (!world.method_18467(ChairEntity.class, new class_238(pos)).isEmpty()) return class_1269.field_5811;
        if (!world.field_9236) {
            ChairEntity seat = new ChairEntity(ThematicEntities.CHAIR_ENTITY, world);
            // Centred on the block, at its bottom face.
            seat.method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
            // Spawned before the player mounts it, so the player rides an entity that is already
            // in the world.
            world.method_8649(seat);
            player.method_5873(seat, false);
        }
        // Handled on both sides; the seat itself is only made on the server.
        return class_1269.field_5812;
    }
}
