/*
 * Gates player interaction, attacks and damage on class_1531 behind ThematicHelper.canGrief, and
 * cycles the chest slot through an armor's alt list on a timer. Each HEAD injection acts only when
 * the player involved is a class_3222. The method_5773 override runs the superclass tick first,
 * then the cycling, which needs a class_2246.field_16540 block two below the stand,
 * world.field_9236 false and a tick count on the CYCLE_TIME interval.
 */
package bond.thematic.api.mixin.core;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.ThematicArmorAlt;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.world.ThematicGameRules;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1531;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2371;
import net.minecraft.class_2382;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_8111;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1531.class)
public abstract class ArmorStandMixin extends class_1309 {
    @Shadow
    @Final
    private class_2371<class_1799> field_7108;

    protected ArmorStandMixin(class_1299<? extends class_1309> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Shadow
    @Override
    public abstract void method_5673(class_1304 slot, class_1799 stack);

    @Shadow
    @Override
    public abstract class_1799 method_6118(class_1304 slot);

    @Inject(at = @At("HEAD"), method = "interactAt", cancellable = true)
    public void thematic$onInteract(class_1657 player, class_243 hitPos, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        if (player instanceof class_3222 serverPlayerEntity) {
            // A player refused by canGrief gets class_1269.field_5814, and the vanilla interactAt
            // body is skipped.
            if (!ThematicHelper.canGrief(serverPlayerEntity, method_24515(), false))
                cir.setReturnValue(class_1269.field_5814);
        }
    }

    @Inject(at = @At("HEAD"), method = "handleAttack", cancellable = true)
    public void thematic$onAttack(class_1297 attacker, CallbackInfoReturnable<Boolean> cir) {
        if (attacker instanceof class_3222 serverPlayerEntity) {
            if (!ThematicHelper.canGrief(serverPlayerEntity, method_24515(), false))
                cir.setReturnValue(false);
        }
    }

    @Inject(at = @At("HEAD"), method = "damage", cancellable = true)
    public void thematic$onDamage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // Damage whose method_5529 is null falls through to vanilla untouched.
        if (source == null || source.method_5529() == null)
            return;
        if (source.method_5529() instanceof class_3222 serverPlayerEntity) {
            // Either condition alone rejects the damage; the canGrief check below can only set
            // false again, so every rejecting path gives the same result.
            if (source.method_48790() || source.method_49708(class_8111.field_42331))
                cir.setReturnValue(false);
            if (!ThematicHelper.canGrief(serverPlayerEntity, method_24515(), false))
                cir.setReturnValue(false);
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();
        class_1937 world = method_37908();

        if (world == null)
            return;
        // Reads the block at method_24515 moved down by (0, 2, 0); any block other than
        // class_2246.field_16540 stops the cycle.
        if (!world.method_8320(method_24515().method_10059(new class_2382(0, 2, 0))).method_26204().equals(class_2246.field_16540))
            return;
        if (world.field_9236)
            return;
        // Passes only on ticks where method_8510 is a multiple of the CYCLE_TIME game rule: with a
        // value of 100, ticks 0, 100 and 200 pass.
        if (world.method_8510() % world.method_8450().method_8356(ThematicGameRules.CYCLE_TIME) != 0)
            return;
        
        // Captured before any swap, so both shiny checks read the stack that was worn before this
        // tick.
        class_1799 originalStack = method_6118(class_1304.field_6174);
        
        if (method_6118(class_1304.field_6174).method_7909() instanceof ThematicArmorAlt altArmor) {
            if (altArmor.isAlt()) {
                ThematicArmor mainArmor = altArmor.getMainArmor();
                if (mainArmor != null && mainArmor.getAlts() != null && !mainArmor.getAlts().isEmpty()) {
                    // Advances to the next alt and wraps: with three alts, index 2 becomes 0. If
                    // altArmor is not in the list, indexOf gives -1, which advances to 0.
                    int currentIndex = mainArmor.getAlts().indexOf(altArmor);
                    currentIndex++;
                    if (currentIndex >= mainArmor.getAlts().size())
                        currentIndex = 0;
                    
                    // The replacement comes from the chosen alt's method_7854; of the old stack,
                    // only its shiny state is carried over, through makeShiny.
                    class_1799 defaultStack = mainArmor.getAlts().get(currentIndex).method_7854();
                    
                    if (ThematicArmor.isShiny(originalStack)) {
                        altArmor.makeShiny(defaultStack);
                    }
                    
                    method_5673(class_1304.field_6174, defaultStack);
                }
            }
        }
        
        // Reads the slot again, so it sees any stack the branch above just placed. A ThematicArmor
        // whose isAlt is false and that has alts is replaced by alt 0.
        if (method_6118(class_1304.field_6174).method_7909() instanceof ThematicArmor armor) {
            if (!armor.isAlt() && armor.getAlts() != null && !armor.getAlts().isEmpty()) {
                class_1799 defaultStack = armor.getAlts().get(0).method_7854();
                
                if (ThematicArmor.isShiny(originalStack)) {
                    armor.makeShiny(defaultStack);
                }
                
                method_5673(class_1304.field_6174, defaultStack);
            }
        }
    }
}
