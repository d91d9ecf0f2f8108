package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.entity.living.MirageEntity;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Vibrates fast enough to leave mirages for the duration: the wearer shakes (StatusEffectRenderLayer
 * asks isVibrating) and leaves a still copy of itself behind every half second.
 */
public class SpeedMiragesAbility extends ThematicAbility implements ITemporarilyActiveAbility {
    public SpeedMiragesAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    public static boolean isVibrating(class_1309 entity) {
        // True only while an instance of this ability is active on the entity.
        return ThematicHelper.instanceActive(entity, SpeedMiragesAbility.class);
    }

    @Override
    public void onActiveTick(class_1657 player, class_1799 armorStack) {
        // Runs on every tenth tick of the wearer's age, one mirage each half second.
        if (player.field_6012 % 10 != 0) return;

        MirageEntity mirage = new MirageEntity(player.method_37908(), 0);
        mirage.setOwner(player);
        mirage.method_5641(player.method_23317(), player.method_23318(), player.method_23321(), player.method_36454(), player.method_36455());
        player.method_37908().method_8649(mirage);
        // Snapshot of the wearer on the spawn tick. The mirage is placed at the wearer's position
        // and facing first.
        mirage.captureOwnerState();
    }
}
