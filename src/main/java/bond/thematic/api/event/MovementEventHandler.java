/*
 * Decides whether a jump callback lets an entity jump, checks whether one player may hit another
 * by asking AbilityUtils, and runs client-side wall clinging, wall jumping and multi-jumping.
 * AcrobaticsHandler keeps its state in static fields that persist between calls. handleWallJumping
 * refreshes the set of adjacent walls, starts a cling on a fresh key press, and holds the player
 * in place while clinging. When the cling ends with directional input, it launches a wall jump.
 * handleDoubleJumping spends jumpCount on fresh jump presses and refills it otherwise, and it
 * refuses to act while ticksWallClinged is positive. Both methods report changes through
 * FALL_DISTANCE or WALL_JUMP packets.
 */
package bond.thematic.api.event;

import bond.thematic.api.callbacks.JumpCallback;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.Constants;

import io.netty.buffer.Unpooled;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2382;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2464;
import net.minecraft.class_2498;
import net.minecraft.class_2540;
import net.minecraft.class_2680;
import net.minecraft.class_3532;
import net.minecraft.class_746;

/**
 * Handles events related to player movement, such as jumping and fall damage.
 */
public class MovementEventHandler {
    /**
     * Handles events related to player hitting other players or entities.
     */
    public static class HitHandler {
        /**
         * Placeholder for registering player hit events; currently registers nothing.
         */
        public static void registerHitEvents() {
        }

        /**
         * Checks if an attack should be allowed.
         * 
         * @param attacker The player doing the attacking.
         * @param victim   The player being attacked.
         * @return True if the attack is allowed, false otherwise.
         */
        public static boolean canHit(class_1657 attacker, class_1657 victim) {
            // Passes the call straight to AbilityUtils.canHit, so all hit rules live there.
            return AbilityUtils.canHit(attacker, victim);
        }
    }

    /**
     * Handles logic related to player jumping and jump effects.
     */
    public static class JumpHandler {
        /**
         * Registers jump events for the jump callback.
         */
        public static void register() {
            JumpCallback.EVENT.register((entity) -> {
                // Players for whom method_7337 or method_7325 is true get field_5811 before either
                // stun check runs, so those effects never block their jumps.
                if (entity instanceof class_1657 player) {
                    if (player.method_7337() || player.method_7325()) {
                        return class_1269.field_5811;
                    }
                }

                if (entity.method_6059(ThematicStatusEffects.SPEED_STUN)) {
                    return class_1269.field_5814;
                }

                if (entity.method_6059(ThematicStatusEffects.FROZEN)) {
                    class_1293 frozenEffect = entity
                            .method_6112(ThematicStatusEffects.FROZEN);
                    // The effect blocks jumping only when method_5584 is at least 160. For
                    // example, 200 returns field_5814, while 100 falls through to field_5811.
                    if (frozenEffect != null && frozenEffect.method_5584() >= 160) {
                        return class_1269.field_5814;
                    }
                }

                return class_1269.field_5811;
            });
        }
    }

    /**
     * Handles acrobatic movement such as wall jumping and double jumping.
     */
    @Environment(EnvType.CLIENT)
    public static class AcrobaticsHandler {
        /**
         * A value of 0 means not clinging, and a value of 1 or more counts cling ticks.
         * handleDoubleJumping also reads this field to refuse mid-air jumps during a cling.
         */
        private static int ticksWallClinged = 0;

        public static int getTicksWallClinged() {
            return ticksWallClinged;
        }

        /**
         * Counts consecutive calls with field_3903 held and resets to 0 on release, so a cling can
         * start only on a fresh press.
         */
        private static int ticksKeyDown = 0;
        /**
         * Holds the x and z where the cling began and pins the player there each tick. NaN means
         * no cling is active.
         */
        private static double clingX = Double.NaN;
        private static double clingZ = Double.NaN;
        /**
         * Records the Y of the last wall jump. It starts at MAX_VALUE so that the first cling
         * after a reset passes the height test in canWallCling.
         */
        private static double lastJumpY = Double.MAX_VALUE;
        private static Set<class_2350> walls = new HashSet<>();
        /**
         * Holds a snapshot of the walls at the last wall jump. This blocks re-clinging to those
         * same walls until the player drops a block below lastJumpY.
         */
        private static Set<class_2350> staleWalls = new HashSet<>();
        /**
         * Holds the mid-air jumps left, refilled by getMultiJumps.
         */
        private static int jumpCount = 0;
        /**
         * Holds whether the jump input was held on the previous call, so a held key triggers only
         * one double jump.
         */
        private static boolean jumpKey = false;

        public static void handleWallJumping(class_746 player) {
            if (!AbilityUtils.hasAbility(player, "acrobatics")) {
                return;
            }

            // When any of these four conditions fails, the else branch clears all cling state.
            if (!player.method_24828() && !player.method_31549().field_7479
                    && player.method_37908().method_8316(player.method_24515()).method_15769() && !player.method_3144()) {
                updateWalls(player);
                ticksKeyDown = player.field_3913.field_3903 ? ticksKeyDown + 1 : 0;

                // A cling starts only while ticksKeyDown is between 1 and 3, so holding the key
                // for four or more calls without clinging no longer starts one.
                if (ticksWallClinged < 1) {
                    if (ticksKeyDown > 0 && ticksKeyDown < 4 && !walls.isEmpty() && canWallCling(player)) {
                        player.field_42108.method_48570(2.5f);
                        ticksWallClinged = 1;
                        clingX = player.method_23317();
                        clingZ = player.method_23321();
                        playHitSound(player, getWallPos(player));
                        spawnWallParticle(player, getWallPos(player));
                    }
                } else if (player.field_3913.field_3903 && !player.method_24828()
                        && player.method_37908().method_8316(player.method_24515()).method_15769() && !walls.isEmpty()
                        && player.method_7344().method_7586() >= 1) {
                    // Keeps x and z at the captured cling point, so the only freedom left is
                    // vertical.
                    player.method_23327(clingX, player.method_23318(), clingZ);
                    double motionY = player.method_18798().method_10214();
                    // Upward motion stops and fast falls are damped by 0.2 per tick, so -0.8
                    // becomes -0.6. Only ticks between -0.6 and 0 advance the counter. Because the
                    // increment is postfix, the 16th such tick after a cling start at 1 is the
                    // first to slide at -0.1.
                    if (motionY > 0) {
                        motionY = 0;
                    } else if (motionY < -0.6) {
                        motionY += 0.2;
                        spawnWallParticle(player, getWallPos(player));
                    } else if (ticksWallClinged++ > 15) {
                        motionY = -0.1;
                        spawnWallParticle(player, getWallPos(player));
                    } else {
                        motionY = 0;
                    }

                    // Zeroes the local fall distance and sends the square of motionY times 8 to
                    // the server. For example, a slide at -0.1 sends 0.08, and a held value of 0
                    // sends 0.
                    if (player.field_6017 > 2.) {
                        player.field_6017 = 0;
                        class_2540 passedData = new class_2540(Unpooled.buffer());
                        passedData.writeFloat((float) (motionY * motionY * 8.0));
                        ClientPlayNetworking.send(Constants.FALL_DISTANCE, passedData);
                    }
                    // Sets horizontal motion to zero while clinging.
                    player.method_18800(0, motionY, 0);
                } else {
                    ticksWallClinged = 0;
                    // A wall jump needs a nonzero field_6212 or field_6250. Releasing the key with
                    // neither set just drops off the wall.
                    if ((player.field_6212 != 0 || player.field_6250 != 0) && !player.method_24828()
                            && !walls.isEmpty()) {
                        player.field_6017 = 0;
                        class_2540 passedData = new class_2540(Unpooled.buffer());
                        passedData.writeBoolean(true);
                        ClientPlayNetworking.send(Constants.WALL_JUMP, passedData);
                        performWallJump(player, 0.55f);
                        // Copies walls rather than aliasing them, because updateWalls replaces the
                        // walls set on every call.
                        staleWalls = new HashSet<>(walls);
                    }
                }
            } else {
                resetWallClinging();
            }
        }

        public static void handleDoubleJumping(class_746 player) {
            if (!AbilityUtils.hasAbility(player, "acrobatics", 2)) {
                return;
            }

            class_243 pos = player.method_19538();
            class_243 motion = player.method_18798();
            // Builds a zero-width vertical column at the player's x and z. It runs from 0.8 of
            // method_18381's value up to method_17682's value above the feet.
            class_238 box = new class_238(pos.method_10216(), pos.method_10214() + player.method_18381(player.method_18376()) * 0.8, pos.method_10215(),
                    pos.method_10216(), pos.method_10214() + player.method_17682(), pos.method_10215());

            if (!player.method_24828() && !player.method_37908().method_22345(box) && ticksWallClinged <= 0
                    && !player.method_3144() && !player.method_31549().field_7478) {
                if (player.field_3913.field_3904) {
                    // Requires a fresh press, a remaining jump, vertical motion below 0.333, and a
                    // method_7586 value above 0.
                    if (!jumpKey && jumpCount > 0 && motion.method_10214() < 0.333 && ticksWallClinged < 1
                            && player.method_7344().method_7586() > 0) {
                        if (player.method_6128()) {
                            return;
                        }

                        player.method_6043();
                        jumpCount--;
                        player.field_6017 = 0;
                        class_2540 passedData = new class_2540(Unpooled.buffer());
                        // field_6017 was just set to 0, so this packet always carries 0.0.
                        passedData.writeFloat(player.field_6017);
                        ClientPlayNetworking.send(Constants.FALL_DISTANCE, passedData);
                    }
                    jumpKey = true;
                } else {
                    jumpKey = false;
                }
            } else {
                // Whenever the guard fails, the full allowance is refilled, either 2 or 1
                // depending on getMultiJumps.
                jumpCount = getMultiJumps(player);
            }
        }

        public static void resetJumps(class_746 player) {
            jumpCount = getMultiJumps(player);
        }

        private static void resetWallClinging() {
            ticksWallClinged = 0;
            clingX = Double.NaN;
            clingZ = Double.NaN;
            lastJumpY = Double.MAX_VALUE;
            staleWalls.clear();
        }

        private static boolean collides(class_746 player, class_238 box) {
            // Returns true when method_8587 returns false or method_22345 returns true for the
            // box.
            return !player.method_37908().method_8587(player, box) || player.method_37908().method_22345(box);
        }

        private static void updateWalls(class_746 player) {
            class_238 box = new class_238(player.method_23317() - .001, player.method_23318(), player.method_23321() - .001, player.method_23317() + .001,
                    player.method_23318() + player.method_5751(), player.method_23321() + .001);
            // Reaches 0.1 past half of method_17681 while clinging, instead of 0.06. For a value
            // of 0.6, that is 0.4 instead of 0.36, so an ongoing cling tolerates slight drift.
            double dist = player.method_17681() / 2f + (ticksWallClinged > 0 ? 0.1 : 0.06);
            // The order of this array must match indices 0 to 3 passed to method_10139, because i
            // pairs each box with its direction.
            class_238[] axes = {box.method_1012(0, 0, dist), box.method_1012(-dist, 0, 0), box.method_1012(0, 0, -dist),
                    box.method_1012(dist, 0, 0)};

            int i = 0;
            walls = new HashSet<>();
            for (class_238 axis : axes) {
                class_2350 direction = class_2350.method_10139(i++);
                if (collides(player, axis)) {
                    walls.add(direction);
                    // Sets field_5976 whenever any of the four probes touches something.
                    player.field_5976 = true;
                }
            }
        }

        private static boolean canWallCling(class_746 player) {
            if (player.method_6101() || player.method_18798().method_10214() > 0.1 || player.method_7344().method_7586() < 1) {
                return false;
            } else if (collides(player, player.method_5829().method_989(0, -0.8, 0))) {
                return false;
            } else {
                // A cling passes if the player is more than a block below the last jump height or
                // touches a wall not in staleWalls. For example, after jumping at Y 70 from the
                // same walls, a cling is allowed only below 69.
                return player.method_23318() < lastJumpY - 1 || !staleWalls.containsAll(walls);
            }
        }

        private static class_2350 getClingDirection() {
            // Returns field_11036 when walls is empty. With several walls, the pick follows
            // HashSet iteration order, which is unspecified.
            return walls.isEmpty() ? class_2350.field_11036 : walls.iterator().next();
        }

        private static class_2338 getWallPos(class_746 player) {
            return player.method_24515().method_10093(getClingDirection());
        }

        private static void performWallJump(class_746 player, float up) {
            float strafe = Math.signum(player.field_6212) * up * up;
            float forward = Math.signum(player.field_6250) * up * up;
            // Normalises only the horizontal parts by the full three-part length; up is applied
            // unscaled later. With both inputs set, each part is 0.3025, the length is about
            // 0.697, and each part becomes about 0.434.
            float inverseLength = 1f / class_3532.method_15355(strafe * strafe + up * up + forward * forward);
            strafe *= inverseLength;
            forward *= inverseLength;

            // Converts degrees to radians and scales by 0.45, then rotates strafe and forward into
            // world x and z.
            float sinYaw = class_3532.method_15374(player.method_5791() * ((float) Math.PI / 180F)) * 0.45f;
            float cosYaw = class_3532.method_15362(player.method_5791() * ((float) Math.PI / 180F)) * 0.45f;
            int jumpBoostLevel = 0;

            class_1293 jumpBoostEffect = player.method_6112(ThematicStatusEffects.field_5913);
            if (jumpBoostEffect != null) {
                // Adds one to method_5578, so a value of 0 adds 0.125 to the vertical launch of
                // 0.55.
                jumpBoostLevel = jumpBoostEffect.method_5578() + 1;
            }

            class_243 motion = player.method_18798();
            player.method_18800(motion.method_10216() + (strafe * cosYaw - forward * sinYaw), up + (jumpBoostLevel * 0.125),
                    motion.method_10215() + (forward * cosYaw + strafe * sinYaw));

            lastJumpY = player.method_23318();
            playBreakSound(player, getWallPos(player));
            spawnWallParticle(player, getWallPos(player));
        }

        private static void playHitSound(class_746 player, class_2338 blockPos) {
            class_2680 blockState = player.method_37908().method_8320(blockPos);
            class_2498 soundType = blockState.method_26204().method_9573(blockState);
            player.method_5783(soundType.method_10596(), soundType.method_10597() * 0.25f, soundType.method_10599());
        }

        private static void playBreakSound(class_746 player, class_2338 blockPos) {
            class_2680 blockState = player.method_37908().method_8320(blockPos);
            class_2498 soundType = blockState.method_26204().method_9573(blockState);
            player.method_5783(soundType.method_10593(), soundType.method_10597() * 0.5f, soundType.method_10599());
        }

        private static void spawnWallParticle(class_746 player, class_2338 blockPos) {
            class_2680 blockState = player.method_37908().method_8320(blockPos);
            // Skips particles for blocks whose method_26217 is field_11455.
            if (blockState.method_26217() != class_2464.field_11455) {
                class_243 pos = player.method_19538();
                // Emits the particle with velocity opposite the cling direction's x and z and -1
                // vertically.
                class_2382 motion = getClingDirection().method_10163();
                player.method_37908().method_8406(new class_2388(class_2398.field_11217, blockState),
                        pos.method_10216(), pos.method_10214(), pos.method_10215(), motion.method_10263() * -1.0, -1.0, motion.method_10260() * -1.0);
            }
        }

        /**
         * Level 3 of acrobatics allows two mid-air jumps, and anything lower allows one.
         */
        private static int getMultiJumps(class_746 player) {
            if (AbilityUtils.hasAbility(player, "acrobatics", 3)) {
                return 2;
            }
            return 1;
        }
    }
}
