/*
 * Extends the fall-immunity ability with three movement toggles: double jump, wall cling and
 * dodge. Their client behaviour runs from a tick listener that localEvents registers. Each client
 * tick the listener checks each toggle, passes wall cling and double jump to the shared movement
 * handler, and handles dodge here. A dodge is gated by cooldown, wall-cling and grapple state, and
 * when it fires it sends a yaw to the server in a dodge packet. On the server, onTick runs the
 * inherited tick and then a server-only hook.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.AbilityToggle;
import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.event.MovementEventHandler;
import bond.thematic.api.network.ThematicNetwork;
import bond.thematic.api.network.packet.C2SDodgePacket;
import bond.thematic.api.registries.keybind.ThematicKeybind;
import bond.thematic.api.registries.keybind.ThematicKeybinds;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.item.weapons.GrappleGun;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.jetbrains.annotations.NotNull;

public class AcrobaticsAbility extends FallImmunity implements ITickableAbility {

    public AcrobaticsAbility(String abilityId, IAbilityLike.AbilityType abilityType) {
        super(abilityId);
    }
    
    @Override
    public List<AbilityToggle> getToggles() {
        // These ids are the exact strings the tick listener passes to isToggleEnabled, so renaming
        // one here means changing it there too.
        return List.of(
                new AbilityToggle("double_jump", "Double Jump", true, new class_1799(class_1802.field_8153)),
                new AbilityToggle("wall_cling", "Wall Cling", true, new class_1799(class_1802.field_8777)),
                new AbilityToggle("dodge", "Dodge", true, new class_1799(class_1802.field_8479))
        );
    }
    
    
    @Environment(EnvType.CLIENT)
    public static class ClientHandler {
        /**
         * Milliseconds of the last dodge packet sent. It is static, so the 1.5 s cooldown is
         * shared by every ability instance on this client, and the starting value of 0 lets the
         * first dodge through at once.
         */
        private static long lastDodgeTime = 0;
        
        public static void registerMovementHandlers(AcrobaticsAbility ability) {
            // Runs at the end of every client tick and does nothing while field_1724 is null.
            ClientTickEvents.END_CLIENT_TICK.register(client -> {
                if (client.field_1724 != null) {
                    class_746 clientPlayer = client.field_1724;
                    
                    if (ability.isToggleEnabled(clientPlayer, "wall_cling")) {
                        MovementEventHandler.AcrobaticsHandler.handleWallJumping(clientPlayer);
                    }
                    
                    if (ability.isToggleEnabled(clientPlayer, "double_jump")) {
                        MovementEventHandler.AcrobaticsHandler.handleDoubleJumping(clientPlayer);
                    }
                    
                    // Dodge is skipped while method_6128 is true; handleDodge checks this again
                    // itself.
                    if (!client.field_1724.method_6128() && ability.isToggleEnabled(clientPlayer, "dodge")) {
                        handleDodge(clientPlayer, ability);
                    }
                }
            });
        }
        
        /**
         * Every guard below returns before lastDodgeTime is touched, so a blocked attempt does not
         * start the cooldown. Example: a dodge sent at 10000 ms blocks further dodges until 11500
         * ms.
         */
        private static void handleDodge(class_1657 playerEntity, AcrobaticsAbility ability) {
            if (!(playerEntity instanceof class_746 player)) return;
            if (MovementEventHandler.AcrobaticsHandler.getTicksWallClinged() > 0) return;
            if (player.method_6128()) return;
            // A stored grapple_entity, or a GrappleGun with a hook out in either hand, means the
            // player is grappling, so no dodge.
            if (AbilityUtils.getEntity(player, "grapple_entity", player.method_37908()) != null) return;
            if (player.method_6047().method_7909() instanceof GrappleGun && ((GrappleGun)player.method_6047().method_7909()).hasHook(player.method_6047())) return;
            if (player.method_6079().method_7909() instanceof GrappleGun && ((GrappleGun)player.method_6079().method_7909()).hasHook(player.method_6079())) return;
            if (System.currentTimeMillis() - lastDodgeTime < 1500) return; // 1.5s cooldown
            
            ThematicKeybind dodgeKeybind = ThematicKeybinds.getAcrobaticsDodge();
            // A missing keybind or key binding counts as not pressed, so dodging is simply off
            // without one.
            boolean dodgePressed = dodgeKeybind != null && dodgeKeybind.getKeyBinding() != null && dodgeKeybind.getKeyBinding().method_1434();
            
            boolean sharesSneakBinding = sharesSneakBinding(dodgeKeybind);
            // When dodge and sneak share a key, field_3903 must also be true before dodge fires.
            // Otherwise the dodge key alone is enough.
            boolean sneakGateSatisfied = !sharesSneakBinding || player.field_3913.field_3903;
            
            if (dodgePressed && sneakGateSatisfied) {
                // Only field_3910 or field_3909 input produces a dodge; with neither, nothing is
                // sent and no cooldown starts.
                if (player.field_3913.field_3910 || player.field_3913.field_3909) {
                    float yaw = player.method_36454();
                    // Dodging backwards flips the direction
                    if (player.field_3913.field_3909) {
                        // If both inputs are held, the back input wins. Example: yaw 30 with back
                        // held sends 210; the value is not wrapped, so it can exceed 360.
                        yaw += 180.0F;
                    }
                    
                    ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(new C2SDodgePacket(yaw));
                    lastDodgeTime = System.currentTimeMillis();
                }
            }
        }
        
        /**
         * Returns true only when both bindings resolve to the same bound key. A missing client,
         * options, sneak binding or dodge binding gives false, which leaves dodge without the
         * sneak gate.
         */
        private static boolean sharesSneakBinding(ThematicKeybind dodgeKeybind) {
            class_310 client = class_310.method_1551();
            if (client == null || client.field_1690 == null || client.field_1690.field_1832 == null) {
                return false;
            }
            
            if (dodgeKeybind == null || dodgeKeybind.getKeyBinding() == null) {
                return false;
            }
            
            class_304 dodge = dodgeKeybind.getKeyBinding();
            class_304 sneak = client.field_1690.field_1832;
            return KeyBindingHelper.getBoundKeyOf(dodge).equals(KeyBindingHelper.getBoundKeyOf(sneak));
        }
    }
    
    @Override
    public void onTick(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack, boolean tickCooldown) {
        // The inherited tick runs on both sides; the server hook runs only when the world's
        // field_9236 is false.
        super.tick(playerEntity, armorStack, tickCooldown);
        if (!playerEntity.method_37908().field_9236) {
            handleServerSideAcrobatics(playerEntity, armorStack);
        }
    }

    private void handleServerSideAcrobatics(class_1657 player, class_1799 armorStack) {

    }
    
    @Override
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        return player.method_5805() && !player.method_7325();
    }

    @Override
    public void localEvents() {
        // Keeps the parent's client registrations, then adds the movement tick listener.
        super.localEvents();
        ClientHandler.registerMovementHandlers(this);
    }
    
    @Override
    public boolean onDamage(class_1309 entity, class_1282 source, float amount) {
        // Returns true only for a source equal to method_48827 from the entity's method_48923, an
        // amount below 4.0, and an entity that has this ability's id. Example: 3.5 from that
        // source on a holder gives true, while 4.0 gives false.
        if(source.equals(entity.method_48923().method_48827())) {
            if(amount < 4.f) {
                if(!AbilityUtils.hasAbility(entity, this.getId()))
                    return false;

                return true;
            }
        }

        return false;
    }
}
