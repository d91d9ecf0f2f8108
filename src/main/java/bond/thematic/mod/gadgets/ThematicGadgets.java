/*
 * Each gadget is a static final field whose initializer hands it to ItemRegistry.registerGadget,
 * so registration happens as a side effect of class loading, which init triggers. Subclasses
 * differ only in hooks: SharpGadget sets a fallback damage, StatusGadget and AreaGadget give
 * status effects, HeatedGadget and ExplosiveGadget route collisions through handleGadgetCollision,
 * BolaGadget extends entity hits, and AntidoteGadget is used, not thrown. Effect durations,
 * amplifiers and radii are read from the gadget's duration, amplifier and radius methods.
 */
package bond.thematic.mod.gadgets;

import bond.thematic.api.ability.IThematicExplosion;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.gadget.ThematicGadget;
import bond.thematic.api.registries.armors.projectile.IEffectLike;
import bond.thematic.api.registries.armors.projectile.IIncendiaryEffect;
import bond.thematic.api.registries.armors.projectile.IStatusEffect;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.api.registries.entity.ThrowableEntity;
import bond.thematic.api.util.GadgetUtil;
import bond.thematic.mod.item.weapons.BolaItem;

import java.util.List;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3966;

/**
 * Every gadget. Each field registers its entity type and its item (thematic:<id>) when this class
 * loads and is listed in ItemRegistry for the gadgets tab; the projectile defaults find them by
 * reflection over the fields declared as ThematicGadget.
 */
public class ThematicGadgets {
    /**
     * The plain batarang uses the base class as is, keeping ThematicGadget's own damage.
     */
    public static final ThematicGadget BATARANG = ItemRegistry.registerGadget(new ThematicGadget("gadget_batarang", ThematicGadget.Type.THROW));
    /**
     * The float is written over the inherited damage field: 6 here, then 8, 5 and 4 for the next
     * three blades.
     */
    public static final ThematicGadget NETHERITE_BATARANG = ItemRegistry.registerGadget(new SharpGadget("gadget_netherite_batarang", 6.0f));
    public static final ThematicGadget NTH_BATARANG = ItemRegistry.registerGadget(new SharpGadget("gadget_nth_batarang", 8.0f));
    public static final ThematicGadget OWLRANG = ItemRegistry.registerGadget(new SharpGadget("gadget_owlrang", 5.0f));
    public static final ThematicGadget WING_DING = ItemRegistry.registerGadget(new SharpGadget("gadget_wing_ding", 4.0f));
    /**
     * Anonymous subclass that only chooses the effect; the (int) casts drop any fractional part,
     * so a duration of 99.9 would give 99 ticks.
     */
    public static final ThematicGadget ELECTRIC_BATARANG = ItemRegistry.registerGadget(new StatusGadget("gadget_electric_batarang") {
        @Override
        public List<class_1293> getStatusEffects() {
            // A new immutable list and effect instance are built on every call.
            return List.of(new class_1293(ThematicStatusEffects.SHOCK, (int) duration(), (int) amplifier()));
        }
    });
    public static final ThematicGadget HEATED_BATARANG = ItemRegistry.registerGadget(new HeatedGadget("gadget_heated_batarang"));
    public static final ThematicGadget EXPLOSIVE_BATARANG_GADGET = ItemRegistry.registerGadget(new ExplosiveGadget("gadget_explosive_batarang"));

    /**
     * Grenades share AreaGadget's radius sweep; each only picks the effect it hands out.
     */
    public static final ThematicGadget EMP_GRENADE = ItemRegistry.registerGadget(new AreaGadget("gadget_emp_grenade") {
        @Override
        public List<class_1293> getStatusEffects() {
            return List.of(new class_1293(ThematicStatusEffects.DISABLE, (int) duration(), (int) amplifier()));
        }
    });
    public static final ThematicGadget FLASH_GRENADE = ItemRegistry.registerGadget(new AreaGadget("gadget_flash_grenade") {
        @Override
        public List<class_1293> getStatusEffects() {
            return List.of(new class_1293(ThematicStatusEffects.FLASHED, (int) duration(), (int) amplifier()));
        }
    });
    public static final ThematicGadget ICE_GRENADE = ItemRegistry.registerGadget(new AreaGadget("gadget_ice_grenade") {
        @Override
        public List<class_1293> getStatusEffects() {
            return List.of(new class_1293(ThematicStatusEffects.FROZEN, (int) duration(), (int) amplifier()));
        }
    });
    public static final ThematicGadget SMOKE_PELLET_GADGET = ItemRegistry.registerGadget(new SmokePelletGadget("gadget_smoke_pellet", ThematicGadget.Type.THROW, 100f));
    public static final ThematicGadget BOLA_GADGET = ItemRegistry.registerGadget(new BolaGadget("gadget_bola"));
    public static final ThematicGadget ANTIDOTE = ItemRegistry.registerGadget(new AntidoteGadget("gadget_antidote"));

    /**
     * Loads the class, which registers every gadget above.
     */
    public static void init() {
    }

    /**
     * A thrown blade that only differs from the batarang by the damage it falls back to.
     */
    private static class SharpGadget extends ThematicGadget {
        /**
         * Sets damage after super returns, so the value given here replaces whatever the base
         * constructor stored.
         */
        SharpGadget(String throwableID, float damage) {
            super(throwableID, Type.THROW);
            this.damage = damage;
        }
    }

    /**
     * A thrown gadget whose hit gives the target its status effects; it breaks on any hit.
     */
    private abstract static class StatusGadget extends ThematicGadget implements IStatusEffect {
        StatusGadget(String throwableID) {
            super(throwableID, Type.THROW);
        }

        /**
         * Delegates to the base handleGadgetCollision, the same path the heated and explosive
         * gadgets take.
         */
        @Override
        public void onCollision(ThrowableEntity entity, class_239 hitResult) {
            handleGadgetCollision(entity, hitResult);
        }
    }

    /**
     * A grenade: wherever it lands, everything the thrower may hit within its radius gets its
     * status effects.
     */
    private abstract static class AreaGadget extends StatusGadget {
        AreaGadget(String throwableID) {
            super(throwableID);
        }

        /**
         * Sweeps the targets GadgetUtil.effectCircle finds round the impact point.
         */
        @Override
        public void applyEffect(class_1937 world, class_243 pos, class_1309 attacker, class_239 hitResult) {
            // The radius is truncated to int, so 4.7 sweeps 4.
            for (class_1309 target : GadgetUtil.effectCircle(world, pos, (int) radius())) {
                // The attacker is dereferenced here, so it must be non-null; the thrower and
                // anyone thematic$canHit rejects are skipped.
                if (target == attacker || !attacker.thematic$canHit(target)) continue;
                for (class_1293 effect : getStatusEffects()) {
                    // Each target gets its own copy of the effect, with the attacker passed as its
                    // source, so no effect instance is shared between targets.
                    target.method_37222(new class_1293(effect), attacker);
                }
            }
        }
    }

    /**
     * A thrown gadget carrying IIncendiaryEffect, with collisions going through the shared
     * handleGadgetCollision.
     */
    private static class HeatedGadget extends ThematicGadget implements IIncendiaryEffect {
        HeatedGadget(String throwableID) {
            super(throwableID, Type.THROW);
        }

        @Override
        public void onCollision(ThrowableEntity entity, class_239 hitResult) {
            handleGadgetCollision(entity, hitResult);
        }
    }

    /**
     * Blows up where it lands: damage in its radius without breaking blocks.
     */
    private static class ExplosiveGadget extends ThematicGadget implements IEffectLike, IThematicExplosion {
        ExplosiveGadget(String throwableID) {
            super(throwableID, Type.THROW);
        }

        @Override
        public void onCollision(ThrowableEntity entity, class_239 hitResult) {
            handleGadgetCollision(entity, hitResult);
        }

        @Override
        public void applyEffect(class_1937 world, class_243 pos, class_1309 attacker, class_239 hitResult) {
            // The impact point is floored to a block position, so (3.7, 64.2, -1.5) becomes (3,
            // 64, -2); damage comes from calculateDamage for the thrower and the radius is
            // narrowed to float. The trailing flags and zeros are options of
            // IThematicExplosion.createExplosion.
            createExplosion(world, attacker, class_2338.method_49638(pos), calculateDamage(attacker), (float) radius(),
                    false, 0, false, true, false, 0f);
        }
    }

    /**
     * Wraps a bola round the living target it hits.
     */
    private static class BolaGadget extends ThematicGadget {
        BolaGadget(String throwableID) {
            super(throwableID, Type.THROW);
        }

        @Override
        public boolean onEntityHit(class_1297 projectile, class_1297 attacker, class_3966 entityHitResult) {
            // The base hit runs first and decides whether this counts as a hit.
            boolean hit = super.onEntityHit(projectile, attacker, entityHitResult);
            // Binds only on a hit against a living entity other than the thrower, so a thrower
            // caught by their own bola is not tied.
            if (hit && entityHitResult.method_17782() instanceof class_1309 target && target != attacker) {
                BolaItem.bindTo(target);
            }
            // Returns the base result unchanged, so binding never alters whether the hit counted.
            return hit;
        }
    }

    /**
     * Used, not thrown: cures its user of poisons and the other harmful effects a villain's
     * gadgets leave behind.
     */
    private static class AntidoteGadget extends ThematicGadget {
        /**
         * The fixed set of seven effects removed on use: six reached through
         * ThematicStatusEffects' inherited fields, plus the mod's BLEED.
         */
        private static final List<class_1291> CURED = List.of(
                ThematicStatusEffects.field_5899, ThematicStatusEffects.field_5920, ThematicStatusEffects.field_5916,
                ThematicStatusEffects.field_5909, ThematicStatusEffects.field_5911, ThematicStatusEffects.field_5919,
                ThematicStatusEffects.BLEED);

        AntidoteGadget(String throwableID) {
            // Type.USE marks it as used rather than thrown, and use does the work.
            super(throwableID, Type.USE);
        }

        @Override
        public void use(ThematicArmor armor, class_1799 armorStack, class_1657 player, class_1799 itemStack) {
            // The whole list is removed on each use; an effect the player doesn't have is simply
            // not present to remove.
            for (class_1291 effect : CURED) {
                player.method_6016(effect);
            }
        }
    }
}
