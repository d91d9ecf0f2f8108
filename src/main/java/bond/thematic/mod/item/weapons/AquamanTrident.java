/*
 * Defines a single-stack spear item whose release either launches the holding player or throws an
 * AquamanTridentEntity, depending on whether the stack carries field_9104 (the Riptide
 * enchantment, per the comment below). method_7888 runs on each inventory tick on the server and
 * rewrites the stack's enchantments from the player's "roaring_seas" ability and "riptide" flag,
 * which decides the branch method_7840 later takes. method_7836 starts the charge and, off
 * cooldown, triggers the "attack" animation. method_7840 reads the charge length from the
 * 72000-tick use time, and the item cooldown gates both the use and the release.
 */
package bond.thematic.mod.item.weapons;

import bond.thematic.api.registries.item.ThematicWeaponEquippable;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.entity.living.AquamanTridentEntity;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.Map;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5134;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;

public class AquamanTrident extends ThematicWeaponEquippable {
    /**
     * Built once in the constructor and returned unchanged by method_7844 for slot field_6173;
     * other slots fall through to the parent's modifiers.
     */
    private final Multimap<class_1320, class_1322> attributeModifiers;

    public AquamanTrident(String weaponId, class_1792.class_1793 settings) {
        // method_7889(1) is applied before the parent sees the settings, so each stack holds one
        // item and the throw's single decrement empties it.
        super(weaponId, settings.method_7889(1));
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        builder.put(class_5134.field_23721, new class_1322(field_8006, "Tool modifier", 10.0, class_1322.class_1323.field_6328)); // Permanent +10 attack damage
        builder.put(class_5134.field_23723, new class_1322(field_8001, "Tool modifier", -1.0, class_1322.class_1323.field_6328)); // High attack cooldown
        this.attributeModifiers = builder.build();
        // Registers the item for synced GeckoLib animations, which the triggerAnim call in
        // method_7836 depends on.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    @Override
    public class_1839 method_7853(@NotNull class_1799 stack) {
        return class_1839.field_8951; // Spear pose
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(@NotNull class_1304 slot) {
        return slot == class_1304.field_6173 ? attributeModifiers : super.method_7844(slot);
    }

    @Override
    public int method_7881(@NotNull class_1799 stack) {
        return 72000; // Long draw time
    }

    @Override
    public void method_7840(@NotNull class_1799 stack, @NotNull class_1937 world, @NotNull class_1309 user, int remainingUseTicks) {
        // Only players act on release, and a player still on this item's cooldown, such as within
        // 40 ticks after a riptide launch, gets nothing.
        if (!(user instanceof class_1657 playerEntity) || playerEntity.method_7357().method_7904(this)) return;
        // Charge is the elapsed hold time: releasing with 71995 ticks left gives 5, which the next
        // check rejects, while 71990 left gives exactly 10, which passes.
        int chargeTime = this.method_7881(stack) - remainingUseTicks;
        if (chargeTime < 10) return; // Minimum thrust time

        // Level is 0 when the stack lacks the enchantment, which sends the release to the throw
        // branch; method_7888 adds it at level 3 when the player's "riptide" flag is set.
        int riptideLevel = class_1890.method_8225(class_1893.field_9104, stack);
        if (riptideLevel > 0) {
            // Riptide logic
            float yaw = playerEntity.method_36454();
            float pitch = playerEntity.method_36455();
            // Angles are in degrees and 0.017453292 converts them to radians; with yaw 0 and pitch
            // 0 this gives dx = 0, dy = 0, dz = 1, a level push along +z.
            float dx = -class_3532.method_15374(yaw * 0.017453292F);
            float dz = class_3532.method_15362(yaw * 0.017453292F);
            float dy = -class_3532.method_15374(pitch * 0.017453292F);
            float dyHorizontal = class_3532.method_15362(pitch * 0.017453292F);
            // The horizontal components are scaled by the pitch cosine and the push vector is
            // normalized here.
            dx *= dyHorizontal;
            dz *= dyHorizontal;
            // The vector is already close to unit length, so dividing by length keeps the launch
            // speed equal to power whatever the look direction.
            float length = class_3532.method_15355(dx * dx + dy * dy + dz * dz);
            // Power grows with level: level 1 gives 3 * 2 / 4 = 1.5, level 2 gives 2.25 and level
            // 3 gives 3.0.
            float power = 3.0F * ((1.0F + (float) riptideLevel) / 4.0F);
            playerEntity.method_5762(dx * power / length, dy * power / length, dz * power / length);
            playerEntity.method_40126(20);
            // A grounded player is first moved up by about 1.2 blocks so the push starts off the
            // ground.
            if (playerEntity.method_24828()) {
                float jumpHeight = 1.1999999F;
                playerEntity.method_5784(class_1313.field_6308, new class_243(0.0, (double) jumpHeight, 0.0));
            }
            class_3414 soundEvent;
            // Each level has its own sound, and any level of 3 or more shares the top one.
            if (riptideLevel >= 3) {
                soundEvent = class_3417.field_14717;
            } else if (riptideLevel == 2) {
                soundEvent = class_3417.field_14806;
            } else {
                soundEvent = class_3417.field_14606;
            }
            world.method_43129(null, playerEntity, soundEvent, class_3419.field_15248, 1.0F, 1.0F);
            // The cooldown is set after the launch, so the cooldown test at the top blocks further
            // releases for the next 40 ticks.
            playerEntity.method_7357().method_7906(this, 40);
        } else if (!world.field_9236) {
            // Throw trident
            AquamanTridentEntity tridentEntity = new AquamanTridentEntity(world, playerEntity, stack);
            // The whirlpool flag is one-shot: it is copied onto this trident and then cleared on
            // the player, so only the next throw after it is set gets a whirlpool.
            if (AbilityUtils.getBoolean(playerEntity, "whirlpool_ready")) {
                tridentEntity.setWhirlpoolEnabled(true);
                AbilityUtils.storeBoolean(playerEntity, "whirlpool_ready", false);
            }
            // Aimed from the player's pitch and yaw at speed 2.5 with spread 1.0, then placed 0.1
            // below eye height before being spawned.
            tridentEntity.method_24919(playerEntity, playerEntity.method_36455(), playerEntity.method_36454(), 0.0F, 2.5F, 1.0F);
            tridentEntity.method_5814(playerEntity.method_23317(), playerEntity.method_23320() - 0.1, playerEntity.method_23321());
            world.method_8649(tridentEntity);
            world.method_43128(null, playerEntity.method_23317(), playerEntity.method_23318(), playerEntity.method_23321(), class_3417.field_15001, class_3419.field_15248, 1.0F, 1.0F);
            // Players with field_7477 keep the trident; for anyone else the decrement removes the
            // only item in the stack.
            if (!playerEntity.method_31549().field_7477) {
                stack.method_7934(1);
            }
        }
    }

    @Override
    public void registerControllers(@NotNull AnimatableManager.ControllerRegistrar controllers) {

    }

    @Override
    public class_1271<class_1799> method_7836(@NotNull class_1937 world, @NotNull class_1657 player, @NotNull class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // The hand is put into use before any check, so the charge starts even on cooldown; the
        // release is then stopped by the cooldown test in method_7840.
        player.method_6019(hand);
        if (!world.field_9236) {
            if (player.method_7357().method_7904(this)) {
                return class_1271.method_22431(stack);
            } else {
                // The cast to class_3218 is only reached inside the server-side branch, which
                // GeoItem.getOrAssignId needs to key the animation to this stack.
                this.triggerAnim(player, GeoItem.getOrAssignId(stack, (class_3218) world), "trident_controller", "attack");
            }
        }
        return class_1271.method_22428(stack);
    }

    @Override
    public void method_7888(@NotNull class_1799 stack, @NotNull class_1937 world, @NotNull class_1297 entity, int slot, boolean selected) {
        super.method_7888(stack, world, entity, slot, selected);
        // All enchantment rewriting happens on the server.
        if (world.method_8608()) return;
        if (entity instanceof class_1657 playerEntity) {
            boolean abilityActive = AbilityUtils.isActive(playerEntity, "roaring_seas");
            Map<class_1887, Integer> enchantments = class_1890.method_8222(stack);
            if (abilityActive && !enchantments.containsKey(class_1893.field_9118)) {
                stack.method_7948().method_10551("Enchantments");
                stack.method_7978(class_1893.field_9118, 8);
                stack.method_7978(class_1893.field_9121, 3);
                // Marks the inventory changed so the rewritten stack gets synced.
                playerEntity.method_31548().method_5431();
            } else if (!abilityActive) {
                boolean isRiptide = AbilityUtils.getBoolean(playerEntity, "riptide");
                if (isRiptide && !enchantments.containsKey(class_1893.field_9104)) {
                    stack.method_7948().method_10551("Enchantments");
                    stack.method_7978(class_1893.field_9104, 3); // Riptide III
                    playerEntity.method_31548().method_5431();
                } else if (!isRiptide && !enchantments.containsKey(class_1893.field_9120)) {
                    stack.method_7948().method_10551("Enchantments");
                    stack.method_7978(class_1893.field_9120, 1); // Loyalty I
                    playerEntity.method_31548().method_5431();
                }
            }
        }
    }
}
