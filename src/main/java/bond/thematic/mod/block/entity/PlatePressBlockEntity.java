/*
 * Drives a two-slot plate press: an ingot in slot 0 is pressed for PRESS_TIME ticks into the
 * PLATE_PRESSING result in slot 1, then a retract phase blocks the next press. serverTick moves
 * through states kept in pressProgress, isPressing and isRetracting. It resets progress whenever
 * the input is missing, has no recipe, or the output has no room. The same flags drive the
 * animation controller in registerControllers, and state changes go through sync so the data
 * written by method_11007 can reach the client. Automation sides are mapped through
 * toLocalDirection using the block's FACING, while insertIngot and extractPlate serve direct
 * interaction.
 */
package bond.thematic.mod.block.entity;

import bond.thematic.api.registries.recipe.PlatePressRecipe;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.block.PlatePressBlock;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.class_1264;
import net.minecraft.class_1277;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class PlatePressBlockEntity extends class_2586 implements GeoBlockEntity, class_1278 {

    /**
     * Ticks of uninterrupted pressing needed to produce one output.
     */
    public static final int PRESS_TIME = 55;

    protected final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);

    // index 0 = input, index 1 = output
    private final class_1277 inventory = new class_1277(2) {
        @Override
        public void method_5431() {
            super.method_5431();
            PlatePressBlockEntity.this.method_5431();
        }
    };

    /**
     * Scratch container used only for recipe lookups. Each lookup overwrites its single slot, so
     * it carries no state between calls.
     */
    private final class_1277 recipeInput = new class_1277(1);

    private int pressProgress = 0;
    private boolean isPressing = false;
    private boolean isRetracting = false;

    public PlatePressBlockEntity(class_2338 pos, class_2680 state) {
        super(ThematicBlockEntities.PLATE_PRESS, pos, state);
    }

    private class_2350 toLocalDirection(class_2350 worldDir) {
        // Directions on the field_11052 axis are returned untouched, so the top and bottom sides
        // never rotate with facing.
        if (worldDir.method_10166() == class_2350.class_2351.field_11052) return worldDir;
        class_2350 facing = method_11010().method_11654(PlatePressBlock.FACING);
        // Any facing outside the four listed cases falls through to zero rotations.
        int rotations = switch (facing) {
            case field_11043 -> 0; case field_11034 -> 3;
            case field_11035 -> 2; case field_11039 -> 1; default -> 0;
        };
        // Rotates clockwise once per quarter turn that the facing lies counter-clockwise of north,
        // so an east-facing block treats its world west side as local south.
        for (int i = 0; i < rotations; i++) worldDir = worldDir.method_10170();
        return worldDir;
    }

    @Override
    public int[] method_5494(class_2350 side) {
        class_2350 local = toLocalDirection(side);
        if (local == class_2350.field_11035) return new int[]{0}; // input
        if (local == class_2350.field_11033)  return new int[]{1}; // output
        // Sides other than local field_11035 and local field_11033 expose no slots.
        return new int[]{};
    }

    @Override
    public boolean method_5492(int slot, class_1799 stack, @Nullable class_2350 dir) {
        // Rejects null directions, any slot but 0, and any side that is not local field_11035.
        // Whether slot 0 is already occupied is not checked here.
        if (dir == null || toLocalDirection(dir) != class_2350.field_11035 || slot != 0) return false;
        // A one-item copy is tested so the incoming count does not affect the match; with no world
        // set, the result is false.
        recipeInput.method_5447(0, stack.method_46651(1));
        return field_11863 != null && field_11863.method_8433()
                .method_8132(Thematic.PLATE_PRESSING, recipeInput, field_11863).isPresent();
    }

    @Override
    public boolean method_5493(int slot, class_1799 stack, class_2350 dir) {
        // Compares the world direction directly. This agrees with the local check in method_5494
        // because vertical sides are not rotated.
        return dir == class_2350.field_11033 && slot == 1;
    }

    @Override public int method_5439()   { return inventory.method_5439(); }
    @Override public boolean method_5442() { return inventory.method_5442(); }
    @Override public class_1799 method_5438(int slot)              { return inventory.method_5438(slot); }
    @Override public class_1799 method_5434(int slot, int qty)  { return inventory.method_5434(slot, qty); }
    @Override public class_1799 method_5441(int slot)           { return inventory.method_5441(slot); }
    @Override public void method_5447(int slot, class_1799 stack)  { inventory.method_5447(slot, stack); }
    @Override public boolean method_5443(class_1657 player) { return false; }
    @Override public void method_5448() { inventory.method_5448(); }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return animatableInstanceCache; }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Checked in priority order: retracting wins over pressing, and press_down holds its last
        // frame while pressing continues. An idle press with both slots empty forces a reset so
        // the next press starts from the first frame; an idle press with items just stops.
        controllers.add(new AnimationController<>(this, "press_controller", 0, state -> {
            boolean hasItems = !inventory.method_5438(0).method_7960()
                    || !inventory.method_5438(1).method_7960();
            if (isRetracting) return state.setAndContinue(RawAnimation.begin().thenPlay("press_retract"));
            if (isPressing)   return state.setAndContinue(RawAnimation.begin().thenPlayAndHold("press_down"));
            if (!hasItems) { state.getController().forceAnimationReset(); return PlayState.STOP; }
            return PlayState.STOP;
        }));
    }

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, PlatePressBlockEntity be) {
        // Runs only when field_9236 is false, the same condition sync checks, so all state changes
        // start on that side.
        if (!world.field_9236) be.serverTick(world);
    }

    private void serverTick(class_1937 world) {
        // Handle retract animation timing
        if (isRetracting) {
            // While retracting, pressProgress is reused as the retract timer. The early return
            // keeps the input from being examined until the retract ends.
            pressProgress++;
            // retract animation is 13.75 ticks, wait for it before allowing next press
            int retractTicks = (int) Math.ceil(13.75);
            if (pressProgress >= retractTicks) {
                pressProgress = 0;
                isRetracting = false;
                sync();
            }
            return;
        }

        class_1799 ingot = inventory.method_5438(0);

        if (ingot.method_7960()) {
            // Syncs only if something actually changes, so an empty press sends nothing on idle
            // ticks.
            if (pressProgress != 0 || isPressing) {
                pressProgress = 0;
                setPressing(false);
                sync();
            }
            return;
        }

        // The slot's own stack, not a copy, is placed in the scratch container for this lookup.
        recipeInput.method_5447(0, ingot);
        Optional<PlatePressRecipe> recipeOpt = world.method_8433()
                .method_8132(Thematic.PLATE_PRESSING, recipeInput, world);

        if (recipeOpt.isEmpty()) {
            pressProgress = 0;
            setPressing(false);
            sync();
            return;
        }

        PlatePressRecipe recipe = recipeOpt.get();
        class_1799 currentOutput = inventory.method_5438(1);
        class_1799 recipeOutput = recipe.method_8110(world.method_30349());
        // A blocked output resets progress to zero, so the press starts over once there is room.
        if (!canInsertOutput(currentOutput, recipeOutput)) {
            pressProgress = 0;
            setPressing(false);
            sync();
            return;
        }

        setPressing(true);
        // Example: after 55 consecutive ticks with a valid recipe and room, pressProgress reaches
        // PRESS_TIME and one plate is produced.
        pressProgress++;

        if (pressProgress >= PRESS_TIME) {
            inventory.method_5434(0, 1); // consume ingot
            // currentOutput was read before the ingot was taken. An empty slot receives
            // method_7972 of the result; otherwise the stored stack grows by the result count,
            // which canInsertOutput has already confirmed fits.
            if (currentOutput.method_7960()) inventory.method_5447(1, recipeOutput.method_7972());
            else inventory.method_5438(1).method_7933(recipeOutput.method_7947());
            pressProgress = 0;
            // The flag is set directly instead of through setPressing; the switch to retracting is
            // pushed out by the sync below in the same step.
            isPressing = false;
            isRetracting = true;
            world.method_8396(null, this.field_11867, class_3417.field_14785, class_3419.field_15245, 1.0f, 1.0f);
            sync();
        }
    }

    private void setPressing(boolean pressing) {
        // Only a real change of the flag triggers a sync, so repeated calls with the same value
        // send nothing.
        if (isPressing != pressing) { isPressing = pressing; sync(); }
    }

    private boolean canInsertOutput(class_1799 current, class_1799 recipe) {
        if (current.method_7960()) return true;
        if (!class_1799.method_7984(current, recipe)) return false;
        // Example: 60 plates plus a result of 8 gives 68, which is over a limit of 64, so the
        // press waits.
        return current.method_7947() + recipe.method_7947() <= current.method_7914();
    }

    /**
     * Accepts a single item only when slot 0 is empty and that item matches a PLATE_PRESSING
     * recipe; otherwise held comes back untouched.
     */
    public class_1799 insertIngot(class_1799 held, class_1657 player) {
        if (!inventory.method_5438(0).method_7960()) return held;
        recipeInput.method_5447(0, held.method_46651(1));
        boolean valid = player.method_37908().method_8433()
                .method_8132(Thematic.PLATE_PRESSING, recipeInput, player.method_37908()).isPresent();
        if (!valid) return held;
        // Splitting one item off changes held itself, so the returned stack is the caller's own
        // stack with one fewer item.
        class_1799 toInsert = held.method_7971(1);
        inventory.method_5447(0, toInsert);
        sync();
        return held;
    }

    /**
     * Hands over the whole output stack at once and leaves slot 1 as field_8037. An empty slot
     * returns field_8037 and sends no sync.
     */
    public class_1799 extractPlate() {
        class_1799 plate = inventory.method_5438(1);
        if (plate.method_7960()) return class_1799.field_8037;
        inventory.method_5447(1, class_1799.field_8037);
        sync();
        return plate;
    }

    public void dropContents(class_1937 world, class_2338 pos) {
        class_1264.method_5451(world, pos, inventory);
    }

    public class_1799 getIngot() { return inventory.method_5438(0); }
    public class_1799 getPlate() { return inventory.method_5438(1); }
    public boolean isPressing() { return isPressing; }
    public int getPressProgress() { return pressProgress; }

    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        // Each slot is stored under its own key, and the progress and both flags are saved too, so
        // a press or retract picks up where it left off when method_11014 reads this tag back.
        nbt.method_10566("Ingot", inventory.method_5438(0).method_7953(new class_2487()));
        nbt.method_10566("Plate", inventory.method_5438(1).method_7953(new class_2487()));
        nbt.method_10569("PressProgress", pressProgress);
        nbt.method_10556("IsPressing", isPressing);
        nbt.method_10556("IsRetracting", isRetracting);
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        inventory.method_5447(0, class_1799.method_7915(nbt.method_10562("Ingot")));
        inventory.method_5447(1, class_1799.method_7915(nbt.method_10562("Plate")));
        pressProgress = nbt.method_10550("PressProgress");
        isPressing = nbt.method_10577("IsPressing");
        isRetracting = nbt.method_10577("IsRetracting");
    }

    private void sync() {
        if (field_11863 != null && !field_11863.field_9236) {
            // The same state is passed as both old and new, so the call changes no block and only
            // pushes an update. On the client, or before a world is set, it does nothing.
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
        }
    }

    @Nullable
    public class_2596<class_2602> method_38235() { return class_2622.method_38585(this); }
    public class_2487 method_16887() { return method_38244(); }
}
