/*
 * Binds each custom particle type to the factory that builds its client-side particle, using
 * Fabric's particle factory registry. initClient only pairs types with factories. It keys on the
 * same type instances that ThematicParticleTypes.initServer adds to the particle registry.
 */
package bond.thematic.api.registries.particle;

import bond.thematic.api.registries.particle.effect.StalkAppearanceParticleEffect;
import bond.thematic.api.registries.particle.sprite.BurstParticle;
import bond.thematic.api.registries.particle.sprite.ColoredSmokeParticle;
import bond.thematic.api.registries.particle.sprite.CryParticle;
import bond.thematic.api.registries.particle.sprite.ExpandingCircleParticle;
import bond.thematic.api.registries.particle.sprite.ThickSmokeParticle;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.minecraft.class_687;
import net.minecraft.class_694;

public class ThematicParticleFactories {

    public static void initClient() {

        // The two shock types use factory classes from the game rather than a particle class from
        // this package.
        ParticleFactoryRegistry.getInstance().register(ThematicParticleTypes.SHOCK_PARTICLE, class_687.class_688::new);
        ParticleFactoryRegistry.getInstance().register(ThematicParticleTypes.SHOCK_PARTICLE_2, class_694.class_695::new);
        // Smoke, freeze and blood share the BurstParticle factory, so they differ only in the
        // sprites supplied for each type's id.
        ParticleFactoryRegistry.getInstance().register(ThematicParticleTypes.SMOKE_PARTICLE, BurstParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ThematicParticleTypes.FREEZE_PARTICLE, BurstParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ThematicParticleTypes.GREEN_GAS, ColoredSmokeParticle.GreenGasFactory::new);
        ParticleFactoryRegistry.getInstance().register(ThematicParticleTypes.PURPLE_GAS, ColoredSmokeParticle.PurpleGasFactory::new);
        ParticleFactoryRegistry.getInstance().register(ThematicParticleTypes.CRY, CryParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ThematicParticleTypes.STALK, StalkAppearanceParticleEffect.Factory::new);
        // The circle factory gets fixed arguments: red 255 with green and blue 0, which becomes a
        // pure red tint once divided by 255. The circle grows from scale 2.5 to 50 over its life.
        ParticleFactoryRegistry.getInstance().register(ThematicParticleTypes.CIRCLE, spriteProvider -> {
            return new ExpandingCircleParticle.Factory(spriteProvider, 255, 0, 0, 2.5F, 50.0F);
        });
        ParticleFactoryRegistry.getInstance().register(ThematicParticleTypes.THICK_SMOKE, ThickSmokeParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ThematicParticleTypes.BLOOD_PARTICLE, BurstParticle.Factory::new);
    }
}
