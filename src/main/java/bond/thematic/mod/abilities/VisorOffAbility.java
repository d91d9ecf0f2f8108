/*
 * A temporarily active press ability. Activation puts a cursed visor item in the visor slot and,
 * 860 ms later, sets the shared "visor_off" flag. While active, each tick locks the player's view
 * straight ahead, and every other tick fires a damaging, knockback cone once that flag is true.
 * The helmet bone is hidden only while the ability is active and the flag is true. Deactivation
 * removes the visor if it is still worn and briefly applies IMMOBILE. The flag is stored under the
 * fixed key "visor_off", not one derived from getId.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IHideBonePress;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.effect.client.HeatVisionUtil;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.item.SuitItems;
import bond.thematic.mod.registries.armors.armor.client.layer.VisorOffRenderLayer;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1893;
import net.minecraft.class_2183;
import net.minecraft.class_243;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class VisorOffAbility extends ThematicAbility implements ITemporarilyActiveAbility, IHideBonePress {
    private static final int ANIMATION_LENGTH_MS = 2500;
    /**
     * This enchantment level is applied to the visor through method_7978 with
     * class_1893.field_9113.
     */
    private static final int BINDING_CURSE_LEVEL = 9;
    /**
     * The view target lies this many blocks ahead of the eye position.
     */
    private static final int LOOK_DISTANCE = 10;
    /**
     * The cone reaches 80 blocks. Its width widens from 2 to 30 and its height from 2 to 6 over
     * that length.
     */
    private static final double CONE_LENGTH = 80.0;
    private static final double CONE_START_WIDTH = 2.0;
    private static final double CONE_END_WIDTH = 30.0;
    private static final double CONE_START_HEIGHT = 2.0;
    private static final double CONE_END_HEIGHT = 6.0;
    /**
     * Scales only the horizontal push; the vertical change is a fixed -0.01.
     */
    private static final float KNOCKBACK_STRENGTH = 1.5f;

    public VisorOffAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void localEvents() {
        HeatVisionUtil.registerSolarFuryEvents(getId());
    }

    @Override
    public GeoRenderLayer<ThematicArmor> abilityRenderLayer(ThematicArmorRenderer armorRenderer) {
        return new VisorOffRenderLayer<>(armorRenderer, getId());
    }

    @Override
    public void onActivate(class_1657 player, class_1799 armorStack) {
        // Play animation and set active state
        AbilityUtils.triggerAnimation(player, "visor_off");
        // Starting at false keeps the helmet bone shown and the cone idle while the opening
        // animation plays.
        AbilityUtils.storeBoolean(player, "visor_off", false);
        playSound(player, "cyclops_scream");

        // Equip the visor with Curse of Binding
        class_1799 visor = SuitItems.CYCLOPS_VISOR_ITEM.method_7854();
        visor.method_7978(class_1893.field_9113, BINDING_CURSE_LEVEL);
        // Whatever is in this slot is overwritten, but canPress already requires the slot to be
        // empty.
        player.method_5673(class_1304.field_6171, visor);

        // Schedule animation completion
        this.scheduleTaskMilliseconds("visor_off_start", 860, (server) -> {
            // Runs 860 ms after activation and enables both the bone hiding and the cone firing.
            AbilityUtils.storeBoolean(player, "visor_off", true);
        });
    }

    @Override
    public void onActiveTick(class_1657 player, class_1799 armorStack) {
        // class_243.method_1030 gets 0 as its first argument and the player's method_36454 angle.
        // The result is scaled by LOOK_DISTANCE and added to the eye position, and the view is
        // re-aimed at that point every tick.
        class_243 lookTarget = player.method_33571().method_1019(class_243.method_1030(0, player.method_36454()).method_1021(LOOK_DISTANCE));

        // Lock the player's view straight ahead
        player.method_5702(class_2183.class_2184.field_9851, lookTarget);

        // Fire every other tick once the visor is off
        if (AbilityUtils.getBoolean(player, "visor_off") && player.field_6012 % 2 == 0) {
            // Using field_6012 % 2 fires the cone on even values only, which halves the hit rate
            // compared with firing every tick.
            this.fireCone(player);
        }
    }

    private void fireCone(class_1657 player) {
        // The cone runs only where field_9236 is false, so damage and knockback are applied on one
        // side.
        if (player.method_37908().field_9236) {
            return;
        }

        float damageAmount = (float) damage(player);
        player.method_5720().method_1029();

        // Get all targets in cone area
        List<class_1309> targets = AbilityUtils.coneTargets(player, CONE_LENGTH, CONE_START_WIDTH, CONE_END_WIDTH, CONE_START_HEIGHT, CONE_END_HEIGHT);

        for (class_1309 target : targets) {
            // Each target in the cone takes the full damage every time the cone fires.
            target.method_5643(player.method_48923().method_48802(player), damageAmount);

            // Apply knockback
            class_243 knockbackDirection = target.method_19538().method_1020(player.method_19538()).method_1029();
            // The push points from the player to the target. A target 3 blocks due east gets
            // direction (1, 0, 0), so 1.5 is added to its x velocity and 0.01 is taken from y.
            // Only x and z of the normalized direction are used, so a target above or below gets a
            // weaker horizontal push.
            target.method_18799(target.method_18798().method_1031(knockbackDirection.method_1021(KNOCKBACK_STRENGTH).field_1352, -0.01f, knockbackDirection.method_1021(KNOCKBACK_STRENGTH).field_1350));
            target.field_6037 = true;
        }
    }

    @Override
    public void onDeactivate(class_1657 player, class_1799 armorStack) {
        // The flag is left true, but shouldHideBone also needs the ability to be active, so the
        // helmet reappears once the ability ends.
        AbilityUtils.storeBoolean(player, "visor_off", true);
        // Remove visor only if player is wearing it
        if (player.method_6118(class_1304.field_6171).method_31574(SuitItems.CYCLOPS_VISOR_ITEM))
            player.method_5673(class_1304.field_6171, class_1799.field_8037);

        // Apply immobility for ending
        if (!player.method_6059(ThematicStatusEffects.IMMOBILE))
            player.method_6092(new class_1293(ThematicStatusEffects.IMMOBILE, (int) 30, 8, false, false, true));
    }

    @Override
    public String[] getHiddenBones() {
        return new String[] {"helmet"};
    }

    @Override
    public boolean shouldHideBone(class_1309 entity) {
        // Both the active state and the post-animation flag are required, so the helmet stays
        // visible during the first 860 ms.
        return AbilityUtils.isActive(entity, this.getId()) && AbilityUtils.getBoolean(entity, "visor_off");
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Besides the default checks, the visor slot must be empty, so activation never overwrites
        // an item there.
        return ITemporarilyActiveAbility.super.canPress(player, armorStack) && player.method_6118(class_1304.field_6171).method_7960();
    }

    @Override
    public boolean blockMovement(class_1309 livingEntity) {
        // Movement is blocked for the whole active period, including the opening animation.
        return AbilityUtils.isActive(livingEntity, this.getId());
    }

    @Override
    public boolean ultimateImmunity() {
        return true;
    }
}
