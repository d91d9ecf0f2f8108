/*
 * Holds static slots for ability renderers and one entry point that registers the client-side
 * handlers. These cover the water and lightning shields, sonic boom, world rendering, sonic
 * pursuit, lantern aura, riptide, web swing and VFX.
 */
package bond.thematic.mod.abilities.client;

import bond.thematic.api.ability.effect.client.LightningShieldUtil;
import bond.thematic.api.ability.effect.client.SonicBoomUtil;
import bond.thematic.api.ability.effect.client.WaterShieldUtil;
import bond.thematic.api.vfx.VfxManager;

public class ThematicAbilitiesClient {
    /**
     * These fields start null, and init assigns none of them.
     */
    public static ThematicBeamRenderer heatVisionBeamRenderer;
    public static GlowRenderer glowRenderer;
    public static ThematicBeamFirstPersonRenderer heatVisionFirstPersonBeamRenderer;
    public static SolarAbsorptionRenderer solarAbsorptionRenderer;
    public static LunarAbsorptionRenderer lunarAbsorptionRenderer;
    public static WaterShieldRenderer waterShieldRenderer;
    public static GiftRenderer giftRenderer;
    public static WaterShieldFirstPersonRenderer waterShieldFirstPersonRenderer;
    public static FreezeFirstPersonRenderer freezeFirstPersonRenderer;

    /**
     * Call once during client setup: at least SonicPursuitTargetRenderer.init adds a listener on
     * each call.
     */
    public static void init() {
        WaterShieldUtil.registerEvents("water_shield");
        LightningShieldUtil.registerEvents("lightning_shield");
        SonicBoomUtil.init();
        DevilOutWorldRender.init();
        SonicPursuitTargetRenderer.init();
        LanternAuraRenderer.init();
        GambitRiptideRenderer.init();
        WebSwingClientHandler.init();
        WebSwingSpeedRenderer.init();
        VfxManager.init();
    }
}
