package bond.thematic.mod.block;

import bond.thematic.mod.block.entity.BlockEntityRadio;

import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1813;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * The retro jukebox and the vintage radio: a music disc used on it goes in and plays, and using it
 * again gives the disc back.
 */
public class BlockRadio extends BlockFurniture {

    public BlockRadio(class_4970.class_2251 settings) {
        // Made with no ticker, so the radio never ticks.
        super(settings, BlockEntityRadio::new);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (!(world.method_8321(pos) instanceof BlockEntityRadio radio)) return class_1269.field_5811;
        class_1799 held = player.method_5998(hand);
        // An empty radio only takes music discs; any other held item passes.
        if (radio.getDisc().method_7960() && !(held.method_7909() instanceof class_1813)) return class_1269.field_5811;
        if (!world.field_9236) {
            if (radio.getDisc().method_7960()) {
                // Takes one disc off the held stack and leaves the rest in hand.
                radio.insertDisc(held.method_7971(1));
            } else {
                // The disc goes to the player's inventory; if it does not fit, the player drops it.
                class_1799 disc = radio.ejectDisc();
                if (!player.method_7270(disc) || !disc.method_7960()) player.method_7328(disc, false);
            }
        }
        // Handled on both sides; only the client result swings the hand.
        return class_1269.method_29236(world.field_9236);
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // A disc still inside drops with the block.
        if (!state.method_27852(newState.method_26204()) && world.method_8321(pos) instanceof BlockEntityRadio radio && !radio.getDisc().method_7960()) {
            // Ejected before the super call, while the block entity still exists; the disc drops
            // above the block's centre.
            class_1264.method_5449(world, pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5, radio.ejectDisc());
        }
        // Always called; BlockFurniture checks for itself whether the block really changed.
        super.method_9536(state, world, pos, newState, moved);
    }
}
