/*
 * Heat-vision variant that fires a chaining concussive-blast beam. createLaser gathers effects,
 * always starting with LASER_EFFECT and then adding any "laser_effects" IDs that resolve in the
 * registry. It reads beam speed, chain count and chain range from the beam assets and clears the
 * player's stored chain list before spawning a ConcussiveBlastBeamEntity aimed along the look
 * direction. Client events and the render layer are both keyed by this ability's ID. getTeammates
 * uses the shared server rule on a class_3218 world and otherwise computes teammates from the
 * players in the local world.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.AbilityAssets;
import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITeammates;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.api.registries.armors.effect.AbilityEffectRegistry;
import bond.thematic.api.registries.armors.effect.AbilityEffects;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ability.AbilityDataComponent;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.ability.effect.client.ConcussiveBlastUtil;
import bond.thematic.mod.entity.living.ConcussiveBlastBeamEntity;
import bond.thematic.mod.registries.armors.armor.client.layer.ConcussiveBlastRenderLayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_2499;
import net.minecraft.class_270;
import net.minecraft.class_2960;
import net.minecraft.class_3218;

import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class OpticBeamAbility extends HeatVisionAbility implements ITeammates {

    public OpticBeamAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void localEvents() {
        ConcussiveBlastUtil.registerConcussiveBlastEvents(getId());
    }

    @Override
    public GeoRenderLayer<ThematicArmor> abilityRenderLayer(ThematicArmorRenderer armorRenderer) {
        return new ConcussiveBlastRenderLayer<>(armorRenderer, getId());
    }

    @Override
    public void createLaser(class_1657 playerEntity) {
        // Build effects list from config
        List<AbilityEffect> effects = new ArrayList<>();
        effects.add(AbilityEffects.LASER_EFFECT);

        // Add additional effects from config
        String laserEffectsStr = options().getString("laser_effects");
        if (laserEffectsStr != null && !laserEffectsStr.isEmpty()) {
            for (String effectId : laserEffectsStr.split(",")) {
                AbilityEffect effect = AbilityEffectRegistry.getEffect(
                        class_2960.method_12829(effectId.trim()));
                if (effect != null) {
                    effects.add(effect);
                }
            }
        }

        // Get beam configuration from config
        AbilityAssets assets = assets();
        AbilityAssets.Beam beamConfig = assets != null ? assets.beam() : null;
        // Without a beam config the defaults are a speed of 25.0, 3 chains and a chain range of
        // 10.0.
        float beamVelocity = beamConfig != null ? beamConfig.beamVelocity() : 25.0f;
        int maxChains = beamConfig != null ? beamConfig.maxChains() : 3;
        double chainRange = beamConfig != null ? beamConfig.chainRange() : 10.0;

        AbilityDataComponent component = EntityComponents.ABILITY_DATA.getNullable(playerEntity);
        if (component != null) {
            // Each shot replaces "concussive_blast_chains" with a fresh empty class_2499, so chain
            // state left over from an earlier beam is not reused; nothing is stored when the
            // player has no component.
            component.set("concussive_blast_chains", new class_2499());
        }

        class_243 eyePos = playerEntity.method_33571();
        ConcussiveBlastBeamEntity laserEntity = new ConcussiveBlastBeamEntity(
                playerEntity.method_37908(), playerEntity,
                (float) damage(playerEntity), effects,
                maxChains, chainRange
        );
        laserEntity.setAbility(this);
        // The beam is drawn from the eye position out to 90 blocks along the method_5828(1.0f)
        // vector. The entity also gets the same eye position and a launch velocity of beamVelocity
        // with zero divergence.
        laserEntity.setBeamEndpoints(eyePos, eyePos.method_1019(playerEntity.method_5828(1.0f).method_1021(90.0)));
        laserEntity.method_33574(eyePos);
        laserEntity.method_24919(playerEntity, playerEntity.method_36455(), playerEntity.method_36454(), 0.0f, beamVelocity, 0.0f);
        playerEntity.method_37908().method_8649(laserEntity);
    }

    @Override
    public List<class_1309> getTeammates(class_1657 playerEntity) {
        // On a class_3218 world the interface's default teammate lookup is used; the loop below
        // runs only in other worlds.
        if (playerEntity.method_37908() instanceof class_3218) {
            return ITeammates.super.getTeammates(playerEntity);
        }
        // client side: work out teammates from the locally known players
        ThematicArmor playerArmor = ThematicHelper.getArmor(playerEntity);
        if(playerArmor == null) return List.of();

        List<class_1309> teammates = new ArrayList<>();
        class_270 playerTeam = playerEntity.method_5781();
        for (class_1657 player : playerEntity.method_37908().method_18456()) {
            if (player == playerEntity) continue;

            ThematicArmor entityArmor = ThematicHelper.getArmor(player);
            if(entityArmor == null) continue;
            boolean sameCollection = playerArmor.getCollection().equals(entityArmor.getCollection());

            class_270 entityTeam = player.method_5781();
            boolean sameTeam = Objects.equals(playerTeam, entityTeam);
            // A player is kept if they wear armor from the same collection, or if both share the
            // same non-null team. For example, two players with different collections and no team
            // are skipped, while two players in the same team with different collections are kept.
            if ((!sameCollection && sameTeam && playerTeam == null) || (!sameCollection && !sameTeam)) continue;
            teammates.add(player);
        }
        return teammates;
    }
}
