/*
 * Wraps the player in a fire aura while the ability is active and makes their melee hits burn.
 * Each active tick sets nearby living entities alight, damages them and applies a status effect,
 * then spawns a flame vortex. A server-side attack callback adds fire and extra damage to any
 * living target the player hits while active. Range, duration and damage are all read from the
 * ability's per-player values.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.util.AbilityUtils;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;

public class HellfireAbility extends ThematicAbility implements IPressableAbility, ITemporarilyActiveAbility {

    public HellfireAbility(String id, IAbilityLike.AbilityType type) {
        super(id, type);
    }

    @Override
    public void serverEvents() {
        this.registerAttackCallback();
    }

    @Override
    public void onActiveTick(class_1657 player, class_1799 armorStack) {
        this.applyAuraEffects(player);
        this.spawnFlameAuraParticlesServer(player);
    }

    private void registerAttackCallback() {

        // The callback is registered once per instance but fires for every attack by any player,
        // so it filters on this ability being active for the attacker.
        AttackEntityCallback.EVENT.register((player, world, hand, target, hitResult) -> {
            if (!world.field_9236 && AbilityUtils.isActive(player, this.abilityId)) {
                if (target instanceof class_1309) {
                    class_1309 entity = (class_1309) target;
                    entity.method_20803((int) this.duration(player));
                    entity.method_5643(player.method_48923().method_48802(player), (float) this.damage(player));
                }
            }
            // Returns PASS in every case, so the normal attack still proceeds and this damage is
            // added on top.
            return class_1269.field_5811;
        });
    }

    private void applyAuraEffects(class_1657 player) {

        // Runs every active tick, so each target in range is re-ignited and damaged each tick for
        // as long as the aura lasts.
        for (class_1309 entity : AbilityUtils.aoeTargets(player, this.range(player))) {
            entity.method_20803((int) this.duration(player));
            entity.method_5643(player.method_48923().method_48802(player), (float) this.damage(player));
            entity.method_6092(new class_1293(class_1294.field_5909,
                    (int) this.duration(player), 1));
        }

    }

    private void spawnFlameAuraParticlesServer(class_1657 player) {

        // The circle's radius matches the aura range, and the world time is passed in as an int.
        ThematicParticleSystems.FIRE_VORTEX.spawn(player.method_37908(), player.method_19538(),
                new CircleParticle((float) this.range(player), 4f, (int) player.method_37908().method_8510(),
                        class_2398.field_11240));
    }
}
