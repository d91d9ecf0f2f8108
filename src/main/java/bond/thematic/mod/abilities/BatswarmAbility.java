/*
 * Spawns a swarm of angry bats around the player on each active tick and applies area damage and
 * effects through the shared AOE interfaces. Bats are tracked per player as entity UUIDs in
 * batsByPlayer. Each tick removes bats that are gone or dead before topping the swarm up toward
 * MAX_BATS. The finisher methods supply particles and effects for the closing hit, and the angry
 * bats themselves are excluded from the area effects.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAOEDamageAbility;
import bond.thematic.api.ability.IAOEFinisherAbility;
import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.stat.Stats;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.entity.ThematicEntities;
import bond.thematic.mod.entity.living.AngryBatEntity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3218;

public class BatswarmAbility extends ThematicAbility
    implements IPressableAbility, IAOEDamageAbility, IAOEFinisherAbility {

    /**
     * Upper limit on tracked live bats per player.
     */
    private static final int MAX_BATS = 60;
    /** Bats spawned by each player, keyed by the player's UUID. */
    private final Map<UUID, Set<UUID>> batsByPlayer = new HashMap<>();

    /**
     * Creates the player's set on first use; sets are never removed from the map, only emptied of
     * dead bats.
     */
    private Set<UUID> batsOf(class_1657 player) {
        return batsByPlayer.computeIfAbsent(player.method_5667(), k -> new HashSet<>());
    }

    public BatswarmAbility(String id) {
        super(id, IAbilityLike.AbilityType.PRESS);
        // Sets the ability's effect on three stats: attack 20, defense 5, utility 10.
        this.effectedStats.put(Stats.ATTACK, 20);
        this.effectedStats.put(Stats.DEFENSE, 5);
        this.effectedStats.put(Stats.UTILITY, 10);
    }

    @Override
    public void onActiveTick(class_1657 player, class_1799 armorStack) {
        // The cast assumes the active tick runs with a server world.
        class_3218 serverWorld = (class_3218) player.method_37908();

        // Clean up dead or invalid bats
        Set<UUID> bats = batsOf(player);
        // A UUID is dropped if the world no longer finds the entity or finds it dead, so killed
        // bats free slots for new ones.
        bats.removeIf(id -> serverWorld.method_14190(id) == null || !serverWorld.method_14190(id).method_5805());

        // Spawn up to two bats per tick
        int toSpawn = Math.min(2, MAX_BATS - bats.size());
        for (int i = 0; i < toSpawn; i++) {
            spawnBat(serverWorld, player);
        }

        applyAOEDamageAndEffects(player);
    }

    @Override
    public void spawnFinisherParticles(class_1657 player) {
        ThematicParticleSystems.THICK_SMOKE_BOMB_SYSTEM.spawn(
            player.method_37908(),
            player.method_19538().method_1031(0, 1, 0),
            new CircleParticle(0, 6, 60, ThematicParticleTypes.THICK_SMOKE)
        );
    }

    public void spawnBat(class_3218 serverWorld, class_1657 playerEntity) {
        AngryBatEntity angryBatEntity = new AngryBatEntity(playerEntity.method_37908(), playerEntity);
        angryBatEntity.setOwner(playerEntity);

        // Places the bat within one block of the player on x and z, and between one and two blocks
        // above the player's position.
        angryBatEntity.method_30634(
                playerEntity.method_23317() + (Thematic.random.nextFloat() * 2 - 1),
                playerEntity.method_23318() + Thematic.random.nextFloat() + 1,
                playerEntity.method_23321() + (Thematic.random.nextFloat() * 2 - 1)
        );

        serverWorld.method_8649(angryBatEntity);
        // Only bats spawned here are recorded, so other bats never count toward the limit.
        batsOf(playerEntity).add(angryBatEntity.method_5667());
    }

    @Override
    public List<class_1293> getAOEStatusEffects(class_1657 player, class_1309 target) {
        // Stun 30, the second effect 25 and the third 80, each a duration passed to the effect
        // constructor.
        return Arrays.asList(
            new class_1293(ThematicStatusEffects.STUN, 30),
            new class_1293(ThematicStatusEffects.field_38092, 25),
            new class_1293(ThematicStatusEffects.field_5909, 80)
        );
    }

    @Override
    public boolean shouldAffectTarget(class_1657 player, class_1309 target) {
        // Excludes angry bats from the area effects so the swarm is not hit by its own attack.
        return target.method_5864() != ThematicEntities.ANGRY_BAT_ENTITY;
    }

    @Override
    public CircleParticle getFinisherParticleData(class_1657 player) {
        return new CircleParticle(4, 10, 32, ThematicParticleTypes.SMOKE_PARTICLE);
    }

    @Override
    public List<class_1293> getFinisherStatusEffects(class_1657 player, class_1309 target) {
        return Arrays.asList(
            new class_1293(ThematicStatusEffects.IMMOBILE, 70),
            new class_1293(ThematicStatusEffects.field_5919, 70)
        );
    }

    @Override
    public boolean stunImmunity(class_1309 livingEntity) {
        return true;
    }

    @Override
    public boolean isUltimate() {
        return true;
    }
}
