/*
 * On a press, the server builds a potion item, lingering or splash by the constructor flag, writes
 * the ability's applied effects into it, optionally tints it, throws it from the wearer as a
 * potion entity and starts the cooldown.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1686;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;

import org.jetbrains.annotations.NotNull;

/**
 * Throws a splash (or lingering) potion carrying this ability's effects, tinted with its color.
 */
public class ThrowPotionAbility extends ThematicAbility implements IPressableAbility {
    private final boolean lingering;
    /**
     * The color may be null, and then no custom tint is written, so the game colors the potion
     * from its effects.
     */
    private final Integer color;

    public ThrowPotionAbility(String abilityId, boolean lingering, Integer color, class_1293... effects) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
        this.lingering = lingering;
        this.color = color;
        // The varargs effects go into the inherited applied-effects list, which onPress reads back
        // through appliedEffects().
        this.appliedEffects.addAll(List.of(effects));
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236) return;

        class_1799 potion = new class_1799(lingering ? class_1802.field_8150 : class_1802.field_8436);
        class_1844.method_8061(potion, appliedEffects());
        // CustomPotionColor is the NBT key the game reads for a potion's tint; getOrCreateNbt adds
        // a tag if the stack has none.
        if (color != null) potion.method_7948().method_10569("CustomPotionColor", color);

        class_1686 thrown = new class_1686(player.method_37908(), player);
        thrown.method_16940(potion);
        // Thrown like a vanilla splash potion: slightly upward, slow and a little spread.
        thrown.method_24919(player, player.method_36455(), player.method_36454(), -20.0F, 0.5F, 1.0F);
        player.method_37908().method_8649(thrown);
        setCooldown(player, cooldown(player));
    }
}
