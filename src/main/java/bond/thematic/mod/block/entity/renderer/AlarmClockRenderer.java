package bond.thematic.mod.block.entity.renderer;

import bond.thematic.mod.block.entity.BlockEntityAlarmClock;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedBlockGeoModel;
import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib renderer for the alarm clock, drawn with the "alarm_clock" block assets.
 */
public class AlarmClockRenderer extends GeoBlockRenderer<BlockEntityAlarmClock> {

    public AlarmClockRenderer() {
        // GeckoLib expands this id into the geo, texture and animation files for alarm_clock under
        // its block folders.
        super(new DefaultedBlockGeoModel<>(class_2960.method_43902("thematic", "alarm_clock")));
    }
}
