/*
 * Gives the caster and each entity returned by getTeammates a status effect, and marks each of
 * them with a green dome of particles. onPress works only on the server. It builds one dome
 * description, applies the effect to the caster and then to each teammate, and spawns a dome on
 * each of them. The cooldown is set last. isUltimate marks the ability as an ultimate.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ITeammates;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.system.DomeParticleData;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2390;
import net.minecraft.class_3218;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector3f;

/**
 * Ultimate ability - applies a status effect to the caster and all teammates,
 * each marked with a green dome effect.
 */
public class CucumberSandwichesAbility extends ThematicAbility implements IPressableAbility, ITeammates {
    
    public CucumberSandwichesAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }
    
    @Override
    public void onPress(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack) {
        // Any world other than a server world ends the press at once, so no effect, particle or
        // cooldown is applied there. The pattern also binds serverWorld for the teammate lookup.
        if (!(playerEntity.method_37908() instanceof class_3218 serverWorld)) {
            return;
        }
        
        class_1937 world = playerEntity.method_5770();
        List<class_1309> teammates = getTeammates(playerEntity, serverWorld);
        
        Vector3f cucumberGreen = new Vector3f(0.2f, 1.0f, 0.3f);
        class_2390 greenParticle = new class_2390(cucumberGreen, 1.0f);
        // The dome's sizes come from the caster's range, with the second value a quarter of the
        // first, so a range of 8 gives 8 and 2. One data object is reused for every dome.
        DomeParticleData domeData = DomeParticleData.atmospheric(greenParticle, 
            (float) range(playerEntity), (float) range(playerEntity) / 4.0f, 60);
        
        // Duration and amplifier are truncated to int, so a duration of 100.9 becomes 100.
        playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5924, 
            (int) duration(playerEntity), (int) amplifier(playerEntity)));
        
        // The effects still apply when the dome system is null; only the particles are skipped.
        if (ThematicParticleSystems.DOME_PARTICLE_SYSTEM != null) {
            ThematicParticleSystems.DOME_PARTICLE_SYSTEM.spawn(world, playerEntity.method_19538(), domeData);
        }
        
        // Teammates get the duration and amplifier worked out from the caster, not from
        // themselves.
        for (class_1309 teammate : teammates) {
            teammate.method_6092(new class_1293(ThematicStatusEffects.field_5924, 
                (int) duration(playerEntity), (int) amplifier(playerEntity)));
            
            if (ThematicParticleSystems.DOME_PARTICLE_SYSTEM != null) {
                ThematicParticleSystems.DOME_PARTICLE_SYSTEM.spawn(world, teammate.method_19538(), domeData);
            }
        }
        
        // The cooldown is set after all effects, even when the teammate list is empty.
        setCooldown(playerEntity, cooldown(playerEntity));
    }
    
    @Override
    public boolean isUltimate() {
        return true;
    }
}
