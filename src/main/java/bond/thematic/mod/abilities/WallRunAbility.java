/*
 * Drives a client-side wall run: on each client tick end, the handler checks input and the toggle,
 * probes for a nearby wall, and while one is found it sets the local player's velocity along the
 * wall, with climb and a pull into it. The state is static and shared: body and camera roll with
 * copies from the previous tick, the running flag, the internalGravity vector, and the wall side
 * and block center carried into the next tick. stopWallRun clears that tracking and eases the
 * angles toward zero. Nothing runs until localEvents has registered the handler.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.AbilityToggle;
import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.Thematic;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_746;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WallRunAbility extends FallImmunity implements ITickableAbility {
    // --- FLUIDE ANIMATION VARIABLEN ---
    public static float visualRoll = 0f, prevVisualRoll = 0f;      // Körperwinkel
    public static float cameraRoll = 0f, prevCameraRoll = 0f;      // Kamerawinkel (leicht angeschrägt)
    public static float visualPitch = 0f, prevVisualPitch = 0f;
    
    /**
     * True only on ticks where findWall returned a hit; any stop path clears it.
     */
    public static boolean isWallRunning = false;
    /**
     * Holds (0, -0.08, 0) when idle; while running it becomes the horizontal nudge plus the stick
     * force, with the run's vertical velocity as y.
     */
    public static class_243 internalGravity = new class_243(0, -0.08, 0);

    /**
     * Each call moves 35% of the remaining gap, e.g. roll from 0 toward -90 goes -31.5, then about
     * -52.0.
     */
    private static final float LERP_SPEED = 0.35f;

    /**
     * Remembered between ticks so findWall can aim one extra ray back at the last wall block.
     */
    private static class_243 lastBlockCenter = null;
    /**
     * Compared with the next hit's side to detect a switch to another wall.
     */
    private static class_2350 lastWallSide = null;

    public WallRunAbility(String id, IAbilityLike.AbilityType abilityType) { super(id); }

    @Override
    public List<AbilityToggle> getToggles() {
        return List.of(
            new AbilityToggle("wall_run", "Wall Run", true, new class_1799(class_1802.field_8153))
        );
    }

    @Override
    @Environment(EnvType.CLIENT)
    public void localEvents() {
        super.localEvents();
        // Each call adds another end-of-tick listener, so this must run once per ability instance.
        ClientHandler.registerClientTick(this);
    }

    /**
     * Rays go out from feet, body and head height in that order: straight ahead and 45 degrees to
     * each side on the horizontal plane, then toward persistenceCenter, then eight compass
     * directions. The first block hit within 2.2 wins, so lower heights and the facing direction
     * take priority; with no hit the result is null.
     */
    public static class_3965 findWall(class_1309 player, @Nullable class_243 persistenceCenter) {
        double[] heights = {0.1, 1.1, 1.85};
        double reach = 2.2;
        // Vertical look is dropped and the vector renormalized, so every probe ray stays
        // horizontal.
        class_243 look = player.method_5828(1.0f).method_18805(1, 0, 1).method_1029();
        for (double h : heights) {
            class_243 start = player.method_19538().method_1031(0, h, 0);
            for (int deg = -45; deg <= 45; deg += 45) {
                class_243 dir = look.method_1024((float) Math.toRadians(deg));
                class_3965 hit = check(player, start, dir, reach); if (hit != null) return hit;
            }
            if (persistenceCenter != null) {
                // Only x and z of the remembered center count, which keeps contact with the same
                // block when the player turns away from it.
                class_243 dirToCenter = new class_243(persistenceCenter.field_1352 - start.field_1352, 0, persistenceCenter.field_1350 - start.field_1350).method_1029();
                class_3965 hit = check(player, start, dirToCenter, reach); if (hit != null) return hit;
            }
            for (int i = 0; i < 8; i++) {
                // Degrees to radians, e.g. i = 2 gives 90 degrees and direction (0, 0, 1).
                float rad = i * 45.0f * 0.017453292f;
                class_243 dir = new class_243(Math.cos(rad), 0, Math.sin(rad));
                class_3965 hit = check(player, start, dir, reach); if (hit != null) return hit;
            }
        }
        return null;
    }

    /**
     * Casts from s to s plus d times dist and keeps the result only when it is a block hit; a miss
     * gives null.
     */
    public static class_3965 check(class_1309 p, class_243 s, class_243 d, double dist) {
        class_243 e = s.method_1019(d.method_1021(dist));
        class_239 hit = p.method_37908().method_17742(new class_3959(s, e, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, p));
        return hit.method_17783() == class_239.class_240.field_1332 ? (class_3965) hit : null;
    }

    @Environment(EnvType.CLIENT)
    public static class ClientHandler {
        @Environment(EnvType.CLIENT)
        public static void registerClientTick(WallRunAbility ability) {
            // With no local player nothing runs, so the state stays as it was; a player without
            // the ability gets stopWallRun every tick.
            ClientTickEvents.END_CLIENT_TICK.register(client -> {
                if (client.field_1724 != null && AbilityUtils.hasAbility(client.field_1724, ability.getId())) {
                    updateWallRunLogic(client.field_1724, ability);
                } else if (client.field_1724 != null) {
                    stopWallRun();
                }
            });
        }

        @Environment(EnvType.CLIENT)
        private static void updateWallRunLogic(class_746 player, WallRunAbility ability) {
            // Copied before any change, so the previous values always trail the current ones by
            // exactly one tick, including on stop ticks.
            prevVisualRoll = visualRoll;
            prevCameraRoll = cameraRoll;
            prevVisualPitch = visualPitch;

            // Letting go of forward, pressing jump, flying or standing on ground ends the run at
            // once.
            if (!player.field_3913.field_3910 || player.field_3913.field_3904 || player.method_31549().field_7479 || player.method_24828()) {
                stopWallRun(); return;
            }

            // Unlike the other exits, this return leaves the run state untouched.
            if (!AbilityUtils.hasAbility(player, "wall_run")) return;
            boolean wallRunOn = EntityComponents.TOGGLES.get(player).isEnabled(ability.getId() + ".wall_run", true);
            if (!wallRunOn) { stopWallRun(); return; }

            class_3965 hit = findWall(player, lastBlockCenter);

            if (hit != null) {
                isWallRunning = true;
                // The first wall of a run never counts as a switch, since lastWallSide is null
                // then.
                boolean switchedWall = lastWallSide != null && lastWallSide != hit.method_17780();
                lastWallSide = hit.method_17780();
                class_243 currentBlockCenter = class_243.method_24953(hit.method_17777());
                lastBlockCenter = currentBlockCenter;

                class_243 wallNormal = new class_243(lastWallSide.method_23955());
                class_243 up = new class_243(0, 1, 0);
                class_243 look = player.method_5828(1.0f);
                // Removes the look vector's part along the wall normal to get a direction along
                // the wall, e.g. normal (1,0,0) and look (0.6,0,0.8) give (0,0,0.8), normalized to
                // (0,0,1).
                class_243 tangent = look.method_1020(wallNormal.method_1021(look.method_1026(wallNormal))).method_1029();

                double blocksPerSecond = EntityComponents.SPEED.get(player).getCurrentSpeed();
                double speedBase = blocksPerSecond * 0.075;
                // Speed maps to 0.075 per block per second, clamped to 0.15..1.8: 10 gives 0.75, 1
                // gives 0.15, 30 gives 1.8.
                speedBase = Math.max(0.15, Math.min(speedBase, 1.8));

                // Pitch is negative when looking up, so looking more than 15 degrees upward climbs
                // at 0.30; otherwise a slight 0.04 lift.
                double climbForce = (player.method_36455() < -15) ? 0.30 : 0.04;

                // Stick zur Wand
                class_243 stickForce = wallNormal.method_1021(-0.15);
                
                // Sprungwand-Impuls
                class_243 collisionNudge = class_243.field_1353;
                // While pressed against a block, the player is pushed 0.05 off the wall and climb
                // rises by 0.15, e.g. 0.04 to 0.19.
                if (player.field_5976) {
                    collisionNudge = wallNormal.method_1021(0.05);
                    climbForce += 0.15; // Stärkerer Absprung
                }

                // Gaussian noise with standard deviation 0.002 on the vertical part only.
                double jitter = (Thematic.random().nextGaussian() * 0.002);

                class_243 targetVel = new class_243(
                    (tangent.field_1352 * speedBase) + collisionNudge.field_1352 + stickForce.field_1352,
                    (tangent.field_1351 * speedBase) + climbForce + jitter,
                    (tangent.field_1350 * speedBase) + collisionNudge.field_1350 + stickForce.field_1350
                );

                // Jumping to a different wall face scales the whole velocity by 1.1 for that tick.
                if (switchedWall) targetVel = targetVel.method_1021(1.1);

                player.method_18799(targetVel);
                internalGravity = new class_243(collisionNudge.field_1352 + stickForce.field_1352, targetVel.field_1351, collisionNudge.field_1350 + stickForce.field_1350);
                // Fall distance is zeroed every wall tick, so height gained along the wall is not
                // counted on landing.
                player.field_6017 = 0;
                player.field_6007 = true;

                // KIPP-LOGIK (Fluide Übergänge)
                class_243 playerRight = look.method_1036(up).method_1029();
                // Positive when the face normal points to the player's right, meaning the wall is
                // on the left; that gives roll -90 and camera -15.
                double sideDot = playerRight.method_1026(wallNormal);
                
                // Ziel-Rollen: -90 und 90. Beim Wechsel schwenkt er fluide um.
                float targetRoll = (sideDot > 0) ? -90f : 90f;
                visualRoll = class_3532.method_16439(LERP_SPEED, visualRoll, targetRoll);
                
                // Kamerawinkel (Extra an- und abschwellend)
                float targetCamRoll = (sideDot > 0) ? -15f : 15f;
                cameraRoll = class_3532.method_16439(LERP_SPEED, cameraRoll, targetCamRoll);
                
            } else {
                stopWallRun();
            }
        }

        /**
         * Tracking resets at once, but the angles only ease 35% per call, e.g. roll 90 becomes
         * 58.5, then about 38.0, so several stop ticks are needed to settle.
         */
        private static void stopWallRun() {
            isWallRunning = false; lastWallSide = null; lastBlockCenter = null; internalGravity = new class_243(0, -0.08, 0);
            visualRoll = class_3532.method_16439(LERP_SPEED, visualRoll, 0f);
            cameraRoll = class_3532.method_16439(LERP_SPEED, cameraRoll, 0f);
            visualPitch = class_3532.method_16439(LERP_SPEED, visualPitch, 0f);
        }
    }

    @Override
    public void onTick(@NotNull class_1657 player, @NotNull class_1799 itemStack, boolean cooldown) {}
}
