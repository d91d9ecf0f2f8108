package bond.thematic.mod.sounds;

import net.minecraft.class_3417;

/**
 * The mod's sound table. It extends the vanilla sound events, so the abilities name the vanilla
 * sounds they play through it, as ThematicParticleTypes does for particles.
 */
public class ThematicSounds extends class_3417 {
}
