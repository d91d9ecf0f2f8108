/*
 * Runs a temporarily active ultimate that works only while the player has a PowerChargeAbility
 * with a non-null corps type. On activation it puts an enchanted embrace_fear item in each nearby
 * target's head slot. On each active tick it applies an effect, deals damage and removes GROUNDED.
 * Activation also stores a countdown under FEAR_EFFECT_KEY in each target's persistent data. The
 * living-tick listener from serverEvents lowers that countdown and, at zero, puts back the head
 * item kept in ORIGINAL_HEAD_STACKS, so that listener must be registered for targets to get their
 * items back.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.corp.CorpsType;
import bond.thematic.api.callbacks.LivingTickCallback;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.registries.armors.armor.client.layer.FearEffectRenderLayer;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ability.PersistentDataComponent;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.system.DomeParticleData;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1893;
import net.minecraft.class_2394;
import net.minecraft.class_2497;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class EmbraceFearAbility extends ThematicAbility implements ITemporarilyActiveAbility {
    /**
     * Key of the per-entity countdown in PersistentDataComponent; the tick listener acts on it
     * only when it holds a class_2497 integer.
     */
    public static final String FEAR_EFFECT_KEY = "fear_effect";
    /**
     * Shared by all players and keyed by target UUID. Because it is filled with putIfAbsent, a
     * target hit twice before its countdown ends keeps its first recorded item rather than the
     * embrace_fear item. An entry is removed only when that target's countdown reaches zero on the
     * server.
     */
    private static final Map<UUID, class_1799> ORIGINAL_HEAD_STACKS = new HashMap<>();

    public EmbraceFearAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onActiveTick(class_1657 playerEntity, class_1799 armorStack) {
        // Targets are gathered again on every tick, so entities that enter or leave
        // range(playerEntity) are picked up or dropped. Without a PowerChargeAbility that has a
        // corps type, the whole tick does nothing.
        List<class_1309> targets = AbilityUtils.aoeTargets(playerEntity, range(playerEntity));
        ThematicAbility chargeAbility = ThematicHelper.getInstanceOf(playerEntity, PowerChargeAbility.class);

        // Get the corps type from charge ability
        if (chargeAbility instanceof PowerChargeAbility powerCharge && powerCharge.getCorpsType() != null) {

            for (class_1309 target : targets) {
                // Reapplied on every tick with a duration argument of 30 and the ability's
                // amplifier, so the effect lasts while the target stays in range and runs out soon
                // after it leaves.
                target.method_6092(new class_1293(
                        ThematicStatusEffects.field_5902,
                        30,
                        (int) amplifier(playerEntity))
                );

                target.method_5643(playerEntity.method_48923().method_48802(playerEntity), (float) damage(playerEntity));

                if (target.method_6059(ThematicStatusEffects.GROUNDED)) {
                    target.method_6016(ThematicStatusEffects.GROUNDED);
                }

                // Spawn dome particles every 5 ticks
                if (playerEntity.field_6012 % 5 == 0) {
                    // The check uses the player's field_6012, so every target gets a dome on the
                    // same ticks, one tick in five.
                    spawnDomeParticle(playerEntity, target);
                }
            }
        }
    }

    @Override
    public void onActivate(class_1657 playerEntity, class_1799 armorStack) {
        List<class_1309> targets = AbilityUtils.aoeTargets(playerEntity, range(playerEntity));
        ThematicAbility chargeAbility = ThematicHelper.getInstanceOf(playerEntity, PowerChargeAbility.class);

        // Get the corps type from charge ability
        if (chargeAbility instanceof PowerChargeAbility powerCharge && powerCharge.getCorpsType() != null) {
            for (class_1309 target : targets) {
                // A fresh stack is built for each target and carries field_9113 and field_9109,
                // each at level 1.
                class_1799 itemStack = ItemRegistry.getItem(new class_2960("thematic", "embrace_fear")).method_7854();
                itemStack.method_7978(class_1893.field_9113, 1);
                itemStack.method_7978(class_1893.field_9109, 1);
                // The current head item is recorded before it is overwritten.
                ORIGINAL_HEAD_STACKS.putIfAbsent(target.method_5667(), target.method_6118(class_1304.field_6169));
                target.method_5673(class_1304.field_6169, itemStack);

                PersistentDataComponent dataComponent = EntityComponents.PERSISTENT_DATA_COMPONENT.getNullable(target);
                // An entity without the component still gets the item swapped in, but it never
                // gets a countdown, so the tick listener never restores its head slot.
                if (dataComponent == null) continue;

                // Activating again overwrites the countdown with a fresh duration, which extends
                // the effect rather than stacking it.
                dataComponent.set(FEAR_EFFECT_KEY, class_2497.method_23247((int) duration(playerEntity)));
            }
        }
    }

    @Override
    public void onDeactivate(class_1657 player, class_1799 armorStack) {
        // Only the interface default runs here. Countdowns and map entries stay in place and keep
        // running down after deactivation.
        ITemporarilyActiveAbility.super.onDeactivate(player, armorStack);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();

        // Runs for every living entity, not only targets; entities without the component or the
        // key return at once.
        LivingTickCallback.EVENT.register(entity -> {
            PersistentDataComponent dataComponent = EntityComponents.PERSISTENT_DATA_COMPONENT.getNullable(entity);
            if (dataComponent == null) return;

            Object fearEffect = dataComponent.get(FEAR_EFFECT_KEY);
            if (fearEffect == null) return;

            if (fearEffect instanceof class_2497 nbtInt) {
                // The count drops by one per callback, and at zero the key is removed and the head
                // slot gets back its earlier item. A duration of 100 keeps the item on for about 101 ticks.
                // Only the server holds the earlier items; a client empties its copy of the slot.
                if (nbtInt.method_10701() <= 0) {
                    dataComponent.remove(FEAR_EFFECT_KEY);
                    class_1799 original = entity.method_37908().field_9236 ? null : ORIGINAL_HEAD_STACKS.remove(entity.method_5667());
                    entity.method_5673(class_1304.field_6169, original != null ? original : class_1799.field_8037);
                } else {
                    dataComponent.set(FEAR_EFFECT_KEY, class_2497.method_23247(nbtInt.method_10701() - 1));
                }
            }
        });
    }

    private void spawnDomeParticle(class_1657 playerEntity, class_1309 target) {
        if (ThematicParticleSystems.DOME_PARTICLE_SYSTEM == null) return;

        // Get the appropriate particle based on corps type
        class_2394 particleEffect = getCorpsParticleEffect(playerEntity);

        // The sizes come from the range. With a range of 8, the two size arguments are 2.0 and
        // 1.0, and 60 is passed as the last argument.
        DomeParticleData domeData = DomeParticleData.fullDome(
                particleEffect,
                (float) range(playerEntity) / 4.0f,
                (float) range(playerEntity) / 8.0f,
                60
        );

        ThematicParticleSystems.DOME_PARTICLE_SYSTEM.spawn(
                playerEntity.method_37908(),
                target.method_19538(),
                domeData
        );
    }

    /**
     * Falls back to YELLOW when there is no PowerChargeAbility or no corps type. onActiveTick
     * never reaches that fallback, because it already requires a corps type.
     */
    private class_2394 getCorpsParticleEffect(class_1657 playerEntity) {
        ThematicAbility chargeAbility = ThematicHelper.getInstanceOf(playerEntity, PowerChargeAbility.class);

        if (chargeAbility instanceof PowerChargeAbility powerCharge) {
            CorpsType corpsType = powerCharge.getCorpsType();
            if (corpsType != null) {
                return corpsType.getParticleType();
            }
        }

        return CorpsType.YELLOW.getParticleType();
    }

    @Override
    public @Nullable GeoRenderLayer<ThematicArmor> abilityRenderLayer(ThematicArmorRenderer armorRenderer) {
        return new FearEffectRenderLayer<>(armorRenderer, getId());
    }

    @Override
    public boolean isUltimate() {
        return true;
    }
}
