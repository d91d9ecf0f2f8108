/*
 * A fire tornado that moves itself by its own velocity each tick and spawns a ring of particles
 * that grows with its age. It damages and ignites the living targets that AbilityUtils.aoeTargets
 * picks around its player owner. It sometimes gets a random horizontal push and removes itself
 * once its age passes 100 ticks. Its velocity is also read from the spawn packet so the client
 * copy moves the same way.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.entity.ThematicEntities;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2604;

public class FireTornadoEntity extends class_1676 {

    public FireTornadoEntity(class_1937 world) {
        super(ThematicEntities.FIRE_TORNADO, world);
    }

    @Override
    protected void method_5693() {

    }

    @Override
    public void method_5773() {
        super.method_5773();
        this.method_5852();
        class_243 vec3d = this.method_18798();

        // Position is advanced by the full velocity each tick, with no drag or gravity applied
        // here.
        double d = this.method_23317() + vec3d.field_1352;
        double e = this.method_23318() + vec3d.field_1351;
        double f = this.method_23321() + vec3d.field_1350;
        this.method_5814(d, e, f);

        class_1675.method_7484(this, 0.5F);
        int age = this.field_6012;
        // The first CircleParticle argument grows by 0.5 per tick of age and the third by 4 per
        // tick. At age 20 they are 10 and 80.
        ThematicParticleSystems.TORNADO_PARTICLE_SYSTEM.spawn(this.method_37908(), this.method_19538().method_1031(0.0, 0.0, 0.0), new CircleParticle((float) (age * 0.5), 10.0f, 4 * age, ThematicParticleTypes.field_11240));

        if (this.method_24921() instanceof class_1657 player) {
            // Age is passed as the area argument, so the reach changes as the tornado ages. Each
            // target takes the owner's attack value as player damage and gets 200 fire ticks.
            List<class_1309> hits = AbilityUtils.aoeTargets(player, age);
            for (class_1309 hit : hits) {
                hit.method_5643(hit.method_48923().method_48802(player), ThematicHelper.getAttack(player));
                hit.method_33572(true);
                hit.method_20803(200);
            }
        }

        // On roughly 30% of ticks a push of 0 to 1 is added on x and z only. Because both values
        // are non-negative, this drift only ever adds in the positive x and z directions.
        if (Thematic.random().nextFloat() > 0.7) {
            method_45319(new class_243(Thematic.random().nextFloat(), 0, Thematic.random().nextFloat()));
        }
        if (this.field_6012 > 100) {
            method_31472();
        }
    }

    @Override
    public boolean method_5809() {
        return false;
    }

    @Override
    public void method_31471(class_2604 packet) {
        // After the base spawn handling, the packet's velocity is copied onto the entity so the
        // client-side tornado moves like the server's.
        super.method_31471(packet);
        double velocityX = packet.method_11170();
        double velocityY = packet.method_11172();
        double velocityZ = packet.method_11173();
        this.method_18800(velocityX, velocityY, velocityZ);
    }
}
