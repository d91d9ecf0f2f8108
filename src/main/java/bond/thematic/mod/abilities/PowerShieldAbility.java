/*
 * Binds a shield to one corps. On activation, resistance goes to the wearer and to every team
 * member that ThematicHelper finds within 24 blocks. On the client, the corps' screen tint is
 * registered under this ability's id. A null corps falls back to GREEN.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.corp.CorpsType;
import bond.thematic.api.ability.effect.client.CorpShieldUtil;
import bond.thematic.api.util.ThematicHelper;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Raises a shield construct over the wearer and its teammates within 24 blocks for the duration:
 * all of them get resistance, and their screens are tinted in the corps' colour (CorpShieldUtil).
 */
public class PowerShieldAbility extends ThematicAbility implements ITemporarilyActiveAbility {
    private final CorpsType corpsType;

    public PowerShieldAbility(String abilityId, CorpsType corpsType) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
        // corpsType is kept only for the client tint registration below.
        this.corpsType = corpsType != null ? corpsType : CorpsType.GREEN;
    }

    public static PowerShieldAbility createForCorps(CorpsType corpsType) {
        CorpsType actualCorpsType = corpsType != null ? corpsType : CorpsType.GREEN;
        return new PowerShieldAbility(actualCorpsType.createAbilityId("shield"), actualCorpsType);
    }

    @Override
    @Environment(EnvType.CLIENT)
    public void localEvents() {
        super.localEvents();
        // The tint handlers receive this ability's id together with the corps, which is why the
        // corps must be set before localEvents runs.
        CorpShieldUtil.registerEvents(getId(), corpsType);
    }

    @Override
    public void onActivate(class_1657 player, class_1799 armorStack) {
        // Duration and amplifier are read from the wearer, not from each member, so all members
        // get the same resistance level and length.
        for (class_1657 member : ThematicHelper.teamMembers(player, 24.0F)) {
            member.method_6092(new class_1293(class_1294.field_5907, (int) duration(player), (int) amplifier(player)));
        }
        // The wearer is given the effect after the loop, so it gets resistance even when no team
        // member is in range.
        player.method_6092(new class_1293(class_1294.field_5907, (int) duration(player), (int) amplifier(player)));
    }
}
