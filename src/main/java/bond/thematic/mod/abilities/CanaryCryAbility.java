/*
 * Implements a particle-spray ability whose effect launches a CanaryCryEntity from the player on
 * the server. On about one call in ten it also plays the "canary_cry" sound.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.registries.sound.ThematicSoundRegistry;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.entity.living.CanaryCryEntity;

import net.minecraft.class_1657;
import net.minecraft.class_2394;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

public class CanaryCryAbility extends ParticleSpray {

    public CanaryCryAbility(String id, IAbilityLike.AbilityType type) {
        super(id, type);
    }

    public static void effect(class_1657 player, double damage, int duration, class_2394 effect) {
        if (!player.method_37908().field_9236) {
            CanaryCryEntity particle = new CanaryCryEntity(player.method_37908(), player, false);
            // Launches the entity from the player's current rotation, with 0f, 2f and 0 as the
            // remaining arguments.
            particle.method_24919(player, player.method_36455(), player.method_36454(), 0f, 2f, 0);
            player.method_37908().method_8649(particle);
        }

        // nextInt(10) == 1 matches one value in ten, so roughly 10% of calls play the sound. This
        // check is not limited to the server side.
        if (Thematic.random().nextInt(10) == 1) {
            class_3414 event = ThematicSoundRegistry.get("canary_cry");
            player.method_37908().method_8396(player, player.method_24515(), event, class_3419.field_15248, 0.5f, 1.0f);
        }
    }

    @Override
    public void effect(class_1657 player) {
        // Passes the ability's damage, its duration truncated to int and its configured particle
        // effect to the static overload.
        effect(player, this.damage(player), (int) this.duration(player), this.assets().particleEffect());
    }
}
