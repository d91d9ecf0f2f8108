/*
 * Each instance registers one client key binding and two end-of-tick listeners that turn its key
 * state into ability requests sent to the server. The first listener acts only on press or release
 * edges. For most keys it sends HOLD-type ability ids with the new pressed state. For the cosmetic
 * key it instead runs a tap-or-hold cycle. The second listener opens the cosmetic wheel once a
 * hold passes the threshold, then takes each queued click and sends the non-HOLD ability ids that
 * are ready. The two listeners share `pressTime` and `wheelOpened`: the first sets them on press,
 * the second sets `wheelOpened` when it opens the wheel, and the first reads it on release to
 * choose between clicking the wheel and firing a tap.
 */
package bond.thematic.api.registries.keybind;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IClientPressable;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.network.ThematicNetwork;
import bond.thematic.api.network.packet.C2SAbility;
import bond.thematic.api.network.packet.PacketToggleAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.entity.AbstractVehicleAbility;
import bond.thematic.api.registries.entity.AbstractVehicleEntity;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.screen.CosmeticWheelOverlay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_746;

public class ThematicKeybind {
    private final class_304 keyBinding;
    private final String translationKey;
    /**
     * Last held state seen by the first listener, which reacts only when the current state
     * differs. Every exit from that edge branch stores the new state; otherwise the same edge
     * would be handled again on every tick.
     */
    private boolean wasPressed = false;

    /**
     * Click-or-hold detection state for the cosmetic wheel keybind:
     *  - {@code pressTime}: time (ms) at which the key was first
     *    pressed in this hold cycle, or {@code -1} when not pressed.
     *  - {@code wheelOpened}: whether THIS hold cycle has opened the
     *    wheel after crossing the {@link #WHEEL_OPEN_HOLD_DURATION_MS} threshold.
     */
    private long pressTime = -1L;
    private boolean wheelOpened = false;

    /** Quick-tap threshold: anything held past 50 ms becomes a "hold", anything shorter is a "click". */
    public static final int WHEEL_OPEN_HOLD_DURATION_MS = 50;

    /**
     * Constructing an instance has side effects. It registers the binding under
     * "category.thematic", adds both tick listeners and appends itself to
     * ThematicKeybinds.keybinds, where getKeybind later finds it by translation key.
     */
    public ThematicKeybind(String translationKey, int keyCode) {
        this.translationKey = translationKey;
        this.keyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
                translationKey,
                class_3675.class_307.field_1668,
                keyCode,
                "category.thematic"
        ));
        // Each call to registerEvent adds another pair of listeners, so it runs once here per
        // instance.
        this.registerEvent();
        ThematicKeybinds.keybinds.add(this);
    }

    /**
     * Both listeners compare abilities against this binding's method_1431 value. HOLD abilities
     * are dispatched on edges, and every other type is dispatched on queued clicks, so one ability
     * never goes through both paths.
     */
    public void registerEvent() {
        ClientTickEvents.END_CLIENT_TICK.register((ClientTickEvents.EndTick) client -> {
            // First handler: handles press and release transitions
            boolean currentlyPressed = this.keyBinding.method_1434();
            if (currentlyPressed != this.wasPressed) {
                if (this.translationKey.equals("key.thematic.cosmetic")) {
                    // Keydown for the cosmetic wheel: just record when it started,
                    // and reset the per-cycle open flag. The wheel is opened by the
                    // second handler once the hold duration crosses the threshold.
                    if (currentlyPressed) {
                        this.pressTime = System.currentTimeMillis();
                        this.wheelOpened = false;
                    } else {
                        // Release edge — two sub-cases:
                        //  * wheelOpened true   → wheel already open, click hovered slot + close.
                        //  * wheelOpened false  → plain TAP: fire first cosmetic ability now.
                        if (this.wheelOpened) {
                            CosmeticWheelOverlay.activateHoveredSlot();
                            CosmeticWheelOverlay.close();
                        } else {
                            // Tap path: collects, in armor order, the abilities bound to the
                            // cosmetic key whose type is not HOLD, and toggles only the first. For
                            // example, with [A cosmetic HOLD, B cosmetic TOGGLE, C cosmetic
                            // TOGGLE], only B is sent. No confusion shuffle runs here, so the
                            // choice is stable.
                            bond.thematic.api.registries.armors.armor.ThematicArmor armor = bond.thematic.api.util.ThematicHelper.getArmor(net.minecraft.class_310.method_1551().field_1724);
                            net.minecraft.class_1799 itemStack = bond.thematic.api.util.ThematicHelper.getArmorStack(net.minecraft.class_310.method_1551().field_1724);
                            if (armor != null && itemStack != null) {
                                java.util.ArrayList<String> tapAbilities = new java.util.ArrayList<>();
                                for (bond.thematic.api.ability.ThematicAbility ability : armor.getAbilities()) {
                                    if ("key.thematic.cosmetic".equals(ability.getKeybind()) && ability.getType() != bond.thematic.api.ability.IAbilityLike.AbilityType.HOLD) {
                                        tapAbilities.add(ability.getId());
                                    }
                                }
                                if (!tapAbilities.isEmpty()) {
                                    // Fire only the first cosmetic ability on tap.
                                    String abilityId = tapAbilities.get(0);
                                    ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(new PacketToggleAbility(abilityId));
                                }
                            }
                        }
                        // Clearing pressTime to -1 stops the second listener's hold check from
                        // reopening the wheel before the next press records a new time.
                        this.pressTime = -1L;
                        this.wheelOpened = false;
                    }
                    this.wasPressed = currentlyPressed;
                    return; // skip the regular ability dispatch for cosmetic
                }
                // Non-cosmetic edge path. A missing player, armor stack or armor ends it without
                // sending anything, but the new state is still stored.
                class_746 clientPlayerEntity = client.field_1724;
                if (clientPlayerEntity == null) {
                    wasPressed = currentlyPressed;
                    return;
                }
                ThematicArmor tArmor = ThematicHelper.getArmor(class_310.method_1551().field_1724);
                class_1799 itemStack = ThematicHelper.getArmorStack(class_310.method_1551().field_1724); // called before any stunned checks
                class_1297 vehicle = clientPlayerEntity.method_5854();

                if (itemStack == null) {
                    wasPressed = currentlyPressed;
                    return;
                }
                if (tArmor == null) {
                    wasPressed = currentlyPressed;
                    return;
                }

                // Source abilities from ThematicArmor
                final List<ThematicAbility> abilityEntries = new ArrayList<>(tArmor.getAbilities());
                List<AbstractVehicleAbility> vehicleEntries = new ArrayList<>();
                // Riding an AbstractVehicleEntity swaps in the vehicle's ability list. The check
                // further down then ignores the armor's abilities completely while mounted.
                if (vehicle instanceof AbstractVehicleEntity thematicVehicle) {
                    vehicleEntries = thematicVehicle.getAbilities();
                }
                // Only randomize abilities if the confusion effect is present
                if (class_310.method_1551().field_1724.method_6059(ThematicStatusEffects.CONFUSION)) {
                    Collections.shuffle(abilityEntries);
                    Collections.shuffle(vehicleEntries);
                }

                final ArrayList<String> abilities = new ArrayList<>();

                if (vehicle instanceof AbstractVehicleEntity) {
                    for (AbstractVehicleAbility entry : vehicleEntries) {
                        // While stunned, all vehicle abilities are skipped. Armor abilities below
                        // can still pass when stunImmunity returns true.
                        if (ThematicHelper.isStunned(clientPlayerEntity)) {
                            continue;
                        }
                        // Only HOLD vehicle abilities with a non-empty id go out on edges; the
                        // rest are left to the click loop.
                        if (entry.getKeybind().equals(this.keyBinding.method_1431()) && entry.getType().equals(AbstractVehicleAbility.AbilityType.HOLD)) {
                            if (!entry.getId().isEmpty()) {
                                abilities.add(entry.getId());
                            }
                        }
                    }
                } else {
                    for (ThematicAbility entry : abilityEntries) {
                        if (ThematicHelper.isStunned(clientPlayerEntity)) {
                            if (!entry.stunImmunity(clientPlayerEntity)) {
                                continue;
                            }
                        }
                        if (entry.getKeybind() != null && entry.getKeybind().equals(this.keyBinding.method_1431()) && entry.getType().equals(IAbilityLike.AbilityType.HOLD)) {
                            if (!entry.getId().isEmpty()) {
                                abilities.add(entry.getId());
                            }
                        }
                    }
                }

                // The packet carries currentlyPressed, so the server gets one message when a hold
                // starts and one when it ends. Nothing is sent when no ability matched.
                if (!abilities.isEmpty()) {
                    C2SAbility abilityPacket = new C2SAbility(currentlyPressed, abilities, Thematic.config.autoSwapUtility);
                    ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(abilityPacket);
                }

                wasPressed = currentlyPressed;
            }
        });
        ClientTickEvents.END_CLIENT_TICK.register((ClientTickEvents.EndTick) client -> {
            // Second handler: opens the cosmetic wheel on hold and dispatches clicks

            // Cosmetic-wheel hold detection: if the wheel-key has been
            // held for longer than WHEEL_OPEN_HOLD_DURATION_MS ms and we haven't
            // opened the wheel for this hold cycle yet, open it now
            // (only when the armor has abilities to show on the wheel).
            boolean heldNow = this.keyBinding.method_1434();
            if (heldNow && "key.thematic.cosmetic".equals(this.translationKey)
                    && !this.wheelOpened
                    && this.pressTime != -1L
                    && (System.currentTimeMillis() - this.pressTime) > ThematicKeybind.WHEEL_OPEN_HOLD_DURATION_MS) {
                bond.thematic.api.registries.armors.armor.ThematicArmor armor = bond.thematic.api.util.ThematicHelper.getArmor(net.minecraft.class_310.method_1551().field_1724);
                if (armor != null) {
                    java.util.List<bond.thematic.api.ability.ThematicAbility> wheelAbilities = new java.util.ArrayList<>();
                    for (bond.thematic.api.ability.ThematicAbility ability : armor.getAbilities()) {
                        if ("key.thematic.cosmetic".equals(ability.getKeybind()) || !ability.getToggles().isEmpty()) {
                            wheelAbilities.add(ability);
                        }
                    }
                    if (!wheelAbilities.isEmpty()) {
                        CosmeticWheelOverlay.open();
                        this.wheelOpened = true;
                    }
                }
            }

            // dispatch non-hold actions for each queued click
            while (this.keyBinding.method_1436()) {
                if ("key.thematic.cosmetic".equals(this.translationKey)) {
                    // Clicks on the cosmetic key must still be drained here; otherwise they would
                    // keep piling up in the binding.
                    continue; // cosmetic is driven by the press/release handler — clicks are just consumed here
                }
                class_746 clientPlayerEntity = client.field_1724;
                if (clientPlayerEntity == null) {
                    return;
                }
                ThematicArmor tArmor = ThematicHelper.getArmor(class_310.method_1551().field_1724);
                class_1799 itemStack = ThematicHelper.getArmorStack(class_310.method_1551().field_1724);
                class_1297 vehicle = clientPlayerEntity.method_5854();
                if (tArmor == null) {
                    return;
                }

                final List<ThematicAbility> abilityEntries = new ArrayList<>(tArmor.getAbilities());
                List<AbstractVehicleAbility> vehicleEntries = new ArrayList<>();
                if (vehicle instanceof AbstractVehicleEntity thematicVehicle) {
                    vehicleEntries = thematicVehicle.getAbilities();
                }
                // Only randomize abilities if the confusion effect is present
                if (class_310.method_1551().field_1724.method_6059(ThematicStatusEffects.CONFUSION)) {
                    Collections.shuffle(abilityEntries);
                    Collections.shuffle(vehicleEntries);
                }

                final ArrayList<String> abilities = new ArrayList<>();

                // For vehicles, an ability with a cooldown above zero is skipped. A ready one gets
                // press called on the client right away, and its id is also sent to the server.
                if (vehicle instanceof AbstractVehicleEntity thematicVehicle) {
                    for (AbstractVehicleAbility entry : vehicleEntries) {
                        if (ThematicHelper.isStunned(clientPlayerEntity)) {
                            continue;
                        }
                        if (entry.getKeybind().equals(this.keyBinding.method_1431()) && !entry.getType().equals(AbstractVehicleAbility.AbilityType.HOLD)) {
                            if (entry.getCooldown(thematicVehicle) > 0) {
                                continue;
                            }
                            entry.press(class_310.method_1551().field_1724, thematicVehicle);
                            abilities.add(entry.getId());
                        }
                    }
                } else {
                    for (ThematicAbility entry : abilityEntries) {
                        if (ThematicHelper.isStunned(clientPlayerEntity)) {
                            if (!entry.stunImmunity(clientPlayerEntity)) {
                                continue;
                            }
                        }
                        if (entry.getKeybind() != null && entry.getKeybind().equals(this.keyBinding.method_1431()) && !entry.getType().equals(IAbilityLike.AbilityType.HOLD)) {
                            // Abilities implementing IClientPressable decide readiness themselves
                            // through canPressClient, using the armor stack. All others are sent
                            // only when their cooldown for the player is zero or below.
                            if (entry instanceof IClientPressable clientPressable) {
                                if (clientPressable.canPressClient(clientPlayerEntity, itemStack)) {
                                    abilities.add(entry.getId());
                                }
                            } else {
                                if (entry.getCooldown(class_310.method_1551().field_1724) <= 0) {
                                    abilities.add(entry.getId());
                                }
                            }
                        }
                    }
                }

                if (!abilities.isEmpty()) {
                    // The pressed flag is always true here because each queued click counts as a
                    // single press, with no matching release message.
                    C2SAbility abilityPacket = new C2SAbility(true, abilities, Thematic.config.autoSwapUtility);
                    ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(abilityPacket);
                }
            }
        });
    }

    public String getTranslationKey() {
        return this.translationKey;
    }

    /**
     * Exposes the registered binding so callers can read its state directly.
     */
    public class_304 getKeyBinding() {
        return this.keyBinding;
    }
}
