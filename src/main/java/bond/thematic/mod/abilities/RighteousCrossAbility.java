/*
 * The press plays a sound and runs the base press on both sides. Then, on the server only and only
 * if unblocked, it launches the player horizontally along their look direction and spawns trail
 * particles. It also hits every living target in a box shifted ahead of the player. Targets are
 * gathered once, at launch, from the player's current box rather than along the distance they
 * later travel. Client-side effects are registered separately through localEvents, and an
 * unblocked server press ends by marking the ability active for its cooldown.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.effect.client.RighteousCrossUtil;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.item.weapons.BillyClubWeapon;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Righteous Cross
 *
 * A short forward hop, usable while holding a billy club in the main hand.
 * Leaves a particle trail behind the user; every entity in the path takes
 * damage, is knocked back and gets a short status effect. If anything was
 * hit, the user gets a short status effect as well.
 */
public class RighteousCrossAbility extends ThematicAbility
{
    // Small-hop distances — feel like short dashes
    private static final double DASH_MULTIPLIER = 1.40;
    /**
     * DASH_MULTIPLIER scales a unit horizontal vector, so the horizontal push is 1.4 whatever the
     * pitch. DASH_Y_BOOST is a fixed upward push of 0.15.
     */
    private static final double DASH_Y_BOOST = 0.15;

    // Hitbox for the dash path
    private static final double HITBOX_EXPAND_XZ = 1.20;
    /**
     * The player's box grows by 1.2 on each horizontal side and by 0.5 up and down.
     */
    private static final double HITBOX_EXPAND_Y = 0.50;
    /**
     * The shift uses the full look vector, pitch included, so looking down also moves the hitbox
     * down. Looking level along +X moves it 0.8 along X.
     */
    private static final double HITBOX_OFFSET_MULTIPLIER = 0.80;

    // Knockback applied to any target struck during the hop
    private static final double KNOCKBACK_STRENGTH = 0.70;

    public RighteousCrossAbility(String abilityId, IAbilityLike.AbilityType type)
    {
        // The type argument is ignored, so this ability is always registered as PRESS.
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    @Environment(EnvType.CLIENT)
    public void localEvents()
    {
        RighteousCrossUtil.registerRighteousCrossEvents(getId());
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack)
    {
        // The sound plays before any check, so it is heard even when the press turns out to be
        // blocked, and on the client.
        playSound(playerEntity, "righteous_cross", 0, 1.0F, 1.0F);
        
        super.press(playerEntity, armorStack);

        // Everything below changes the world or other entities, so it runs only on the server.
        if (playerEntity.method_37908().field_9236) return;
        if (isBlocked(playerEntity)) return;

        class_3218 world = (class_3218) playerEntity.method_37908();
        AbilityUtils.triggerAnimation(playerEntity, "righteous_cross");

        // --- launch ---
        class_243 look = playerEntity.method_5828(1.0F);
        // Dropping y and normalizing keeps the dash flat, so a steep downward look still dashes at
        // full horizontal strength. Looking straight up or down leaves a near-zero vector, which
        // normalizes to zero, so there is no horizontal push.
        class_243 horizontal = new class_243(look.field_1352, 0.0, look.field_1350).method_1029();
        class_243 dashVec = horizontal.method_1021(DASH_MULTIPLIER);

        // This adds to the current velocity rather than replacing it. The flag on the next line
        // marks the velocity as modified so the new motion takes effect for the player.
        playerEntity.method_5762(dashVec.field_1352, DASH_Y_BOOST, dashVec.field_1350);
        playerEntity.field_6037 = true;

        // Launch woosh
        world.method_43128(null, playerEntity.method_23317(), playerEntity.method_23318(), playerEntity.method_23321(),
                class_3417.field_15019, class_3419.field_15248, 1.2f, 2.0f);

        // --- immediate launch trail (feels energetic) ---
        class_243 trailDir = dashVec.method_1029().method_22882();
        // Six points, 0.35 apart along the reverse dash direction, run from the player's position
        // to 1.75 back. The first particle of each point gets random vertical jitter of up to
        // ±0.15.
        for (int i = 0; i < 6; i++)
        {
            double tx = playerEntity.method_23317() + trailDir.field_1352 * (i * 0.35);
            double ty = playerEntity.method_23323(0.5) + (world.method_8409().method_43058() - 0.5) * 0.3;
            double tz = playerEntity.method_23321() + trailDir.field_1350 * (i * 0.35);
            world.method_14199(class_2398.field_11227, tx, ty, tz, 1, 0, 0, 0, 0);
            world.method_14199(class_2398.field_11204, tx, playerEntity.method_23318() + 0.1, tz, 1, 0.1, 0.05, 0.1, 0.01);
        }

        // --- hitbox expansion around path ---
        class_238 baseBox = playerEntity.method_5829();
        class_238 dashHitbox = baseBox.method_1009(HITBOX_EXPAND_XZ, HITBOX_EXPAND_Y, HITBOX_EXPAND_XZ)
                                  .method_997(look.method_1021(HITBOX_OFFSET_MULTIPLIER));

        // The targets come from the box at the player's position at launch, before the added
        // velocity has moved them.
        List<class_1309> enemies = AbilityUtils.aoeTargets(playerEntity.method_37908(), dashHitbox);

        boolean hitSomething = false;
        for (class_1309 target : enemies)
        {
            // The user's own box lies inside the search area, so the player is skipped explicitly.
            if (target == playerEntity) continue;

            // damage (also aggros because it's damage from a player)
            target.method_5643(playerEntity.method_48923().method_48802(playerEntity), (float) damage(playerEntity));
            
            // knockback along the dash direction
            target.method_6005(KNOCKBACK_STRENGTH, -look.field_1352, -look.field_1350);
            
            // The knockback passes the negated look components, which pushes the target along the
            // dash direction. The flag is set whatever the damage call returned.
            hitSomething = true;

            // charge-bash impact burst
            world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
                    class_3417.field_14562, class_3419.field_15248, 1.0f, 1.0f);
            world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
                    class_3417.field_14833, class_3419.field_15248, 0.6f, 1.8f);

            // a quick X-shaped impact
            double ix = target.method_23317();
            double iy = target.method_23323(0.5);
            double iz = target.method_23321();
            // Each loop draws one diagonal of seven points, with x offsets from -0.9 to 0.9 and y
            // rising 0.6 per unit of offset. The second loop mirrors x to complete the X, and both
            // lines cross at the target's mid-height when i is 0.
            for (int i = -3; i <= 3; i++)
            {
                double offset = i * 0.3;
                world.method_14199(class_2398.field_11205, ix + offset, iy + offset * 0.6, iz, 1, 0, 0, 0, 0.05);
                world.method_14199(class_2398.field_11208, ix + offset, iy + offset * 0.6, iz, 1, 0, 0, 0, 0.05);
            }
            for (int i = -3; i <= 3; i++)
            {
                double offset = i * 0.3;
                world.method_14199(class_2398.field_11205, ix - offset, iy + offset * 0.6, iz, 1, 0, 0, 0, 0.05);
                world.method_14199(class_2398.field_11208, ix - offset, iy + offset * 0.6, iz, 1, 0, 0, 0, 0.05);
            }
            world.method_14199(class_2398.field_11227, ix, iy, iz, 3, 0.2, 0.1, 0.2, 0);

            // short effect after impact
            target.method_6092(new class_1293(class_1294.field_5916, 30, 1, false, false));
        }

        // --- reward: short effect on self (if anything was hit) ---
        if (hitSomething)
        {
            // The reward effect lasts 5 ticks at amplifier 4.
            playerEntity.method_6092(new class_1293(class_1294.field_5907, 5, 4, false, false));
        }

        // Reached only on the unblocked server path, so blocked presses and client presses never
        // start the cooldown here.
        AbilityUtils.setActive(playerEntity, this.getId(), cooldown(playerEntity), false);
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity)
    {
        class_1799 handItem = livingEntity.method_6118(class_1304.field_6173);
        // An empty main hand, or one without a billy club, blocks the ability before the base
        // checks are consulted.
        if (handItem.method_7960() || !(handItem.method_7909() instanceof BillyClubWeapon)) return true;
        return super.isBlocked(livingEntity);
    }

}
