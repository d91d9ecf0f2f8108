/*
 * Implements a lingering projectile that gives off purple gas. While its player owner keeps the
 * smokescreen ability active, it randomly applies status effects to living entities in its
 * bounding box that the owner can hit. It is discarded on the first tick its owner is not an
 * armored player, or once the ability is off, which also sets off a small explosion. Hitting a
 * block removes it on the server, hitting an entity does nothing, and none of its state is written
 * to NBT.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.entity.ThematicPersistentProjectileEntity;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.entity.ThematicEntities;

import java.util.List;
import java.util.Random;

import net.minecraft.class_1293;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3414;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class SmokeScreenEntity extends ThematicPersistentProjectileEntity {

    private final Random random = new Random();

    public SmokeScreenEntity(class_1299<? extends SmokeScreenEntity> entityType, class_1937 world) {
        super(entityType, world);
    }

    public SmokeScreenEntity(class_1937 world) {
        this(ThematicEntities.SMOKE_SCREEN_ENTITY_ENTITY_TYPE, world);
    }

    public SmokeScreenEntity(class_1937 world, class_1657 playerEntity) {
        super(ThematicEntities.SMOKE_SCREEN_ENTITY_ENTITY_TYPE, world);
        this.method_7432(playerEntity);
        this.field_7572 = class_1665.class_1666.field_7592;
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // Every 20 ticks of age, one particle spawns at a point jittered by up to 0.25 on each
        // axis and drifts upward at 0.0125.
        if (this.field_6012 % 20 == 0) {
            double sourceX = this.method_19538().field_1352;
            double sourceY = this.method_19538().field_1351;
            double sourceZ = this.method_19538().field_1350;

            double offsetRange = 0.5;

            // nextDouble() - 0.5 spans -0.5 to 0.5 before scaling by 0.5; for example, a roll of
            // 0.9 gives an offset of 0.2.
            double offsetX = (Thematic.random.nextDouble() - 0.5) * offsetRange;
            double offsetY = (Thematic.random.nextDouble() - 0.5) * offsetRange;
            double offsetZ = (Thematic.random.nextDouble() - 0.5) * offsetRange;

            this.method_37908().method_8406(ThematicParticleTypes.PURPLE_GAS, sourceX + offsetX, sourceY + offsetY, sourceZ + offsetZ, 0, 0.0125, 0);

        }

        // Collects the living, alive entities inside this entity's bounding box on every tick,
        // even when the ability check below fails.
        List<class_1309> entities = method_37908().method_8390(class_1309.class, method_5829(),class_1309::method_5805);

        // Applies random effects to entities the owner can hit while the ability is active
        if(method_24921() instanceof class_1657 playerOwner && AbilityUtils.isActive(playerOwner,"smokescreen")){
            for(class_1309 living : entities){
                // canHit is checked for each entity with the owner as attacker, so targets the
                // owner may not hit are skipped.
                if(method_24921() instanceof class_1309 attacking && living.thematic$canHit(attacking)){
                    // Each roll is independent: nextInt(30) == 1 is a 1 in 30 chance per tick, and
                    // an effect already present is not reapplied, so its duration is not refreshed
                    // here; durations use nextInt's exclusive upper bound, which gives 10 to 29
                    // ticks.
                    if(Thematic.random.nextInt(30) == 1 && !living.method_6059(ThematicStatusEffects.field_5911)){
                        living.method_6092(new class_1293(ThematicStatusEffects.field_5911, Thematic.random.nextInt(10, 30), 99));
                    }
                    if(Thematic.random.nextInt(30) == 1 && !living.method_6059(ThematicStatusEffects.field_5919)){
                        living.method_6092(new class_1293(ThematicStatusEffects.field_5919, Thematic.random.nextInt(10, 30), 99));
                    }
                    // Immobility is the most likely roll at 1 in 10, lasting 20 to 49 ticks at
                    // amplifier 80.
                    if(Thematic.random.nextInt(10) == 1 && !living.method_6059(ThematicStatusEffects.IMMOBILE)){
                        living.method_6092(new class_1293(ThematicStatusEffects.IMMOBILE, Thematic.random.nextInt(20, 50), 80));
                    }
                    if(Thematic.random.nextInt(50) == 1 && !living.method_6059(ThematicStatusEffects.MOTION)){
                        // Motion lasts only 1 to 4 ticks.
                        living.method_6092(new class_1293(ThematicStatusEffects.MOTION, Thematic.random.nextInt(1, 5),80));
                    }
                    if(Thematic.random.nextInt(60) == 1 && !living.method_6059(ThematicStatusEffects.field_5899)){
                        living.method_6092(new class_1293(ThematicStatusEffects.field_5899, Thematic.random.nextInt(10, 40), 20));
                    }
                }
            }
        }


        // Keeps the smoke screen only while its armored owner has the ability active
        if(method_24921() instanceof class_1657 playerEntity){
            ThematicArmor armor = ThematicHelper.getArmor(playerEntity);
            // With armor, the projectile lasts past this tick only while the ability stays active,
            // and the return skips the final discard.
            if (armor != null) {
                if(!AbilityUtils.isActive(playerEntity,"smokescreen")){
                    // Turning the ability off ends in a power 0.15 explosion at this position
                    // before removal.
                    this.method_37908().method_8437(this, this.method_23317(), this.method_23318(), this.method_23321(), (float) 0.15, class_1937.class_7867.field_40888);
                    method_31472();
                }
                return;
            } else{
                // A player owner without armor loses the smoke screen on this tick.
                method_31472();
            }
        }
        // Reached when the owner is not a player, including when there is no owner, so such a
        // smoke screen is removed on its first tick.
        method_31472();
    }

    public class_2487 method_5647(class_2487 nbt) {
        // Returns the tag unchanged, so nothing about this entity is saved.
        return nbt;
    }

    public void method_5652(class_2487 nbt) {
    }

    /**
     * Entity hits are ignored, which leaves all effects to the tick loop.
     */
    protected void method_7454(class_3966 entityHitResult) {
    }

    protected void method_24920(class_3965 blockHitResult) {
        // Removal happens only on the server; the client returns early.
        if (this.method_37908().field_9236) {
            return;
        }
        method_31472();
    }

    protected class_1799 method_7445() {
        return new class_1799(class_1802.field_8162);
    }

    public class_3414 method_7440() {
        // No hit sound is given.
        return null;
    }
}
