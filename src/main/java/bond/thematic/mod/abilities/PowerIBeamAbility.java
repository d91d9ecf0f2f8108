/*
 * Ties a HandBeamAbility to one corps so that its beam layer can be drawn for that corps. The
 * factory builds the id from the corps with the "beam" suffix. A null corps falls back to GREEN in
 * both the factory and the constructor.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.corp.CorpsType;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.registries.armors.armor.client.layer.WillpowerBeamRenderLayer;

import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * A corps ring's hand beam: HandBeamAbility's held beam, drawn in the corps' colour
 * (WillpowerBeamRenderLayer).
 */
public class PowerIBeamAbility extends HandBeamAbility {
    private final CorpsType corpsType;

    public PowerIBeamAbility(String abilityId, CorpsType corpsType) {
        super(abilityId);
        // A null corps becomes GREEN here, so getCorpsType never returns null.
        this.corpsType = corpsType != null ? corpsType : CorpsType.GREEN;
    }

    public static PowerIBeamAbility createForCorps(CorpsType corpsType) {
        CorpsType actualCorpsType = corpsType != null ? corpsType : CorpsType.GREEN;
        return new PowerIBeamAbility(actualCorpsType.createAbilityId("beam"), actualCorpsType);
    }

    public CorpsType getCorpsType() {
        return corpsType;
    }

    @Override
    public GeoRenderLayer<ThematicArmor> abilityRenderLayer(ThematicArmorRenderer renderer) {
        // The layer receives only this ability's id, not corpsType; the corps reaches the renderer
        // through the id that createForCorps built.
        return new WillpowerBeamRenderLayer<>(renderer, getId());
    }
}
