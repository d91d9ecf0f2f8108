package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ITeammates;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.LivingTickCallback;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.system.CircleParticle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_3218;

import org.jetbrains.annotations.NotNull;

/**
 * Provides teammate-aware area protection and buffs with visual feedback.
 *
 * <p>On activation, this ability strikes teammates and the caster with visual
 * lightning, heals them, applies Speed and Regeneration, clears harmful effects
 * from players, and applies Resistance for the ability's duration.</p>
 *
 * <h3>Affected Entities</h3>
 * <ul>
 *     <li><strong>Teammates and Caster:</strong> Visual lightning, healing, Speed, Regeneration, Resistance I</li>
 *     <li><strong>Other Entities Within Range:</strong> Visual lightning, Blindness, knockback away from the caster</li>
 * </ul>
 *
 * <h3>Multiplayer Safe</h3>
 * <p>Uses teammate detection from {@link ITeammates} to keep allies out of the hostile effects.
 * The lightning is purely visual - no real block changes.</p>
 *
 * <h3>Technical Behavior</h3>
 * <ul>
 *     <li>Helix particles spawn around protected entities for the ability's duration</li>
 *     <li>No clearing of effects for other entities</li>
 * </ul>
 */
public class FamilialProtectionAbility extends ThematicAbility implements IPressableAbility, ITeammates {

    /**
     * Entries are only removed by the tick handler once world time passes the end tick; an entity
     * that stops ticking keeps its entry.
     */
    private final Map<UUID, Long> activeHelixes = new HashMap<>(); // key: entity UUID, value: end tick
    private static final double KNOCKBACK_STRENGTH = 1.5; // horizontal
    private static final double KNOCKBACK_VERTICAL = 0.5; // vertical
    private static final int RESISTANCE_AMPLIFIER = 0;

    public FamilialProtectionAbility(String id, IAbilityLike.AbilityType type) {
        super(id, type);
    }

    @Override
    public void serverEvents() {
        registerHelixTick();
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 stack) {
        if (!player.method_37908().field_9236 && getCooldown(player) <= 0.0) {
            execute(player);
            setCooldown(player, cooldown(player));
        }
    }

    private void execute(class_1657 player) {
        List<class_1309> allies = getTeammates(player);
        // The caster is added to the teammate list so it gets the ally effects and is excluded
        // from the hostile pass by UUID.
        allies.add(player);

        long currentTime = player.method_37908().method_8510();

        for (class_1309 ally : allies) {
            strikeLightningVisualOnly(ally);
            applyAllyEffects(ally, player);
            // Re-activating overwrites the end tick, so the helix runs from the latest activation
            // rather than stacking.
            activeHelixes.put(ally.method_5667(), (long) (currentTime + duration(player)));
        }

        // Membership is checked by UUID, so an ally found again in the area query is skipped even
        // when it is a different object reference.
        Set<UUID> allyUUIDs = allies.stream()
                .map(class_1297::method_5667)
                .collect(Collectors.toSet());

        List<class_1309> nearby = player.method_37908().method_8390(
                class_1309.class,
                player.method_5829().method_1014(range(player)),
                e1 -> e1 != player
        );

        for (class_1309 e : nearby) {
            if (allyUUIDs.contains(e.method_5667())) continue;

            strikeLightningVisualOnly(e);
            e.method_6092(new class_1293(class_1294.field_5919, (int) duration(player), 0));

            double dx = e.method_23317() - player.method_23317();
            double dz = e.method_23321() - player.method_23321();
            // The 0.1 floor stops a division by zero when an entity stands directly on the caster;
            // such an entity is still pushed along whatever small offset it has.
            double dist = Math.max(0.1, Math.sqrt(dx * dx + dz * dz));
            // Direction is normalised, so every pushed entity gets the same horizontal speed of
            // 1.5 regardless of distance; for example dx 3, dz 4 gives dist 5 and a push of (0.9,
            // 0.5, 1.2).
            e.method_5762((dx / dist) * KNOCKBACK_STRENGTH, KNOCKBACK_VERTICAL, (dz / dist) * KNOCKBACK_STRENGTH);
            e.field_6037 = true; // sync knockback to the client
        }
    }

    private void applyAllyEffects(class_1309 target, class_1657 owner) {
        if (target instanceof class_1657 player) {
            List<class_1291> toRemove = player.method_6026().stream()
                    .map(class_1293::method_5579)
                    .filter(effectType -> !effectType.method_5573())
                    .toList();
            for (class_1291 effect : toRemove) {
                player.method_6016(effect);
            }
        }

        // Heal amount is the damage stat divided by 50, taken from the target's own stats, not the
        // caster's; a damage of 100 heals 2.
        target.method_6025((float) damage(target) / 50);

        int amp = (int) amplifier(target);

        // Speed and Regeneration use the target's amplifier but last for the owner's duration.
        target.method_6092(new class_1293(class_1294.field_5904, (int) duration(owner), amp));
        target.method_6092(new class_1293(class_1294.field_5924, (int) duration(owner), amp));
        target.method_6092(new class_1293(class_1294.field_5907, (int) duration(owner), 0));
    }

    private void strikeLightningVisualOnly(class_1309 target) {
        class_3218 world = (class_3218) target.method_37908();
        class_1538 bolt = new class_1538(class_1299.field_6112, world);
        bolt.method_24203(target.method_23317(), target.method_23318(), target.method_23321());
        // The bolt is flagged as cosmetic before spawning so it does not damage or ignite.
        bolt.method_29498(true);
        world.method_8649(bolt);
    }

    private void registerHelixTick() {
        LivingTickCallback.EVENT.register(living -> {
            // Cheap early exit: this runs for every living entity each tick, so an empty map skips
            // all work.
            if (activeHelixes.isEmpty()) return;
            // The map only holds server-set end ticks, so client ticks are ignored.
            if (living.method_37908().field_9236) return;
            // if not in this helix map, skip
            UUID id = living.method_5667();
            Long endTime = activeHelixes.get(id);
            if (endTime == null) return;
            long worldTime = living.method_37908().method_8510();

            // Strictly greater, so the particles still spawn on the end tick itself.
            if (worldTime > endTime) {
                activeHelixes.remove(id);
                return;
            }

            ThematicParticleSystems.HELIX_SYSTEM.spawn(
                    living.method_37908(),
                    living.method_19538().method_1031(0, 1, 0),
                    new CircleParticle(2.0f, 3.0f, 1, class_2398.field_29644)
            );

        });
    }

    @Override
    public boolean blocksAbilityKeys() {
        return false;
    }

    @Override
    public boolean isUltimate() {
        return true;
    }
}
