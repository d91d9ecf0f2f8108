/*
 * Registers one decorative block under the thematic namespace together with its block item,
 * choosing the block class from a TYPE value, and records the result with DecorationBlocks. The
 * constructor does all the work: it builds and registers the block, wraps it in a registered item
 * with the same id, hands the instance to DecorationBlocks.addBlock, and then stores the type. The
 * getters only expose those three final values, so an instance is fixed once built.
 */
package bond.thematic.api.registries.block;

import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.mod.block.decoration.DecorationBlocks;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1747;
import net.minecraft.class_1767;
import net.minecraft.class_2190;
import net.minecraft.class_2244;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2269;
import net.minecraft.class_2281;
import net.minecraft.class_2323;
import net.minecraft.class_2349;
import net.minecraft.class_2354;
import net.minecraft.class_2387;
import net.minecraft.class_2389;
import net.minecraft.class_2399;
import net.minecraft.class_2440;
import net.minecraft.class_2465;
import net.minecraft.class_2482;
import net.minecraft.class_2484;
import net.minecraft.class_2510;
import net.minecraft.class_2533;
import net.minecraft.class_2544;
import net.minecraft.class_2577;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_4719;
import net.minecraft.class_4970;
import net.minecraft.class_5172;
import net.minecraft.class_5554;
import net.minecraft.class_5812;
import net.minecraft.class_5813;
import net.minecraft.class_5814;
import net.minecraft.class_5955;
import net.minecraft.class_6089;
import net.minecraft.class_8177;

/**
 * Each construction calls registerBlock and registerItem, so building two instances with the same
 * name calls both again with the same thematic id.
 */
public class ThematicDecorationBlock {

    /**
     * The block returned by BlockRegistry.registerBlock; blockItem wraps this same object.
     */
    private final class_2248 block;
    private final class_1747 blockItem;
    /**
     * The TYPE the caller asked for, kept as given even when the switch fell through to the plain
     * default block.
     */
    private final TYPE blockType;


    /**
     * name becomes the path of one identifier in the thematic namespace, used for both the block
     * and its item, and settings go unchanged to whichever block constructor the type selects. For
     * example, name "oak_panel" with SLAB gives the id thematic:oak_panel for a class_2482 block
     * and its class_1747 item.
     */
    public ThematicDecorationBlock(String name, class_4970.class_2251 settings, TYPE blockType) {
        // Every branch assigns the final block field exactly once, and the default branch covers
        // the constants without a case here, so every TYPE ends with a registered block.
        switch (blockType) {
            case SLAB -> this.block = BlockRegistry.registerBlock(class_2960.method_43902("thematic", name), new class_2482(settings));
            // Every STAIRS block takes the method_9564 state of class_2246.field_10340 as its base
            // state, whatever settings are passed.
            case STAIRS -> this.block = BlockRegistry.registerBlock(class_2960.method_43902("thematic", name), new class_2510(class_2246.field_10340.method_9564(), settings));
            case PILLAR -> this.block = BlockRegistry.registerBlock(class_2960.method_43902("thematic", name), new class_2465(settings));
            case PANE -> this.block = BlockRegistry.registerBlock(class_2960.method_43902("thematic", name), new class_2389(settings));
            case CARPET -> this.block = BlockRegistry.registerBlock(class_2960.method_43902("thematic", name), new class_2577(settings));
            case WALL -> this.block = BlockRegistry.registerBlock(class_2960.method_43902("thematic", name), new class_2544(settings));
            case FENCE -> this.block = BlockRegistry.registerBlock(class_2960.method_43902("thematic", name), new class_2354(settings));
            // The fence gate takes class_4719.field_21676, and the wooden door, trap door,
            // pressure plate and button take class_8177.field_42823. IRON_DOOR and IRON_TRAP_DOOR
            // differ from their wooden cases only by passing class_8177.field_42819.
            case FENCE_GATE -> this.block = BlockRegistry.registerBlock(class_2960.method_43902("thematic", name), new class_2349(settings, class_4719.field_21676));
            case DOOR -> this.block = BlockRegistry.registerBlock(class_2960.method_43902("thematic", name), new class_2323(settings, class_8177.field_42823));
            case LIGHT -> this.block = BlockRegistry.registerBlock(class_2960.method_43902("thematic", name), new class_6089(settings));
            case TRAP_DOOR -> this.block = BlockRegistry.registerBlock(class_2960.method_43902("thematic", name), new class_2533(settings, class_8177.field_42823));
            // The block entity type is handed over as a supplier, so class_2591.field_11914 is
            // read only when that supplier is called, not during construction.
            case CHEST -> this.block = BlockRegistry.registerBlock(class_2960.method_43902("thematic", name), new class_2281(settings, () -> class_2591.field_11914));
            case JUKEBOX -> this.block = BlockRegistry.registerBlock(class_2960.method_43902("thematic", name), new class_2387(settings));
            case IRON_DOOR -> this.block = BlockRegistry.registerBlock(class_2960.method_43902("thematic", name), new class_2323(settings, class_8177.field_42819));
            case IRON_TRAP_DOOR -> this.block = BlockRegistry.registerBlock(class_2960.method_43902("thematic", name), new class_2533(settings, class_8177.field_42819));
            case LIGHTNING_ROD -> this.block = BlockRegistry.registerBlock(class_2960.method_43902("thematic", name), new class_5554(settings));
            case LADDER -> this.block = BlockRegistry.registerBlock(class_2960.method_43902("thematic", name), new class_2399(settings));
            case CHAIN -> this.block = BlockRegistry.registerBlock(class_2960.method_43902("thematic", name), new class_5172(settings));
            // Builds an empty anonymous subclass of class_2190 with the
            // class_2484.class_2486.field_11510 constant; the subclass adds no members of its own.
            case SKULL -> this.block = BlockRegistry.registerBlock(class_2960.method_43902("thematic", name), new class_2190(class_2484.class_2486.field_11510, settings) {
            });
            // Every BED block gets the same class_1767.field_7951 constant, whatever its name.
            case BED -> this.block = BlockRegistry.registerBlock(class_2960.method_43902("thematic", name), new class_2244(class_1767.field_7951, settings));
            // The four copper cases differ only in the class_5955.class_5811 stage: UNAFFECTED
            // uses field_28704, EXPOSED field_28705, WEATHERED field_28706 and OXIDIZED
            // field_28707. The stairs and slab cases below use the same mapping.
            case UNAFFECTED_COPPER -> this.block = BlockRegistry.registerBlock(class_2960.method_43902("thematic", name), new class_5812(class_5955.class_5811.field_28704, settings));
            case EXPOSED_COPPER -> this.block = BlockRegistry.registerBlock(class_2960.method_43902("thematic", name), new class_5812(class_5955.class_5811.field_28705, settings));
            case WEATHERED_COPPER -> this.block = BlockRegistry.registerBlock(class_2960.method_43902("thematic", name), new class_5812(class_5955.class_5811.field_28706, settings));
            case OXIDIZED_COPPER -> this.block = BlockRegistry.registerBlock(class_2960.method_43902("thematic", name), new class_5812(class_5955.class_5811.field_28707, settings));
            // Copper stairs also pair each stage with its own base state, taken from class_2246
            // field_27119, field_27118, field_27117 and field_27116 in that same stage order.
            case UNAFFECTED_COPPER_STAIRS -> this.block = BlockRegistry.registerBlock(class_2960.method_43902("thematic", name), new class_5814(class_5955.class_5811.field_28704, class_2246.field_27119.method_9564(), settings));
            case EXPOSED_COPPER_STAIRS -> this.block = BlockRegistry.registerBlock(class_2960.method_43902("thematic", name), new class_5814(class_5955.class_5811.field_28705, class_2246.field_27118.method_9564(), settings));
            case WEATHERED_COPPER_STAIRS -> this.block = BlockRegistry.registerBlock(class_2960.method_43902("thematic", name), new class_5814(class_5955.class_5811.field_28706, class_2246.field_27117.method_9564(), settings));
            case OXIDIZED_COPPER_STAIRS -> this.block = BlockRegistry.registerBlock(class_2960.method_43902("thematic", name), new class_5814(class_5955.class_5811.field_28707, class_2246.field_27116.method_9564(), settings));
            case UNAFFECTED_COPPER_SLAB -> this.block = BlockRegistry.registerBlock(class_2960.method_43902("thematic", name), new class_5813(class_5955.class_5811.field_28704, settings));
            case EXPOSED_COPPER_SLAB -> this.block = BlockRegistry.registerBlock(class_2960.method_43902("thematic", name), new class_5813(class_5955.class_5811.field_28705, settings));
            case WEATHERED_COPPER_SLAB -> this.block = BlockRegistry.registerBlock(class_2960.method_43902("thematic", name), new class_5813(class_5955.class_5811.field_28706, settings));
            case OXIDIZED_COPPER_SLAB -> this.block = BlockRegistry.registerBlock(class_2960.method_43902("thematic", name), new class_5813(class_5955.class_5811.field_28707, settings));
            // Passes the class_2440.class_2441.field_11361 constant before the settings, followed
            // by the shared wooden class_8177 constant.
            case WOODEN_PRESSURE_PLATE -> this.block = BlockRegistry.registerBlock(class_2960.method_43902("thematic", name), new class_2440(class_2440.class_2441.field_11361, settings, class_8177.field_42823));
            // Every WOODEN_BUTTON receives the fixed arguments 30 and true after the wooden
            // class_8177 constant.
            case WOODEN_BUTTON -> this.block = BlockRegistry.registerBlock(class_2960.method_43902("thematic", name), new class_2269(settings, class_8177.field_42823, 30, true));
            // SOLID, TWO_TALL and any constant later added to TYPE without its own case end up
            // here as a plain class_2248.
            default -> this.block = BlockRegistry.registerBlock(class_2960.method_43902("thematic", name), new class_2248(settings));
        }

        // The item is built after the switch because it needs this.block. It gets a new
        // FabricItemSettings with no options and the same identifier as the block.
        this.blockItem = ItemRegistry.registerItem(new class_1747(this.block, new FabricItemSettings()), class_2960.method_43902("thematic", name));

        // Runs only after both the block and the item exist, so getBlock and getBlockItem already
        // return them when DecorationBlocks receives this instance.
        DecorationBlocks.addBlock(this);
        this.blockType = blockType;
    }

    public class_2248 getBlock() {
        return this.block;
    }

    public class_1747 getBlockItem() {
        return this.blockItem;
    }

    /**
     * Returns the requested type, so TWO_TALL is reported here even though the block was built as
     * a plain class_2248.
     */
    public TYPE getBlockType() {
        return this.blockType;
    }

    /**
     * The switch matches constants by name, so the order here does not affect it. ordinal() and
     * values() follow this declaration order, where WEATHERED comes before EXPOSED in each copper
     * group.
     */
    public enum TYPE {
        SOLID,
        SLAB,
        STAIRS,
        PILLAR,
        PANE,
        CARPET,
        WALL,
        FENCE,
        FENCE_GATE,
        /**
         * Has no case in the constructor, so it gets no two-block behavior from this class.
         */
        TWO_TALL,
        DOOR,
        LIGHT,
        TRAP_DOOR,
        CHEST,
        JUKEBOX,
        IRON_DOOR,
        IRON_TRAP_DOOR,
        LIGHTNING_ROD,
        SKULL,
        BED,
        UNAFFECTED_COPPER,
        WEATHERED_COPPER,
        EXPOSED_COPPER,
        OXIDIZED_COPPER,
        UNAFFECTED_COPPER_STAIRS,
        WEATHERED_COPPER_STAIRS,
        EXPOSED_COPPER_STAIRS,
        OXIDIZED_COPPER_STAIRS,
        UNAFFECTED_COPPER_SLAB,
        WEATHERED_COPPER_SLAB,
        EXPOSED_COPPER_SLAB,
        OXIDIZED_COPPER_SLAB,
        WOODEN_PRESSURE_PLATE,
        WOODEN_BUTTON,
        LADDER,
        CHAIN
    }


}
