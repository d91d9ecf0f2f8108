/*
 * Fires one water shard on the server when pressed: it plays a sound with a random pitch, triggers
 * the "iciclebarrage" animation, starts the cooldown, and spawns the shard at eye height along the
 * player's facing.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.entity.living.WaterShardEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.NotNull;

public class WaterShardAbility extends ThematicAbility {

    public WaterShardAbility(String id, IAbilityLike.AbilityType abilityType) {
        super(id, abilityType);
    }

    @Override
    public void press(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack) {
        // Client calls return here, so sound, cooldown and spawn happen once on the server.
        if (playerEntity.method_37908().field_9236) return;
        if (getCooldown(playerEntity) > 0) return;

        // nextFloat in [0, 1) gives a divisor in [1.2, 1.6), so the pitch lies between about 1.125
        // and 1.333.
        float randomPitch = 1f / (Thematic.random.nextFloat() * 0.4f + 1.2f) + 0.5f;
        playerEntity.method_37908().method_43128(null, playerEntity.method_23317(), playerEntity.method_23318(), playerEntity.method_23321(), class_3417.field_14737, class_3419.field_15248, 1.0f, randomPitch);
        AbilityUtils.triggerAnimation(playerEntity, "iciclebarrage");

        // The cooldown is set before spawning, so the next press is refused even if the spawn
        // fails.
        setCooldown(playerEntity, cooldown(playerEntity));

        WaterShardEntity entity = new WaterShardEntity(playerEntity.method_37908(), playerEntity);
        entity.method_7432(playerEntity);
        entity.method_5814(playerEntity.method_23317(), playerEntity.method_23318() + playerEntity.method_18381(playerEntity.method_18376()), playerEntity.method_23321());
        // Speed 6 with spread 0.8, so shards scatter slightly around the aim.
        entity.method_24919(playerEntity, playerEntity.method_36455(), playerEntity.method_36454(), 0f, 6f, 0.8f);
        playerEntity.method_37908().method_8649(entity);
    }
}
