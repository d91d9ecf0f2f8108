/*
 * A throwing mace that stacks to one. Use starts a spear-style hold with a 72000-tick limit.
 * Releasing on the server after at least 10 ticks of charge spawns an NthMaceEntity near the
 * player's eyes, plays a throw sound and, outside creative mode, consumes the item. Main-hand
 * attributes come from this class's own modifier map, and the item is registered as a synced
 * GeckoLib animatable that uses the shared mace controller.
 */
package bond.thematic.mod.item.weapons;

import bond.thematic.api.ability.animations.WeaponAnimations;
import bond.thematic.api.registries.item.ThematicWeaponEquippable;
import bond.thematic.mod.entity.living.NthMaceEntity;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;

public class NthMace extends ThematicWeaponEquippable implements GeoItem {
    /**
     * Declaring this field hides the inherited attributeModifiers; this constructor writes only
     * this field, and method_7844 reads only this one.
     */
    private final Multimap<class_1320, class_1322> attributeModifiers;

    public NthMace(String weaponId, class_1792.class_1793 settings) {
        // A max stack size of 1 means that consuming one item on a throw empties the stack.
        super(weaponId, settings.method_7889(1));
        SingletonGeoAnimatable.registerSyncedAnimatable(this);

        ImmutableMultimap.Builder<class_1320, class_1322> builder =  ImmutableMultimap.builder();

        builder.put(
                class_5134.field_23721, new class_1322(field_8006, "Tool modifier", 10, class_1322.class_1323.field_6328));
        builder.put(
                class_5134.field_23723, new class_1322(field_8001, "Tool modifier", -1, class_1322.class_1323.field_6328));


        this.attributeModifiers = builder.build();
    }


    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8951;
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        return slot == class_1304.field_6173 ? this.attributeModifiers : super.method_7844(slot);
    }

    @Override
    public int method_7881(class_1799 stack) {
        return 72000;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Use only starts the hold and succeeds at once; the throw happens on release in
        // method_7840.
        user.method_6019(hand);

        class_1799 itemStack = user.method_5998(hand);
        return class_1271.method_22427(itemStack);
    }

    @Override
    public void method_7840(@NotNull class_1799 stack, @NotNull class_1937 world, @NotNull class_1309 user, int remainingUseTicks) {
        // Only the server spawns the entity and consumes the stack; the client returns early.
        if (world.field_9236) return;

        if (user instanceof class_1657 playerEntity) {
            // Example: releasing with 71991 ticks remaining gives 9 ticks of charge, so nothing is
            // thrown; one tick later, 10 ticks of charge throws the mace.
            int chargeTime = this.method_7881(stack) - remainingUseTicks;
            if (chargeTime >= 10) {
                NthMaceEntity maceEntity = new NthMaceEntity(world, playerEntity, stack);
                // The mace is launched along the player's look at speed 2.5 with divergence 1.0,
                // and its position is then set to 0.1 below eye height.
                maceEntity.method_24919(playerEntity, playerEntity.method_36455(), playerEntity.method_36454(), 0.0F, 2.5F, 1.0F);

                maceEntity.method_5814(playerEntity.method_23317(), playerEntity.method_23320() - 0.1, playerEntity.method_23321());
                world.method_8649(maceEntity);
                world.method_43128(null, playerEntity.method_23317(), playerEntity.method_23318(), playerEntity.method_23321(), class_3417.field_15001, class_3419.field_15248, 1.0F, 1.0F);
                // Creative players keep the mace.
                if (!playerEntity.method_31549().field_7477) {
                    stack.method_7934(1);
                }
            }
        }
    }

    @Override
    public void registerControllers(@NotNull AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController[]{WeaponAnimations.maceController(this)});
    }

    @SuppressWarnings("unused")
    @Nullable
    public NthMaceEntity createThrowable(@NotNull class_1937 world, @NotNull class_1799 stack,
                                           @NotNull class_1309 shooter) {
        // Builds an unspawned mace entity for a caller and returns null instead of passing on any
        // exception from its constructor.
        try {
            return new NthMaceEntity(world, shooter, stack);
        } catch (Exception e) {
            return null;
        }
    }
}
