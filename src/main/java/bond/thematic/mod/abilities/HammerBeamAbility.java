/*
 * This held ability works only with a ThorHammer in slot field_6173. While held, it casts a
 * 15-block ray each tick from method_33571 along method_5720 and damages the first hittable living
 * entity in front of any block hit. Using it builds a counter: each held tick adds 3, and reaching
 * duration(player) forces the hold to stop. Ticks without the hold count it back down. Client
 * events and a render layer, both keyed by the ability id, supply the visuals.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.effect.client.HammerBeamUtil;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.item.weapons.ThorHammer;
import bond.thematic.mod.registries.armors.armor.client.layer.HammerBeamRenderLayer;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class HammerBeamAbility extends ThematicAbility implements ITickableAbility {

    public HammerBeamAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.HOLD);
    }

    @Override
    public void localEvents() {
        HammerBeamUtil.registerHammerBeamEvents(getId());
    }

    @Override
    public GeoRenderLayer<ThematicArmor> abilityRenderLayer(ThematicArmorRenderer armorRenderer) {
        return new HammerBeamRenderLayer<>(armorRenderer, getId());
    }

    @Override
    public void onTick(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack, boolean tickCooldown) {
        // duration() serves here as the counter ceiling. With a duration of 30, ten held ticks of
        // 3 each reach 30, so the following tick calls stopHolding.
        int cooldown = (int) duration(playerEntity);
        if(isBlocked(playerEntity))
            return;
        // This runs before the isHeldDown check, so the stop is requested before the tick decides
        // whether to fire.
        if (getCooldown(playerEntity) >= cooldown)
            AbilityUtils.stopHolding(playerEntity, getId());
        if (AbilityUtils.isHeldDown(playerEntity, getId())) {
            this.createLaser(playerEntity);
            incrementCooldown(playerEntity, 3.0);
        } else
            decrementCooldown(playerEntity);
    }


    public void createLaser(class_1657 livingEntity) {
        // Damage is dealt only on the server; the client returns at once.
        if (livingEntity.method_37908().field_9236) return;
        double maxDist = 15;
        class_243 start = livingEntity.method_33571();
        class_243 direction = livingEntity.method_5720();
        class_243 end = start.method_1019(direction.method_1021(maxDist));
        // The block ray goes first. Its squared hit distance then limits the entity search, so an
        // entity behind the first block hit is not chosen.
        class_3965 blockHit = livingEntity.method_37908().method_17742(new class_3959(start, end, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, livingEntity));
        class_243 targetPos = blockHit.method_17784();
        double distSq = blockHit.method_17784().method_1025(start);
        // The search box is the player's box stretched along the ray and grown by 1 on every side.
        // Candidates must pass the method_7325 and method_5863 checks, be a class_1309 and pass
        // AbilityUtils.canHit.
        class_3966 entityHit = class_1675.method_18075(livingEntity, start, end, livingEntity.method_5829().method_18804(direction.method_1021(maxDist)).method_1009(1.0, 1.0, 1.0), entity -> !entity.method_7325() && entity.method_5863() && entity instanceof class_1309 livingVictim && AbilityUtils.canHit(livingEntity, livingVictim), distSq);
        // Only the single nearest entity hit takes damage(livingEntity). The source comes from the
        // victim's damage sources, with the shooter as attacker.
        if (entityHit != null) {
            targetPos = entityHit.method_17784();
            if (entityHit.method_17782() instanceof class_1309 victim)
                victim.method_5643(victim.method_48923().method_48802(livingEntity), (float) damage(livingEntity));
        }
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        if(!(livingEntity.method_6118(class_1304.field_6173).method_7909() instanceof ThorHammer))
            return true;
        return super.isBlocked(livingEntity);
    }
}
