/*
 * Hold-type ultimate that fires UnleashBeamEntity projectiles while its key is held, reusing the
 * stored cooldown counter as a hold timer. On each unblocked tick, onTick adds 1 to the counter
 * while the key is held and subtracts 1 when it is released. Once the counter reaches duration()
 * while held, it is replaced by cooldown(), so a release then counts down from that value.
 * shouldTick keeps the ability ticking while the counter is above 0 or the ability is active.
 * isBlocked adds an equipment-slot check to the inherited rules, and a blocked tick changes
 * nothing.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ITwoHandedAnimation;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.corp.CorpsType;
import bond.thematic.api.ability.effect.client.HeatVisionUtil;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.registries.armors.armor.client.layer.HeldUnleashBeamRenderLayer;
import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.api.registries.armors.effect.AbilityEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.entity.living.UnleashBeamEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class PowerUnleashHoldAbility extends ThematicAbility implements ITickableAbility, ITwoHandedAnimation {

    private final CorpsType corpsType;

    public PowerUnleashHoldAbility(String abilityId, CorpsType corpsType) {
        super(abilityId, IAbilityLike.AbilityType.HOLD);
        // A null corps falls back to GREEN, so the BLACK check in onTick always has a value to
        // compare.
        this.corpsType = corpsType != null ? corpsType : CorpsType.GREEN;
    }

    public CorpsType getCorpsType() {
        return corpsType;
    }

    @Override
    public void localEvents() {
        HeatVisionUtil.registerPowerUnleashHoldAbilityEvents(this.getId(), PowerUnleashHoldAbility.class);
    }

    public static PowerUnleashHoldAbility createForCorps(CorpsType corpsType) {
        CorpsType actualCorpsType = corpsType != null ? corpsType : CorpsType.GREEN;
        // The suffix "unleash_hold" keeps this variant's id apart from the press variant of the
        // same corps.
        String abilityId = actualCorpsType.createAbilityId("unleash_hold");
        return new PowerUnleashHoldAbility(abilityId, actualCorpsType);
    }

    @Override
    public GeoRenderLayer<ThematicArmor> abilityRenderLayer(ThematicArmorRenderer armorRenderer) {
        return new HeldUnleashBeamRenderLayer<>(armorRenderer, this.getId());
    }

    @Override
    public void onTick(@NotNull class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        double cooldown = duration(playerEntity); //I am misusing these methods

        // The early return comes before any counter change, so a blocked player's counter neither
        // rises nor falls until the block ends.
        if (this.isBlocked(playerEntity)) return;

        // Once the held counter reaches the duration value, it is overwritten with the cooldown()
        // value, which then counts down once the key is released.
        if (this.getCooldown(playerEntity) >= cooldown && AbilityUtils.isHeldDown(playerEntity, this.getId())) {
            // Take a duration() of 100 and a cooldown() of 200. The tick that starts with the
            // counter at 100 sets it to 200, and the increment below makes it 201. Each later held
            // tick repeats this, so the counter stays near 201 and the release countdown starts
            // there.
            AbilityUtils.setCooldown(playerEntity, this.cooldown(playerEntity), this.getId());
        }

        if (AbilityUtils.isHeldDown(playerEntity, this.getId())) {
            // "unleash" is started on a held tick only when duration() returns 0 and field_9236 is
            // false.
            if (cooldown == 0 && !playerEntity.method_37908().field_9236) {
                AbilityUtils.triggerAnimation(playerEntity, "unleash");
            }

            // A duration above 80 that is a multiple of 20, such as 100, swaps "unleash" for
            // "unleash_hold" once, on the first held tick.
            if (cooldown > 80 && cooldown % 20 == 0 && this.getCooldown(playerEntity) == 0 && !playerEntity.method_37908().field_9236) {
                AbilityUtils.stopAnimation(playerEntity, "unleash");
                AbilityUtils.triggerAnimation(playerEntity, "unleash_hold");
            }

            // This threshold is compared against cooldown(), not against the counter, so beams
            // fire on every qualifying held tick whenever cooldown() exceeds 10.
            int spawnStartEffectAtElapsedTicks = 10;

            if (this.cooldown(playerEntity) > spawnStartEffectAtElapsedTicks) {
                if (!playerEntity.method_37908().field_9236 && playerEntity.field_6012 % 4 == 0) { // Tirer des projectiles toutes les 4 ticks
                    List<AbilityEffect> effects = new ArrayList<>();
                    // The first effect is GENERIC_EFFECT here, where the press variant uses
                    // LASER_EFFECT; the other effects and the BLACK wither rule match.
                    effects.add(AbilityEffects.GENERIC_EFFECT);
                    effects.add(AbilityEffects.EXPLOSIVE_EFFECT);
                    effects.add(AbilityEffects.STAGGER_EFFECT);
                    if (corpsType.equals(CorpsType.BLACK)) effects.add(AbilityEffects.WITHER_EFFECT);

                    float damage = (float) this.damage(playerEntity);
                    UnleashBeamEntity beam = new UnleashBeamEntity(playerEntity.method_37908(), playerEntity, damage, effects);
                    // The beam starts half the method_18381 value above the player's y, and below
                    // it moves at 3 times the direction vector instead of 5.
                    beam.method_5814(playerEntity.method_23317(), playerEntity.method_23318() + playerEntity.method_18381(playerEntity.method_18376()) / 2.0F, playerEntity.method_23321());
                    class_243 forward = class_243.method_1030(0.0F, playerEntity.method_36454());
                    beam.method_18799(forward.method_1021(3));
                    playerEntity.method_37908().method_8649(beam);
                    playerEntity.method_5636(playerEntity.field_6241);
                }
            }
            // Each held tick adds 1 to the stored counter. Each released tick subtracts 1.
            this.incrementCooldown(playerEntity, 1);
        } else {
            // Released ticks lower the counter; once it reaches 0 and the ability is not active,
            // shouldTick stops further ticks.
            this.decrementCooldown(playerEntity, 1);
        }
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // Any non-empty stack in the field_6173 slot blocks the ability, whatever the inherited
        // rules say; otherwise the parent's isBlocked decides.
        if (!livingEntity.method_6118(class_1304.field_6173).method_7960()) {
            return true;
        }
        return super.isBlocked(livingEntity);
    }

    @Override
    public boolean shouldTick(class_1657 player, class_1799 armorStack) {
        // On ne tick que si en cooldown ou actif
        return this.getCooldown(player) > 0 || AbilityUtils.isActive(player, this.getId());
    }

    @Override
    public boolean isUltimate() {
        return true;
    }
}
