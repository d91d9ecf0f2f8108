/*
 * Static helpers that abilities use to keep per-entity state and to pick targets. Most state lives
 * in the entity's ability data component as NBT values under string keys, many of them built from
 * an ability id plus a suffix such as "Cooldown", "IsActive", "HeldDown", "_toggled" or
 * "BlockHitX". Writers and readers here must agree on those keys and on the tag type: a reader
 * that expects a double returns its default for an int, and the other way round. Cooldown writes
 * are skipped while the DISABLE_COOLDOWNS game rule is on. Targeting starts from an area or cone
 * query and filters with canHit. Nearly every method returns a neutral value (0, false, null, an
 * empty list or a fallback position) on null or empty input rather than throwing.
 */
package bond.thematic.api.util;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IToggleAbility;
import bond.thematic.api.ability.ServerTimer;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.LaunchEntityCallback;
import bond.thematic.api.registries.anims.AnimationManager;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ability.AbilityDataComponent;
import bond.thematic.api.registries.data.ability.PersistentDataComponent;
import bond.thematic.api.registries.data.inventory.InventoryComponent;
import bond.thematic.mod.abilities.AbilityRegistry;
import bond.thematic.mod.abilities.BoneHidingSystem;
import bond.thematic.mod.entity.ThematicEntities;
import bond.thematic.mod.entity.living.ParticleEntity;
import bond.thematic.mod.world.ThematicGameRules;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;

import net.minecraft.class_1263;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2394;
import net.minecraft.class_243;
import net.minecraft.class_2481;
import net.minecraft.class_2489;
import net.minecraft.class_2497;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2520;
import net.minecraft.class_270;
import net.minecraft.class_2743;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5575;
import net.minecraft.class_8046;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;

public class AbilityUtils {

    /**
     * Key under which setLaunchLock stores an absolute world tick as an int tag and which
     * isLaunchLocked reads back. The value is a deadline, not a remaining count, so nothing has to
     * tick it down.
     */
    public static final String LAUNCH_LOCK_UNTIL_TICK = "launch_lock_until_tick";

    /**
     * Resolves the ability through ThematicHelper for this entity, so an ability id the entity's
     * current setup does not provide yields 0 rather than a registry default.
     */
    public static double getDuration(class_1309 playerEntity, String abilityID) {
        if (playerEntity == null || abilityID == null || abilityID.isEmpty()) {
            return 0;
        }

        ThematicAbility ability = ThematicHelper.getAbility(playerEntity, abilityID);

        if (ability == null)
            return 0;

        return ability.duration(playerEntity);
    }

    /**
     * Returns null both when the component key itself is not set and when the entity has no
     * component, so callers must null-check before reading.
     */
    public static @Nullable AbilityDataComponent data(class_1309 livingEntity) {
        if (livingEntity == null || EntityComponents.ABILITY_DATA == null) {
            return null;
        }

        return EntityComponents.ABILITY_DATA.getNullable(livingEntity);
    }

    /**
     * Decides whether the attacker may affect the victim. Checks run from cheap to costly: null,
     * method_29504 on either side, self-targeting, a fixed list of excluded entity types, rider
     * and owner links, and scoreboard teams last. Any failed check returns false. Reaching the end
     * without a block returns true, so unknown cases default to hittable.
     */
    public static boolean canHit(class_1309 attacker, class_1309 victim) {
        if (attacker == null || victim == null) {
            return false;
        }

        // Quick early checks before the more involved ones
        if (victim.method_29504() || attacker.method_29504())
            return false;

        if (attacker == victim)
            return false;

        // A null type cannot be compared against the exclusion list, so such a victim is treated
        // as not hittable.
        final class_1299<?> victimType = victim.method_5864();
        if (victimType == null)
            return false;

        // Five built-in types and three mirage types are never valid victims, whoever the attacker
        // is.
        if (victimType.equals(class_1299.field_6131))
            return false;

        if (victimType.equals(class_1299.field_6120))
            return false;

        if (victimType.equals(class_1299.field_6043))
            return false;

        if (victimType.equals(class_1299.field_28401))
            return false;

        if (victimType.equals(class_1299.field_42456))
            return false;

        if (victimType.equals(ThematicEntities.MIRAGE_BOMBARD))
            return false;

        if (victimType.equals(ThematicEntities.MIRAGE_AI))
            return false;

        if (victimType.equals(ThematicEntities.MIRAGE))
            return false;

        // Check rider and owner relationships
        if (victim.method_42148() && victim.method_5642() == attacker) {
            return false;
        }

        // Ownership is checked in both directions: a victim owned by the attacker, or an attacker
        // owned by the victim, cannot be hit.
        if (victim instanceof class_8046 ownable && ownable.method_24921() == attacker)
            return false;

        if (attacker instanceof class_8046 attackerOwnable && attackerOwnable.method_24921() == victim)
            return false;

        // Check scoreboard teams last
        if (attacker.method_5682() == null || attacker.method_5682().method_3845() == null)
            return true;

        class_270 attackerTeam = attacker.method_5781();
        class_270 victimTeam = victim.method_5781();

        // If either side has no team, teams impose no limit.
        if (attackerTeam == null || victimTeam == null)
            return true;

        // When method_1206 links the two teams, the attacker team's method_1205 flag alone decides
        // the result; otherwise the hit is allowed.
        if (attackerTeam.method_1206(victimTeam))
            return attackerTeam.method_1205();

        return true;
    }

    /**
     * Lets listeners of LaunchEntityCallback replace the base velocity, then applies the result to
     * the target. The ability may be null, and listeners receive it as given. After the launch the
     * target is locked for 14 ticks through setLaunchLock, so isLaunchLocked reports true for that
     * window.
     */
    public static void applyLaunch(@Nullable ThematicAbility ability, class_1309 launcher, class_1309 target, class_243 baseVelocity) {
        if (launcher == null || target == null || baseVelocity == null) {
            return;
        }

        class_243 finalVelocity = LaunchEntityCallback.EVENT.invoker().interact(ability, launcher, target, baseVelocity);

        target.method_18799(finalVelocity);
        // Both flags are set on the target together with method_24830(false) so the new velocity
        // is handled as an airborne push rather than being absorbed on the ground.
        target.field_6007 = true;
        target.field_6037 = true;
        target.method_24830(false);
        // Resets field_6017 to 0 at the start of every launch, so a launch does not carry the
        // value over from before.
        target.field_6017 = 0.0F;
        setLaunchLock(target, 14);

        // A server player also gets a class_2743 packet built from itself, sent over its
        // field_13987 connection, so its own side receives the launch velocity as well.
        if (target instanceof class_3222 serverPlayer) {
            serverPlayer.field_13987.method_14364(new class_2743(serverPlayer));
        }
    }

    /**
     * Zero or negative tick counts are ignored and leave any existing lock as it is; a positive
     * count always overwrites the previous deadline, even if that deadline was later.
     */
    public static void setLaunchLock(class_1309 entity, int ticks) {
        if (entity == null || entity.method_37908() == null || ticks <= 0) {
            return;
        }

        // Deadline = current world time + ticks, narrowed to int. For example, time 1000 and ticks
        // 14 store 1014.
        int until = (int) (entity.method_37908().method_8510() + ticks);

        AbilityUtils.storeInteger(entity, LAUNCH_LOCK_UNTIL_TICK, until);
    }

    public static boolean isLaunchLocked(class_1309 entity) {
        if (entity == null || entity.method_37908() == null) {
            return false;
        }

        int until = AbilityUtils.getInteger(entity, LAUNCH_LOCK_UNTIL_TICK);

        // A missing key reads as 0 and so never locks. With 1014 stored, ticks 1000 through 1014
        // inclusive are locked, which is 15 ticks counting the tick of the launch.
        return until > 0 && entity.method_37908().method_8510() <= until;
    }

    /**
     * Uses the same distance on all three axes, so the search area is the attacker's box grown
     * equally in every direction.
     */
    public static List<class_1309> aoeTargets(class_1309 attacker, double distance) {
        if (attacker == null)
            return new ArrayList<>();

        return aoeTargets(attacker, distance, distance, distance);
    }

    /**
     * Collects living entities inside the attacker's grown box that canHit accepts. Through canHit
     * this excludes the attacker itself, the excluded types, owned or owning entities and allowed
     * teammates.
     */
    public static List<class_1309> aoeTargets(class_1309 attacker, double distanceX, double distanceY, double distanceZ) {
        if (attacker == null || attacker.method_37908() == null) {
            return new ArrayList<>();
        }

        // Grow the attacker's bounding box by the given distance on each side
        class_238 hit = attacker.method_5829().method_1009(distanceX, distanceY, distanceZ);

        // Safe; always returns a true ArrayList
        return new ArrayList<>(attacker.method_37908().method_18023(class_5575.method_31795(class_1309.class), hit, entity ->
                entity != null && canHit(attacker, entity)
        ));
    }

    /**
     * Unlike the other overloads there is no canHit filter and no excluded caster: every living
     * entity in the box for which method_5805 holds is returned, including whoever supplied the
     * box. The world argument is not null-checked.
     */
    public static List<class_1309> aoeTargets(class_1937 world, class_238 hit) {
        if (hit == null)
            return new ArrayList<>();

        // Safe; always returns a true ArrayList
        return new ArrayList<>(world.method_18023(class_5575.method_31795(class_1309.class), hit, entity ->
                entity != null && entity.method_5805()
        ));
    }

    /**
     * Convenience form whose cone starts as a point at the eye, because start width and height are
     * 0.
     */
    public static List<class_1309> coneTargets(class_1657 shooter, double length, double endWidth, double endHeight) {
        return coneTargets(shooter, length, 0.0, endWidth, 0.0, endHeight);
    }

    /**
     * Finds living entities inside a rectangular cone that runs from the shooter's eye along the
     * look vector. The start rectangle is startWidth by startHeight and the far rectangle endWidth
     * by endHeight, at distance length. A coarse axis-aligned box first limits the candidates,
     * then each candidate is tested at up to three heights. An entity counts if any one sample
     * lies inside the widened cone.
     */
    public static List<class_1309> coneTargets(
            class_1657 shooter,
            double length,
            double startWidth,
            double endWidth,
            double startHeight,
            double endHeight
    ) {
        List<class_1309> result = new ArrayList<>();

        if (shooter == null || shooter.method_37908() == null) {
            return result;
        }

        class_1937 world = shooter.method_37908();
        class_243 eyePos = shooter.method_33571();
        class_243 lookVec = shooter.method_5828(1.0f);

        // Build right and up vectors for local cone space (use screen-horizontal right)
        class_243 right;

        // Only the horizontal parts of the look vector are checked here: when both are near zero
        // the horizontal cross product would be a zero vector and could not be normalised.
        if (Math.abs(lookVec.field_1352) < 1e-6 && Math.abs(lookVec.field_1350) < 1e-6) {
            // Looking straight up or down; fallback to world X
            right = new class_243(1, 0, 0);
        } else {
            // Cross product of the look direction with world up (0,1,0) for horizontal right
            // For yaw=0 (south), this gives right=(-1,0,0) = west (screen right)
            right = new class_243(-lookVec.field_1350, 0, lookVec.field_1352).method_1029();
        }

        // Up is perpendicular to both look and right, giving an orthonormal frame in which sample
        // offsets can be measured.
        class_243 up = lookVec.method_1036(right).method_1029();

        // Half dimensions
        double hw = endWidth  / 2.0;
        double hh = endHeight / 2.0;
        double sw = startWidth  / 2.0;
        double sh = startHeight / 2.0;

        // Conservative AABB: compute far-plane corners
        class_243 farCenter = eyePos.method_1019(lookVec.method_1021(length));

        // Only the four far-plane corners are computed; with the eye they define the query box.
        class_243[] corners = new class_243[] {
                farCenter.method_1019(right.method_1021(hw)).method_1019(up.method_1021(hh)),
                farCenter.method_1019(right.method_1021(hw)).method_1020(up.method_1021(hh)),
                farCenter.method_1020(right.method_1021(hw)).method_1019(up.method_1021(hh)),
                farCenter.method_1020(right.method_1021(hw)).method_1020(up.method_1021(hh))
        };

        // The box starts at the eye position and expands to cover each far corner. The start
        // rectangle's corners are not added to it.
        double minX = eyePos.field_1352, minY = eyePos.field_1351, minZ = eyePos.field_1350;
        double maxX = eyePos.field_1352, maxY = eyePos.field_1351, maxZ = eyePos.field_1350;

        for (class_243 c : corners) {
            minX = Math.min(minX, c.field_1352);
            maxX = Math.max(maxX, c.field_1352);

            minY = Math.min(minY, c.field_1351);
            maxY = Math.max(maxY, c.field_1351);

            minZ = Math.min(minZ, c.field_1350);
            maxZ = Math.max(maxZ, c.field_1350);
        }


        // Conservative bounding box
        class_238 box = new class_238(minX, minY, minZ, maxX, maxY, maxZ);

        // The shooter and entities for which method_5805 does not hold are dropped before the
        // per-entity test.
        List<class_1309> candidates = world.method_18023(
                class_5575.method_31795(class_1309.class),
                box,
                e -> e != null && e.method_5805() && e != shooter
        );

        for (class_1309 entity : candidates) {
            // Sample multiple Y positions on the entity: eyes, center, and just above the feet
            // This ensures we catch entities that are any part of the way up in the cone
            class_238 entityBox = entity.method_5829();
            // Three heights are tried at the entity's horizontal centre: eye height, middle of its
            // box and 0.1 above its base. A tall entity whose eyes are outside the cone can still
            // match through its middle or base.
            double[] sampleHeights = {
                entity.method_23320(),                                // Eyes
                (entityBox.field_1322 + entityBox.field_1325) / 2,    // Center
                entityBox.field_1322 + 0.1                            // Just above feet for some buffer
            };

            boolean inCone = false;
            for (double sampleY : sampleHeights) {
                class_243 targetPos = new class_243(entity.method_23317(), sampleY, entity.method_23321());
                class_243 toTarget = targetPos.method_1020(eyePos);

                // Distance along the look direction
                double dist = toTarget.method_1026(lookVec);

                // Sample point is behind the shooter or beyond max range
                if (dist < -0.5 || dist > length) continue;

                // Offsets perpendicular to the look direction
                double horizOff = Math.abs(toTarget.method_1026(right));
                double vertOff  = Math.abs(toTarget.method_1026(up));

                // Interpolate half-dimensions at this distance along the cone
                double t = Math.max(0.0, dist / length); // start..end over depth

                // Add generous buffer: account for entity hitbox size and positioning uncertainty
                double horizontalBuffer = 0.5;  // ~1 block horizontal tolerance
                double verticalBuffer = 1.0;    // ~2 block vertical tolerance
                // The buffers widen every cross-section, so even a zero-width start rectangle
                // accepts points within 0.5 sideways and 1.0 vertically of the centre line.
                double allowedHalfW = sw + (hw - sw) * t + horizontalBuffer;
                double allowedHalfH = sh + (hh - sh) * t + verticalBuffer;

                // Check if this sample point is inside the cone
                if (horizOff <= allowedHalfW && vertOff <= allowedHalfH) {
                    inCone = true;
                    break;  // Found it inside, no need to check other sample heights
                }
            }

            if (inCone) {
                result.add(entity);
            }
        }

        return result;
    }


    /**
     * Two ids are served straight from a player entity: "playerInventory" and "enderChest". These
     * are checked before the inventory component, so on a player the component can never supply
     * inventories under those ids. Other entities, and other ids, go through the component and
     * yield null when it is missing.
     */
    public static @Nullable class_1263 getInventory(class_1309 livingEntity, String id) {
        if (livingEntity == null || id == null || id.isEmpty() || EntityComponents.INVENTORIES == null) {
            return null;
        }

        if (livingEntity instanceof class_1657 playerEntity) {
            if ("playerInventory".equals(id))
                return playerEntity.method_31548();
            if ("enderChest".equals(id))
                return playerEntity.method_7274();
        }

        InventoryComponent inventories = EntityComponents.INVENTORIES.getNullable(livingEntity);

        return inventories != null ? inventories.getInventory(id) : null;
    }

    /**
     * Only runs when the world's field_9236 flag is false, then hands the name to
     * AnimationManager.
     */
    public static void triggerAnimation(class_1657 player, String name) {
        if (player == null || name == null || name.isEmpty())
            return;
        if (player.method_37908().field_9236)
            return;
        AnimationManager.triggerAnimation(player, name);
    }

    /**
     * Stops a triggered armor animation on the "ArmorAnimations" controller for this player. It
     * needs a current ThematicArmor and the stack from the class_1304.field_6174 slot. The stack's
     * instance id comes from GeoItem.getOrAssignId, which may assign an id if the stack has none.
     */
    public static void stopAnimation(class_1657 player, String id) {
        if (player == null || id == null || id.isEmpty())
            return;

        if (player.method_37908().field_9236)
            return;

        ThematicArmor currentArmor = ThematicHelper.getArmor(player);

        if (currentArmor == null)
            return;

        class_1799 armorStack = player.method_6118(class_1304.field_6174);

        if (armorStack == null)
            return;

        // The cast to class_3218 relies on the field_9236 check above having returned on the other
        // kind of world.
        long instanceID = GeoItem.getOrAssignId(armorStack, (class_3218) player.method_37908());

        currentArmor.stopTriggeredArmorAnim(player, instanceID, "ArmorAnimations", id);
    }

    /**
     * Stores the hit position as three separate double tags, abilityId plus "BlockHitX",
     * "BlockHitY" and "BlockHitZ", so getBlockHit can rebuild it for the same ability id.
     */
    public static void storeBlockHit(class_1309 livingEntity, class_243 hitPos, String abilityId) {
        if (livingEntity == null || hitPos == null || abilityId == null || abilityId.isEmpty())
            return;


        AbilityDataComponent abilityData = EntityComponents.ABILITY_DATA.getNullable(livingEntity);

        if (abilityData == null)
            return;

        abilityData.set(abilityId + "BlockHitX", class_2489.method_23241(hitPos.field_1352));
        abilityData.set(abilityId + "BlockHitY", class_2489.method_23241(hitPos.field_1351));
        abilityData.set(abilityId + "BlockHitZ", class_2489.method_23241(hitPos.field_1350));
    }

    /**
     * Rebuilds the position saved by storeBlockHit. Bad arguments give class_243.field_1353. A
     * missing component, or any coordinate absent or not stored as a double, gives the entity's
     * own method_19538 position instead, so callers cannot tell a stored hit from a fallback.
     */
    public static class_243 getBlockHit(class_1309 livingEntity, String abilityId) {
        if (livingEntity == null || abilityId == null || abilityId.isEmpty() || EntityComponents.ABILITY_DATA == null)
            return class_243.field_1353;

        AbilityDataComponent abilityData = EntityComponents.ABILITY_DATA.getNullable(livingEntity);

        if (abilityData == null)
            return livingEntity != null ? livingEntity.method_19538() : class_243.field_1353;

        class_2520 xNbt = abilityData.get(abilityId + "BlockHitX");

        class_2520 yNbt = abilityData.get(abilityId + "BlockHitY");

        class_2520 zNbt = abilityData.get(abilityId + "BlockHitZ");

        // All three coordinates must be present as doubles; a single missing axis makes the whole
        // result fall back.
        if (xNbt instanceof class_2489 && yNbt instanceof class_2489 && zNbt instanceof class_2489) {
            double x = ((class_2489) xNbt).method_10697();
            double y = ((class_2489) yNbt).method_10697();
            double z = ((class_2489) zNbt).method_10697();

            return new class_243(x, y, z);
        }

        return livingEntity != null ? livingEntity.method_19538() : class_243.field_1353;
    }

    /**
     * Writes the box as six double tags, abilityId plus "BoxMin"/"BoxMax" and the axis,
     * overwriting any box earlier stored for that id.
     */
    public static void storeBox(class_1309 livingEntity, class_238 box, String abilityId) {
        if (livingEntity == null || box == null || abilityId == null || abilityId.isEmpty() || EntityComponents.ABILITY_DATA == null)
            return;

        AbilityDataComponent abilityData = EntityComponents.ABILITY_DATA.getNullable(livingEntity);

        if (abilityData == null)
            return;

        abilityData.set(abilityId + "BoxMinX", class_2489.method_23241(box.field_1323));
        abilityData.set(abilityId + "BoxMinY", class_2489.method_23241(box.field_1322));
        abilityData.set(abilityId + "BoxMinZ", class_2489.method_23241(box.field_1321));
        abilityData.set(abilityId + "BoxMaxX", class_2489.method_23241(box.field_1320));
        abilityData.set(abilityId + "BoxMaxY", class_2489.method_23241(box.field_1325));
        abilityData.set(abilityId + "BoxMaxZ", class_2489.method_23241(box.field_1324));
    }

    /**
     * Reads back what storeBox wrote. Invalid arguments give a unit box from
     * class_238.method_30048 around class_243.field_1353. A missing component or any of the six
     * values absent or not a double gives the entity's current method_5829 box.
     */
    public static class_238 getBox(class_1309 livingEntity, String abilityId) {
        if (livingEntity == null || abilityId == null || abilityId.isEmpty() || EntityComponents.ABILITY_DATA == null)
            return class_238.method_30048(class_243.field_1353, 1, 1, 1);

        AbilityDataComponent abilityData = EntityComponents.ABILITY_DATA.getNullable(livingEntity);

        if (abilityData == null)
            return livingEntity.method_5829();

        class_2520 minXNbt = abilityData.get(abilityId + "BoxMinX");

        class_2520 minYNbt = abilityData.get(abilityId + "BoxMinY");

        class_2520 minZNbt = abilityData.get(abilityId + "BoxMinZ");

        class_2520 maxXNbt = abilityData.get(abilityId + "BoxMaxX");

        class_2520 maxYNbt = abilityData.get(abilityId + "BoxMaxY");

        class_2520 maxZNbt = abilityData.get(abilityId + "BoxMaxZ");

        if (minXNbt instanceof class_2489 && minYNbt instanceof class_2489 && minZNbt instanceof class_2489
                && maxXNbt instanceof class_2489 && maxYNbt instanceof class_2489 && maxZNbt instanceof class_2489) {
            double minX = ((class_2489) minXNbt).method_10697();
            double minY = ((class_2489) minYNbt).method_10697();
            double minZ = ((class_2489) minZNbt).method_10697();
            double maxX = ((class_2489) maxXNbt).method_10697();
            double maxY = ((class_2489) maxYNbt).method_10697();
            double maxZ = ((class_2489) maxZNbt).method_10697();

            return new class_238(minX, minY, minZ, maxX, maxY, maxZ);
        }

        return livingEntity.method_5829();
    }

    /**
     * Holding can only start while the stored cooldown is 0 or less; during a cooldown the call
     * does nothing, and any existing HeldDown value is left untouched.
     */
    public static void startHoldingDown(class_1309 livingEntity, String abilityId) {
        if (livingEntity == null || abilityId == null || abilityId.isEmpty() || EntityComponents.ABILITY_DATA == null)
            return;

        double cooldown = getCooldown(livingEntity, abilityId);

        if(cooldown > 0)
            return;

        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.getNullable(livingEntity);

        if (dataComponent != null)
            dataComponent.set(abilityId + "HeldDown", class_2481.method_23234(true));
    }

    /**
     * Both branches write a false byte, so afterwards the "HeldDown" key always exists and reads
     * false, whatever it held before, even if it was absent.
     */
    public static void stopHolding(class_1309 livingEntity, String abilityId) {
        if (livingEntity == null || abilityId == null || abilityId.isEmpty() || EntityComponents.ABILITY_DATA == null)
            return;

        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.getNullable(livingEntity);

        if (dataComponent == null) return;

        Object heldDownElement = dataComponent.get(abilityId + "HeldDown");

        if (heldDownElement instanceof class_2481 nbtByte && nbtByte.method_10698() != 0) {
            dataComponent.set(abilityId + "HeldDown", class_2481.method_23234(false));
        } else {
            dataComponent.set(abilityId + "HeldDown", class_2481.method_23234(false));
        }
    }

    /**
     * True only for a byte tag whose value is exactly 1; a missing key, another tag type or any
     * other byte value reads as not held.
     */
    public static boolean isHeldDown(class_1309 livingEntity, String abilityId) {
        if (livingEntity == null || abilityId == null || abilityId.isEmpty() || EntityComponents.ABILITY_DATA == null)
            return false;

        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.getNullable(livingEntity);

        if (dataComponent == null)
            return false;

        Object heldDownElement = dataComponent.get(abilityId + "HeldDown");

        return (heldDownElement instanceof class_2481 nbtByte && nbtByte.method_10698() == 1);
    }

    /**
     * Requires the "HeldDown" byte to be 1 and compares the ability's "Cooldown" value, read as
     * double or int, against ticks. Example: held with a stored Cooldown of 20 and ticks 10
     * returns true; with Cooldown 5 it returns false.
     */
    public static boolean isHeldDownFor(class_1309 livingEntity, String abilityId, double ticks) {
        if (livingEntity == null || abilityId == null || abilityId.isEmpty() || EntityComponents.ABILITY_DATA == null)
            return false;

        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.getNullable(livingEntity);

        if (dataComponent == null)
            return false;

        Object heldDownElement = dataComponent.get(abilityId + "HeldDown");

        Object heldDownTicks = dataComponent.get(abilityId + "Cooldown");

        boolean isHeld = heldDownElement instanceof class_2481 nbtByte && nbtByte.method_10698() == 1;

        double currentTicks = 0.0;

        if (heldDownTicks instanceof class_2489 nbtDouble) {
            currentTicks = nbtDouble.method_10697();
        } else if (heldDownTicks instanceof class_2497 nbtInt) {
            currentTicks = (double)nbtInt.method_10701();
        }

        return isHeld && currentTicks >= ticks;
    }

    /**
     * Overwrites whatever tag the key held before, of any type, with an int tag.
     */
    public static void storeInteger(class_1309 livingEntity, String dataName, int value) {
        if (livingEntity == null || dataName == null || dataName.isEmpty() || EntityComponents.ABILITY_DATA == null)
            return;

        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.getNullable(livingEntity);

        if (dataComponent != null)
            dataComponent.set(dataName, class_2497.method_23247(value));
    }

    /**
     * The first string is used as the data key and the second is stored as a string tag unchanged;
     * neither is parsed or checked as a UUID.
     */
    public static void storeUUID(class_1657 playerEntity, String stalkedEntityUuid, String targetEntityUuid) {
        if (playerEntity == null || stalkedEntityUuid == null || targetEntityUuid == null ||
                stalkedEntityUuid.isEmpty() || targetEntityUuid.isEmpty() || EntityComponents.ABILITY_DATA == null)
            return;

        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.getNullable(playerEntity);

        if (dataComponent != null)
            dataComponent.set(stalkedEntityUuid, class_2519.method_23256(targetEntityUuid));
    }

    /**
     * Returns the stored text only when the key holds a string tag; any other tag type gives null.
     */
    public static @Nullable String getUUID(class_1657 playerEntity, String stalkedEntityUuid) {
        if (playerEntity == null || stalkedEntityUuid == null || stalkedEntityUuid.isEmpty() || EntityComponents.ABILITY_DATA == null)
            return null;

        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.getNullable(playerEntity);

        if (dataComponent == null)
            return null;

        Object uuidObj = dataComponent.get(stalkedEntityUuid);

        if (uuidObj instanceof class_2519)
            return ((class_2519) uuidObj).method_10714();

        return null;
    }

    /**
     * Stored as a byte tag, which getBoolean, isActive and isToggled then compare against
     * class_2481.field_21027.
     */
    public static void storeBoolean(class_1309 livingEntity, String dataName, boolean value) {
        if (livingEntity == null || dataName == null || dataName.isEmpty() || EntityComponents.ABILITY_DATA == null)
            return;

        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.getNullable(livingEntity);

        if (dataComponent != null)
            dataComponent.set(dataName, class_2481.method_23234(value));
    }

    /**
     * Keeps only the int from method_5628, not the entity itself; a null value is stored as -1.
     * getEntity later resolves the number against a world.
     */
    public static void storeEntity(class_1309 livingEntity, String dataName, class_1297 value) {
        if (livingEntity == null || dataName == null || dataName.isEmpty() || EntityComponents.ABILITY_DATA == null)
            return;

        int entityId = (value != null) ? value.method_5628() : -1;

        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.getNullable(livingEntity);

        if (dataComponent != null)
            dataComponent.set(dataName, class_2497.method_23247(entityId));
    }

    /**
     * Looks the stored number up with the given world's method_8469, so the result depends on
     * which world is passed in and on what that world holds under the number now.
     */
    public static @Nullable class_1297 getEntity(class_1309 livingEntity, String dataName, class_1937 world) {
        if (livingEntity == null || dataName == null || dataName.isEmpty() || world == null || EntityComponents.ABILITY_DATA == null)
            return null;

        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.getNullable(livingEntity);

        if (dataComponent == null)
            return null;

        class_2520 nbtValue = dataComponent.get(dataName);

        if (!(nbtValue instanceof class_2497))
            return null;

        int entityId = ((class_2497) nbtValue).method_10701();

        return world.method_8469(entityId);
    }

    /**
     * Compares by reference against class_2481.field_21027, so a missing key, a non-byte tag or
     * any other byte instance reads as false.
     */
    public static boolean getBoolean(class_1309 livingEntity, String dataName) {
        if (livingEntity == null || dataName == null || dataName.isEmpty() || EntityComponents.ABILITY_DATA == null)
            return false;

        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.getNullable(livingEntity);

        if (dataComponent == null)
            return false;

        return class_2481.field_21027 == dataComponent.get(dataName);
    }

    /**
     * Adds value to an int key. It is skipped entirely while DISABLE_COOLDOWNS is on, whatever the
     * key is. A missing key is created holding value; an existing key of another tag type is left
     * unchanged. Example: 3 stored plus 2 stores 5.
     */
    public static void increaseInteger(class_1309 livingEntity, String dataName, int value) {
        if (livingEntity != null && livingEntity.method_37908() != null && livingEntity.method_37908().method_8450().method_8355(ThematicGameRules.DISABLE_COOLDOWNS))
            return;

        if (livingEntity == null || dataName == null || dataName.isEmpty() || value == 0 || EntityComponents.ABILITY_DATA == null)
            return;

        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.getNullable(livingEntity);

        if (dataComponent == null){
            return;
        }

        Object currentValue = dataComponent.get(dataName);

        if (currentValue == null) {
            dataComponent.set(dataName, class_2497.method_23247(value));
        } else if (currentValue instanceof class_2497) {
            int preValue = ((class_2497) currentValue).method_10701();
            dataComponent.set(dataName, class_2497.method_23247(preValue + value));
        }
    }

    /**
     * No game-rule check here, and a missing or non-int key is left alone rather than created. The
     * result is not clamped: 1 minus 3 stores -2.
     */
    public static void decreaseInteger(class_1309 livingEntity, String dataName, int value) {
        if (livingEntity == null || dataName == null || dataName.isEmpty() || EntityComponents.ABILITY_DATA == null)
            return;

        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.getNullable(livingEntity);

        if (dataComponent == null)
            return;

        class_2520 nbtValue = dataComponent.get(dataName);

        if (!(nbtValue instanceof class_2497))
            return;

        int preValue = ((class_2497) nbtValue).method_10701();
        dataComponent.set(dataName, class_2497.method_23247(preValue - value));
    }

    /**
     * Returns 0 both for a stored 0 and for a missing, wrong-type or unavailable value, so callers
     * cannot tell these apart.
     */
    public static int getInteger(class_1309 livingEntity, String dataName) {
        if (livingEntity == null || dataName == null || dataName.isEmpty() || EntityComponents.ABILITY_DATA == null)
            return 0;

        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.getNullable(livingEntity);

        if (dataComponent == null)
            return 0;

        class_2520 nbtValue = dataComponent.get(dataName);

        if (!(nbtValue instanceof class_2497))
            return 0;

        return ((class_2497) nbtValue).method_10701();
    }

    /**
     * Reads from the separate persistent data component. Values stored here are not visible
     * through getInteger, and the reverse.
     */
    public static int getPersistentInteger(class_1309 livingEntity, String dataName) {
        if (livingEntity == null || dataName == null || dataName.isEmpty() || EntityComponents.PERSISTENT_DATA_COMPONENT == null)
            return 0;

        PersistentDataComponent component = EntityComponents.PERSISTENT_DATA_COMPONENT.getNullable(livingEntity);

        if (component == null)
            return 0;

        class_2520 valueElement = component.get(dataName);

        if (!(valueElement instanceof class_2497))
            return 0;

        return ((class_2497) valueElement).method_10701();
    }

    /**
     * Overwrites the key in the persistent component with an int tag; a missing component makes
     * the call do nothing.
     */
    public static void storePersistentInteger(class_1309 livingEntity, String dataName, int value) {
        if (livingEntity == null || dataName == null || dataName.isEmpty() || EntityComponents.PERSISTENT_DATA_COMPONENT == null)
            return;

        PersistentDataComponent component = EntityComponents.PERSISTENT_DATA_COMPONENT.getNullable(livingEntity);

        if (component == null)
            return;

        component.set(dataName, class_2497.method_23247(value));
    }

    /**
     * Accepts the cooldown as either a double or an int tag, so values written by setCooldown and
     * by storeInteger with a "Cooldown" key both count; anything else reads as 0.
     */
    public static double getCooldown(class_1309 livingEntity, String abilityId) {
        if (livingEntity == null || abilityId == null || abilityId.isEmpty() || EntityComponents.ABILITY_DATA == null)
            return 0;

        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.getNullable(livingEntity);

        if (dataComponent == null)
            return 0;

        Object cooldownObj = dataComponent.get(abilityId + "Cooldown");
        if (cooldownObj instanceof class_2489) {
            return ((class_2489) cooldownObj).method_10697();
        } else if (cooldownObj instanceof class_2497) {
            return ((class_2497) cooldownObj).method_10701();
        } else {
            return 0;
        }
    }

    /**
     * Picks one entry of the armor's ability list uniformly at random, building a new Random on
     * each call, and sets its cooldown through the ability itself. Negative amounts are rejected,
     * but 0 is passed on. A null entry at the chosen index means nothing happens, without retrying
     * another index.
     */
    public static void setCooldownRandom(class_1309 livingEntity, int amount) {
        if (livingEntity == null || amount < 0)
            return;

        if (livingEntity.method_37908() != null && livingEntity.method_37908().method_8450().method_8355(ThematicGameRules.DISABLE_COOLDOWNS))
            return;

        ThematicArmor armor = ThematicHelper.getArmor(livingEntity);

        if (armor == null || armor.getAbilities() == null || armor.getAbilities().isEmpty())
            return;

        Random random = new Random();

        int randomIndex = random.nextInt(armor.getAbilities().size());

        ThematicAbility ability = armor.getAbilities().get(randomIndex);

        if (ability != null) {
            ability.setCooldown(livingEntity, amount);
        }
    }

    /**
     * Stores the cooldown as a double tag under abilityId + "Cooldown", replacing any earlier int
     * or double. The write is skipped while DISABLE_COOLDOWNS is on.
     */
    public static void setCooldown(class_1309 livingEntity, double amount, String abilityId) {
        if (livingEntity == null || abilityId == null || abilityId.isEmpty())
            return;

        if (livingEntity.method_37908() != null && livingEntity.method_37908().method_8450().method_8355(ThematicGameRules.DISABLE_COOLDOWNS))
            return;

        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.getNullable(livingEntity);

        if (dataComponent != null)
            dataComponent.set(abilityId + "Cooldown", class_2489.method_23241(amount));
    }

    /**
     * Adds to the stored cooldown and writes it back as a double. Only a double tag is read, so an
     * int cooldown counts as 0 here. The double is read through method_10701 into an int, so any
     * fractional part is not carried into the sum.
     */
    public static void incrementCooldown(class_1309 livingEntity, int amount, String abilityId) {
        if (livingEntity == null || abilityId == null || abilityId.isEmpty() || EntityComponents.ABILITY_DATA == null)
            return;

        if (livingEntity.method_37908() != null && livingEntity.method_37908().method_8450().method_8355(ThematicGameRules.DISABLE_COOLDOWNS))
            return;

        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.getNullable(livingEntity);

        if (dataComponent == null)
            return;

        Object cooldownObj = dataComponent.get(abilityId + "Cooldown");

        int cooldown = 0;
        if (cooldownObj instanceof class_2489) {
            cooldown = ((class_2489) cooldownObj).method_10701();
        } else {
            cooldown = 0;
        }


        dataComponent.set(abilityId + "Cooldown", class_2489.method_23241(cooldown + amount));
    }

    /**
     * A cooldown of 0 or less leaves the stored cooldown unchanged. Deactivating also clears the
     * "_toggle" flag; the "_toggled" state belongs to IToggleAbility.handleToggle and is left alone.
     */
    public static void setActive(class_1309 livingEntity, String abilityId, double cooldown, boolean active) {
        if (livingEntity == null || abilityId == null || abilityId.isEmpty() || EntityComponents.ABILITY_DATA == null)
            return;

        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.getNullable(livingEntity);

        if (dataComponent == null)
            return;

        // Unlike setCooldown, neither this cooldown write nor the IsActive write is gated by
        // DISABLE_COOLDOWNS.
        if (cooldown > 0)
            dataComponent.set(abilityId + "Cooldown", class_2489.method_23241(cooldown));

        dataComponent.set(abilityId + "IsActive", class_2481.method_23234(active));

        if (!active)
            dataComponent.set(abilityId + "_toggle", class_2481.field_21026);

    }

    /**
     * Reports whether an ability is in effect for the entity. The entity needs armor that lists
     * the id, directly or as a sub-ability. A registered PASSIVE ability is then always active.
     * Otherwise the checks run in order until one is true: the "IsActive" byte, isHeldDown, the
     * "_toggled" boolean, and finally IToggleAbility.isToggled for registered toggle abilities.
     */
    public static boolean isActive(class_1309 livingEntity, String abilityId) {
        if (livingEntity == null || abilityId == null || abilityId.isEmpty() || ThematicHelper.getArmor(livingEntity) == null)
            return false;

        if(!AbilityUtils.hasAbility(livingEntity, abilityId))
            return false;

        // The ability type comes from the global AbilityRegistry by id, not from the entity's own
        // armor entry.
        ThematicAbility ability = AbilityRegistry.getAbility(abilityId);

        if (ability != null && ability.getType() == IAbilityLike.AbilityType.PASSIVE)
            return true;

        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.getNullable(livingEntity);

        if (dataComponent == null)
            return false;

        boolean active;

        if (dataComponent.get(abilityId + "IsActive") == null) {
            active = false;
        } else {
            // Compared by reference with class_2481.field_21027, the same way getBoolean reads
            // booleans.
            active = dataComponent.get(abilityId + "IsActive") == class_2481.field_21027;
        }

        if(!active)
            active = isHeldDown(livingEntity, abilityId);

        if(!active)
            active = AbilityUtils.getBoolean(livingEntity, abilityId + "_toggled");

        if(!active && AbilityRegistry.getAbility(abilityId) instanceof IToggleAbility iToggleAbility)
            return iToggleAbility.isToggled(livingEntity);

        return active;
    }

    /**
     * Delegates to the entity's own ability instance; an id the entity does not resolve counts as
     * not blocked.
     */
    public static boolean isBlocked(class_1309 livingEntity, String abilityId) {
        if (livingEntity == null || abilityId == null || abilityId.isEmpty())
            return false;
        ThematicAbility ability = ThematicHelper.getAbility(livingEntity, abilityId);

        if (ability == null)
            return false;
        return ability.isBlocked(livingEntity);
    }

    /**
     * On a world where method_8608 holds, asks BoneHidingSystem to hide the bones for the given
     * seconds, ignoring any exception it throws. On a world where method_8608 does not hold, it
     * schedules a ServerTimer under a key built from the entity's method_5628 number and the bone
     * array's hash. Cancelling first means a repeat call with the same bones restarts the timer
     * rather than adding a second one.
     */
    public static void hideBonesTemporary(class_1309 livingEntity, String[] boneNames, int durationSeconds) {
        if (livingEntity == null || boneNames == null || boneNames.length == 0)
            return;

        if (livingEntity.method_37908().method_8608()) {
            try {
                BoneHidingSystem.INSTANCE.hideBonesTemporarySeconds(livingEntity, boneNames, durationSeconds);
            } catch (Exception ignored) {
            }
        }

        if (!livingEntity.method_37908().method_8608()) {
            // Arrays.hashCode depends on the names and their order, so the same bones in another
            // order give a different key. With method_5628 returning 42, the key has the form
            // "bone_hiding_cleanup_42_" followed by that hash.
            String timerKey = "bone_hiding_cleanup_" + livingEntity.method_5628() + "_" + Arrays.hashCode(boneNames);
            ServerTimer.INSTANCE.cancel(timerKey);
            ServerTimer.INSTANCE.scheduleSeconds(timerKey, durationSeconds, server -> {
            });
        }
    }

    /**
     * Only a world where method_8608 holds can answer; elsewhere, or if BoneHidingSystem throws,
     * the bone reads as not hidden.
     */
    public static boolean isHiddenBone(class_1309 livingEntity, String boneName) {
        if (livingEntity == null || boneName == null || boneName.isEmpty())
            return false;

        if (livingEntity.method_37908().method_8608()) {
            try {
                return BoneHidingSystem.INSTANCE.isHiddenBone(livingEntity, boneName);
            } catch (Exception ignored) {
                return false;
            }
        }

        return false;
    }

    /**
     * Checks the entity's current armor; with no armor the answer is false.
     */
    public static boolean hasAbility(class_1309 livingEntity, String abilityId) {
        if (livingEntity == null || abilityId == null || abilityId.isEmpty())
            return false;

        ThematicArmor armor = ThematicHelper.getArmor(livingEntity);

        if (armor != null)
            return hasAbility(armor, abilityId);

        return false;
    }

    /**
     * Resolves the ability instance of the given class for the entity, then checks its id against
     * the armor. This fails when no instance is found or when the armor does not list that id.
     */
    public static boolean hasInstanceAbility(class_1309 livingEntity, Class<? extends ThematicAbility> abilityInstance) {
        if (livingEntity == null)
            return false;

        ThematicAbility ability = ThematicHelper.getInstanceOf(livingEntity, abilityInstance);

        if (ability == null)
            return false;

        String abilityId = ability.getId();

        return hasAbility(livingEntity, abilityId);
    }

    /**
     * Same as hasAbility, but the matching armor entry must also have a level of at least level.
     */
    public static boolean hasAbility(class_1309 livingEntity, String abilityId, int level) {
        if (livingEntity == null || abilityId == null || abilityId.isEmpty())
            return false;

        ThematicArmor armor = ThematicHelper.getArmor(livingEntity);

        if (armor != null)
            return hasAbility(armor, abilityId, level);

        return false;
    }

    /**
     * Walks the armor's abilities, skipping null entries, and matches either the ability's own id
     * or any id in its sub-ability list. The first match wins.
     */
    public static boolean hasAbility(ThematicArmor armor, String abilityId) {
        if (armor == null || abilityId == null || abilityId.isEmpty() || armor.getAbilities() == null)
            return false;

        for (ThematicAbility armorAbility : armor.getAbilities()) {

            if (armorAbility == null)
                continue;

            if (armorAbility.getId().equals(abilityId))
                return true;

            for(String subId : armorAbility.getSubAbilities()){
                if(subId.equals(abilityId))
                    return true;
            }
        }

        return false;
    }

    /**
     * For a sub-ability, the level checked is the parent entry's level. Example: a parent at level
     * 2 listing "x" satisfies hasAbility(armor, "x", 2) but not level 3.
     */
    public static boolean hasAbility(ThematicArmor armor, String abilityId, int level) {
        if (armor == null || abilityId == null || abilityId.isEmpty() || armor.getAbilities() == null)
            return false;

        for (ThematicAbility armorAbility : armor.getAbilities()) {

            if (armorAbility != null && Objects.equals(armorAbility.getId(), abilityId) && armorAbility.getLevel() >= level)
                return true;

            if (armorAbility != null && armorAbility.getSubAbilities().contains(abilityId) && armorAbility.getLevel() >= level)
                return true;
        }

        return false;
    }

    /**
     * Clearing only happens where method_8608 holds; exceptions from BoneHidingSystem are ignored.
     */
    public static void clearHiddenBones(class_1309 livingEntity) {
        if (livingEntity == null)
            return;

        if (livingEntity.method_37908().method_8608()) {
            try {
                BoneHidingSystem.INSTANCE.clearHiddenBones(livingEntity);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Delegates to the entity's resolved ability; an unknown id counts as needing no target.
     */
    public static boolean requiresTarget(class_1309 livingEntity, String abilityId) {
        if (livingEntity == null || abilityId == null || abilityId.isEmpty())
            return false;

        ThematicAbility ability = ThematicHelper.getAbility(livingEntity, abilityId);

        if (ability == null)
            return false;

        return ability.requiresTarget();
    }

    /**
     * Delegates to the entity's resolved ability; an unknown id counts as having no target.
     */
    public static boolean hasTarget(class_1309 livingEntity, String abilityId) {
        if (livingEntity == null || abilityId == null || abilityId.isEmpty())
            return false;

        ThematicAbility ability = ThematicHelper.getAbility(livingEntity, abilityId);

        if (ability == null)
            return false;

        return ability.hasTarget(livingEntity);
    }

    /**
     * Returns the text of a string tag under captureId; missing keys and other tag types give
     * null.
     */
    public static @Nullable String getString(class_1657 provider, String captureId) {
        if (provider == null || captureId == null || captureId.isEmpty() || EntityComponents.ABILITY_DATA == null)
            return null;

        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.getNullable(provider);

        if (dataComponent == null)
            return null;

        Object valueElement = dataComponent.get(captureId);

        if (!(valueElement instanceof class_2519))
            return null;

        return ((class_2519) valueElement).method_10714();
    }

    /**
     * Advances an ability's cooldown or ends its active state, and only acts where the world's
     * field_9236 flag is false. The cooldown argument serves two roles: it is the amount
     * subtracted from a running cooldown, and the new cooldown stored when an active ability with
     * no cooldown left is switched off.
     */
    public static void temporarilyActive(class_1657 playerEntity, String abilityId, int cooldown) {
        if (playerEntity == null || playerEntity.method_37908() == null || playerEntity.method_37908().field_9236)
            return;

        if (abilityId == null || abilityId.isEmpty() || cooldown < 0)
            return;

        // Example: active with stored cooldown 0 and argument 20 sets IsActive false, stores
        // Cooldown 20.0 and clears "_toggle". Active with stored cooldown 3.0 and argument 1
        // leaves it active with 2.0.
        if (isActive(playerEntity, abilityId)) {
            if (getCooldown(playerEntity, abilityId) <= 0) {
                setActive(playerEntity, abilityId, cooldown, false);
            } else {
                decrementCooldown(playerEntity, abilityId, cooldown);
            }
        } else {
            decrementCooldown(playerEntity, abilityId, cooldown);
        }
    }

    /**
     * Only a double cooldown is read here; an int cooldown counts as 0 and is never reduced.
     */
    private static void decrementCooldown(class_1657 playerEntity, String abilityId, int decrementAmount) {
        if (playerEntity == null || abilityId == null || abilityId.isEmpty() || EntityComponents.ABILITY_DATA == null)
            return;


        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.getNullable(playerEntity);


        if (dataComponent == null)
            return;

        Object cooldownObj = dataComponent.get(abilityId + "Cooldown");

        double cooldown = 0;
        if (cooldownObj instanceof class_2489) {
            cooldown = ((class_2489) cooldownObj).method_10697();
        } else {
            cooldown = 0;
        }

        // Fractional cooldowns are kept. For example, 2.5 minus 1 stores
        // 1.5.
        if (cooldown > 0) {
            // Clamped at 0, so 1.0 minus 5 stores 0.0 rather than a negative value.
            dataComponent.set(abilityId + "Cooldown", class_2489.method_23241(Math.max(cooldown - decrementAmount, 0)));
        } else if (isActive(playerEntity, abilityId)) {
            setActive(playerEntity, abilityId, 0, false);
        }
    }

    /**
     * Returns the first entity from aoeTargets, in the list's own order, that passes the checks.
     * With canSee false that is simply the first entry. With canSee true both method_6057 and
     * thematic$canHit must hold, otherwise the next entry is tried. The result is null when none
     * pass or the area is empty.
     */
    public static @Nullable class_1309 selectTarget(class_1309 attacker, double rangeX, double rangeY, double rangeZ, boolean canSee) {
        if (attacker == null)
            return null;

        List<class_1309> entityList = AbilityUtils.aoeTargets(attacker, rangeX, rangeY, rangeZ);
        if (entityList.isEmpty())
            return null;

        class_1309 target = null;
        boolean validTarget = false;
        int targetCount = 0;

        while (!validTarget && targetCount < entityList.size()) {
            target = entityList.get(targetCount);

            if (canSee && (!attacker.method_6057(target) || !attacker.thematic$canHit(target))) {
                target = null;
                targetCount++;
                continue;
            }

            validTarget = true;
        }

        return target;
    }

    /**
     * Fires from the shooter's eye position through the positional overload.
     */
    public static void shootParticle(class_1309 livingEntity, class_2394 particleEffect, float particleSpread, float damage, int lifeTime, float speed, AbilityEffect... effects) {
        if (livingEntity == null || livingEntity.method_37908() == null || particleEffect == null)
            return;

        shootParticle(livingEntity, particleEffect, livingEntity.method_33571(), particleSpread, damage, lifeTime, speed, effects);
    }

    /**
     * Spawns a ParticleEntity owned by the shooter at pos, aimed by the shooter's pitch and yaw. A
     * null varargs array becomes an empty effect list; List.of throws if any single effect in the
     * array is null.
     */
    public static void shootParticle(class_1309 livingEntity, class_2394 particleEffect, class_243 pos, float particleSpread, float damage, int lifeTime, float speed, AbilityEffect... effects) {
        if (livingEntity == null || livingEntity.method_37908() == null || particleEffect == null)
            return;

        // Create the particle entity with the provided parameters
        ParticleEntity projectile = new ParticleEntity(
                livingEntity.method_37908(),
                livingEntity,
                particleEffect,
                particleSpread,
                damage,
                lifeTime,
                effects != null ? List.of(effects) : Collections.emptyList()
        );

        projectile.method_33574(pos);

        // Particle spread is passed as the divergence argument; the roll offset is 0.
        projectile.method_24919(livingEntity, livingEntity.method_36455(), livingEntity.method_36454(), 0.0F, speed, particleSpread);

        // The projectile is only added to a class_3218 world; on any other world it is built and
        // aimed but never added.
        if (livingEntity.method_37908() instanceof class_3218 serverWorld) {
            serverWorld.method_8649(projectile);
        }
    }

    /**
     * True only for a positive stored cooldown; a zero or negative cooldown counts as ready.
     */
    public static boolean isOnCooldown(class_1657 player, String id) {
        return getCooldown(player, id) > 0;
    }

    /**
     * Deletes the key of any tag type; a null player makes data return null, so the call does
     * nothing.
     */
    public static void remove(class_1657 player, String chargesKey) {
        AbilityDataComponent data = data(player);
        if (data == null)
            return;

        data.remove(chargesKey);
    }

    /**
     * Replaces the key with a list of string tags, one per UUID and in the same order. An empty
     * input list stores an empty list rather than removing the key.
     */
    public static void storeUuidList(class_1657 player, String key, List<UUID> uuidList) {
        if (player == null || key == null || key.isEmpty() || uuidList == null)
            return;

        AbilityDataComponent data = AbilityUtils.data(player);

        if (data == null)
            return;

        // Convert UUID list to NBT list of strings
        class_2499 nbtList = new class_2499();

        for (UUID uuid : uuidList) {
            nbtList.add(class_2519.method_23256(uuid.toString()));
        }

        // Store the NBT list
        data.set(key, nbtList);
    }

    /**
     * Always returns a new mutable list. A missing key or a non-list tag gives an empty list.
     * Entries that are not strings, or that UUID.fromString cannot parse, are skipped, so the
     * result may be shorter than the stored list.
     */
    public static List<UUID> getUuidList(class_1657 player, String key) {
        List<UUID> uuidList = Lists.newArrayList();

        if (player == null || key == null || key.isEmpty())
            return uuidList;

        AbilityDataComponent data = AbilityUtils.data(player);

        if (data == null)
            return uuidList;

        // Get the NBT list
        class_2520 element = data.get(key);

        if (element instanceof class_2499 nbtList) {
            // Convert NBT strings back to UUIDs
            for (class_2520 nbtElement : nbtList) {
                if (nbtElement instanceof class_2519 nbtString) {
                    try {
                        uuidList.add(UUID.fromString(nbtString.method_10714()));
                    } catch (IllegalArgumentException e) {
                        // Invalid UUID string, skip it
                    }
                }
            }
        }

        return uuidList;
    }

    /**
     * Reads double tags, and int tags widened to double; anything else gives 0.0.
     */
    public static double getDouble(class_1309 livingEntity, String dataName) {
        if (livingEntity == null || dataName == null || dataName.isEmpty() || EntityComponents.ABILITY_DATA == null) {
            return 0.0;
        }

        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.getNullable(livingEntity);

        if (dataComponent == null) {
            return 0.0;
        }

        Object nbtValue = dataComponent.get(dataName);

        if (nbtValue instanceof class_2489) {
            return ((class_2489) nbtValue).method_10697();
        } else if (nbtValue instanceof class_2497) {
            return ((class_2497) nbtValue).method_10701();
        } else {
            return 0.0;
        }
    }

    /**
     * Writes a double tag, so getInteger returns 0 for this key afterwards, while getDouble and
     * getCooldown still read it.
     */
    public static void storeDouble(class_1309 livingEntity, String dataName, double value) {
        if (livingEntity == null || dataName == null || dataName.isEmpty() || EntityComponents.ABILITY_DATA == null)
            return;

        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.getNullable(livingEntity);

        if (dataComponent != null)
            dataComponent.set(dataName, class_2489.method_23241(value));
    }

    /**
     * Unlike isActive, this neither checks that the armor lists the id nor looks at "IsActive" or
     * "HeldDown". Armor of any kind must be present, then the "_toggled" byte is checked, with
     * IToggleAbility.isToggled as the fallback for registered toggle abilities.
     */
    public static boolean isToggled(class_1309 livingEntity, String abilityId) {
        if (livingEntity == null || abilityId == null || abilityId.isEmpty() || ThematicHelper.getArmor(livingEntity) == null)
            return false;

        AbilityDataComponent dataComponent = EntityComponents.ABILITY_DATA.getNullable(livingEntity);

        if (dataComponent == null)
            return false;

        // Only the "_toggled" key is read here, the state IToggleAbility.handleToggle keeps.
        boolean active = (dataComponent.get(abilityId + "_toggled") == class_2481.field_21027);

        if(!active && AbilityRegistry.getAbility(abilityId) instanceof IToggleAbility iToggleAbility)
            return iToggleAbility.isToggled(livingEntity);

        return active;
    }

    /**
     * Resolves the ability instance of the given class for the player, then applies every isActive
     * rule to its id.
     */
    public static boolean isInstanceActive(class_1657 livingEntity, Class<? extends ThematicAbility> invisibilityAbilityClass) {
        if (livingEntity == null || invisibilityAbilityClass == null || ThematicHelper.getArmor(livingEntity) == null)
            return false;

        ThematicAbility instanceAbility = ThematicHelper.getInstanceOf(livingEntity, invisibilityAbilityClass);

        if(instanceAbility == null)
            return false;

        String abilityId = instanceAbility.getId();

        return isActive(livingEntity, abilityId);
    }

}
