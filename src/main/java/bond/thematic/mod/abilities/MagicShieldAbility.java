package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ITeammates;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.LivingTickCallback;
import bond.thematic.api.registries.armors.effect.AbilityEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.Thematic;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;

import org.jetbrains.annotations.NotNull;

/**
 * {@code Magic Shield} — формирует защитный купол вокруг владельца и его союзников,
 * который отталкивает вражеские сущности.
 */
public class MagicShieldAbility extends ThematicAbility implements IPressableAbility, ITeammates {

    /**
     * Хранит время окончания действия купола для каждой цели (игрока и союзников).
     * Ключ — UUID, Значение — время мира, когда купол истечёт.
     */
    private final Map<UUID, Long> activeDomes = new HashMap<>();
    /**
     * Holds the ids whose strike has already happened for the current dome. It is cleared on a new
     * activation and on expiry.
     */
    private final Set<UUID> struckOnce = new HashSet<>();

    public MagicShieldAbility(String id, IAbilityLike.AbilityType type) {
        super(id, type);
        registerDomeTick();
    }

    /* === ОБРАБОТКА АКТИВАЦИИ === */

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 stack) {
        // Устанавливаем кулдаун способности для игрока
        setCooldown(player, cooldown(player));

        // Получаем союзников и добавляем самого игрока
        List<class_1309> allies = getTeammates(player);
        // The list returned by getTeammates must be mutable for this add.
        allies.add(player);

        long now = player.method_37908().method_8510();
        for (class_1309 ally : allies) {
            // Each ally's dome ends at the current world time plus duration(player). Pressing
            // again overwrites any earlier end time.
            activeDomes.put(ally.method_5667(), (long) (now + duration(player)));
            struckOnce.remove(ally.method_5667());
        }
    }

    /* === ПОТИКОВОЕ ОБНОВЛЕНИЕ === */

    private void registerDomeTick() {
        // One global tick listener covering every living entity. The map lookups decide which ones
        // have a dome.
        LivingTickCallback.EVENT.register(living -> {
            // Ленивое обновление
            if (activeDomes.isEmpty()) return;

            // Только на сервере
            if (living.method_37908().field_9236) return;

            UUID id = living.method_5667();
            if (!activeDomes.containsKey(id)) return;

            long worldTime = living.method_37908().method_8510();
            // Expiry happens on the first tick after the end time, so the dome is active through
            // the end time itself.
            if (worldTime > activeDomes.get(id)) {
                // Время закончилось (истекло) - удаляем
                activeDomes.remove(id);
                struckOnce.remove(id);
                return;
            }

            // Если цель — игрок, применяем логику вокруг него
            if (living instanceof class_1657 player) {
                applyLightningShieldEffects(player);
            }

            // Частицы видны всем очевидцам
            spawnDomeParticles(living);
        });
    }

    private void applyLightningShieldEffects(class_1657 player) {
        // — выделяем вражеских игроков/мобов из aoeTargets —
        List<class_1309> targets = AbilityUtils.aoeTargets(player, range(player));
        // составим множество "друзей" (включая самого игрока)
        Set<UUID> allies = getTeammates(player)
                .stream()
                .map(class_1297::method_5667)
                .collect(Collectors.toSet());
        // The owner is added so the push never hits them.
        allies.add(player.method_5667());

        for (class_1309 target : targets) {
            // пропускаем цели-друзья
            if (allies.contains(target.method_5667()))
                continue;

            // применяем push-эффект к «вражеским» сущностям
            AbilityEffects.PUSH_EFFECT.effect(target, player);
        }

        // — накладываем эффект сначала на союзников, потом на игрока —
        for (class_1309 e : getTeammates(player)) {
            // Two-tick ambient effect with no particles, reapplied every tick while the dome
            // lasts.
            e.method_6092(new class_1293(
                    class_1294.field_5907, 2, 1, true, false));
        }
        // для самого игрока — последним
        player.method_6092(new class_1293(
                class_1294.field_5907, 2, 1, true, false));
    }

    private void spawnDomeParticles(class_1309 ally) {
        // The cast is valid because the tick listener has already returned on the client.
        class_3218 world = (class_3218) ally.method_37908();
        class_243 center = ally.method_19538();
        double radius = 2.5;
        for (int i = 0; i < 80; i++) {
            double theta = Thematic.random.nextDouble() * 2 * Math.PI;
            // phi only goes to π/2, so particles cover the upper hemisphere of radius 2.5.
            double phi = Thematic.random.nextDouble() * Math.PI / 2;
            double x = radius * Math.cos(theta) * Math.sin(phi);
            double y = radius * Math.cos(phi);
            double z = radius * Math.sin(theta) * Math.sin(phi);

            double px = center.field_1352 + x;
            double py = center.field_1351 + y;
            double pz = center.field_1350 + z;

            world.method_14199(
                    class_2398.field_11214,
                    px, py, pz,
                    1, 0, 0, 0, 0
            );
            world.method_14199(
                    class_2398.field_11216,
                    px, py, pz,
                    1, 0, 0, 0, 0
            );
        }
    }

    /* === ПРОЧЕЕ === */

    @Override
    public boolean canPress(@NotNull class_1657 p, @NotNull class_1799 s) {
        return getCooldown(p) <= 0 && !p.method_37908().field_9236;
    }

    @Override
    public boolean blockMovement(class_1309 entity) {
        // Блокируем передвижение, если сущность имеет активный купол
        return activeDomes.containsKey(entity.method_5667());
    }
}
