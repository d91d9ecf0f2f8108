/*
 * A press ability that throws a burst of 8 lightning projectiles from the hand, each in a randomly
 * jittered direction around where the player is looking. onPress triggers the throw animation,
 * spawns the burst, plays a sound, and sets the cooldown. It then sets the "runningAnim" flag,
 * which blocks movement until a task scheduled for 590 ms later clears it. isBlocked asks the
 * entity's speed component, and onPress stops early when that component says performance should be
 * limited.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.bars.SpeedComponent;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.entity.living.LightningThrowEntity;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Directions are built from yaw and pitch. Projectile entities are spawned only in a server world.
 */
public class LightningThrowAbility extends ThematicAbility implements IPressableAbility {

    public LightningThrowAbility(@NotNull String abilityId, IAbilityLike.AbilityType abilityType) {
        super(abilityId, abilityType);
    }

    /**
     * Makes 8 projectiles from one start point. Each has its own random yaw and pitch offset and a
     * speed from 3.0 up to 3.3.
     */
    public void createTightBurstPattern(@NotNull class_1657 playerEntity) {
        // Базовые параметры
        int projectileCount = 8;
        // This is in degrees, so each axis offset falls within [-2, 2).
        float maxSpread = 4.0f;

        // Рассчитать позицию руки
        class_243 handPos = calculateHandPosition(playerEntity, true);
        // If calculateHandPosition returns null, the burst starts from the player's eye position.
        if (handPos == null) {
            handPos = playerEntity.method_33571();
        }

        for (int i = 0; i < projectileCount; i++) {
            // Генерация случайного распространения
            float horizontalSpread = (Thematic.random.nextFloat() - 0.5f) * maxSpread;
            float verticalSpread = (Thematic.random.nextFloat() - 0.5f) * maxSpread;

            // Вычисляем направление разброса
            class_243 direction = calculateSpreadDirection(playerEntity, horizontalSpread, verticalSpread);

            // The direction is only null when the player is null. In that case no projectile is
            // made.
            if (direction != null) {
                // Создание молниеносного снаряда
                createLightningProjectile(playerEntity, handPos, direction,3.0f + Thematic.random.nextFloat() * 0.3f);
            }
        }
    }

    @Nullable
    class_243 calculateSpreadDirection(@Nullable class_1657 playerEntity, float horizontalSpreadDegrees, float verticalSpreadDegrees) {
        if (playerEntity == null) return null;

        // Получаем текущие углы взгляда игрока в градусах
        float playerYaw = playerEntity.method_36454();
        float playerPitch = playerEntity.method_36455();

        // Вычисляем новые углы с учетом разброса
        float newYaw = playerYaw + horizontalSpreadDegrees;
        float newPitch = playerPitch + verticalSpreadDegrees;

        // Преобразуем углы в радианы для тригонометрических функций
        float yawRad = (float) Math.toRadians(-newYaw); // Отрицательное значение для согласованности с Minecraft
        float pitchRad = (float) Math.toRadians(-newPitch);

        // Вычисляем компоненты вектора направления
        float horizontalLength = (float) Math.cos(pitchRad);
        // With yaw 0, x is 0 and z is 1, which is +Z. With yaw 90, yawRad is -π/2, so x is -1,
        // which is -X.
        double x = Math.sin(yawRad) * horizontalLength;
        // With pitch 30 (looking down), y = sin(-30°) = -0.5 and horizontalLength = cos 30° ≈
        // 0.866. The result already has unit length.
        double y = Math.sin(pitchRad);
        double z = Math.cos(yawRad) * horizontalLength;

        // Создаем и нормализуем вектор направления
        return new class_243(x, y, z).method_1029();
    }

    void createLightningProjectile(@Nullable class_1657 playerEntity, @Nullable class_243 position, @Nullable class_243 direction, float speed) {
        // Any null argument makes this a silent no-op.
        if (playerEntity == null || position == null || direction == null) return;

        class_1937 world = playerEntity.method_37908();
        // Returns on the client, so projectiles only come into being on the server.
        if (!(world instanceof class_3218)) return;

        // Создание объекта LightningThrowEntity
        LightningThrowEntity lightningEntity = new LightningThrowEntity(
                world,
                playerEntity,
                (float) damage(playerEntity),  // Доступ к урону из способности
                1.0F, 1.0F, 1.0F
        );

        // Установка позиции и скорости снаряда
        lightningEntity.method_5814(position.field_1352, position.field_1351, position.field_1350);
        // Velocity is the unit direction times speed. For example, speed 3.15 gives a magnitude of
        // 3.15 blocks per tick.
        lightningEntity.method_18800(direction.field_1352 * speed, direction.field_1351 * speed, direction.field_1350 * speed);

        // Спавн Сущности
        world.method_8649(lightningEntity);
    }

    @Override
    public boolean isBlocked(@Nullable class_1309 livingEntity) {
        // A null entity counts as blocked. Otherwise, a current speed below 1.0 blocks the
        // ability.
        if (livingEntity == null) return true;
        // Get the speed component from the living entity
        SpeedComponent speedComponent = EntityComponents.SPEED.get(livingEntity);
        return speedComponent.getCurrentSpeed() < 1.0;
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Only the cooldown is checked here. The speed check is left to isBlocked.
        return getCooldown(player) <= 0;
    }

    @Override
    public boolean blockMovement(class_1309 livingEntity) {
        // Movement stays blocked while the throw's running animation flag is set.
        if (AbilityUtils.getBoolean(livingEntity, "runningAnim")) return true;

        return super.blockMovement(livingEntity);
    }

    @Override
    public void onPress(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack) {
        // Check if the speed component should limit performance
        SpeedComponent speedComponent = EntityComponents.SPEED.get(playerEntity);
        // Returns before the cooldown is set, so a limited press costs no cooldown.
        if (speedComponent.shouldLimitPerformance()) return;

        // Trigger the throw animation
        AbilityUtils.triggerAnimation(playerEntity, "lightning_throw");

        // Create lightning projectile pattern
        createTightBurstPattern(playerEntity);

        // Play throw sound
        class_1937 world = playerEntity.method_37908();
        // The sound plays at the player's coordinates, at volume 0.5 and pitch 1.
        world.method_43128(null, playerEntity.method_23317(), playerEntity.method_23318(), playerEntity.method_23321(),
                class_3417.field_14865, class_3419.field_15248, 0.5f, 1f);

        // Set cooldown
        AbilityUtils.setCooldown(playerEntity, (long) cooldown(playerEntity), getId());

        // Set running animation state
        AbilityUtils.storeBoolean(playerEntity, "runningAnim", true);

        //Complete Running Animation after 590 ms
        scheduleTaskMilliseconds("runningAnim", 590, (server) -> {
            // The scheduled task clears the flag, so blockMovement stops blocking after about 590
            // ms.
            AbilityUtils.storeBoolean(playerEntity, "runningAnim", false);
        });
    }
}
