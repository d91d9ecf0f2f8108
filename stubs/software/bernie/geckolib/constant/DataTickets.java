// Stand-in for GeckoLib's DataTickets: the built-in keys renderers and controllers read animation data by.
package software.bernie.geckolib.constant;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_811;
import software.bernie.geckolib.core.object.DataTicket;
import software.bernie.geckolib.model.data.EntityModelData;
import software.bernie.geckolib.network.SerializableDataTicket;

public final class DataTickets {
    public static final DataTicket<Double> TICK = new DataTicket<>("tick", Double.class);
    public static final DataTicket<class_811> ITEM_RENDER_PERSPECTIVE = new DataTicket<>("item_render_perspective", class_811.class);
    public static final DataTicket<class_1799> ITEMSTACK = new DataTicket<>("itemstack", class_1799.class);
    public static final DataTicket<class_1297> ENTITY = new DataTicket<>("entity", class_1297.class);
    public static final DataTicket<class_1304> EQUIPMENT_SLOT = new DataTicket<>("equipment_slot", class_1304.class);
    public static final DataTicket<EntityModelData> ENTITY_MODEL_DATA = new DataTicket<>("entity_model_data", EntityModelData.class);

    public static final SerializableDataTicket<Integer> ANIM_STATE = SerializableDataTicket.ofInt(class_2960.method_43902("geckolib", "anim_state"));
    public static final SerializableDataTicket<Boolean> ACTIVE = SerializableDataTicket.ofBoolean(class_2960.method_43902("geckolib", "active"));

    private DataTickets() {
    }
}
