/*
 * A press on the server picks one of four construct entity types at random, creates it, aims it
 * along the player's look, gives it the ability's damage and spawns it, then sets the cooldown.
 * The corps affects only the id, through the "throw" suffix. The constructs are never told the
 * corps.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.corp.CorpsType;
import bond.thematic.mod.entity.ThematicEntities;
import bond.thematic.mod.entity.living.ThrownConstructEntity;

import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * Hurls a heavy construct (an anvil, an anchor, a weight or a slab of rubble, picked at random)
 * where the player looks; it hits for the ability's damage.
 */
public class PowerThrowAbility extends ThematicAbility implements IPressableAbility {
    /**
     * An entry is chosen by index with nextInt(size), so every type has equal odds. Adding a type
     * to this list adds it to the pool.
     */
    private static final List<class_1299<ThrownConstructEntity>> CONSTRUCTS = List.of(ThematicEntities.ANVIL_ENTITY_TYPE,
            ThematicEntities.ANCHOR_ENTITY_TYPE, ThematicEntities.WEIGHT_ENTITY_TYPE, ThematicEntities.RUBBLE_CONSTRUCT_TYPE);

    public PowerThrowAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    public static PowerThrowAbility createForCorps(CorpsType corpsType) {
        CorpsType actualCorpsType = corpsType != null ? corpsType : CorpsType.GREEN;
        return new PowerThrowAbility(actualCorpsType.createAbilityId("throw"));
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236) return;

        ThrownConstructEntity construct = CONSTRUCTS.get(random().nextInt(CONSTRUCTS.size())).method_5883(player.method_37908());
        // Creating an entity from its type can yield null. In that case nothing is thrown and no
        // cooldown starts.
        if (construct == null) return;
        construct.method_7432(player);
        // The construct starts at the player's eye position, so it leaves from the line of sight.
        construct.method_33574(player.method_33571());
        // The construct is aimed with the player's pitch and yaw, at speed 1.5 and divergence 1.0.
        construct.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, 1.5F, 1.0F);
        // The damage is read at throw time, so later changes to the ability's damage do not affect
        // a construct already in flight.
        construct.method_7438(damage(player));
        player.method_37908().method_8649(construct);
        setCooldown(player, cooldown(player));
    }
}
