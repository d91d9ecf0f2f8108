/*
 * A press on the server throws one item from a fixed list of construct items as a
 * MobThrownConstructEntity, tagged with the corps' prefix, then sets the cooldown. This class has
 * no createForCorps factory, so callers must supply the id, the corps and the list.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.corp.CorpsType;
import bond.thematic.api.registries.item.construct.ConstructItem;
import bond.thematic.mod.entity.living.MobThrownConstructEntity;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * Hurls one of the corps' constructs, picked at random from the given list, where the player
 * looks; it hits for the ability's damage.
 */
public class PowerThrowConstructAbility extends ThematicAbility implements IPressableAbility {
    private final CorpsType corpsType;
    private final List<ConstructItem> constructs;

    public PowerThrowConstructAbility(String abilityId, CorpsType corpsType, List<ConstructItem> constructs) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
        this.corpsType = corpsType != null ? corpsType : CorpsType.GREEN;
        // A null list would fail at the first press, when isEmpty is checked.
        this.constructs = constructs;
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // With an empty list the press does nothing, and no cooldown is set.
        if (player.method_37908().field_9236 || constructs.isEmpty()) return;

        // A new one-item stack is built on each press, so the prefix tag is written only onto this
        // stack.
        class_1799 stack = new class_1799(constructs.get(random().nextInt(constructs.size())));
        // The corps prefix makes the construct render in the corps' colours.
        stack.method_7948().method_10582("prefix", corpsType.getPrefix());

        MobThrownConstructEntity thrown = new MobThrownConstructEntity(player.method_37908(), player, stack);
        thrown.method_33574(player.method_33571());
        // This throw flies at speed 2.0, faster than PowerThrowAbility's 1.5, with the same
        // divergence of 1.0.
        thrown.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, 2.0F, 1.0F);
        thrown.method_7438(damage(player));
        player.method_37908().method_8649(thrown);
        setCooldown(player, cooldown(player));
    }
}
