/*
 * Implements a chained ground pound. A press launches the player upward and stores a count of five
 * slams in the player's data, and a server fall listener performs each slam when the player lands.
 * Each slam damages, confuses and knocks up nearby entities, spawns a particle ring and decrements
 * the count. It then either relaunches the player or clears the flags once the count reaches zero.
 * Cooldown is charged once at launch, not per slam, and the ability also supplies its own armor
 * render layer and a single damage immunity.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.FallCallback;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.registries.armors.armor.client.layer.WreckingBallRenderLayer;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.util.AbilityUtils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_3222;
import net.minecraft.class_6880;
import net.minecraft.class_8110;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class WreckingBallAbility extends ThematicAbility implements IPressableAbility {
    public WreckingBallAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public GeoRenderLayer<ThematicArmor> abilityRenderLayer(ThematicArmorRenderer armorRenderer) {
        return new WreckingBallRenderLayer<>(armorRenderer, getId());
    }

    @Override
    public void onPress(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack) {
        // The parent press runs on both sides, but the slam chain itself is started only on the
        // server.
        super.press(playerEntity, armorStack);

        if (!playerEntity.method_37908().field_9236) {
            executePress(playerEntity, armorStack);
        }
    }

    private void executePress(class_1657 playerEntity, class_1799 armorStack) {
        // canPress does not check isBlocked, so this check is what stops a blocked player from
        // launching.
        if (isBlocked(playerEntity)) return;

        if (!playerEntity.method_37908().field_9236 && getCooldown(playerEntity) <= 0) {
            // Passing getId() matters because the fall listener reads both flags and the count
            // under getId(). A different abilityID would store keys that the listener never reads.
            multiGroundPound(playerEntity, null, 1.65f, getId(), 5);
            incrementCooldown(playerEntity, cooldown(playerEntity));
        }
    }

    @Override
    public List<class_6880<class_8110>> getImmunities(class_1309 living) {
        ArrayList<class_6880<class_8110>> immunities = new ArrayList<>();
        // The immunity list holds a single damage type, taken from the entity's own damage
        // sources.
        immunities.add(living.method_48923().method_48827().method_48793());
        return immunities;
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        FallCallback.EVENT.register(entity -> {
            if(entity instanceof class_3222 playerEntity){
                String stateKey = "groundPoundState" + getId();
                String activeKey = getId() + "IsActive";
                // A slam needs the state flag, the active flag and a positive remaining count, all
                // keyed by this ability's id. If any one of them is missing, the landing is an
                // ordinary fall.
                if(AbilityUtils.getBoolean(playerEntity, stateKey) && AbilityUtils.getBoolean(playerEntity, activeKey) && AbilityUtils.getInteger(playerEntity, "remainingGroundPounds" + getId()) > 0) {
                    int remainingGroundPounds = AbilityUtils.getInteger(playerEntity, "remainingGroundPounds" + getId());

                    AbilityUtils.aoeTargets(playerEntity, (float) range(playerEntity), (float) range(playerEntity), (float) range(playerEntity)).forEach(target -> {
                        target.method_5643(entity.method_48923().method_48802(playerEntity), (float) damage(playerEntity));
                        if (!target.method_6059(ThematicStatusEffects.CONFUSION)) {
                            // Confusion is added only if absent, so a slam never replaces or
                            // refreshes an existing confusion effect.
                            target.method_6092(new class_1293(ThematicStatusEffects.CONFUSION, 25, 1));
                        }
                        target.method_18799(target.method_18798().method_1031(0, 0.75, 0));
                        target.field_6007 = true;
                        target.field_6037 = true;
                    });
                    ThematicParticleSystems.CIRCLE_PARTICLE_SYSTEM.spawn(playerEntity.method_37908(), playerEntity.method_19538(), new CircleParticle(
                            1.25F, 3.0F, 15, class_2398.field_11237
                    ));

                    AbilityUtils.storeInteger(playerEntity, "remainingGroundPounds" + getId(), remainingGroundPounds - 1);

                    // Starting from five, the landings with 5, 4, 3 and 2 remaining relaunch the
                    // player. The landing with 1 remaining stores 0 and clears both flags, so the
                    // chain gives five slams in total.
                    if (remainingGroundPounds - 1 > 0) {
                        relaunchPlayer(playerEntity);
                    } else {
                        AbilityUtils.storeBoolean(playerEntity, stateKey, false);
                        AbilityUtils.storeBoolean(playerEntity, activeKey, false);
                    }
                }
            }
        });
    }

    public void multiGroundPound(class_1657 playerEntity, String animation, float strength, String abilityID, int groundPounds) {
        if (playerEntity.method_37908().field_9236) return;
        if(animation != null) AbilityUtils.triggerAnimation(playerEntity, animation);
        AbilityUtils.storeBoolean(playerEntity, "groundPoundState" + abilityID, true);
        AbilityUtils.storeBoolean(playerEntity, getId() + "IsActive", true);
        AbilityUtils.storeInteger(playerEntity, "remainingGroundPounds" + abilityID, groundPounds);

        playerEntity.method_18799(playerEntity.method_18798().method_1031(0, strength, 0));
        playerEntity.field_6007 = true;
        playerEntity.field_6037 = true;
        // A single scheduled task, 1350 ms after launch, pulls the player down by subtracting a
        // world-derived value from vertical velocity. Relaunches do not schedule this task.
        scheduleTaskMilliseconds("velocity", 1350L, (t) -> {
            playerEntity.method_18799(playerEntity.method_18798().method_1023(0.0D, playerEntity.method_37908().method_31600(), 0.0D));
            playerEntity.field_6007 = true;
            playerEntity.field_6037 = true;
        });
    }

    private void relaunchPlayer(class_3222 playerEntity) {
        // Uses the same 1.65 upward boost that executePress passes to multiGroundPound.
        playerEntity.method_18799(playerEntity.method_18798().method_1031(0, 1.65f, 0));
        playerEntity.field_6007 = true;
        playerEntity.field_6037 = true;
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Cooldown is charged in executePress right after launch, so this check refuses new
        // presses while a chain's cooldown is running.
        return getCooldown(player) <= 0 && !player.method_37908().field_9236;
    }
}
