/*
 * Drives a hold-to-fire hand beam whose cooldown value works as a heat meter. While the key is
 * held and the main hand is empty, each tick spawns a damaging, igniting BeamEntity and raises the
 * meter, and holding is forced off once the meter reaches the duration. After release the meter
 * drains, faster under solar or lunar absorption. On the client a bar shows the meter and is
 * switched back to SPEED after release.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.effect.client.HandBeamUtil;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.registries.armors.armor.client.layer.HandBeamRenderLayer;
import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.api.registries.armors.effect.AbilityEffects;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.bars.BarComponent;
import bond.thematic.api.registries.data.bars.BarType;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.entity.living.BeamEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3545;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class HandBeamAbility extends ThematicAbility implements ITickableAbility {

    public HandBeamAbility(String id) {
        super(id, IAbilityLike.AbilityType.HOLD);
    }

    @Override
    public void localEvents() {
        HandBeamUtil.registerEvents(getId());
    }

    @Override
    public GeoRenderLayer<ThematicArmor> abilityRenderLayer(ThematicArmorRenderer renderer) {
        return new HandBeamRenderLayer<>(renderer, getId(), true);
    }

    @Override
    public void onTick(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack, boolean tickCooldown) {
        int duration = (int)duration(playerEntity);

        // A blocked player neither fires nor cools down, because the method returns before any
        // change to the meter.
        if (isBlocked(playerEntity)) return;

        boolean solar = AbilityUtils.isActive(playerEntity, "solar_absorption");
        boolean lunar = AbilityUtils.isActive(playerEntity, "lunar_absorption");


        // Duration is the heat cap, and either absorption raises it by a quarter, so 100 becomes
        // 125.
        if (solar || lunar) duration += (int)(duration * 0.25f);

        // This stops a held key at the cap: at 3 per tick with a cap of 100, the meter reaches 102
        // after 34 held ticks, and the next tick's check forces the release.
        if (getCooldown(playerEntity) >= duration){
            AbilityUtils.stopHolding(playerEntity, getId());
        }

        if (AbilityUtils.isHeldDown(playerEntity, getId())){

            if (playerEntity.method_37908().field_9236) {
                BarComponent bar = EntityComponents.BAR.get(playerEntity);

                bar.setBarValueSupplier(BarType.HAND_BEAM, () -> (int) getCooldown(playerEntity));
                bar.setText(class_2561.method_30163(""));
                bar.setBarBoundsSupplier(BarType.HEAT_VISION, () -> new class_3545<>(0, (int)(duration(playerEntity))));
                bar.setCurrentlySelectedBar(BarType.HEAT_VISION);

            }

            createLaser(playerEntity);
            // Heat rises by 5 per tick under solar, 4 under lunar and 3 otherwise, so a boost
            // raises the cap and the rate together.
            if (solar){
                incrementCooldown(playerEntity, 5);
            } else if (lunar){
                incrementCooldown(playerEntity, 4);
            } else {
                incrementCooldown(playerEntity, 3);
            }
        } else {
            // By operator precedence this reads solar || lunar || (neither breath held), so
            // without an absorption boost the meter does not cool while super or frost breath is
            // held.
            if (solar || lunar || !AbilityUtils.isHeldDown(playerEntity, "super_breath") && !AbilityUtils.isHeldDown(playerEntity, "frost_breath")) {

                if (playerEntity.method_37908().field_9236) {
                    BarComponent bar = EntityComponents.BAR.get(playerEntity);
                    if (bar.getCurrentlySelectedBar() == BarType.HEAT_VISION) {
                        bar.setCurrentlySelectedBar(BarType.SPEED);
                    }
                }

                decrementCooldown(playerEntity);

                // Absorption adds drain on top of the plain decrement: 4 more under solar, 2 more
                // under lunar.
                if (solar) {
                    decrementCooldown(playerEntity, 4);
                } else if (lunar) {
                    decrementCooldown(playerEntity, 2);
                }

            }
        }
    }

    public void createLaser(class_1657 player){
        // A new effect list and beam entity are created on every held tick, and each beam deals
        // damage(player).
        List<AbilityEffect> effects = new ArrayList<>();
        effects.add(AbilityEffects.GENERIC_EFFECT);
        effects.add(AbilityEffects.IGNITE_EFFECT);
        BeamEntity beamEntity = new BeamEntity(
                player.method_37908(),
                player,
                (float)damage(player),
                effects
        );
        player.method_37908().method_8649(beamEntity);
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        class_1799 stack = livingEntity.method_6118(class_1304.field_6173);
        // Any item in the main hand blocks the beam, so it needs an empty hand before the
        // inherited check applies.
        if (!stack.method_7960()) return true;

        return super.isBlocked(livingEntity);
    }

    @Override
    public boolean shouldTick(class_1657 player, class_1799 itemStack) {
        // Ticking continues while the meter is above zero, so it can drain after release.
        return getCooldown(player) > 0 || AbilityUtils.isActive(player, getId());
    }
}
