package bond.thematic.mod.block.entity;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

/**
 * Holds the music disc of a retro jukebox or a vintage radio and plays it while it is inside,
 * through the same world events as the vanilla jukebox.
 */
public class BlockEntityRadio extends class_2586 {

    /** World event ids of the vanilla jukebox: a disc starts playing, the music stops. */
    private static final int STARTS_PLAYING = 1010;
    private static final int STOPS_PLAYING = 1011;

    private class_1799 disc = class_1799.field_8037;

    public BlockEntityRadio(class_2338 pos, class_2680 state) {
        super(ThematicBlockEntities.RADIO_ENTITY, pos, state);
    }

    public class_1799 getDisc() {
        return disc;
    }

    public void insertDisc(class_1799 stack) {
        // Keeps the given stack itself, not a copy.
        this.disc = stack;
        this.method_5431();
        if (this.field_11863 != null) {
            // The event data is the disc item's raw id, from which clients choose the track.
            this.field_11863.method_8444(null, STARTS_PLAYING, this.field_11867, class_1792.method_7880(stack.method_7909()));
        }
    }

    /**
     * Stops the music and hands back the disc, leaving the radio empty.
     */
    public class_1799 ejectDisc() {
        class_1799 stack = this.disc;
        this.disc = class_1799.field_8037;
        this.method_5431();
        if (this.field_11863 != null) {
            // The stop event needs no data, so 0 is sent.
            this.field_11863.method_8444(null, STOPS_PLAYING, this.field_11867, 0);
        }
        return stack;
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        // A save without a Disc key loads as an empty radio.
        this.disc = nbt.method_10545("Disc") ? class_1799.method_7915(nbt.method_10562("Disc")) : class_1799.field_8037;
    }

    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        // An empty radio writes no Disc key.
        if (!disc.method_7960()) nbt.method_10566("Disc", disc.method_7953(new class_2487()));
    }
}
