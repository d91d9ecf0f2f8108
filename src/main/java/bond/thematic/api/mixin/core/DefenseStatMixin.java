/*
 * Rewrites damage reduction for the mixed-in class_1309 and lets a hit callback change the
 * reported outcome of damage. At the start of applyArmorToDamage, the amount goes through three
 * steps in order: an optional PointBlank adjustment, a division by the ThematicArmor defense stat,
 * and a frontal billy-club block. The result replaces the vanilla return value, so vanilla armor
 * math is skipped for every non-null source. After damage finishes, HitEntityCallback can turn its
 * result to false.
 */
package bond.thematic.api.mixin.core;

import bond.thematic.api.callbacks.HitEntityCallback;
import bond.thematic.api.compat.pointblank.PointBlankServerCompat;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.item.weapons.BillyClubStaff;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_8103;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class DefenseStatMixin extends class_1297 {

    public DefenseStatMixin(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Inject(at = @At("HEAD"), method = "applyArmorToDamage", cancellable = true)
    protected void thematic$applyArmorToDamage(class_1282 source, float amount, CallbackInfoReturnable<Float> cir) {

        // A null source leaves the vanilla calculation untouched.
        if (source == null) return;

        // The cast goes through Object because the mixin type does not statically extend
        // class_1309; at runtime this is the target entity.
        class_1309 living = (class_1309)(Object) this;

        // The compat adjustment runs first, so the defense divisor acts on the adjusted amount.
        if (Thematic.hasPointBlank()) {
            amount = PointBlankServerCompat.adjustDamage(source, amount, living);
        }

        // Only players wearing thematic armor get the defense stat
        if (living instanceof class_1657 player) {

            // Only the stack in slot field_6174 is read, so the defense stat comes from that
            // single item.
            class_1799 chestStack = living.method_6118(class_1304.field_6174);
            if (chestStack != null && !chestStack.method_7960() && chestStack.method_7909() instanceof ThematicArmor thematicArmor) {
                var stats = thematicArmor.stats();
                // Defense divides the damage: 20 with defense 2 gives 10, and a defense below 1
                // raises it, so 0.5 turns 20 into 40. A frontal block afterwards cuts 10 down to
                // 2.5.
                if (stats != null)
                {
                    // Compute final defense
                    double defense = ThematicHelper.getDefense(thematicArmor, player);
                    // Apply defense to damage
                    amount /= (float) defense;
                }
            }

            // Billy Club blocking reduction
            if (player.method_6115() && player.method_6030().method_7909() instanceof BillyClubStaff) {
                // Damage in this tag is not reduced
                if (!source.method_48789(class_8103.field_43116)) {
                    // Check if the damage is coming from the front
                    if (BillyClubStaff.isDamageFromFront(player, source)) {
                        // Reduce damage by 75% (multiply by 0.25)
                        amount *= 0.25f;
                    }
                }
            }
        }

        //Return the new amount
        cir.setReturnValue(amount);
    }

    /**
     * Runs at RETURN, after damage has already been applied, so the callback can only change the
     * boolean reported to the caller.
     */
    @Inject(at = @At("RETURN"), method = "damage", cancellable = true)
    public void thematic$customDamage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        if (source == null) return;

        class_1309 victim = (class_1309) (Object) this;
        class_1297 sourceAttacker = source.method_5529();

        // When a listener returns true, damage reports false.
        if (HitEntityCallback.EVENT.invoker().interact(sourceAttacker, victim, source, amount)) {
            cir.setReturnValue(false); // Report the damage as not dealt
            cir.cancel();
            return;
        }
    }

}
