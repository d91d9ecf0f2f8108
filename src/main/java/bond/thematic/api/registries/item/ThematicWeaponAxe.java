/*
 * Axe-style weapon with a fixed ThematicToolMaterials.NETHERITE material. It mines blocks in one
 * tag at the material's speed, loses durability on hits and on mined blocks, and gives a main-hand
 * damage modifier from the material. Using it on a block tries, in order, STRIPPED_BLOCKS, the
 * class_5955 state change and the class_5953 mapping, applying only the first that exists, each
 * with its own sound. Its harvest check rules out three block tags by the material's level before
 * falling back to the effective-block tag.
 */
package bond.thematic.api.registries.item;

import com.google.common.collect.BiMap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.Optional;

import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_174;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1832;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2465;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_5134;
import net.minecraft.class_5712;
import net.minecraft.class_5953;
import net.minecraft.class_5955;
import net.minecraft.class_6862;

public class ThematicWeaponAxe extends ThematicWeapon {

    //------------------------------------
    //Axe Fields
    //------------------------------------

    protected static final ImmutableMap STRIPPED_BLOCKS;
    /**
     * Copied from the material once in the constructor and applied only to blocks in
     * effectiveBlocks.
     */
    protected final float miningSpeed;
    private final class_6862<class_2248> effectiveBlocks;
    private final Multimap<class_1320, class_1322> attributeModifiers;
    private final class_1832 material;

    //------------------------------------
    //Default weapon constructor
    //------------------------------------

    public ThematicWeaponAxe(String weaponId, class_1792.class_1793 settings) {
        super(weaponId, settings);

        // Set here whatever settings are passed, so speed, damage and level all come from this one
        // material.
        this.material = ThematicToolMaterials.NETHERITE;
        this.effectiveBlocks = class_3481.field_33713;
        this.miningSpeed = this.material.method_8027();
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        // A single main-hand damage modifier whose amount is the material's method_8028 value,
        // keyed by the base class id field_8006.
        builder.put(class_5134.field_23721, new class_1322(field_8006, "Tool modifier", this.material.method_8028(), class_1322.class_1323.field_6328));
        this.attributeModifiers = builder.build();
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 blockPos = context.method_8037();
        class_1657 playerEntity = context.method_8036();
        class_2680 blockState = world.method_8320(blockPos);
        // All three candidates are computed up front, but the branches below apply only the first
        // one present, so STRIPPED_BLOCKS wins over the other two.
        Optional<class_2680> optional = getStrippedState(blockState);
        Optional<class_2680> optional2 = class_5955.method_34735(blockState);
        // Looks the block up in the class_5953 BiMap and turns any match into a state with
        // method_34725 applied to the clicked state.
        Optional<class_2680> optional3 = Optional.ofNullable((class_2248)((BiMap) class_5953.field_29561.get()).get(blockState.method_26204())).map((block) -> {
            return block.method_34725(blockState);
        });
        class_1799 itemStack = context.method_8041();
        Optional<class_2680> optional4 = Optional.empty();
        if (optional.isPresent()) {
            world.method_8396(playerEntity, blockPos, class_3417.field_14675, class_3419.field_15245, 1.0F, 1.0F);
            optional4 = optional;
        } else if (optional2.isPresent()) {
            world.method_8396(playerEntity, blockPos, class_3417.field_29541, class_3419.field_15245, 1.0F, 1.0F);
            world.method_8444(playerEntity, 3005, blockPos, 0);
            optional4 = optional2;
        } else if (optional3.isPresent()) {
            world.method_8396(playerEntity, blockPos, class_3417.field_29542, class_3419.field_15245, 1.0F, 1.0F);
            world.method_8444(playerEntity, 3004, blockPos, 0);
            optional4 = optional3;
        }

        // Only a found state changes the world; otherwise class_1269.field_5811 is returned and
        // the block stays as it was.
        if (optional4.isPresent()) {
            if (playerEntity instanceof class_3222) {
                // The criterion trigger runs only for class_3222 players, so a null or other
                // player skips it.
                class_174.field_24478.method_23889((class_3222)playerEntity, blockPos, itemStack);
            }

            // 11 = notify all + redraw on main thread
            world.method_8652(blockPos, optional4.get(), 11);
            world.method_43276(class_5712.field_28733, blockPos, class_5712.class_7397.method_43286(playerEntity, optional4.get()));
            // Durability is spent only when a player is present; the callback receives the hand
            // taken from the context.
            if (playerEntity != null) {
                itemStack.method_7956(1, playerEntity, (p) -> {
                    p.method_20236(context.method_20287());
                });
            }

            // The result depends on the world's client flag, so client and server each report
            // their own side.
            return class_1269.method_29236(world.field_9236);
        } else {
            return class_1269.field_5811;
        }
    }
    /**
     * Empty when the block isn't a key; otherwise the mapped block's default state with
     * class_2465.field_11459 copied from the source state.
     */
    private Optional<class_2680> getStrippedState(class_2680 state) {
        return Optional.ofNullable((class_2248)STRIPPED_BLOCKS.get(state.method_26204())).map((block) -> {
            return block.method_9564().method_11657(class_2465.field_11459, state.method_11654(class_2465.field_11459));
        });
    }

    public class_1832 getMaterial() {
        return this.material;
    }

    @Override
    public int method_7837() {
        return 0;
    }

    @Override
    public boolean method_7878(class_1799 stack, class_1799 ingredient) {
        return false;
    }

    /**
     * Blocks in effectiveBlocks mine at the material speed; every other block at 1.0.
     */
    @Override
    public float method_7865(class_1799 stack, class_2680 state) {
        return state.method_26164(this.effectiveBlocks) ? this.miningSpeed : 1.0F;
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Each hit costs 2 durability; the callback receives the attacker and passes the main-hand
        // slot field_6173.
        stack.method_7956(2, attacker, (e) -> {
            e.method_20235(class_1304.field_6173);
        });
        return true;
    }

    @Override
    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
        // Only the server spends durability, and only when the state's method_26214 value at pos
        // is non-zero, so blocks scoring 0 cost nothing.
        if (!world.field_9236 && state.method_26214(world, pos) != 0.0F) {
            stack.method_7956(1, miner, (e) -> {
                e.method_20235(class_1304.field_6173);
            });
        }

        return true;
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // The main hand gets the axe's damage modifier; every other slot falls back to the
        // parent's modifiers.
        return slot == class_1304.field_6173 ? this.attributeModifiers : super.method_7844(slot);
    }

    public boolean method_7856(class_2680 state) {
        // Worked example: at level i = 2 only the field_33717 tag is refused and the answer
        // becomes membership in effectiveBlocks; at level 0 all three tags are refused.
        int i = this.getMaterial().method_8024();
        if (i < 3 && state.method_26164(class_3481.field_33717)) {
            return false;
        } else if (i < 2 && state.method_26164(class_3481.field_33718)) {
            return false;
        } else {
            return i < 1 && state.method_26164(class_3481.field_33719) ? false : state.method_26164(this.effectiveBlocks);
        }
    }

    static {
        // Built once when the class loads; every entry maps a source block to the block
        // getStrippedState turns it into.
        STRIPPED_BLOCKS = (new ImmutableMap.Builder()).put(class_2246.field_10126, class_2246.field_10250).put(class_2246.field_10431, class_2246.field_10519).put(class_2246.field_10178, class_2246.field_10374).put(class_2246.field_10010, class_2246.field_10244).put(class_2246.field_9999, class_2246.field_10103).put(class_2246.field_10533, class_2246.field_10622).put(class_2246.field_42733, class_2246.field_42730).put(class_2246.field_42729, class_2246.field_42732).put(class_2246.field_10307, class_2246.field_10204).put(class_2246.field_10511, class_2246.field_10366).put(class_2246.field_10303, class_2246.field_10084).put(class_2246.field_10306, class_2246.field_10254).put(class_2246.field_10155, class_2246.field_10558).put(class_2246.field_10037, class_2246.field_10436).put(class_2246.field_22111, class_2246.field_22112).put(class_2246.field_22503, class_2246.field_22504).put(class_2246.field_22118, class_2246.field_22119).put(class_2246.field_22505, class_2246.field_22506).put(class_2246.field_37549, class_2246.field_37550).put(class_2246.field_37545, class_2246.field_37548).put(class_2246.field_41072, class_2246.field_41073).build();
    }
}
