/*
 * Turns the player into a brawler for the active period: activation grants a life-steal effect,
 * roars and plays a sound. While active, a server-registered attack listener takes over each melee
 * hit on a living target. Each hit plays a random wind-up animation, deals the ability's damage
 * with a chance to stun, and shows particles and a sound at the target. Client-side behaviour is
 * delegated to ClientHulkSmash.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.Thematic;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class HulkSmashAbility extends ThematicAbility implements ITemporarilyActiveAbility {

    /**
     * A stun lasts 30 ticks at amplifier 2 when the 25% roll succeeds.
     */
    private static final int STUN_DURATION  = 30;
    private static final int STUN_AMPLIFIER = 2;

    public HulkSmashAbility(String id, IAbilityLike.AbilityType type) { super(id, type); }

    @Override
    public void serverEvents() {
        registerPunchListener();
    }

    @Override
    public void localEvents() {
        ClientHulkSmash.localEvents(this);
    }

    @Override
    public void onActiveTick(class_1657 player, class_1799 armorStack) {
    }

    @Override
    public void onActivate(class_1657 player, class_1799 armorStack) {
        // Life steal uses amplifier 2 for the ability's duration.
        player.method_6092(new class_1293(ThematicStatusEffects.LIFE_STEAL, (int) duration(player), 2));
        AbilityUtils.triggerAnimation(player, "roar");
        playSound(player, "hulk_roar");
    }

    private void registerPunchListener() {
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hit) -> {
            if (entity instanceof class_1309 target) {
                // Only living targets are handled; the ability must be active, otherwise PASS
                // leaves the attack untouched.
                if (!AbilityUtils.isActive(player, getId())) return class_1269.field_5811;

                // The wind-up animation is picked at random between two variants and triggered on
                // both sides.
                String anim = Thematic.random.nextBoolean() ? "wind_up" : "wind_up2";
                AbilityUtils.triggerAnimation(player, anim);

                if (!world.method_8608()) {
                    // The damage is truncated to an int before it is applied, so a value of 7.9
                    // deals 7.
                    target.method_5643(player.method_48923().method_48802(player), (int) damage(player));

                    if (Thematic.random().nextFloat() <= 0.25) {
                        target.method_6092(new class_1293(ThematicStatusEffects.STUN, STUN_DURATION, STUN_AMPLIFIER));
                    }
                }

                // Eight particles spread 0.3 on each axis around half a block above the target's
                // feet, with speed 0.15, plus a sound at its block position.
                if (world instanceof class_3218 serverWorld) {
                    class_243 pos = target.method_19538();
                    serverWorld.method_14199(
                            class_2398.field_11236,
                            pos.field_1352, pos.field_1351 + 0.5, pos.field_1350,
                            8, 0.3, 0.3, 0.3, 0.15
                    );
                    serverWorld.method_8396(null, target.method_24515(),
                            class_3417.field_15152, class_3419.field_15248, 1f, 1f);
                }
                // SUCCESS ends Fabric's callback chain and stops the vanilla attack, so this
                // damage replaces the normal hit instead of adding to it.
                return class_1269.field_5812;
            }
            return class_1269.field_5811;
        });
    }

    @Override public boolean isUltimate() { return true; }
}
