/*
 * Implements a throwable hammer. Using it starts a charge; releasing it on the server after at
 * least one tick spawns a ThorHammerEntity whose speed grows with charge time, plays a sound and
 * uses up the stack unless the player is in creative mode. The constructor caps the stack at one,
 * registers synced animations and builds main-hand modifiers of +10 attack damage and -1 attack
 * speed. The animation controller comes from the shared hammer controller.
 */
package bond.thematic.mod.item.weapons;

import bond.thematic.api.ability.animations.WeaponAnimations;
import bond.thematic.api.registries.item.ThematicWeaponEquippable;
import bond.thematic.mod.entity.living.ThorHammerEntity;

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

public class ThorHammer extends ThematicWeaponEquippable implements GeoItem {
    private final Multimap<class_1320, class_1322> attributeModifiers;

    public ThorHammer(String weaponId, class_1792.class_1793 settings) {
        super(weaponId, settings.method_7889(1));
        SingletonGeoAnimatable.registerSyncedAnimatable(this);


        ImmutableMultimap.Builder<class_1320, class_1322> builder =
                ImmutableMultimap.builder();
        builder.put(class_5134.field_23721, new class_1322(field_8006,
                "Tool modifier", (double) 10, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23723, new class_1322(field_8001,
                "Tool modifier", (double)-1f, class_1322.class_1323.field_6328));

        this.attributeModifiers = builder.build();
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8951;
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // The main hand gets the hammer's modifiers; every other slot falls back to the inherited
        // ones.
        return slot == class_1304.field_6173 ? this.attributeModifiers : super.method_7844(slot);
    }

    @Override
    public int method_7881(class_1799 stack) {
        return 72000;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        user.method_6019(hand);
        class_1799 itemStack = user.method_5998(hand);
        return class_1271.method_22427(itemStack);
    }

    @Override
    public void method_7840(@NotNull class_1799 stack, @NotNull class_1937 world, @NotNull class_1309 user, int remainingUseTicks) {
        if (world.field_9236) {
            return;
        }

        if (user instanceof class_1657 playerEntity) {
            // Ticks held, derived from the 72000 use time; a release after zero ticks throws
            // nothing.
            int chargeTime = this.method_7881(stack) - remainingUseTicks;

            if (chargeTime >= 1) {

                ThorHammerEntity maceEntity = new ThorHammerEntity(world, playerEntity, stack);
                // Speed grows linearly with no cap: 20 ticks gives 1.5 + 0.3 = 1.8, and 100 ticks
                // gives 3.0.
                float velocity = 1.5f + (float) chargeTime * 0.015f;

                    maceEntity.method_24919(playerEntity, playerEntity.method_36455(), playerEntity.method_36454(), 0.0F,
                            velocity, 1.0F);
                maceEntity.method_5814(playerEntity.method_23317(), playerEntity.method_23320() - 0.1, playerEntity.method_23321());
                maceEntity.setReturnSpeed(8.0);

                world.method_8649(maceEntity);

                world.method_43128(null, playerEntity.method_23317(), playerEntity.method_23318(), playerEntity.method_23321(),
                        class_3417.field_15001, class_3419.field_15248, 1.0f, 1.0f);

                // Non-creative players lose one item, which empties the stack because its size is
                // capped at one.
                if (!playerEntity.method_31549().field_7477) {
                    stack.method_7934(1);
                }
            }
        }
    }

    @Override
    public void registerControllers(@NotNull AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(WeaponAnimations.hammerController(this));
    }

    /**
     * Builds the same entity as a throw but neither aims nor spawns it; any exception during
     * construction yields null.
     */
    public @Nullable ThorHammerEntity createThrowable(@NotNull class_1937 world, @NotNull class_1799 stack, @NotNull class_1309 shooter) {
        try{

            return new ThorHammerEntity(world, shooter, stack);
        } catch (Exception ignored){
            return null;
        }

    }

}
