/*
 * A ground-pound variant with a lightning landing. onPress calls groundPound with the "tremor"
 * animation and this ability's id, then adds cooldown. On a server player's fall, the FallCallback
 * handler acts only if the player's "inAir"+id flag is true. It then damages, shocks and launches
 * every target in range, draws a ring of shock particles, and spawns a ring of 32 shockwave
 * entities. The spawnAOEDOTCloud overloads all end in the first one; missing arguments default to
 * the player's position, a lifetime of 30 and 8 bolts.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.callbacks.FallCallback;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.entity.living.LightningShockwaveEntity;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.NotNull;

/**
 * Inherits the ground-pound behaviour and overrides the landing, animation name, blocking and
 * press checks.
 */
public class LightningSlamAbility extends GroundPoundAbility {

    public LightningSlamAbility(String abilityId, IAbilityLike.AbilityType abilityType) {
        super(abilityId, abilityType);
    }

    /**
     * Spawns numBolts shockwave entities at one centre point, with directions spread evenly around
     * a horizontal circle. The method only runs on the server, because entities must not be
     * spawned by the client world. The sound plays once per call, not once per bolt.
     */
    public static void spawnAOEDOTCloud(class_1657 playerEntity, class_243 pos, class_243 offset, float damage, int lifetime, int numBolts) {
        // Исключительно на стороне сервера

        if (playerEntity.method_37908().field_9236) return;

        // Воспроизведение звуков
        playerEntity.method_37908().method_8396(null, playerEntity.method_24515(), class_3417.field_14956, class_3419.field_15252, 1f, 1f);

        // Спавн ударных волн по кругу
        for (int i = 0; i < numBolts; i++) {
            // This is the angle of an even slice plus up to 0.05 rad of jitter. With numBolts 8
            // and i 2, the angle is about 2π·2/8 = π/2, so dirX is about 0 and dirZ is about 1. If
            // numBolts is zero, the loop never runs, so nothing divides by zero.
            double angle = 2 * Math.PI * i / numBolts + Thematic.random.nextFloat() * 0.05; // Небольшое случайное смещение
            float dirX = (float) Math.cos(angle);
            float dirZ = (float) Math.sin(angle);

            // Центр и направление ударной волны
            class_243 centerPos = pos.method_1031(offset.field_1352, offset.field_1351 + 0.2, offset.field_1350);
            // cos and sin already give a unit vector on the XZ plane, so normalizing leaves its
            // length at 1. The Y part stays 0, so the waves travel flat.
            class_243 direction = new class_243(dirX, 0, dirZ).method_1029();

            // Создаем ударную волну
            LightningShockwaveEntity shockwaveEntity = new LightningShockwaveEntity(playerEntity.method_37908());
            shockwaveEntity.method_5814(centerPos.field_1352, centerPos.field_1351, centerPos.field_1350);
            shockwaveEntity.method_18799(direction);
            // The fall handler passes duration(player) cast to int here, so the ability's duration
            // sets how long each wave lives.
            shockwaveEntity.maxLifetime = lifetime; // Настройка пользовательского времени жизни
            // The waves take the caster's entity colour.
            shockwaveEntity.setColor(ThematicHelper.getEntityColor(playerEntity));
            playerEntity.method_37908().method_8649(shockwaveEntity);
        }
    }

    /**
     * Uses the player's current position as the base point.
     */
    public static void spawnAOEDOTCloud(class_1657 playerEntity, class_243 offset, float damage, int lifetime, int numBolts) {
        spawnAOEDOTCloud(playerEntity, playerEntity.method_19538(), offset, damage, lifetime, numBolts);
    }

    /**
     * Uses the default lifetime of 30 and 8 bolts at the given point.
     */
    public static void spawnAOEDOTCloud(class_1657 playerEntity, class_243 pos, class_243 offset, float damage) {
        spawnAOEDOTCloud(playerEntity, pos, offset, damage, 30, 8);
    }

    /**
     * Uses the player's position, a lifetime of 30 and 8 bolts.
     */
    public static void spawnAOEDOTCloud(class_1657 playerEntity, class_243 offset, float damage) {
        spawnAOEDOTCloud(playerEntity, playerEntity.method_19538(), offset, damage, 30, 8);
    }

    @Override
    public void serverEvents() {
        // The handler is registered once per call to serverEvents. Only ServerPlayer entities pass
        // the instanceof check.
        FallCallback.EVENT.register((entity) -> {
            if (entity instanceof class_3222 playerEntity) {
                // The flag is keyed by ability id, so several ground-pound abilities do not share
                // state. It is cleared before the effects run, so one stored true gives exactly
                // one landing burst. A fall with the flag false returns at once.
                if (AbilityUtils.getBoolean(playerEntity, "inAir" + getId())) {
                    AbilityUtils.storeBoolean(playerEntity, "inAir" + getId(), false);
                } else {
                    return;
                }

                // The range value is used for all three box dimensions, giving a cube around the
                // player.
                AbilityUtils.aoeTargets(playerEntity, (float) range(playerEntity), (float) range(playerEntity), (float) range(playerEntity))
                        .forEach(target -> {
                            // Применить шоковые повреждения
                            target.method_5643(entity.method_48923().method_48802(playerEntity), (float) damage(playerEntity));

                            // Шок эффект, если сущность пока не испытала этого
                            if (!target.method_6059(ThematicStatusEffects.SHOCK)) {
                                // Shock lasts 30 ticks at amplifier 1. It is only added when
                                // absent, so an existing shock is not refreshed or stacked.
                                target.method_6092(new class_1293(ThematicStatusEffects.SHOCK, 30, 1));
                            }

                            // Подбрасываем цель в воздух
                            target.method_18799(target.method_18798().method_1031(0, 0.75, 0));
                            // Adding 0.75 to the current Y velocity keeps the target's horizontal
                            // motion. This flag marks the target's new velocity as changed.
                            target.field_6007 = true;
                            // The caster's own velocity flag is set once for each target hit.
                            playerEntity.field_6037 = true;
                        });

                // Частицы круга
                ThematicParticleSystems.CIRCLE_PARTICLE_SYSTEM.spawn(playerEntity.method_37908(), playerEntity.method_19538(),
                        new CircleParticle(0.25f, 3, 64, ThematicParticleTypes.SHOCK_PARTICLE)
                );

                // Спавн громового облака
                spawnAOEDOTCloud(playerEntity, class_243.field_1353, 0.1f, (int) duration(playerEntity), 32);
            }
        });
    }

    @Override
    public String getAnimation() {
        // onPress passes this name on to groundPound.
        return "tremor";
    }

    @Override
    public void onPress(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack) {
        // Выходим, если способность заблокирована
        if (isBlocked(playerEntity)) return;

        // Делаем наземные удары
        groundPound(playerEntity, getAnimation(), 1, getId());

        // Cooldown is added only after a press that was not blocked.
        incrementCooldown(playerEntity, cooldown(playerEntity));
    }

    /**
     * Requires the player to be on the ground; a player in the air is always blocked. Otherwise
     * the parent's checks decide.
     */
    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // Невозможно активировать эту способность в воздухе.
        if (!livingEntity.method_24828()) return true;

        // Иначе проверяем условия блокировки родителя
        return super.isBlocked(livingEntity);
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Presses are accepted only on the server and only when the cooldown has run out.
        return getCooldown(player) <= 0 && !player.method_37908().field_9236;
    }
}
