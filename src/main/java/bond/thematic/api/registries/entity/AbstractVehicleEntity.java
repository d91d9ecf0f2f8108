package bond.thematic.api.registries.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1314;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.constant.DefaultAnimations;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * A vehicle a player rides and steers: it turns with its rider, speeds up by the config's rate while
 * the rider pushes forward, up to the config's top speed, slows down by the same rate otherwise, and
 * burns fuel as it goes. By default it flies where its rider looks; ground vehicles keep level.
 * It carries its own abilities, each bound to the next ability key.
 */
public abstract class AbstractVehicleEntity extends class_1314 implements GeoEntity {
    /**
     * Kept in the data tracker, so clients see the same fuel level as the server.
     */
    private static final class_2940<Float> FUEL = class_2945.method_12791(AbstractVehicleEntity.class, class_2943.field_13320);
    /**
     * Fuel burnt per tick at top speed, in percent; a full tank lasts 10000 ticks of full speed.
     */
    private static final float FUEL_PER_TICK = 0.01F;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private final List<AbstractVehicleAbility> abilities = new ArrayList<>();
    /**
     * The defaults add 0.02 a tick up to 0.8, so a rider reaches top speed after 40 ticks of
     * pushing forward.
     */
    protected VehicleConfig config = new VehicleConfig.Builder().build();
    protected float currentSpeed = 0;

    protected AbstractVehicleEntity(class_1299<? extends AbstractVehicleEntity> entityType, class_1937 world) {
        super(entityType, world);
        // A parked vehicle stays in the world when no one is near.
        this.method_5971();
    }

    /**
     * 100 health, not pushed back by hits.
     */
    public static class_5132.class_5133 createVehicleAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 100.0)
                .method_26868(class_5134.field_23718, 1.0)
                .method_26868(class_5134.field_23719, 0.3);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        // Every new vehicle starts with a full tank.
        this.field_6011.method_12784(FUEL, 100.0F);
    }

    public List<AbstractVehicleAbility> getAbilities() {
        return abilities;
    }

    /**
     * The vehicle gets its own copy of the ability, bound to key.thematic.ability_0 for the first
     * one added, ability_1 for the next, and so on.
     */
    protected void addAbility(AbstractVehicleAbility ability) {
        if (ability == null)
            return;
        // Each vehicle gets a clone, so setting its keybind leaves the ability that was passed in
        // untouched.
        AbstractVehicleAbility copy = (AbstractVehicleAbility) ability.clone();
        copy.setKeybind("key.thematic.ability_" + abilities.size());
        abilities.add(copy);
    }

    /**
     * Fuel left, from 0 to 100 percent.
     */
    public float getFuel() {
        return this.field_6011.method_12789(FUEL);
    }

    public void setFuel(float fuel) {
        // Values are clamped, so burning past empty leaves exactly 0, and a refill cannot exceed
        // 100.
        this.field_6011.method_12778(FUEL, Math.max(0.0F, Math.min(100.0F, fuel)));
    }

    /**
     * Extra third-person camera distance while riding: the vehicle's width, so bigger vehicles are
     * seen from further back.
     */
    public double cameraOffset() {
        return this.method_17681();
    }

    public boolean isMoving() {
        // Tiny drift of 0.01 or less does not count as moving.
        return this.method_18798().method_37267() > 0.01;
    }

    /**
     * Brings the vehicle beside the player, facing the way the player faces, putting it in the
     * player's world first if it is not there yet. False on the client, for a removed vehicle, or
     * when it cannot be added to the world.
     */
    public boolean callVehicleToPlayer(class_1657 player) {
        class_1937 world = player.method_37908();
        if (world.field_9236 || this.method_31481())
            return false;

        // The vehicle goes 90 degrees off the player's facing, one vehicle width away, so it does
        // not appear inside them.
        class_243 side = class_243.method_1030(0, player.method_36454() + 90).method_1021(this.method_17681());
        this.method_5808(player.method_23317() + side.field_1352, player.method_23318(), player.method_23321() + side.field_1350, player.method_36454(), 0);
        // Velocity and speed are cleared, so a called vehicle does not keep driving from where it
        // was.
        this.method_18799(class_243.field_1353);
        this.currentSpeed = 0;
        // If the vehicle is already in this world it has just been moved; otherwise spawning it
        // decides the result. It is never added twice.
        return world.method_8469(this.method_5628()) == this || world.method_8649(this);
    }

    /**
     * A player who uses the vehicle gets in.
     */
    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        // An already ridden vehicle, or a sneaking player, gets the normal interaction, so
        // sneaking never mounts.
        if (this.method_5782() || player.method_5715())
            return super.method_5992(player, hand);
        // Mounting happens only on the server; the result is success on the client and consume on
        // the server.
        if (!this.method_37908().field_9236)
            player.method_5873(this, false);
        return class_1269.method_29236(this.method_37908().field_9236);
    }

    @Override
    public class_1309 method_5642() {
        // Only a player in the first seat drives; any other passenger leaves the vehicle
        // driverless.
        return this.method_31483() instanceof class_1657 player ? player : null;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Abilities, driving and fuel run only on the server.
        if (this.method_37908().field_9236)
            return;

        for (AbstractVehicleAbility ability : abilities) {
            // Abilities count down even with no rider and no fuel.
            ability.tick(this);
        }

        // With no fuel or no player rider, the vehicle slows by the acceleration rate each tick
        // until it stops.
        if (this.method_5642() instanceof class_1657 rider && getFuel() > 0) {
            this.method_36456(rider.method_36454());
            // Only forward input speeds it up; reverse or no input slows it the same way, so it
            // never backs up.
            if (rider.field_6250 > 0) {
                currentSpeed = Math.min(config.maxSpeed(), currentSpeed + config.accelerationRate());
            } else {
                currentSpeed = Math.max(0, currentSpeed - config.accelerationRate());
            }
            // Burn scales with speed: at 0.4 of a 0.8 top speed, a tick costs 0.005, so a full
            // tank lasts 20000 such ticks.
            setFuel(getFuel() - FUEL_PER_TICK * currentSpeed / config.maxSpeed());
        } else {
            currentSpeed = Math.max(0, currentSpeed - config.accelerationRate());
        }

        if (currentSpeed > 0) {
            class_243 velocity = travelDirection().method_1021(currentSpeed);
            this.method_18799(velocity);
            // Velocity is set as well as the move being made, so isMoving reflects driving; the
            // move itself stops at collisions.
            this.method_5784(class_1313.field_6308, velocity);
        }
    }

    /**
     * Where the vehicle goes: along its rider's look (or its own facing when empty).
     */
    protected class_243 travelDirection() {
        // Flying vehicles climb or dive with the rider's look; empty, they use their own pitch.
        float pitch = this.method_5642() != null ? this.method_5642().method_36455() : this.method_36455();
        return class_243.method_1030(pitch, this.method_36454());
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Walk and idle blend over 5 ticks when the vehicle starts or stops.
        controllers.add(new AnimationController<>(this, "vehicle", 5, state ->
                state.setAndContinue(state.isMoving() ? DefaultAnimations.WALK : DefaultAnimations.IDLE)));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
