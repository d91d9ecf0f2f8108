package bond.thematic.api.registries.data.ability;

import dev.onyxstudios.cca.api.v3.component.Component;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_2487;
import net.minecraft.class_3965;

import org.jetbrains.annotations.Nullable;

/**
 * The block a player last looked at through rayCastBlock, and the face that was hit. Only kept
 * for the current tick's use, so nothing is saved.
 */
public class RayCastComponent implements Component {
    @Nullable
    private class_2338 blockPos;
    @Nullable
    private class_2350 hitSide;

    public RayCastComponent(class_1657 player) {
    }

    /**
     * Casts from the player's eyes along the look vector, up to range blocks, ignoring fluids; a
     * miss clears the stored block and face.
     */
    public void rayCastBlock(class_1657 player, double range) {
        // The last argument excludes fluids, so water and lava do not stop the cast.
        class_239 hit = player.method_5745(range, 0.0F, false);
        // A miss still comes back as a block hit, so the type check alone would accept it.
        if (hit instanceof class_3965 blockHit && hit.method_17783() == class_239.class_240.field_1332) {
            this.blockPos = blockHit.method_17777();
            this.hitSide = blockHit.method_17780();
        } else {
            this.blockPos = null;
            this.hitSide = null;
        }
    }

    @Nullable
    public class_2338 getBlockPos() {
        return blockPos;
    }

    @Nullable
    public class_2350 getHitSide() {
        return hitSide;
    }

    /**
     * Nothing is saved or loaded: the values last until the next cast, and after a reload both are
     * null.
     */
    @Override
    public void readFromNbt(class_2487 tag) {
    }

    @Override
    public void writeToNbt(class_2487 tag) {
    }
}
