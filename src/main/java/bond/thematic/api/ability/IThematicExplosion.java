/*
 * Gives any implementing class a configurable explosion. Every overload funnels into the
 * eleven-argument world version. That version skips all work when world.field_9236 is set;
 * otherwise it damages entities around a block position, spawns a dome particle system and a
 * sound, then optionally breaks and ignites random blocks inside a sphere and sends a shockwave
 * ring with a second damage pass. The overloads fill in the owner's world, the owner's own
 * position (method_24515), a default fire time of 0 or 4 ticks, and no shockwave damage. Blocks
 * are broken or set alight only when the owner is a player that ThematicHelper.canGrief allows.
 */
package bond.thematic.api.ability;

import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.particle.system.DomeParticleData;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.sounds.ThematicSounds;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3419;

public interface IThematicExplosion {
    default void createExplosion(class_1937 world, class_1309 owner, class_2338 pos, float damage, float range, boolean createFire, int fireTicks, boolean destroyBlocks, boolean sendShockwave, boolean shockwaveDamage, float shockwaveDamageAmount) {
        if(world.field_9236) return;
        class_243 centerPos =  pos.method_46558();
        // Targets are gathered once here from the unit box of pos passed through
        // method_1014(range), so the area is box-shaped rather than spherical; the shockwave pass
        // below reuses this same list.
        List<class_1309> targets = AbilityUtils.aoeTargets(world, new class_238(pos).method_1014(range));
        for(class_1309 target : targets) {
            // With an owner, only targets passing AbilityUtils.canHit are affected; with a null
            // owner every target is hit using a source built from the world instead.
            if(owner != null) {
                if(AbilityUtils.canHit(owner, target)) {
                    if(owner instanceof class_1657 playerEntity) {
                        target.method_5643(owner.method_48923().method_48802(playerEntity), damage);
                    } else {
                        target.method_5643(owner.method_48923().method_48812(owner), damage);
                    }
                    // Entities are set alight only when fireTicks is positive, so createFire with
                    // 0 ticks can still place fire blocks but ignites no entity.
                    if (createFire && fireTicks > 0) target.method_20803(fireTicks);
                }
            } else {
                target.method_5643(world.method_48963().method_48819(null, null), damage);
                if (createFire && fireTicks > 0) target.method_20803(fireTicks);
            }
        }
        // The particle count scales with the radius: range 3.5 gives (int)(7.0) = 7.
        ThematicParticleSystems.DOME_PARTICLE_SYSTEM.spawn(world, centerPos,
                DomeParticleData.atmospheric(
                        ThematicParticleTypes.field_11236,
                        range, 10f, (int)(2f * range))
        );
        world.method_8396(null, pos, ThematicSounds.field_15152, class_3419.field_15245, 1f, 1f);
        if(destroyBlocks) {
            // Rounding up keeps the whole sphere inside the cube scan: range 2.5 gives radius 3, a
            // 7x7x7 scan whose positions are then kept only within squared distance 6.25 of the
            // block centre.
            int radius = (int)Math.ceil(range);
            for(int x = -radius; x <= radius; x++) {
                for(int y = -radius; y <= radius; y++) {
                    for(int z = -radius; z <= radius; z++) {
                        class_2338 blockPos = pos.method_10069(x, y, z);
                        if(blockPos.method_19770(centerPos) <= range * range) {
                            // Each in-range position survives only when the random roll is at most
                            // 0.15, so roughly 15% are touched and the crater pattern differs on
                            // every call.
                            if(world.field_9229.method_43058() > 0.15) continue;
                            // canGrief stays false unless the owner is a player, so mob-owned or
                            // owner-less explosions never change blocks.
                            boolean canGrief = false;
                            if(owner instanceof class_1657 player) {
                                canGrief = ThematicHelper.canGrief(player, blockPos, false);
                            }
                            if(canGrief) {
                                class_2680 state = world.method_8320(blockPos);
                                // Positions whose state reports method_26215, and blocks with a
                                // negative method_36555 value, are left intact.
                                if(!state.method_26215() && state.method_26204().method_36555() >= 0f) {
                                    world.method_8651(blockPos, true, owner);
                                }
                            }
                        }
                    }
                }
            }
        }
        // This pass runs after block removal, so positions emptied above can receive fire; it
        // makes its own independent random roll.
        if(createFire) {
            int radius = (int)Math.ceil(range);
            for(int x = -radius; x <= radius; x++) {
                for(int y = -radius; y <= radius; y++) {
                    for(int z = -radius; z <= radius; z++) {
                        class_2338 blockPos = pos.method_10069(x, y, z);
                        if(blockPos.method_19770(centerPos) <= range * range) {
                            if(world.field_9229.method_43058() > 0.15) continue;
                            // Fire goes only into positions whose state reports method_26215 and
                            // whose block below passes the method_26216 check.
                            if(!world.method_8320(blockPos).method_26215()) continue;
                            if(!world.method_8320(blockPos.method_10074()).method_26216(world, blockPos.method_10074())) continue;
                            boolean canGrief = false;
                            if(owner instanceof class_1657 player) {
                                canGrief = ThematicHelper.canGrief(player, blockPos, false);
                            }
                            if(canGrief) {
                                world.method_8501(blockPos, class_2246.field_10036.method_9564());
                            }
                        }
                    }
                }
            }
        }
        //shockwave
        if(sendShockwave) {
            ThematicParticleSystems.DOME_PARTICLE_SYSTEM.spawn(world, centerPos,
                DomeParticleData.expandingRing(
                    ThematicParticleTypes.field_11236,
                    range, 10)
            );
            // The second hit needs both flags and a positive amount; it uses method_48819(owner,
            // owner) for every owner type.
            if(shockwaveDamage && shockwaveDamageAmount > 0f) {
                for(class_1309 target : targets) {
                    if(owner != null) {
                        if(AbilityUtils.canHit(owner, target)) {
                            target.method_5643(owner.method_48923().method_48819(owner, owner), shockwaveDamageAmount);
                        }
                    } else {
                        target.method_5643(world.method_48963().method_48819(null, null), shockwaveDamageAmount);
                    }
                }
            }
        }
    }
    default void createExplosion(class_1309 owner, class_2338 pos, float damage, float range, boolean createFire, int fireTicks, boolean destroyBlocks, boolean sendShockwave, boolean shockwaveDamage, float shockwaveDamageAmount) {
        // Takes the world from the owner, so owner must be non-null for this and every shorter
        // overload.
        createExplosion(owner.method_37908(), owner, pos, damage, range, createFire, fireTicks, destroyBlocks, sendShockwave, shockwaveDamage, shockwaveDamageAmount);
    }
    default void createExplosion(class_1309 owner, class_2338 pos, float damage, float range, boolean createFire, int fireTicks, boolean destroyBlocks, boolean sendShockwave) {
        createExplosion(owner, pos, damage, range, createFire, fireTicks, destroyBlocks, sendShockwave, false, 0f);
    }
    default void createExplosion(class_1309 owner, class_243 pos, float damage, float range, boolean createFire, int fireTicks, boolean destroyBlocks, boolean sendShockwave) {
        // The vector is turned into a block position with class_2338.method_49638 before
        // delegating.
        createExplosion(owner, class_2338.method_49638(pos), damage, range, createFire, fireTicks, destroyBlocks, sendShockwave);
    }
    default void createExplosion(class_1309 owner, double x, double y, double z, float damage, float range, boolean createFire, int fireTicks, boolean destroyBlocks, boolean sendShockwave) {
        // The coordinates are floored, so -0.5 becomes -1, not 0.
        createExplosion(owner, new class_2338((int)Math.floor(x), (int)Math.floor(y), (int)Math.floor(z)), damage, range, createFire, fireTicks, destroyBlocks, sendShockwave);
    }
    default void createExplosion(class_1309 owner, float damage, float range) {
        // Centred on the owner's own block position, with no fire, no block breaking and the
        // shockwave ring on.
        createExplosion(owner, owner.method_24515(), damage, range, false, 0, false, true);
    }
    default void createExplosion(class_1309 owner, float damage, float range, boolean createFire, boolean destroyBlocks) {
        // Fixed 4 fire ticks; the shockwave is always sent.
        createExplosion(owner, owner.method_24515(), damage, range, createFire, 4, destroyBlocks, true);
    }
    default void createExplosion(class_1309 owner, class_2338 pos, float damage, float range) {
        createExplosion(owner, pos, damage, range, false, 0, false, true);
    }
    default void createExplosion(class_1309 owner, float damage, float range, boolean createFire, int fireTicks, boolean destroyBlocks, boolean sendShockwave) {
        createExplosion(owner, owner.method_24515(), damage, range, createFire, fireTicks, destroyBlocks, sendShockwave);
    }
}
