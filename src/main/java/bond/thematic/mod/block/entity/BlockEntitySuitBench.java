/*
 * Stores a twelve-slot inventory through BlockEntityInventory plus an optional suit id, and gives
 * GeckoLib an animation cache with no controllers. Using the bench opens SuitBenchScreenHandler
 * with this inventory and the block's position. selectedSuit is written under "SelectedSuit" only
 * when set and is read back as null when the key is absent.
 */
package bond.thematic.mod.block.entity;

import bond.thematic.mod.screen.handler.SuitBenchScreenHandler;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Holds the bench's slots (0 to 9 the recipe inputs, 10 the output, 11 the alt suit) and the suit
 * last selected on it, which is saved and sent to clients for the renderer.
 */
public class BlockEntitySuitBench extends BlockEntityInventory implements GeoBlockEntity {

    /**
     * Must reach index 11, the alt suit slot, so the whole layout fits.
     */
    public static final int SIZE = 12;

    protected final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Null until a suit is chosen, and again after loading data without the key.
     */
    @Nullable
    private class_2960 selectedSuit;

    public BlockEntitySuitBench(class_2338 pos, class_2680 state) {
        super(ThematicBlockEntities.SUIT_BENCH_ENTITY, pos, state, SIZE);
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        // Besides this inventory, the handler is given the block position.
        return new SuitBenchScreenHandler(syncId, playerInventory, this, this.field_11867);
    }

    @Nullable
    public class_2960 getSelectedSuit() {
        return selectedSuit;
    }

    public void setSelectedSuit(class_2960 selectedSuit) {
        // Flags the entity changed so the choice is saved; a null argument clears it, and then no
        // key is written.
        this.selectedSuit = selectedSuit;
        this.method_5431();
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        // A missing key resets any earlier choice to null instead of keeping it; the stored string
        // is parsed back with class_2960.method_12829.
        this.selectedSuit = nbt.method_10545("SelectedSuit") ? class_2960.method_12829(nbt.method_10558("SelectedSuit")) : null;
    }

    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        // Written only when set, so a cleared choice leaves no key and reloads as null.
        if (selectedSuit != null) nbt.method_10582("SelectedSuit", selectedSuit.toString());
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return animatableInstanceCache;
    }
}
