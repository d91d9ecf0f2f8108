/*
 * A hold ability whose cooldown counter acts as a usage gauge. While it is held, each tick fires
 * three particle streams with push effects and raises the counter by amplifier. Once the counter
 * reaches duration, raised 25% under solar or lunar absorption, holding is stopped. When it is
 * released and no other ability is held, the counter falls each tick. When field_9236 is set, the
 * bar component shows the gauge and hands the bar back to SPEED afterwards.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IHoldableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.effect.AbilityEffects;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.bars.BarType;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3419;
import net.minecraft.class_3545;

import org.jetbrains.annotations.NotNull;

public class SuperBreathAbility extends ThematicAbility implements IHoldableAbility {

    public SuperBreathAbility(String id) {
        super(id, IAbilityLike.AbilityType.HOLD);
    }

    @Override
    public void onTick(@NotNull class_1657 playerEntity, class_1799 stack, boolean bl) {
        int cooldown = (int) duration(playerEntity);
        if(isBlocked(playerEntity)) {
            stopClientSound(playerEntity);
            return;
        }
        var solar = AbilityUtils.isActive(playerEntity, "solar_absorption");
        var lunar = AbilityUtils.isActive(playerEntity, "lunar_absorption");
        if(solar||lunar) {
            // The bonus is truncated to an int; for example, a duration of 200 gives a limit of
            // 250.
            cooldown+=(int)(cooldown*0.25f);
        }
        // Holding is stopped here, but the rest of this tick still runs.
        if(getCooldown(playerEntity) >= cooldown) {
            AbilityUtils.stopHolding(playerEntity, getId());
            stopClientSound(playerEntity);
        }
        if(AbilityUtils.isHeldDown(playerEntity, getId())) {
            // The sound repeats when the counter is -1 or a multiple of 25.
            if(getCooldown(playerEntity) == -1||getCooldown(playerEntity)%25==0) {
                playSound(playerEntity, getSound(), 0, 0.5f, 1f);
            }
            if(playerEntity.method_37908().field_9236) {
                var bd = EntityComponents.BAR.get(playerEntity);
                // Suppliers read the live counter and duration each time the bar is drawn.
                bd.setBarValueSupplier(BarType.SUPER_BREATH, () -> (int) getCooldown(playerEntity));
                bd.setText(class_2561.method_30163(""));
                bd.setBarBoundsSupplier(BarType.SUPER_BREATH, () -> new class_3545<>(0, (int) duration(playerEntity)));
                bd.setCurrentlySelectedBar(BarType.SUPER_BREATH);
            }
            // Three cones are fired at spreads of 0.8, 5 and 10, and only the narrowest adds the
            // stagger effect.
            AbilityUtils.shootParticle(playerEntity, class_2398.field_11228, 0.8f, 0f, 60, 2, AbilityEffects.DISTINGUISH_EFFECT, AbilityEffects.SPEEDSTER_STAGGER_EFFECT, AbilityEffects.PUSH_EFFECT);
            AbilityUtils.shootParticle(playerEntity, class_2398.field_11228, 5f, 0f, 60, 2, AbilityEffects.DISTINGUISH_EFFECT, AbilityEffects.PUSH_EFFECT);
            AbilityUtils.shootParticle(playerEntity, class_2398.field_11228, 10f, 0f, 60, 2, AbilityEffects.DISTINGUISH_EFFECT, AbilityEffects.PUSH_EFFECT);
            incrementCooldown(playerEntity, amplifier(playerEntity));
        }else if(!ThematicHelper.hasAbilityHeldDown(playerEntity)) {
            decrementCooldown(playerEntity);
            if(playerEntity.method_37908().field_9236) {
                var bd = EntityComponents.BAR.get(playerEntity);
                if(bd.getCurrentlySelectedBar() == BarType.SUPER_BREATH) {
                    bd.setCurrentlySelectedBar(BarType.SPEED);
                }
            }
            // Only solar_absorption, not lunar, adds two extra decrements, making three per tick.
            if(AbilityUtils.isActive(playerEntity, "solar_absorption"))
            {
                decrementCooldown(playerEntity);
                decrementCooldown(playerEntity);
            }
        }
    }

    public String getSound() {
        // Falls back to super_breath when the options carry no sound entry.
        return options().getString("sound") != null ? options().getString("sound") : "super_breath";
    }

    private void stopClientSound(class_1657 playerEntity) {
        if(playerEntity.method_37908().field_9236) {
            class_310.method_1551().method_1483().method_4875(class_2960.method_43902("thematic", getSound()), class_3419.field_15248);
        }
    }

    @Override
    public boolean isBlocked(class_1309 player) {
        // The breath is blocked while seeing_red is active, heat_vision or frost_breath is held,
        // or the parent class blocks it.
        return  AbilityUtils.isActive(player, "seeing_red")
                || AbilityUtils.isHeldDown(player, "heat_vision")
                || AbilityUtils.isHeldDown(player, "frost_breath")
                || super.isBlocked(player);
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 stack) {
        // Ticking continues while the gauge is above zero or the ability is active, so the counter
        // can drain back to zero.
        return getCooldown(player) > 0||AbilityUtils.isActive(player, getId());
    }

    @Override
    public boolean ultimateImmunity() {
        return true;
    }
}
