/*
 * A bone-toggle ability with a limited active time. Activating it switches off any shapeshift
 * ability and applies two temporary reach scales, which deactivation removes by key. On the
 * server, a hit listener gives the instance whose id is exactly "mallot_hands" two separate
 * 1-in-10 chances per hit, one to immobilise and one to confuse. It cannot be used while
 * "elastic_onslaught" is active.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.HitEntityCallback;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ScaleTypeInstance;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

import virtuoel.pehkui.api.ScaleTypes;

public class MalleabilityAbility extends ToggleBoneAbility implements ITemporarilyActiveAbility {

    /**
     * Конструктор.
     *
     * @param abilityId    ID
     * @param type         Тип
     * @param activeBones  Коллекция костей для переключения состояния
     * @param disabledBones Коллекция костей для переключения показа
     */
    public MalleabilityAbility(String abilityId, IAbilityLike.AbilityType type, String[] activeBones, String[] disabledBones) {
        // Bone arrays are passed straight to ToggleBoneAbility. The getters below return them the
        // other way round.
        super(abilityId, type, activeBones, disabledBones);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Uses the interface's press handling instead of ToggleBoneAbility's, so activation and
        // deactivation go through the timed-active flow.
        ITemporarilyActiveAbility.super.onPress(player, armorStack);
    }

    /* === СЕРВЕРНЫЕ СОБЫТИЯ === */

    @Override
    public void serverEvents() {
        // Keeps the parent's server listeners before adding the hit listener.
        super.serverEvents();

        // Слушатель действует только для способности mallot_hands
        HitEntityCallback.EVENT.register(this::handleMallotHandsHit);
    }

    /**
     * Called for every entity hit while this instance is registered. Attackers that are not
     * players are ignored.
     */
    private boolean handleMallotHandsHit(class_1297 attacker, class_1309 target, class_1282 source, float amount) {
        if (attacker instanceof class_1657 player) {
            // Проверяем, что это активная способность mallot_hands
            if (!getId().equals("mallot_hands")) return false;
            // Rolls happen only while the ability is active. nextInt(10) == 1 holds on 1 of 10
            // values, so each effect lands on about 10% of hits, and the two rolls are
            // independent.
            if (!AbilityUtils.isActive(player, getId())) return false;

            // Шанс обездвижить цель
            if (Thematic.random.nextInt(10) == 1)
                target.method_6092(new class_1293(ThematicStatusEffects.IMMOBILE, 50, 1));

            // Шанс вызвать замешательство
            if (Thematic.random.nextInt(10) == 1)
                target.method_6092(new class_1293(ThematicStatusEffects.CONFUSION, 30, 1));

            // The listener returns false on every path.
            return false;
        }
        return false;
    }

    /* === ЛОГИКА КОСТЕЙ === */

    @Override
    public String[] getActiveBones() {
        // The two arrays are swapped on purpose, so the bones shown while active are the ones the
        // constructor called disabled.
        return disabledBones;
    }

    @Override
    public String[] getDisabledBones() {
        // This is the other half of the swap above.
        return activeBones;
    }

    /**
     * No work is done each tick while active.
     */
    @Override
    public void onActiveTick(class_1657 player, class_1799 armorStack) {

    }

    @Override
    public void onActivate(class_1657 playerEntity, class_1799 armorStack) {
        // Переключение рук - отключение формы

        ThematicAbility shapeShift = ThematicHelper.getAbility(playerEntity, "shapeshift");
        // The instanceof test also covers a null or different ability under "shapeshift".
        if (shapeShift instanceof ShapeShiftAbility abilityShapeShift) {
            // Shapeshift is switched off, and its own cooldown is passed in.
            abilityShapeShift.setActive(playerEntity, abilityShapeShift.cooldown(playerEntity), false);
        }

        // The reach scale factor is applied under the "malleability_reach" key.
        final float reach = 1.75f;

        // The scales target REACH and BLOCK_REACH under different keys. onDeactivate removes both keys.
        ThematicHelper.addTemporaryScale(playerEntity, "malleability_reach", new ScaleTypeInstance(ScaleTypes.REACH, reach));

        // The block reach scale factor is applied under a separate key.
        final float blockReach = 2.0f;
        ThematicHelper.addTemporaryScale(playerEntity, "malleability_block_reach", new ScaleTypeInstance(ScaleTypes.BLOCK_REACH, blockReach));
    }

    @Override
    public void onDeactivate(class_1657 playerEntity, class_1799 armorStack) {
        // The scales are removed by the same keys used in onActivate.
        ThematicHelper.removeTemporaryScale(playerEntity, "malleability_reach");

        ThematicHelper.removeTemporaryScale(playerEntity, "malleability_block_reach");
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // Malleability и elastic_onslaught нельзя активировать вместе.
        if (AbilityUtils.isActive(livingEntity, "elastic_onslaught")) return true;

        // Otherwise the parent's blocking rules apply.
        return super.isBlocked(livingEntity);
    }
}
