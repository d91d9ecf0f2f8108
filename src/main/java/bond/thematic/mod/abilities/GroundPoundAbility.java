/*
 * Ground-pound press ability. A press while not blocked launches the player upward, sets a
 * per-player "inAir"+id flag and schedules a downward pull. While the flag is set, the next
 * FallCallback damages, confuses and lifts every entity from aoeTargets and spawns a particle
 * ring. groundPound is static and takes the id and animation as arguments, so the flag key follows
 * the caller's id. The cooldown rises on a press, and onTick lowers it on cooldown ticks;
 * shouldTick enables ticking only on the server side while cooldown is positive.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ServerTimer;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.FallCallback;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.util.AbilityUtils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_6880;
import net.minecraft.class_8110;

import org.jetbrains.annotations.NotNull;

public class GroundPoundAbility extends ThematicAbility implements IPressableAbility, ITickableAbility {

    public GroundPoundAbility(String id, IAbilityLike.AbilityType type) {
        super(id, type);
    }


    public static void groundPound(class_1657 playerEntity, String animationName, float height, String id) {
        if(playerEntity.method_37908().field_9236) return;
        // A null animationName skips the animation; the jump still happens.
        if(animationName != null) AbilityUtils.triggerAnimation(playerEntity, animationName);
        AbilityUtils.storeBoolean(playerEntity, "inAir" + id, true);
        // Adds height to the current vertical velocity. For example, 1.5 from executePress is
        // added on top of whatever the player already had.
        playerEntity.method_18799(playerEntity.method_18798().method_1031(0, height, 0));
        playerEntity.field_6007 = true;
        playerEntity.field_6037 = true;
        // Pull the player back down after the jump
        ServerTimer.INSTANCE.scheduleMilliSeconds("down_" + playerEntity.method_5845(), 1350, (server) -> {
            // After 1350 ms, vertical velocity drops by the world's method_31600() value.
            playerEntity.method_18799((playerEntity.method_18798().method_1023(0, playerEntity.method_37908().method_31600(), 0)));
            playerEntity.field_6007 = true;
            playerEntity.field_6037 = true;
        });
        // After 2000 ms the flag is cleared even if no fall was seen, so a landing after that
        // deals no area effect.
        ServerTimer.INSTANCE.scheduleMilliSeconds("air_" + playerEntity.method_5845(), 2000, (server) -> AbilityUtils.storeBoolean(playerEntity, "inAir" + id, false));
    }

    @Override
    public List<class_6880<class_8110>> getImmunities(class_1309 livingEntity) {
        List<class_6880<class_8110>> immunitiesList = new ArrayList<>();
        // The immunity covers the source from method_48827(), fetched per entity on each call.
        class_1282 damageTypeRegistryEntry = livingEntity.method_48923().method_48827();
        class_6880<class_8110> damageTypeRegistryEntry1 = damageTypeRegistryEntry.method_48793();
        immunitiesList.add(damageTypeRegistryEntry1);
        return immunitiesList;
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        FallCallback.EVENT.register(playerEntity -> {
            // Only class_3222 players qualify. The flag is cleared before the effects run, so one
            // landing triggers the area effect once.
            if(playerEntity instanceof class_3222 serverPlayerEntity && AbilityUtils.getBoolean(serverPlayerEntity, "inAir" + getId())) {
                AbilityUtils.storeBoolean(serverPlayerEntity, "inAir" + getId(), false);
                AbilityUtils.aoeTargets(serverPlayerEntity, (float) range(serverPlayerEntity), (float) range(serverPlayerEntity), (float) range(serverPlayerEntity)).forEach(entity -> {
                    // Each target takes damage(...) from the user's own source.
                    entity.method_5643(playerEntity.method_48923().method_48802(serverPlayerEntity), (float) damage(serverPlayerEntity));
                    // Existing CONFUSION is not refreshed or replaced.
                    if(!entity.method_6059(ThematicStatusEffects.CONFUSION)) entity.method_6092(new class_1293(ThematicStatusEffects.CONFUSION, (int) duration(serverPlayerEntity), 1));
                    // Adds 0.75 to each target's vertical velocity.
                    entity.method_18799(entity.method_18798().method_1031(0.0, 0.75, 0.0));
                    entity.field_6007 = true;
                    entity.field_6037 = true;
                });
                particleEffects(serverPlayerEntity);
            }
        });
    }

    public void particleEffects(class_3222 playerEntity) {
        ThematicParticleSystems.CIRCLE_PARTICLE_SYSTEM.spawn(playerEntity.method_37908(), playerEntity.method_19538(), new CircleParticle(1.25f, 4f, 35, class_2398.field_11237));
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // Blocked whenever method_24828() is false.
        return !livingEntity.method_24828();
    }

    @Override
    public void onPress(@NotNull class_1657 playerEntity, @NotNull class_1799 stack) {
        if(playerEntity.method_37908().field_9236) return;

        executePress(playerEntity, stack);
    }

    private void executePress(class_1657 playerEntity, class_1799 stack) {
        if (playerEntity.method_37908().field_9236) return;

        // With no remaining cooldown, pounds at height 1.5 and adds cooldown(player) truncated to
        // int; for example, 40.7 adds 40. A press during cooldown does nothing.
        if (getCooldown(playerEntity) <= 0) {
            groundPound(playerEntity, getAnimation(), 1.5f, getId());
            incrementCooldown(playerEntity, (int) cooldown(playerEntity));
        }
    }

    public String getAnimation() {
        return "groundpound";
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        return getCooldown(player) > 0 && !player.method_37908().field_9236;
    }

    @Override
    public void onTick(@NotNull class_1657 player, class_1799 armorStack, boolean cooldownTick) {
        // Decrements only on ticks flagged as cooldown ticks, and only while shouldTick holds.
        if(cooldownTick) decrementCooldown(player);
    }

    @Override
    public class_2561 pressError() {
        return class_2561.method_43471("thematic.ability.error.ground_pound").method_27692(class_124.field_1061);
    }

    @Override
    public boolean canPress(@NotNull class_1657 entity, @NotNull class_1799 stack) {
        // Requires not blocked, cooldown at or below 0, and a world without field_9236.
        return !isBlocked(entity) && getCooldown(entity) <= 0 && !entity.method_37908().field_9236;
    }
}
