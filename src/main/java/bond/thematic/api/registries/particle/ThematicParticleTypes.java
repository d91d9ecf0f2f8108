/*
 * Creates one simple particle type per effect and registers each in the game's particle-type
 * registry under the thematic namespace. initServer registers the types first and then sets up the
 * particle systems and default VFX. initClient only hands on to ThematicParticleFactories, which
 * binds factories to these same constants. The constants are created when the class loads, so both
 * init methods work on the same instances.
 */
package bond.thematic.api.registries.particle;

import bond.thematic.api.vfx.VfxRegistry;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2398;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ThematicParticleTypes extends class_2398 {

    /**
     * Each constant is a parameterless particle type; its id comes only from the matching
     * registration call in initServer.
     */
    public static final class_2400 SHOCK_PARTICLE = FabricParticleTypes.simple();
    public static final class_2400 SHOCK_PARTICLE_2 = FabricParticleTypes.simple();
    public static final class_2400 SMOKE_PARTICLE = FabricParticleTypes.simple();
    public static final class_2400 FREEZE_PARTICLE = FabricParticleTypes.simple();
    public static final class_2400 GREEN_GAS = FabricParticleTypes.simple();
    public static final class_2400 PURPLE_GAS = FabricParticleTypes.simple();
    public static final class_2400 CRY = FabricParticleTypes.simple();
    public static final class_2400 STALK = FabricParticleTypes.simple();
    public static final class_2400 CIRCLE = FabricParticleTypes.simple();
    public static final class_2400 THICK_SMOKE = FabricParticleTypes.simple();
    public static final class_2400 BLOOD_PARTICLE = FabricParticleTypes.simple();



    public static void initServer() {
        // Each path string must match, by constant, the factory bound on the client and the
        // particle resource of that name. Two registrations under one id would conflict in the
        // registry.
        class_2378.method_10230(class_7923.field_41180,new class_2960("thematic","shock_particle"), SHOCK_PARTICLE);
        class_2378.method_10230(class_7923.field_41180,new class_2960("thematic","shock_particle_2"), SHOCK_PARTICLE_2);
        class_2378.method_10230(class_7923.field_41180,new class_2960("thematic","smoke_particle"), SMOKE_PARTICLE);
        class_2378.method_10230(class_7923.field_41180,new class_2960("thematic","freeze_particle"), FREEZE_PARTICLE);
        class_2378.method_10230(class_7923.field_41180,new class_2960("thematic","green_gas"), GREEN_GAS);
        class_2378.method_10230(class_7923.field_41180,new class_2960("thematic","purple_gas"), PURPLE_GAS);
        class_2378.method_10230(class_7923.field_41180,new class_2960("thematic","cry"), CRY);
        class_2378.method_10230(class_7923.field_41180,new class_2960("thematic","stalk"), STALK);
        class_2378.method_10230(class_7923.field_41180,new class_2960("thematic","circle"), CIRCLE);
        class_2378.method_10230(class_7923.field_41180,new class_2960("thematic","thick_smoke"), THICK_SMOKE);
        class_2378.method_10230(class_7923.field_41180,new class_2960("thematic","blood_particle"), BLOOD_PARTICLE);

        // Initialize the particle systems and default VFX
        ThematicParticleSystems.init();
        // Placed after every registration, so any lookup of these types made during these two
        // calls finds them registered.
        VfxRegistry.registerDefaults();
    }

    public static void initClient() {
        ThematicParticleFactories.initClient();
    }
}
