/*
 * On press, spawns a TNT entity at the player's position and detonates it later through a
 * scheduled task, not through the vanilla fuse. A near-endless fuse keeps the entity from going
 * off by itself. The scheduled callback discards the entity and calls createExplosion at its last
 * block position with this class's damage and range constants.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.IThematicExplosion;
import bond.thematic.api.ability.ThematicAbility;

import net.minecraft.class_1299;
import net.minecraft.class_1541;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;

import org.jetbrains.annotations.NotNull;

public class TNTAbility extends ThematicAbility implements IPressableAbility, IThematicExplosion, TickableTimer {
    /**
     * This is Integer.MAX_VALUE ticks, so the vanilla fuse never runs out before the scheduled
     * task handles the blast.
     */
    private static final int FUSE_TIMER = 2147483647;
    private static final int COOLDOWN = 100;
    private static final float TNT_DMG = 50f;
    private static final float TNT_RANGE = 5f;
    private static final float SHOCKWAVE_DMG = 1f;


    public TNTAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        return this.getCooldown(player) <= 0 && !player.method_37908().field_9236;
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Summon TNT
        class_1541 tnt = new class_1541(class_1299.field_6063, player.method_37908());
        tnt.method_5814(player.method_23317(), player.method_23318(), player.method_23321());
        tnt.method_6967(FUSE_TIMER);
        player.method_37908().method_8649(tnt);

        // The cooldown starts at once, before the detonation delay, so presses cannot stack more
        // TNT while one is pending.
        this.setCooldown(player, COOLDOWN);
        scheduleTask("tnt_ability_explosion", 30L, minecraftServer -> {
            // If something else has already removed the entity, no explosion is created.
            if (tnt.method_31481()) return;
            class_2338 blockPos = tnt.method_24515();
            // The block position is captured first, then the entity is discarded, so only
            // createExplosion's blast happens.
            tnt.method_31472();

            createExplosion(player, blockPos, TNT_DMG, TNT_RANGE, false, 0, true, true, true, SHOCKWAVE_DMG);
        });
    }
}
