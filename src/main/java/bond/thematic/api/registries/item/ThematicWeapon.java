package bond.thematic.api.registries.item;

import bond.thematic.api.registries.item.client.ThematicWeaponRenderer;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_756;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * GeckoLib weapon item registered as thematic:<weaponId> and drawn with the model of that id.
 * Subclasses put their damage and speed into attributeModifiers, which apply in the main hand.
 */
public class ThematicWeapon extends class_1792 implements GeoItem {

    //------------------------------------
    //Weapon Registry Strings
    //------------------------------------

    public final String modId;
    public final String weaponId;

    //------------------------------------
    //Weapon Fields
    //------------------------------------

    protected Multimap<class_1320, class_1322> attributeModifiers = ImmutableMultimap.of();
    // Dual-wield weapons swing both arms; sweeping weapons hit like a sword sweep.
    public boolean duelWield = false;
    public boolean isSweeping = false;

    //------------------------------------
    //GeoItem Fields
    //------------------------------------

    protected final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);
    /**
     * This holds the GeckoLib animation state for this item. No controllers are registered, so
     * nothing animates.
     */
    protected final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);

    //------------------------------------
    //Default weapon constructor
    //------------------------------------

    public ThematicWeapon(String weaponId, class_1792.class_1793 settings) {
        super(settings);
        // Fixed namespace, so ids and models always resolve under "thematic".
        this.modId = "thematic";
        this.weaponId = weaponId;
    }

    public class_2960 getIdentifier() {
        // The id is the fixed namespace plus weaponId; weaponId "ww_sword" gives
        // thematic:ww_sword. The renderer's assets are found under that same id.
        return class_2960.method_43902(modId, weaponId);
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Only the main hand gets the weapon's modifiers. The off hand and armour slots fall back
        // to the item defaults, so the weapon's damage applies only when it is held in the main
        // hand.
        return slot == class_1304.field_6173 ? this.attributeModifiers : super.method_7844(slot);
    }

    @Override
    public void createRenderer(Consumer<Object> consumer) {
        consumer.accept(new RenderProvider() {
            // Each provider builds its renderer once, using the same id the item is registered
            // under.
            private final ThematicWeaponRenderer renderer = new ThematicWeaponRenderer(getIdentifier());

            @Override
            public class_756 getCustomRenderer() {
                return this.renderer;
            }
        });
    }

    @Override
    public Supplier<Object> getRenderProvider() {
        return renderProvider;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // No animation controllers
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return animatableInstanceCache;
    }
}
