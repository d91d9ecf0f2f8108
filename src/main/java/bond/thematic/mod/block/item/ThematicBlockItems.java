/*
 * Registers one item for each of a long list of blocks held in BlockRegistry, and keeps whatever
 * ItemRegistry.registerItem returns in a public static final field so other code can reach each
 * item by name. Most entries follow one shape: a BlockItemGeneric wrapping a BlockRegistry block
 * and a new class_1792.class_1793 settings object, plus a class_2960 built from the namespace
 * "thematic" and a lower-case path. A few entries swap in class_1822, class_7707, a bare
 * class_1747 or a dedicated BlockItem subclass. All of this work runs during the static
 * initialization of ThematicBlockItems, top to bottom, the first time the class is touched.
 * Calling the empty init method is one way to force that moment. No initializer reads another
 * field of this class.
 */
package bond.thematic.mod.block.item;
import bond.thematic.api.registries.block.BlockRegistry;
import bond.thematic.api.registries.item.ItemRegistry;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1822;
import net.minecraft.class_2960;
import net.minecraft.class_7707;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

/**
 * Has no instance members, so it is only ever used through its static fields. Its body behaves
 * like one long static initializer. If any single registerItem call throws, or reading a
 * BlockRegistry field throws, initialization of the whole class fails. Java then raises
 * ExceptionInInitializerError on that first access and NoClassDefFoundError on every later access,
 * so none of the fields, not even those already assigned, can be reached afterwards. The JVM also
 * runs this initialization at most once and under its own lock, so a thread that reads a field
 * sees the finished result.
 */
public class ThematicBlockItems {
    /**
     * This is the first initializer to run, so it starts the chain. Reading
     * BlockRegistry.OAK_CHAIR is this class's first read of a BlockRegistry static field. If
     * BlockRegistry has not been initialized yet, Java initializes it at this point, before the
     * item is built. If BlockRegistry is itself partway through initializing and reached this
     * class first, Java instead returns its fields as they stand at that moment. Trace: block
     * BlockRegistry.OAK_CHAIR, a new settings object, and a class_2960 from "thematic" and
     * "oak_chair" all go into ItemRegistry.registerItem, and its return value becomes OAK_CHAIR.
     */
    public static final class_1747 OAK_CHAIR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.OAK_CHAIR, new class_1792.class_1793()), class_2960.method_43902("thematic", "oak_chair"));
    /**
     * Each line builds its own class_1792.class_1793 instead of sharing one instance. Any call
     * chained onto one entry's settings therefore stays on that entry. The sign entries further
     * down chain method_7889 this way, and their call cannot reach the table here or any other
     * item. When a new entry is added, it should likewise get its own new settings object rather
     * than reuse one from another field.
     */
    public static final class_1747 OAK_TABLE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.OAK_TABLE, new class_1792.class_1793()), class_2960.method_43902("thematic", "oak_table"));
    /**
     * The path string repeats the field name in lower case, so OAK_BENCH pairs with "oak_bench".
     * Java requires field names in one class to be distinct, and these paths mirror those names,
     * so the paths in this class are distinct as well. When a line is copied to add an entry,
     * three things must change together: the field name, the BlockRegistry field and the path. If
     * only the path is changed, two different names end up sharing one block.
     */
    public static final class_1747 OAK_BENCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.OAK_BENCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "oak_bench"));
    /**
     * Closes the oak group of four: chair, table, bench and crate, declared in that order.
     * Thirteen more wood names repeat this same four-entry run below: spruce, birch, jungle,
     * acacia, dark oak, mangrove, cherry, bamboo, crimson, warped, charred, driftwood and willow.
     * Within each run the chair, table, bench, crate order is kept, so the Nth entry of one run
     * always matches the Nth entry of the next.
     */
    public static final class_1747 OAK_CRATE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.OAK_CRATE, new class_1792.class_1793()), class_2960.method_43902("thematic", "oak_crate"));

    /**
     * The compiler checks only two things here: that BlockRegistry.SPRUCE_CHAIR exists, and that
     * it fits BlockItemGeneric's first constructor parameter. It does not check that the block
     * matches the "spruce_chair" path or the SPRUCE_CHAIR field name. A line that pointed at
     * BlockRegistry.SPRUCE_TABLE while keeping this path would still compile, and would register
     * the table block under the chair's name.
     */
    public static final class_1747 SPRUCE_CHAIR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.SPRUCE_CHAIR, new class_1792.class_1793()), class_2960.method_43902("thematic", "spruce_chair"));
    /**
     * No import names BlockItemGeneric. Java therefore resolves it to a class in this same
     * package, bond.thematic.mod.block.item, and the same holds for every BlockItem subclass used
     * further down. If one of these classes is moved to another package, an import must be added
     * here, or every line that uses it stops compiling.
     */
    public static final class_1747 SPRUCE_TABLE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.SPRUCE_TABLE, new class_1792.class_1793()), class_2960.method_43902("thematic", "spruce_table"));
    /**
     * Counting from the top, SPRUCE_BENCH is the seventh registerItem call. The four oak entries
     * run first, then the spruce chair and table, because Java runs static field initializers
     * strictly in textual order. Reordering lines changes only the order of these calls. No
     * initializer here reads another field of ThematicBlockItems, so no entry depends on an
     * earlier one having finished.
     */
    public static final class_1747 SPRUCE_BENCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.SPRUCE_BENCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "spruce_bench"));
    /**
     * Being static final, SPRUCE_CRATE is assigned exactly once, while the class initializes, and
     * nothing can reassign it later. Code that reads it after initialization always gets the value
     * that registerItem returned for the spruce crate. Whether that value is the same
     * BlockItemGeneric object built on this line is up to ItemRegistry, whose code does not appear
     * here.
     */
    public static final class_1747 SPRUCE_CRATE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.SPRUCE_CRATE, new class_1792.class_1793()), class_2960.method_43902("thematic", "spruce_crate"));

    /**
     * Birch is the third wood run. Its entries are calls nine through twelve, after oak's one to
     * four and spruce's five to eight. Moving the whole four-line run elsewhere changes only when
     * these registrations happen relative to the others. Each line gets its block and builds its
     * own settings and path, so none of its arguments come from a neighbouring line.
     */
    public static final class_1747 BIRCH_CHAIR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BIRCH_CHAIR, new class_1792.class_1793()), class_2960.method_43902("thematic", "birch_chair"));
    public static final class_1747 BIRCH_TABLE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BIRCH_TABLE, new class_1792.class_1793()), class_2960.method_43902("thematic", "birch_table"));
    public static final class_1747 BIRCH_BENCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BIRCH_BENCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "birch_bench"));
    /**
     * Trace for BIRCH_CRATE: first BlockRegistry.BIRCH_CRATE is read and a new settings object is
     * built. Then BlockItemGeneric is constructed from those two. After that,
     * class_2960.method_43902 runs with "thematic" and "birch_crate". Java evaluates arguments
     * left to right, so if the BlockItemGeneric constructor throws, the path object is never built
     * and registerItem is never called.
     */
    public static final class_1747 BIRCH_CRATE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BIRCH_CRATE, new class_1792.class_1793()), class_2960.method_43902("thematic", "birch_crate"));

    /**
     * JUNGLE_CHAIR is call thirteen, with three complete runs of four before it. Its arguments
     * follow the oak template exactly. The only differences are the JUNGLE_ prefix on the field
     * and the block, and the "jungle_" prefix on the path. Those three prefixes are what must stay
     * in step when editing any wood run.
     */
    public static final class_1747 JUNGLE_CHAIR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.JUNGLE_CHAIR, new class_1792.class_1793()), class_2960.method_43902("thematic", "jungle_chair"));
    public static final class_1747 JUNGLE_TABLE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.JUNGLE_TABLE, new class_1792.class_1793()), class_2960.method_43902("thematic", "jungle_table"));
    public static final class_1747 JUNGLE_BENCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.JUNGLE_BENCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "jungle_bench"));
    /**
     * Ends the jungle run at call sixteen. The table, bench and crate lines above it differ from
     * this one only in the second word of the field, the block and the path. So an edit meant for
     * one piece of furniture must change all three words on that one line, and no other line.
     */
    public static final class_1747 JUNGLE_CRATE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.JUNGLE_CRATE, new class_1792.class_1793()), class_2960.method_43902("thematic", "jungle_crate"));

    /**
     * The acacia run covers calls seventeen to twenty. Java stores no identifier here beyond the
     * string literals. The namespace "thematic" is written out again on every line rather than
     * taken from a shared constant, so a change to the namespace has to reach each method_43902
     * call one by one.
     */
    public static final class_1747 ACACIA_CHAIR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.ACACIA_CHAIR, new class_1792.class_1793()), class_2960.method_43902("thematic", "acacia_chair"));
    public static final class_1747 ACACIA_TABLE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.ACACIA_TABLE, new class_1792.class_1793()), class_2960.method_43902("thematic", "acacia_table"));
    public static final class_1747 ACACIA_BENCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.ACACIA_BENCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "acacia_bench"));
    /**
     * ACACIA_CRATE pairs with BlockRegistry.ACACIA_CRATE and the path "acacia_crate". Like every
     * crate in the wood runs, it is wrapped in BlockItemGeneric with default settings. Nothing
     * here separates crates from chairs at the item level. Any difference between the four kinds
     * comes from the block objects or from the BlockItemGeneric constructor.
     */
    public static final class_1747 ACACIA_CRATE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.ACACIA_CRATE, new class_1792.class_1793()), class_2960.method_43902("thematic", "acacia_crate"));

    /**
     * The two-word wood name stays joined by underscores in all three places. The field is
     * DARK_OAK_CHAIR, the block is BlockRegistry.DARK_OAK_CHAIR and the path is "dark_oak_chair",
     * so the lower-case rule that maps field to path still holds. Calls twenty-one to twenty-four
     * belong to this run.
     */
    public static final class_1747 DARK_OAK_CHAIR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DARK_OAK_CHAIR, new class_1792.class_1793()), class_2960.method_43902("thematic", "dark_oak_chair"));
    public static final class_1747 DARK_OAK_TABLE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DARK_OAK_TABLE, new class_1792.class_1793()), class_2960.method_43902("thematic", "dark_oak_table"));
    public static final class_1747 DARK_OAK_BENCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DARK_OAK_BENCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "dark_oak_bench"));
    /**
     * Trace for DARK_OAK_CRATE: it is call twenty-four. The block is BlockRegistry.DARK_OAK_CRATE,
     * the settings are new, and the class_2960 is built from "thematic" and "dark_oak_crate".
     * Whatever registerItem returns is the value held by DARK_OAK_CRATE for the rest of the
     * program's run.
     */
    public static final class_1747 DARK_OAK_CRATE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DARK_OAK_CRATE, new class_1792.class_1793()), class_2960.method_43902("thematic", "dark_oak_crate"));

    /**
     * Mangrove covers calls twenty-five to twenty-eight. As in every run, its four items are built
     * separately. Each constructor call gets its own settings object, and each path is a separate
     * string literal. Deleting one of these lines removes only that item's field and registration,
     * and leaves the other three as they are.
     */
    public static final class_1747 MANGROVE_CHAIR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MANGROVE_CHAIR, new class_1792.class_1793()), class_2960.method_43902("thematic", "mangrove_chair"));
    public static final class_1747 MANGROVE_TABLE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MANGROVE_TABLE, new class_1792.class_1793()), class_2960.method_43902("thematic", "mangrove_table"));
    public static final class_1747 MANGROVE_BENCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MANGROVE_BENCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "mangrove_bench"));
    /**
     * MANGROVE_CRATE uses the same BlockItemGeneric wrapper and default settings as the oak crate.
     * A change of class or settings for crates in general would have to be made on each of the
     * fourteen crate lines across the wood runs, since this class has no shared helper that builds
     * them.
     */
    public static final class_1747 MANGROVE_CRATE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MANGROVE_CRATE, new class_1792.class_1793()), class_2960.method_43902("thematic", "mangrove_crate"));

    /**
     * Cherry covers calls twenty-nine to thirty-two. Field, block and path again share one stem
     * per line: CHERRY_CHAIR, BlockRegistry.CHERRY_CHAIR and "cherry_chair". Keeping that stem
     * identical across all three is the only link between the Java name and the registered path,
     * because nothing computes the path from the field.
     */
    public static final class_1747 CHERRY_CHAIR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CHERRY_CHAIR, new class_1792.class_1793()), class_2960.method_43902("thematic", "cherry_chair"));
    public static final class_1747 CHERRY_TABLE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CHERRY_TABLE, new class_1792.class_1793()), class_2960.method_43902("thematic", "cherry_table"));
    public static final class_1747 CHERRY_BENCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CHERRY_BENCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "cherry_bench"));
    /**
     * CHERRY_CRATE ends its run. Registration so far has gone wood run by wood run, and inside
     * each run chair, table, bench, crate. A new wood type added in the same style would need four
     * lines here and four matching block fields in BlockRegistry. Without those block fields the
     * new lines would not compile.
     */
    public static final class_1747 CHERRY_CRATE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CHERRY_CRATE, new class_1792.class_1793()), class_2960.method_43902("thematic", "cherry_crate"));

    /**
     * Bamboo covers calls thirty-three to thirty-six. It uses the same chair, table, bench, crate
     * template as the tree woods, and nothing in these lines treats it differently from oak. Any
     * special handling for bamboo furniture would sit in BlockRegistry's blocks or in
     * BlockItemGeneric, not here.
     */
    public static final class_1747 BAMBOO_CHAIR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BAMBOO_CHAIR, new class_1792.class_1793()), class_2960.method_43902("thematic", "bamboo_chair"));
    public static final class_1747 BAMBOO_TABLE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BAMBOO_TABLE, new class_1792.class_1793()), class_2960.method_43902("thematic", "bamboo_table"));
    public static final class_1747 BAMBOO_BENCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BAMBOO_BENCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "bamboo_bench"));
    /**
     * BAMBOO_CRATE is call thirty-six. Its path "bamboo_crate" follows the lower-case rule, and it
     * gets a new settings object. If its constructor or registerItem call failed, initialization
     * would stop here, and the crimson, warped and later entries would never be registered at all.
     */
    public static final class_1747 BAMBOO_CRATE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BAMBOO_CRATE, new class_1792.class_1793()), class_2960.method_43902("thematic", "bamboo_crate"));

    /**
     * Crimson covers calls thirty-seven to forty. Its block fields are read from BlockRegistry in
     * the same way as the others. If BlockRegistry had not finished building CRIMSON_CHAIR by this
     * point, it would be wrapped in whatever state it held, since this line reads the field
     * without any check.
     */
    public static final class_1747 CRIMSON_CHAIR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CRIMSON_CHAIR, new class_1792.class_1793()), class_2960.method_43902("thematic", "crimson_chair"));
    public static final class_1747 CRIMSON_TABLE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CRIMSON_TABLE, new class_1792.class_1793()), class_2960.method_43902("thematic", "crimson_table"));
    public static final class_1747 CRIMSON_BENCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CRIMSON_BENCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "crimson_bench"));
    /**
     * CRIMSON_CRATE ends the crimson run. Like every line above, it passes the block first and the
     * settings second to BlockItemGeneric. Both are reference types of different classes, so
     * swapping them would fail to compile rather than register something wrong.
     */
    public static final class_1747 CRIMSON_CRATE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CRIMSON_CRATE, new class_1792.class_1793()), class_2960.method_43902("thematic", "crimson_crate"));

    /**
     * Warped covers calls forty-one to forty-four. It is the last wood run that has only four
     * entries. The charred, driftwood and willow runs after it each add two sign items, which are
     * built with different classes and different settings.
     */
    public static final class_1747 WARPED_CHAIR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WARPED_CHAIR, new class_1792.class_1793()), class_2960.method_43902("thematic", "warped_chair"));
    public static final class_1747 WARPED_TABLE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WARPED_TABLE, new class_1792.class_1793()), class_2960.method_43902("thematic", "warped_table"));
    public static final class_1747 WARPED_BENCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WARPED_BENCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "warped_bench"));
    /**
     * WARPED_CRATE is call forty-four. After it, the template changes: from the next run onward,
     * each wood set grows from four lines to six. A maintainer scanning for all four-piece sets
     * should stop counting fixed runs of four here.
     */
    public static final class_1747 WARPED_CRATE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WARPED_CRATE, new class_1792.class_1793()), class_2960.method_43902("thematic", "warped_crate"));

    /**
     * Charred is the first of three wood runs (charred, driftwood, willow) that end with a
     * standing sign and a hanging sign. Its four furniture entries are calls forty-five to
     * forty-eight, built exactly like the earlier woods. The two sign lines below are the first in
     * this class not to use BlockItemGeneric.
     */
    public static final class_1747 CHARRED_CHAIR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CHARRED_CHAIR, new class_1792.class_1793()), class_2960.method_43902("thematic", "charred_chair"));
    public static final class_1747 CHARRED_TABLE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CHARRED_TABLE, new class_1792.class_1793()), class_2960.method_43902("thematic", "charred_table"));
    public static final class_1747 CHARRED_BENCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CHARRED_BENCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "charred_bench"));
    public static final class_1747 CHARRED_CRATE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CHARRED_CRATE, new class_1792.class_1793()), class_2960.method_43902("thematic", "charred_crate"));
    /**
     * Builds a class_1822 rather than a BlockItemGeneric, and gives it two blocks:
     * BlockRegistry.CHARRED_SIGN and BlockRegistry.CHARRED_WALL_SIGN. The settings come first here
     * and have method_7889 called on them with 16. The six sign lines are the only ones in the
     * class that call anything on their settings. Swapping the two block arguments would still
     * compile, because both are blocks, and would silently exchange the roles the constructor
     * gives them.
     */
    public static final class_1747 CHARRED_SIGN = ItemRegistry.registerItem(new class_1822(new class_1792.class_1793().method_7889(16), BlockRegistry.CHARRED_SIGN, BlockRegistry.CHARRED_WALL_SIGN), class_2960.method_43902("thematic", "charred_sign"));
    /**
     * class_7707 takes its arguments in a different order from class_1822 on the line above: the
     * hanging block, then the wall hanging block, then the settings with method_7889(16). Copying
     * one sign line into the other's shape without reordering fails to compile, because the
     * settings type cannot stand in for a block. Even so, the field is declared as class_1747, so
     * callers see only that type.
     */
    public static final class_1747 CHARRED_HANGING_SIGN = ItemRegistry.registerItem(new class_7707(BlockRegistry.CHARRED_HANGING_SIGN, BlockRegistry.CHARRED_WALL_HANGING_SIGN, new class_1792.class_1793().method_7889(16)), class_2960.method_43902("thematic", "charred_hanging_sign"));

    /**
     * The driftwood run starts at call fifty-one, after charred's six entries, forty-five through
     * fifty. Its furniture lines follow the four-entry template, and its last two lines repeat the
     * charred sign pattern, with DRIFTWOOD_ in place of CHARRED_ in every block name and path.
     */
    public static final class_1747 DRIFTWOOD_CHAIR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DRIFTWOOD_CHAIR, new class_1792.class_1793()), class_2960.method_43902("thematic", "driftwood_chair"));
    public static final class_1747 DRIFTWOOD_TABLE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DRIFTWOOD_TABLE, new class_1792.class_1793()), class_2960.method_43902("thematic", "driftwood_table"));
    public static final class_1747 DRIFTWOOD_BENCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DRIFTWOOD_BENCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "driftwood_bench"));
    public static final class_1747 DRIFTWOOD_CRATE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DRIFTWOOD_CRATE, new class_1792.class_1793()), class_2960.method_43902("thematic", "driftwood_crate"));
    /**
     * Mirrors CHARRED_SIGN: class_1822, settings with method_7889(16) passed first, then
     * BlockRegistry.DRIFTWOOD_SIGN and BlockRegistry.DRIFTWOOD_WALL_SIGN. It is call fifty-five.
     * The wall block is not given its own item in this class; it reaches the item system only as
     * the third argument here.
     */
    public static final class_1747 DRIFTWOOD_SIGN = ItemRegistry.registerItem(new class_1822(new class_1792.class_1793().method_7889(16), BlockRegistry.DRIFTWOOD_SIGN, BlockRegistry.DRIFTWOOD_WALL_SIGN), class_2960.method_43902("thematic", "driftwood_sign"));
    /**
     * Mirrors CHARRED_HANGING_SIGN, with two blocks and then settings carrying method_7889(16). It
     * is call fifty-six. As with the standing sign, BlockRegistry.DRIFTWOOD_WALL_HANGING_SIGN gets
     * no separate item field. It is attached only through this one constructor.
     */
    public static final class_1747 DRIFTWOOD_HANGING_SIGN = ItemRegistry.registerItem(new class_7707(BlockRegistry.DRIFTWOOD_HANGING_SIGN, BlockRegistry.DRIFTWOOD_WALL_HANGING_SIGN, new class_1792.class_1793().method_7889(16)), class_2960.method_43902("thematic", "driftwood_hanging_sign"));

    /**
     * Willow is the last wood run with signs. Its furniture is calls fifty-seven to sixty and its
     * signs are sixty-one and sixty-two. Willow is also the only wood with extra plant entries
     * right after its signs: sapling, potted sapling, leaves and vines.
     */
    public static final class_1747 WILLOW_CHAIR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WILLOW_CHAIR, new class_1792.class_1793()), class_2960.method_43902("thematic", "willow_chair"));
    public static final class_1747 WILLOW_TABLE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WILLOW_TABLE, new class_1792.class_1793()), class_2960.method_43902("thematic", "willow_table"));
    public static final class_1747 WILLOW_BENCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WILLOW_BENCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "willow_bench"));
    public static final class_1747 WILLOW_CRATE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WILLOW_CRATE, new class_1792.class_1793()), class_2960.method_43902("thematic", "willow_crate"));
    /**
     * The willow standing sign follows the same three-argument class_1822 shape as the charred and
     * driftwood signs. Across the class exactly six entries call method_7889 with 16: the standing
     * and hanging signs of charred, driftwood and willow. Every other entry uses its settings
     * exactly as constructed.
     */
    public static final class_1747 WILLOW_SIGN = ItemRegistry.registerItem(new class_1822(new class_1792.class_1793().method_7889(16), BlockRegistry.WILLOW_SIGN, BlockRegistry.WILLOW_WALL_SIGN), class_2960.method_43902("thematic", "willow_sign"));
    /**
     * WILLOW_HANGING_SIGN is call sixty-two and the last sign in the class. Its wall variant,
     * BlockRegistry.WILLOW_WALL_HANGING_SIGN, is passed as the second block. The path
     * "willow_hanging_sign" names only the hanging form, because the wall form has no item path of
     * its own here.
     */
    public static final class_1747 WILLOW_HANGING_SIGN = ItemRegistry.registerItem(new class_7707(BlockRegistry.WILLOW_HANGING_SIGN, BlockRegistry.WILLOW_WALL_HANGING_SIGN, new class_1792.class_1793().method_7889(16)), class_2960.method_43902("thematic", "willow_hanging_sign"));
    
    /**
     * Plant entries go back to BlockItemGeneric with default settings. WILLOW_SAPLING is call
     * sixty-three. Nothing here treats saplings differently from furniture at the item level. Any
     * behaviour that sets them apart would come from the block object or from BlockItemGeneric.
     */
    public static final class_1747 WILLOW_SAPLING = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WILLOW_SAPLING, new class_1792.class_1793()), class_2960.method_43902("thematic", "willow_sapling"));
    /**
     * Gives an item to BlockRegistry.POTTED_WILLOW_SAPLING too, under the path
     * "potted_willow_sapling" at call sixty-four. It is built the same way as the sapling line
     * above. This class makes no link between the two entries, so each is registered on its own.
     */
    public static final class_1747 POTTED_WILLOW_SAPLING = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.POTTED_WILLOW_SAPLING, new class_1792.class_1793()), class_2960.method_43902("thematic", "potted_willow_sapling"));
    public static final class_1747 WILLOW_LEAVES = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WILLOW_LEAVES, new class_1792.class_1793()), class_2960.method_43902("thematic", "willow_leaves"));
    /**
     * WILLOW_VINES, call sixty-six, closes the plant group. From the next line the panel run
     * begins. It covers all fourteen wood names, but the order is not the same as in the furniture
     * runs.
     */
    public static final class_1747 WILLOW_VINES = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WILLOW_VINES, new class_1792.class_1793()), class_2960.method_43902("thematic", "willow_vines"));
    /**
     * Opens the run of fourteen panels, calls sixty-seven to eighty. Willow comes first here. The
     * remaining thirteen follow the furniture order: oak, spruce, birch, jungle, acacia, dark oak,
     * mangrove, cherry, bamboo, crimson, warped, charred, driftwood. So the position of a panel in
     * this run does not line up with the position of its wood among the furniture runs.
     */
    public static final class_1747 WILLOW_PANEL = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WILLOW_PANEL, new class_1792.class_1793()), class_2960.method_43902("thematic", "willow_panel"));
    /**
     * OAK_PANEL is call sixty-eight, second in the panel run even though oak is first among the
     * furniture runs. Each panel line is built the same way as a chair or crate, a
     * BlockItemGeneric with default settings. Only the block field and path tell the panels apart
     * from the other wood items.
     */
    public static final class_1747 OAK_PANEL = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.OAK_PANEL, new class_1792.class_1793()), class_2960.method_43902("thematic", "oak_panel"));
    public static final class_1747 SPRUCE_PANEL = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.SPRUCE_PANEL, new class_1792.class_1793()), class_2960.method_43902("thematic", "spruce_panel"));
    public static final class_1747 BIRCH_PANEL = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BIRCH_PANEL, new class_1792.class_1793()), class_2960.method_43902("thematic", "birch_panel"));
    public static final class_1747 JUNGLE_PANEL = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.JUNGLE_PANEL, new class_1792.class_1793()), class_2960.method_43902("thematic", "jungle_panel"));
    public static final class_1747 ACACIA_PANEL = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.ACACIA_PANEL, new class_1792.class_1793()), class_2960.method_43902("thematic", "acacia_panel"));
    /**
     * Trace for DARK_OAK_PANEL: it is call seventy-three. The block is
     * BlockRegistry.DARK_OAK_PANEL, the settings are new, and the path is "dark_oak_panel", with
     * the same underscore join as the dark oak furniture. It sits seventh in the panel run, after
     * willow, oak, spruce, birch, jungle and acacia.
     */
    public static final class_1747 DARK_OAK_PANEL = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DARK_OAK_PANEL, new class_1792.class_1793()), class_2960.method_43902("thematic", "dark_oak_panel"));
    public static final class_1747 MANGROVE_PANEL = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MANGROVE_PANEL, new class_1792.class_1793()), class_2960.method_43902("thematic", "mangrove_panel"));
    public static final class_1747 CHERRY_PANEL = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CHERRY_PANEL, new class_1792.class_1793()), class_2960.method_43902("thematic", "cherry_panel"));
    public static final class_1747 BAMBOO_PANEL = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BAMBOO_PANEL, new class_1792.class_1793()), class_2960.method_43902("thematic", "bamboo_panel"));
    /**
     * CRIMSON_PANEL, call seventy-seven, uses the same template as the tree-wood panels. None of
     * the panel lines chain anything onto their settings, unlike the sign lines. So a panel could
     * only pick up different settings if this line were changed to chain a call before passing the
     * settings in.
     */
    public static final class_1747 CRIMSON_PANEL = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CRIMSON_PANEL, new class_1792.class_1793()), class_2960.method_43902("thematic", "crimson_panel"));
    public static final class_1747 WARPED_PANEL = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WARPED_PANEL, new class_1792.class_1793()), class_2960.method_43902("thematic", "warped_panel"));
    public static final class_1747 CHARRED_PANEL = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CHARRED_PANEL, new class_1792.class_1793()), class_2960.method_43902("thematic", "charred_panel"));
    /**
     * DRIFTWOOD_PANEL is call eighty and ends the panel run. Across the fourteen wood names, this
     * class now holds the furniture runs, the three sign pairs, the willow plants and the panels.
     * Everything below is named per object rather than per wood.
     */
    public static final class_1747 DRIFTWOOD_PANEL = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DRIFTWOOD_PANEL, new class_1792.class_1793()), class_2960.method_43902("thematic", "driftwood_panel"));

    /**
     * From here on entries are single named pieces rather than per-wood runs. DESK_CHAIR is call
     * eighty-one. The same BlockItemGeneric-with-default-settings shape continues. So the type of
     * item a block gets in this class is chosen line by line, not by any category.
     */
    public static final class_1747 DESK_CHAIR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DESK_CHAIR, new class_1792.class_1793()), class_2960.method_43902("thematic", "desk_chair"));
    public static final class_1747 BAT_CHAIR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BAT_CHAIR, new class_1792.class_1793()), class_2960.method_43902("thematic", "bat_chair"));
    /**
     * The modern set holds a chair, table and bench but no crate, and the metal and glass sets
     * below follow the same three-piece pattern. A crate for these materials appears only as
     * IRON_CRATE further down. Each of these lines still stands alone, so adding a fourth piece to
     * a set is one new line plus its block.
     */
    public static final class_1747 MODERN_CHAIR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MODERN_CHAIR, new class_1792.class_1793()), class_2960.method_43902("thematic", "modern_chair"));
    public static final class_1747 MODERN_TABLE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MODERN_TABLE, new class_1792.class_1793()), class_2960.method_43902("thematic", "modern_table"));
    public static final class_1747 MODERN_BENCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MODERN_BENCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "modern_bench"));
    /**
     * METAL_CHAIR is call eighty-six. Its set of three runs in the same chair, table, bench order
     * as the modern set above and the glass set below. Keeping that order consistent is a
     * convention only, because nothing in the code depends on where a set sits.
     */
    public static final class_1747 METAL_CHAIR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.METAL_CHAIR, new class_1792.class_1793()), class_2960.method_43902("thematic", "metal_chair"));
    public static final class_1747 METAL_TABLE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.METAL_TABLE, new class_1792.class_1793()), class_2960.method_43902("thematic", "metal_table"));
    public static final class_1747 METAL_BENCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.METAL_BENCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "metal_bench"));
    public static final class_1747 GLASS_CHAIR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GLASS_CHAIR, new class_1792.class_1793()), class_2960.method_43902("thematic", "glass_chair"));
    public static final class_1747 GLASS_TABLE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GLASS_TABLE, new class_1792.class_1793()), class_2960.method_43902("thematic", "glass_table"));
    public static final class_1747 GLASS_BENCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GLASS_BENCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "glass_bench"));
    /**
     * IRON_CRATE, call ninety-two, sits after the glass set rather than inside any run of four.
     * Like the wood crates, it wraps its block in BlockItemGeneric with default settings. Nothing
     * at the item level separates an iron crate from an oak one beyond the block it names.
     */
    public static final class_1747 IRON_CRATE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.IRON_CRATE, new class_1792.class_1793()), class_2960.method_43902("thematic", "iron_crate"));
    public static final class_1747 OFFICE_CHAIR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.OFFICE_CHAIR, new class_1792.class_1793()), class_2960.method_43902("thematic", "office_chair"));
    public static final class_1747 MODERN_OFFICE_CHAIR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MODERN_OFFICE_CHAIR, new class_1792.class_1793()), class_2960.method_43902("thematic", "modern_office_chair"));
    public static final class_1747 MODERN_OFFICE_BENCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MODERN_OFFICE_BENCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "modern_office_bench"));
    /**
     * BACKLESS_OFFICE_BENCH, call ninety-six, completes the office group: office chair, modern
     * office chair, modern office bench and this line. The path "backless_office_bench" keeps all
     * three words of the field, so the lower-case rule holds even for long names.
     */
    public static final class_1747 BACKLESS_OFFICE_BENCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BACKLESS_OFFICE_BENCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "backless_office_bench"));
    public static final class_1747 DINER_STOOL = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DINER_STOOL, new class_1792.class_1793()), class_2960.method_43902("thematic", "diner_stool"));
    public static final class_1747 DINER_BOOTH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DINER_BOOTH, new class_1792.class_1793()), class_2960.method_43902("thematic", "diner_booth"));
    public static final class_1747 WHEELCHAIR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WHEELCHAIR, new class_1792.class_1793()), class_2960.method_43902("thematic", "wheelchair"));
    /**
     * THE_IRON_THRONE keeps its leading article in both field and path: "the_iron_throne". It is
     * call one hundred. The lower-case mapping is applied word for word and never trimmed, so a
     * lookup by path must include "the_".
     */
    public static final class_1747 THE_IRON_THRONE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.THE_IRON_THRONE, new class_1792.class_1793()), class_2960.method_43902("thematic", "the_iron_throne"));
    public static final class_1747 NIGHTSTAND = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.NIGHTSTAND, new class_1792.class_1793()), class_2960.method_43902("thematic", "nightstand"));
    public static final class_1747 FILING_CABINET = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.FILING_CABINET, new class_1792.class_1793()), class_2960.method_43902("thematic", "filing_cabinet"));
    /**
     * BLACK_FILING_CABINET and its colour siblings are separate entries, each with its own block
     * field. The plain FILING_CABINET above has no colour word. TRAFFIC_CONE sits between
     * GREEN_FILING_CABINET and YELLOW_FILING_CABINET, and that placement affects only the order of
     * registerItem calls.
     */
    public static final class_1747 BLACK_FILING_CABINET = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BLACK_FILING_CABINET, new class_1792.class_1793()), class_2960.method_43902("thematic", "black_filing_cabinet"));
    public static final class_1747 GREEN_FILING_CABINET = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GREEN_FILING_CABINET, new class_1792.class_1793()), class_2960.method_43902("thematic", "green_filing_cabinet"));
    public static final class_1747 TRAFFIC_CONE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.TRAFFIC_CONE, new class_1792.class_1793()), class_2960.method_43902("thematic", "traffic_cone"));
    /**
     * YELLOW_FILING_CABINET is call one hundred six. It follows the traffic cone even though it
     * belongs with the cabinets by name. Grouping lines by name has no effect here, because no
     * initializer reads a neighbouring field.
     */
    public static final class_1747 YELLOW_FILING_CABINET = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.YELLOW_FILING_CABINET, new class_1792.class_1793()), class_2960.method_43902("thematic", "yellow_filing_cabinet"));

    /**
     * The first glass entries are full blocks: one-way glass, a glass pillar and borderless glass,
     * calls one hundred seven to one hundred nine. BORDERLESS_GLASS declared here is the
     * full-block form. Its slab and stairs forms come far later, at calls one hundred fifty-nine
     * and two hundred two.
     */
    public static final class_1747 ONE_WAY_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.ONE_WAY_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "one_way_glass"));
    public static final class_1747 GLASS_PILLAR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GLASS_PILLAR, new class_1792.class_1793()), class_2960.method_43902("thematic", "glass_pillar"));
    public static final class_1747 BORDERLESS_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BORDERLESS_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "borderless_glass"));
    // Medical
    public static final class_1747 HEART_RATE_MONITOR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.HEART_RATE_MONITOR, new class_1792.class_1793()), class_2960.method_43902("thematic", "heart_rate_monitor"));
    /**
     * FIRST_AID_KIT, call one hundred eleven, follows HEART_RATE_MONITOR, which is built the same
     * way on the line before it. Both use BlockItemGeneric with default settings, so nothing at
     * the item level marks them out from the furniture above.
     */
    public static final class_1747 FIRST_AID_KIT = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.FIRST_AID_KIT, new class_1792.class_1793()), class_2960.method_43902("thematic", "first_aid_kit"));


    /**
     * Starts the full frosted glass blocks at call one hundred twelve. The plain FROSTED_GLASS is
     * followed by sixteen coloured ones, then plum, four neon colours, circular and dirty,
     * twenty-four entries in all (calls 112 to 135). The slab and stairs groups below repeat most
     * of these names but not in exactly the same order.
     */
    public static final class_1747 FROSTED_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.FROSTED_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "frosted_glass"));
    /**
     * The sixteen colours here are declared as white, black, gray, light gray, brown, red, orange,
     * yellow, lime, green, blue, light blue, cyan, purple, magenta, pink. The slab group declares
     * white, light gray, gray, black first. Those orders change only the sequence of registerItem
     * calls, because each line stands alone.
     */
    public static final class_1747 WHITE_FROSTED_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WHITE_FROSTED_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "white_frosted_glass"));
    public static final class_1747 BLACK_FROSTED_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BLACK_FROSTED_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "black_frosted_glass"));
    public static final class_1747 GRAY_FROSTED_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GRAY_FROSTED_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "gray_frosted_glass"));
    public static final class_1747 LIGHT_GRAY_FROSTED_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LIGHT_GRAY_FROSTED_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "light_gray_frosted_glass"));
    public static final class_1747 BROWN_FROSTED_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BROWN_FROSTED_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "brown_frosted_glass"));
    public static final class_1747 RED_FROSTED_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.RED_FROSTED_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "red_frosted_glass"));
    public static final class_1747 ORANGE_FROSTED_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.ORANGE_FROSTED_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "orange_frosted_glass"));
    public static final class_1747 YELLOW_FROSTED_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.YELLOW_FROSTED_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "yellow_frosted_glass"));
    public static final class_1747 LIME_FROSTED_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LIME_FROSTED_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "lime_frosted_glass"));
    public static final class_1747 GREEN_FROSTED_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GREEN_FROSTED_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "green_frosted_glass"));
    /**
     * BLUE_FROSTED_GLASS, call one hundred twenty-three, comes before LIGHT_BLUE_FROSTED_GLASS in
     * this group. The slab and stairs groups put light blue before blue instead. Anyone matching
     * these groups line by line should match by colour name, not by position.
     */
    public static final class_1747 BLUE_FROSTED_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BLUE_FROSTED_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "blue_frosted_glass"));
    public static final class_1747 LIGHT_BLUE_FROSTED_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LIGHT_BLUE_FROSTED_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "light_blue_frosted_glass"));
    public static final class_1747 CYAN_FROSTED_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CYAN_FROSTED_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "cyan_frosted_glass"));
    public static final class_1747 PURPLE_FROSTED_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PURPLE_FROSTED_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "purple_frosted_glass"));
    public static final class_1747 MAGENTA_FROSTED_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MAGENTA_FROSTED_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "magenta_frosted_glass"));
    public static final class_1747 PINK_FROSTED_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PINK_FROSTED_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "pink_frosted_glass"));
    /**
     * PLUM and the four NEON_ entries after it are extra colours beyond the sixteen. Their paths
     * keep every word, for example "neon_light_blue_frosted_glass" for
     * NEON_LIGHT_BLUE_FROSTED_GLASS. That makes them the longest paths in the full-block frosted
     * group.
     */
    public static final class_1747 PLUM_FROSTED_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PLUM_FROSTED_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "plum_frosted_glass"));
    public static final class_1747 NEON_LIME_FROSTED_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.NEON_LIME_FROSTED_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "neon_lime_frosted_glass"));
    public static final class_1747 NEON_CYAN_FROSTED_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.NEON_CYAN_FROSTED_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "neon_cyan_frosted_glass"));
    public static final class_1747 NEON_LIGHT_BLUE_FROSTED_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.NEON_LIGHT_BLUE_FROSTED_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "neon_light_blue_frosted_glass"));
    public static final class_1747 NEON_PURPLE_FROSTED_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.NEON_PURPLE_FROSTED_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "neon_purple_frosted_glass"));
    /**
     * CIRCULAR_FROSTED_GLASS and DIRTY_GLASS close the full frosted group at calls one hundred
     * thirty-four and one hundred thirty-five. DIRTY_GLASS has no "frosted" in its name or path,
     * yet it sits here. Its slab and stairs forms appear at the end of the frosted slab and
     * frosted stairs groups too.
     */
    public static final class_1747 CIRCULAR_FROSTED_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CIRCULAR_FROSTED_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "circular_frosted_glass"));
    public static final class_1747 DIRTY_GLASS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DIRTY_GLASS, new class_1792.class_1793()), class_2960.method_43902("thematic", "dirty_glass"));

    /**
     * Slab group begins at call one hundred thirty-six. Its plain frosted slab comes first, then
     * sixteen colours (calls 137 to 152), plum, four neon colours, circular, borderless and dirty
     * (153 to 160). After those come a plain GLASS_SLAB (161) and sixteen stained slabs (162 to
     * 177).
     */
    public static final class_1747 FROSTED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.FROSTED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "frosted_glass_slab"));
    /**
     * This group lists white, light gray, gray, black, where the full blocks listed white, black,
     * gray, light gray. Because no line reads another field, these orderings have no effect beyond
     * the sequence of registration calls. A colour added to one group has to be added to each
     * other group separately.
     */
    public static final class_1747 WHITE_FROSTED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WHITE_FROSTED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "white_frosted_glass_slab"));
    public static final class_1747 LIGHT_GRAY_FROSTED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LIGHT_GRAY_FROSTED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "light_gray_frosted_glass_slab"));
    public static final class_1747 GRAY_FROSTED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GRAY_FROSTED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "gray_frosted_glass_slab"));
    public static final class_1747 BLACK_FROSTED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BLACK_FROSTED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "black_frosted_glass_slab"));
    public static final class_1747 BROWN_FROSTED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BROWN_FROSTED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "brown_frosted_glass_slab"));
    public static final class_1747 RED_FROSTED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.RED_FROSTED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "red_frosted_glass_slab"));
    public static final class_1747 ORANGE_FROSTED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.ORANGE_FROSTED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "orange_frosted_glass_slab"));
    public static final class_1747 YELLOW_FROSTED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.YELLOW_FROSTED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "yellow_frosted_glass_slab"));
    public static final class_1747 LIME_FROSTED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LIME_FROSTED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "lime_frosted_glass_slab"));
    public static final class_1747 GREEN_FROSTED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GREEN_FROSTED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "green_frosted_glass_slab"));
    public static final class_1747 CYAN_FROSTED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CYAN_FROSTED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "cyan_frosted_glass_slab"));
    public static final class_1747 LIGHT_BLUE_FROSTED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LIGHT_BLUE_FROSTED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "light_blue_frosted_glass_slab"));
    public static final class_1747 BLUE_FROSTED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BLUE_FROSTED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "blue_frosted_glass_slab"));
    public static final class_1747 PURPLE_FROSTED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PURPLE_FROSTED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "purple_frosted_glass_slab"));
    public static final class_1747 MAGENTA_FROSTED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MAGENTA_FROSTED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "magenta_frosted_glass_slab"));
    public static final class_1747 PINK_FROSTED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PINK_FROSTED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "pink_frosted_glass_slab"));
    public static final class_1747 PLUM_FROSTED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PLUM_FROSTED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "plum_frosted_glass_slab"));
    /**
     * NEON_LIME_FROSTED_GLASS_SLAB is call one hundred fifty-four. In the slab group the neon
     * colours run lime, cyan, light blue, purple, the same order as the full blocks. The stairs
     * group places lime third instead, as noted there.
     */
    public static final class_1747 NEON_LIME_FROSTED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.NEON_LIME_FROSTED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "neon_lime_frosted_glass_slab"));
    public static final class_1747 NEON_CYAN_FROSTED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.NEON_CYAN_FROSTED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "neon_cyan_frosted_glass_slab"));
    public static final class_1747 NEON_LIGHT_BLUE_FROSTED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.NEON_LIGHT_BLUE_FROSTED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "neon_light_blue_frosted_glass_slab"));
    public static final class_1747 NEON_PURPLE_FROSTED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.NEON_PURPLE_FROSTED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "neon_purple_frosted_glass_slab"));
    public static final class_1747 CIRCULAR_FROSTED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CIRCULAR_FROSTED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "circular_frosted_glass_slab"));
    /**
     * BORDERLESS_GLASS_SLAB, call one hundred fifty-nine, is the slab form of the full block
     * registered at call one hundred nine. The two lines are far apart but independent: each reads
     * its own BlockRegistry field and has its own path, so either can be removed without touching
     * the other.
     */
    public static final class_1747 BORDERLESS_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BORDERLESS_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "borderless_glass_slab"));
    public static final class_1747 DIRTY_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DIRTY_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "dirty_glass_slab"));
    /**
     * GLASS_SLAB, call one hundred sixty, is a plain glass slab with neither frosted nor stained
     * in its name. It divides the frosted slabs above from the sixteen stained slabs below, and it
     * is the only uncoloured non-frosted slab in the class.
     */
    public static final class_1747 GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "glass_slab"));
    /**
     * The stained slabs, calls one hundred sixty-two to one hundred seventy-seven, cover the same
     * sixteen colours as the frosted ones, in the same white, light gray, gray, black order. No
     * stained full block is registered in this class. Stained entries appear only as slabs here
     * and as stairs below.
     */
    public static final class_1747 WHITE_STAINED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WHITE_STAINED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "white_stained_glass_slab"));
    public static final class_1747 LIGHT_GRAY_STAINED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LIGHT_GRAY_STAINED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "light_gray_stained_glass_slab"));
    public static final class_1747 GRAY_STAINED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GRAY_STAINED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "gray_stained_glass_slab"));
    public static final class_1747 BLACK_STAINED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BLACK_STAINED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "black_stained_glass_slab"));
    public static final class_1747 BROWN_STAINED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BROWN_STAINED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "brown_stained_glass_slab"));
    public static final class_1747 RED_STAINED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.RED_STAINED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "red_stained_glass_slab"));
    public static final class_1747 ORANGE_STAINED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.ORANGE_STAINED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "orange_stained_glass_slab"));
    public static final class_1747 YELLOW_STAINED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.YELLOW_STAINED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "yellow_stained_glass_slab"));
    public static final class_1747 LIME_STAINED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LIME_STAINED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "lime_stained_glass_slab"));
    public static final class_1747 GREEN_STAINED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GREEN_STAINED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "green_stained_glass_slab"));
    public static final class_1747 CYAN_STAINED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CYAN_STAINED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "cyan_stained_glass_slab"));
    public static final class_1747 LIGHT_BLUE_STAINED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LIGHT_BLUE_STAINED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "light_blue_stained_glass_slab"));
    public static final class_1747 BLUE_STAINED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BLUE_STAINED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "blue_stained_glass_slab"));
    public static final class_1747 PURPLE_STAINED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PURPLE_STAINED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "purple_stained_glass_slab"));
    public static final class_1747 MAGENTA_STAINED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MAGENTA_STAINED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "magenta_stained_glass_slab"));
    /**
     * PINK_STAINED_GLASS_SLAB closes the slab entries at call one hundred seventy-seven. Of the
     * lines above, borderless and dirty have slab forms that are frosted-group neighbours, yet
     * their paths carry no "frosted". The path is never built from the group; it is whatever
     * literal each line spells out.
     */
    public static final class_1747 PINK_STAINED_GLASS_SLAB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PINK_STAINED_GLASS_SLAB, new class_1792.class_1793()), class_2960.method_43902("thematic", "pink_stained_glass_slab"));


    /**
     * GLASS_STAIRS, call one hundred seventy-eight, opens the stairs entries. Here the plain glass
     * form comes first, whereas GLASS_SLAB came after the frosted slabs. The stairs then repeat
     * the frosted list and the sixteen stained colours, each with its own block field.
     */
    public static final class_1747 GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "glass_stairs"));

    /**
     * Frosted stairs run from call one hundred seventy-nine (plain) through the sixteen colours
     * (180 to 195), then plum, the neon colours, circular, borderless and dirty (196 to 203). The
     * sixteen colours appear in the same order as in the slab group.
     */
    public static final class_1747 FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "frosted_glass_stairs"));
    public static final class_1747 WHITE_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WHITE_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "white_frosted_glass_stairs"));
    public static final class_1747 LIGHT_GRAY_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LIGHT_GRAY_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "light_gray_frosted_glass_stairs"));
    public static final class_1747 GRAY_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GRAY_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "gray_frosted_glass_stairs"));
    public static final class_1747 BLACK_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BLACK_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "black_frosted_glass_stairs"));
    public static final class_1747 BROWN_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BROWN_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "brown_frosted_glass_stairs"));
    public static final class_1747 RED_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.RED_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "red_frosted_glass_stairs"));
    public static final class_1747 ORANGE_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.ORANGE_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "orange_frosted_glass_stairs"));
    public static final class_1747 YELLOW_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.YELLOW_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "yellow_frosted_glass_stairs"));
    public static final class_1747 LIME_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LIME_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "lime_frosted_glass_stairs"));
    public static final class_1747 GREEN_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GREEN_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "green_frosted_glass_stairs"));
    public static final class_1747 CYAN_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CYAN_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "cyan_frosted_glass_stairs"));
    public static final class_1747 LIGHT_BLUE_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LIGHT_BLUE_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "light_blue_frosted_glass_stairs"));
    public static final class_1747 BLUE_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BLUE_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "blue_frosted_glass_stairs"));
    public static final class_1747 PURPLE_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PURPLE_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "purple_frosted_glass_stairs"));
    public static final class_1747 MAGENTA_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MAGENTA_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "magenta_frosted_glass_stairs"));
    public static final class_1747 PINK_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PINK_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "pink_frosted_glass_stairs"));
    public static final class_1747 PLUM_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PLUM_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "plum_frosted_glass_stairs"));
    /**
     * The neon stairs are declared as cyan, light blue, lime, purple. The full blocks and slabs
     * used lime, cyan, light blue, purple. So NEON_CYAN_FROSTED_GLASS_STAIRS is call one hundred
     * ninety-seven and NEON_LIME_FROSTED_GLASS_STAIRS is one hundred ninety-nine. The difference
     * touches only the order of calls.
     */
    public static final class_1747 NEON_CYAN_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.NEON_CYAN_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "neon_cyan_frosted_glass_stairs"));
    public static final class_1747 NEON_LIGHT_BLUE_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.NEON_LIGHT_BLUE_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "neon_light_blue_frosted_glass_stairs"));
    public static final class_1747 NEON_LIME_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.NEON_LIME_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "neon_lime_frosted_glass_stairs"));
    public static final class_1747 NEON_PURPLE_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.NEON_PURPLE_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "neon_purple_frosted_glass_stairs"));
    public static final class_1747 CIRCULAR_FROSTED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CIRCULAR_FROSTED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "circular_frosted_glass_stairs"));
    public static final class_1747 BORDERLESS_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BORDERLESS_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "borderless_glass_stairs"));
    /**
     * DIRTY_GLASS_STAIRS, call two hundred three, ends the frosted stairs in the same last
     * position that DIRTY_GLASS_SLAB held among the frosted slabs. All three dirty glass forms
     * (full, slab, stairs) are now registered, each from its own BlockRegistry field.
     */
    public static final class_1747 DIRTY_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DIRTY_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "dirty_glass_stairs"));

    /**
     * Stained stairs, calls two hundred four to two hundred nineteen, repeat the stained slab
     * colours in the same order. Together with the slabs, they are the only stained glass entries
     * in the class. Adding a stained colour would mean one new line in each of these two groups
     * and two new block fields.
     */
    public static final class_1747 WHITE_STAINED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WHITE_STAINED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "white_stained_glass_stairs"));
    public static final class_1747 LIGHT_GRAY_STAINED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LIGHT_GRAY_STAINED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "light_gray_stained_glass_stairs"));
    public static final class_1747 GRAY_STAINED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GRAY_STAINED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "gray_stained_glass_stairs"));
    public static final class_1747 BLACK_STAINED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BLACK_STAINED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "black_stained_glass_stairs"));
    public static final class_1747 BROWN_STAINED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BROWN_STAINED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "brown_stained_glass_stairs"));
    public static final class_1747 RED_STAINED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.RED_STAINED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "red_stained_glass_stairs"));
    public static final class_1747 ORANGE_STAINED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.ORANGE_STAINED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "orange_stained_glass_stairs"));
    public static final class_1747 YELLOW_STAINED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.YELLOW_STAINED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "yellow_stained_glass_stairs"));
    public static final class_1747 LIME_STAINED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LIME_STAINED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "lime_stained_glass_stairs"));
    public static final class_1747 GREEN_STAINED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GREEN_STAINED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "green_stained_glass_stairs"));
    public static final class_1747 CYAN_STAINED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CYAN_STAINED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "cyan_stained_glass_stairs"));
    public static final class_1747 LIGHT_BLUE_STAINED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LIGHT_BLUE_STAINED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "light_blue_stained_glass_stairs"));
    public static final class_1747 BLUE_STAINED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BLUE_STAINED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "blue_stained_glass_stairs"));
    public static final class_1747 PURPLE_STAINED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PURPLE_STAINED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "purple_stained_glass_stairs"));
    public static final class_1747 MAGENTA_STAINED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MAGENTA_STAINED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "magenta_stained_glass_stairs"));
    /**
     * PINK_STAINED_GLASS_STAIRS is call two hundred nineteen and the last glass stairs entry. From
     * this line back to FROSTED_GLASS at call one hundred twelve, every glass entry uses
     * BlockItemGeneric with default settings. None of them follows the sign pattern of chaining a
     * call onto the settings.
     */
    public static final class_1747 PINK_STAINED_GLASS_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PINK_STAINED_GLASS_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "pink_stained_glass_stairs"));

    /**
     * The cage scaffold stairs come in three sizes (plain, small, mini), each with an NTH_ twin,
     * calls two hundred twenty to two hundred twenty-five. The NTH_ word is kept as is in both the
     * field and the path, "nth_cage_scaffold_stairs", like every other word.
     */
    public static final class_1747 CAGE_SCAFFOLD_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CAGE_SCAFFOLD_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "cage_scaffold_stairs"));
    public static final class_1747 NTH_CAGE_SCAFFOLD_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.NTH_CAGE_SCAFFOLD_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "nth_cage_scaffold_stairs"));

    public static final class_1747 SMALL_CAGE_SCAFFOLD_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.SMALL_CAGE_SCAFFOLD_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "small_cage_scaffold_stairs"));
    public static final class_1747 SMALL_NTH_CAGE_SCAFFOLD_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.SMALL_NTH_CAGE_SCAFFOLD_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "small_nth_cage_scaffold_stairs"));
    /**
     * MINI_CAGE_SCAFFOLD_STAIRS is call two hundred twenty-four. Size prefixes go in front of the
     * NTH_ word, as in MINI_NTH_CAGE_SCAFFOLD_STAIRS on the next line. The path keeps the same
     * word order, so "mini_nth_" rather than "nth_mini_".
     */
    public static final class_1747 MINI_CAGE_SCAFFOLD_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MINI_CAGE_SCAFFOLD_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "mini_cage_scaffold_stairs"));
    public static final class_1747 MINI_NTH_CAGE_SCAFFOLD_STAIRS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MINI_NTH_CAGE_SCAFFOLD_STAIRS, new class_1792.class_1793()), class_2960.method_43902("thematic", "mini_nth_cage_scaffold_stairs"));

    /**
     * Steel and cage blocks, calls two hundred twenty-six to two hundred thirty-nine. Plain
     * entries come first: beam, cage block and cage scaffold, then the small and mini sizes. After
     * those come the NTH_METAL_ or NTH_ entries in the same size order. The naming is not uniform,
     * NTH_METAL_CAGE_BLOCK but NTH_CAGE_SCAFFOLD, and the paths copy each field word for word.
     */
    public static final class_1747 STEEL_SUPPORT_BEAM = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.STEEL_SUPPORT_BEAM, new class_1792.class_1793()), class_2960.method_43902("thematic", "steel_support_beam"));
    public static final class_1747 CAGE_BLOCK = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CAGE_BLOCK, new class_1792.class_1793()), class_2960.method_43902("thematic", "cage_block"));
    public static final class_1747 CAGE_SCAFFOLD = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CAGE_SCAFFOLD, new class_1792.class_1793()), class_2960.method_43902("thematic", "cage_scaffold"));
    public static final class_1747 SMALL_CAGE_BLOCK = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.SMALL_CAGE_BLOCK, new class_1792.class_1793()), class_2960.method_43902("thematic", "small_cage_block"));
    public static final class_1747 SMALL_CAGE_SCAFFOLD = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.SMALL_CAGE_SCAFFOLD, new class_1792.class_1793()), class_2960.method_43902("thematic", "small_cage_scaffold"));
    public static final class_1747 MINI_CAGE_BLOCK = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MINI_CAGE_BLOCK, new class_1792.class_1793()), class_2960.method_43902("thematic", "mini_cage_block"));
    public static final class_1747 MINI_CAGE_SCAFFOLD = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MINI_CAGE_SCAFFOLD, new class_1792.class_1793()), class_2960.method_43902("thematic", "mini_cage_scaffold"));
    /**
     * NTH_METAL_SUPPORT_BEAM uses "metal" where STEEL_SUPPORT_BEAM uses "steel", and both keep
     * their own block field. It is call two hundred thirty-three. A search for support beams must
     * look for both spellings, because no shared stem links them.
     */
    public static final class_1747 NTH_METAL_SUPPORT_BEAM = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.NTH_METAL_SUPPORT_BEAM, new class_1792.class_1793()), class_2960.method_43902("thematic", "nth_metal_support_beam"));
    public static final class_1747 NTH_METAL_CAGE_BLOCK = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.NTH_METAL_CAGE_BLOCK, new class_1792.class_1793()), class_2960.method_43902("thematic", "nth_metal_cage_block"));
    public static final class_1747 NTH_CAGE_SCAFFOLD = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.NTH_CAGE_SCAFFOLD, new class_1792.class_1793()), class_2960.method_43902("thematic", "nth_cage_scaffold"));
    public static final class_1747 SMALL_NTH_METAL_CAGE_BLOCK = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.SMALL_NTH_METAL_CAGE_BLOCK, new class_1792.class_1793()), class_2960.method_43902("thematic", "small_nth_metal_cage_block"));
    public static final class_1747 SMALL_NTH_CAGE_SCAFFOLD = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.SMALL_NTH_CAGE_SCAFFOLD, new class_1792.class_1793()), class_2960.method_43902("thematic", "small_nth_cage_scaffold"));
    public static final class_1747 MINI_NTH_METAL_CAGE_BLOCK = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MINI_NTH_METAL_CAGE_BLOCK, new class_1792.class_1793()), class_2960.method_43902("thematic", "mini_nth_metal_cage_block"));
    /**
     * MINI_NTH_CAGE_SCAFFOLD, call two hundred thirty-nine, ends the cage group. Counting this
     * group and the cage stairs, there are twenty cage-related entries, calls two hundred twenty
     * to two hundred thirty-nine. Each has its own BlockRegistry field, and none shares a block
     * with another.
     */
    public static final class_1747 MINI_NTH_CAGE_SCAFFOLD = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MINI_NTH_CAGE_SCAFFOLD, new class_1792.class_1793()), class_2960.method_43902("thematic", "mini_nth_cage_scaffold"));

    /**
     * The only entry that constructs class_1747 directly instead of BlockItemGeneric or a named
     * subclass. It takes the block and default settings in the same order as BlockItemGeneric.
     * Anything BlockItemGeneric adds on top of class_1747 therefore does not apply to ICY_BLOCK.
     * It is call two hundred forty.
     */
    public static final class_1747 ICY_BLOCK = ItemRegistry.registerItem(new class_1747(BlockRegistry.ICY_BLOCK, new class_1792.class_1793()), class_2960.method_43902("thematic", "icy_block"));

    // Building blocks
    public static final class_1747 CITY_NIGHT_WALLPAPER = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CITY_NIGHT_WALLPAPER, new class_1792.class_1793()), class_2960.method_43902("thematic", "city_night_wallpaper"));
    /**
     * IRON_SHEETMETAL_FENCING is call two hundred forty-two, right after CITY_NIGHT_WALLPAPER,
     * which opens the building entries at two hundred forty-one. Steel fencing follows as its own
     * entry. The two metals are told apart only by the first word of the field, block and path.
     */
    public static final class_1747 IRON_SHEETMETAL_FENCING = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.IRON_SHEETMETAL_FENCING, new class_1792.class_1793()), class_2960.method_43902("thematic", "iron_sheetmetal_fencing"));
    public static final class_1747 STEEL_SHEETMETAL_FENCING = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.STEEL_SHEETMETAL_FENCING, new class_1792.class_1793()), class_2960.method_43902("thematic", "steel_sheetmetal_fencing"));
    public static final class_1747 FACILITY_WALL = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.FACILITY_WALL, new class_1792.class_1793()), class_2960.method_43902("thematic", "facility_wall"));
    public static final class_1747 SUSPICIOUS_SOUL_SOIL = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.SUSPICIOUS_SOUL_SOIL, new class_1792.class_1793()), class_2960.method_43902("thematic", "suspicious_soul_soil"));
    /**
     * The brick entries use a three-form pattern: layered, corner, large corner. The prefixes are
     * none, bleached, dark and vibrant, then the same again with sandy added. The weathered
     * variants (this group and the sandy one) each have only a layered form. Twenty-six brick
     * entries run from call two hundred forty-six to two hundred seventy-one.
     */
    public static final class_1747 LAYERED_BRICKS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LAYERED_BRICKS, new class_1792.class_1793()), class_2960.method_43902("thematic", "layered_bricks"));
    public static final class_1747 CORNER_BRICKS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CORNER_BRICKS, new class_1792.class_1793()), class_2960.method_43902("thematic", "corner_bricks"));
    public static final class_1747 LARGE_CORNER_BRICKS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LARGE_CORNER_BRICKS, new class_1792.class_1793()), class_2960.method_43902("thematic", "large_corner_bricks"));
    public static final class_1747 BLEACHED_LAYERED_BRICKS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BLEACHED_LAYERED_BRICKS, new class_1792.class_1793()), class_2960.method_43902("thematic", "bleached_layered_bricks"));
    public static final class_1747 BLEACHED_CORNER_BRICKS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BLEACHED_CORNER_BRICKS, new class_1792.class_1793()), class_2960.method_43902("thematic", "bleached_corner_bricks"));
    public static final class_1747 BLEACHED_LARGE_CORNER_BRICKS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BLEACHED_LARGE_CORNER_BRICKS, new class_1792.class_1793()), class_2960.method_43902("thematic", "bleached_large_corner_bricks"));
    /**
     * WEATHERED_LAYERED_BRICKS stands alone, with no weathered corner or large corner entry after
     * it. The dark variant resumes the full three forms on the next line. Anyone adding a
     * weathered corner brick would add a line here and a block in BlockRegistry.
     */
    public static final class_1747 WEATHERED_LAYERED_BRICKS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WEATHERED_LAYERED_BRICKS, new class_1792.class_1793()), class_2960.method_43902("thematic", "weathered_layered_bricks"));
    public static final class_1747 DARK_LAYERED_BRICKS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DARK_LAYERED_BRICKS, new class_1792.class_1793()), class_2960.method_43902("thematic", "dark_layered_bricks"));
    public static final class_1747 DARK_CORNER_BRICKS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DARK_CORNER_BRICKS, new class_1792.class_1793()), class_2960.method_43902("thematic", "dark_corner_bricks"));
    public static final class_1747 DARK_LARGE_CORNER_BRICKS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DARK_LARGE_CORNER_BRICKS, new class_1792.class_1793()), class_2960.method_43902("thematic", "dark_large_corner_bricks"));
    public static final class_1747 VIBRANT_LAYERED_BRICKS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.VIBRANT_LAYERED_BRICKS, new class_1792.class_1793()), class_2960.method_43902("thematic", "vibrant_layered_bricks"));
    public static final class_1747 VIBRANT_CORNER_BRICKS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.VIBRANT_CORNER_BRICKS, new class_1792.class_1793()), class_2960.method_43902("thematic", "vibrant_corner_bricks"));
    public static final class_1747 VIBRANT_LARGE_CORNER_BRICKS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.VIBRANT_LARGE_CORNER_BRICKS, new class_1792.class_1793()), class_2960.method_43902("thematic", "vibrant_large_corner_bricks"));
    /**
     * The sandy bricks repeat the plain pattern with "sandy" after any colour prefix: SANDY_,
     * BLEACHED_SANDY_, WEATHERED_SANDY_, DARK_SANDY_, VIBRANT_SANDY_. Paths keep the same word
     * order, so "bleached_sandy_layered_bricks" and not "sandy_bleached_".
     */
    public static final class_1747 SANDY_LAYERED_BRICKS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.SANDY_LAYERED_BRICKS, new class_1792.class_1793()), class_2960.method_43902("thematic", "sandy_layered_bricks"));
    public static final class_1747 SANDY_CORNER_BRICKS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.SANDY_CORNER_BRICKS, new class_1792.class_1793()), class_2960.method_43902("thematic", "sandy_corner_bricks"));
    public static final class_1747 SANDY_LARGE_CORNER_BRICKS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.SANDY_LARGE_CORNER_BRICKS, new class_1792.class_1793()), class_2960.method_43902("thematic", "sandy_large_corner_bricks"));
    public static final class_1747 BLEACHED_SANDY_LAYERED_BRICKS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BLEACHED_SANDY_LAYERED_BRICKS, new class_1792.class_1793()), class_2960.method_43902("thematic", "bleached_sandy_layered_bricks"));
    public static final class_1747 BLEACHED_SANDY_CORNER_BRICKS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BLEACHED_SANDY_CORNER_BRICKS, new class_1792.class_1793()), class_2960.method_43902("thematic", "bleached_sandy_corner_bricks"));
    public static final class_1747 BLEACHED_SANDY_LARGE_CORNER_BRICKS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BLEACHED_SANDY_LARGE_CORNER_BRICKS, new class_1792.class_1793()), class_2960.method_43902("thematic", "bleached_sandy_large_corner_bricks"));
    public static final class_1747 WEATHERED_SANDY_LAYERED_BRICKS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WEATHERED_SANDY_LAYERED_BRICKS, new class_1792.class_1793()), class_2960.method_43902("thematic", "weathered_sandy_layered_bricks"));
    public static final class_1747 DARK_SANDY_LAYERED_BRICKS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DARK_SANDY_LAYERED_BRICKS, new class_1792.class_1793()), class_2960.method_43902("thematic", "dark_sandy_layered_bricks"));
    public static final class_1747 DARK_SANDY_CORNER_BRICKS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DARK_SANDY_CORNER_BRICKS, new class_1792.class_1793()), class_2960.method_43902("thematic", "dark_sandy_corner_bricks"));
    public static final class_1747 DARK_SANDY_LARGE_CORNER_BRICKS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DARK_SANDY_LARGE_CORNER_BRICKS, new class_1792.class_1793()), class_2960.method_43902("thematic", "dark_sandy_large_corner_bricks"));
    public static final class_1747 VIBRANT_SANDY_LAYERED_BRICKS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.VIBRANT_SANDY_LAYERED_BRICKS, new class_1792.class_1793()), class_2960.method_43902("thematic", "vibrant_sandy_layered_bricks"));
    public static final class_1747 VIBRANT_SANDY_CORNER_BRICKS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.VIBRANT_SANDY_CORNER_BRICKS, new class_1792.class_1793()), class_2960.method_43902("thematic", "vibrant_sandy_corner_bricks"));
    /**
     * VIBRANT_SANDY_LARGE_CORNER_BRICKS, call two hundred seventy-one, is the longest brick path
     * and ends the brick run. Like every brick, it uses BlockItemGeneric with default settings, so
     * the brick families differ only in which block each line reads.
     */
    public static final class_1747 VIBRANT_SANDY_LARGE_CORNER_BRICKS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.VIBRANT_SANDY_LARGE_CORNER_BRICKS, new class_1792.class_1793()), class_2960.method_43902("thematic", "vibrant_sandy_large_corner_bricks"));
    /**
     * CELL_DOOR and NTH_METAL_CELL_DOOR, calls two hundred seventy-two and two hundred
     * seventy-three, go through BlockItemGeneric like every other block here. This class has no
     * special door item, so any two-block placement behaviour would have to come from the block or
     * from BlockItemGeneric.
     */
    public static final class_1747 CELL_DOOR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CELL_DOOR, new class_1792.class_1793()), class_2960.method_43902("thematic", "cell_door"));
    public static final class_1747 NTH_METAL_CELL_DOOR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.NTH_METAL_CELL_DOOR, new class_1792.class_1793()), class_2960.method_43902("thematic", "nth_metal_cell_door"));
    /**
     * PAPER_DOOR, call two hundred seventy-four, is the third and last door. After it come the
     * display entries, starting with DISPLAY_STAND, which is built like this line.
     */
    public static final class_1747 PAPER_DOOR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PAPER_DOOR, new class_1792.class_1793()), class_2960.method_43902("thematic", "paper_door"));

    // Displays
    public static final class_1747 DISPLAY_STAND = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DISPLAY_STAND, new class_1792.class_1793()), class_2960.method_43902("thematic", "display_stand"));
    /**
     * DISPLAY_CASE is call two hundred seventy-six. Its larger form, LARGE_DISPLAY_CASE, is a
     * separate entry with its own block and path rather than a size option on this item. Every
     * display piece in this group uses BlockItemGeneric with default settings.
     */
    public static final class_1747 DISPLAY_CASE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DISPLAY_CASE, new class_1792.class_1793()), class_2960.method_43902("thematic", "display_case"));
    public static final class_1747 LARGE_DISPLAY_CASE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LARGE_DISPLAY_CASE, new class_1792.class_1793()), class_2960.method_43902("thematic", "large_display_case"));
    public static final class_1747 MANNEQUIN = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MANNEQUIN, new class_1792.class_1793()), class_2960.method_43902("thematic", "mannequin"));
    /**
     * FUNKO_DISPLAY, call two hundred seventy-nine, closes the displays. Its path "funko_display"
     * is the field name in lower case, like the rest. MANNEQUIN on the line above is registered
     * the same way, so the class treats all five display pieces alike.
     */
    public static final class_1747 FUNKO_DISPLAY = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.FUNKO_DISPLAY, new class_1792.class_1793()), class_2960.method_43902("thematic", "funko_display"));

    // Couches and benches
    public static final class_1747 WHITE_COUCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WHITE_COUCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "white_couch"));
    /**
     * Couches come in sixteen colours, calls two hundred eighty to two hundred ninety-five,
     * starting with WHITE_COUCH on the line before. The order is white, light gray, gray, black,
     * brown, red, orange, yellow, lime, green, cyan, light blue, blue, purple, magenta, pink. This
     * matches the frosted slab order, not the full frosted block order.
     */
    public static final class_1747 LIGHT_GRAY_COUCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LIGHT_GRAY_COUCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "light_gray_couch"));
    public static final class_1747 GRAY_COUCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GRAY_COUCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "gray_couch"));
    public static final class_1747 BLACK_COUCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BLACK_COUCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "black_couch"));
    public static final class_1747 BROWN_COUCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BROWN_COUCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "brown_couch"));
    public static final class_1747 RED_COUCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.RED_COUCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "red_couch"));
    public static final class_1747 ORANGE_COUCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.ORANGE_COUCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "orange_couch"));
    public static final class_1747 YELLOW_COUCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.YELLOW_COUCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "yellow_couch"));
    public static final class_1747 LIME_COUCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LIME_COUCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "lime_couch"));
    public static final class_1747 GREEN_COUCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GREEN_COUCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "green_couch"));
    public static final class_1747 CYAN_COUCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CYAN_COUCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "cyan_couch"));
    public static final class_1747 LIGHT_BLUE_COUCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LIGHT_BLUE_COUCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "light_blue_couch"));
    public static final class_1747 BLUE_COUCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BLUE_COUCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "blue_couch"));
    public static final class_1747 PURPLE_COUCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PURPLE_COUCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "purple_couch"));
    public static final class_1747 MAGENTA_COUCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MAGENTA_COUCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "magenta_couch"));
    public static final class_1747 PINK_COUCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PINK_COUCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "pink_couch"));
    /**
     * PARK_BENCH, call two hundred ninety-six, follows the couches. It is a single entry with no
     * colour variants. It is built the same way as the couches, so grouping it here has no effect
     * beyond its place in the call order.
     */
    public static final class_1747 PARK_BENCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PARK_BENCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "park_bench"));

    // Furniture and props
    public static final class_1747 ALARM_CLOCK = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.ALARM_CLOCK, new class_1792.class_1793()), class_2960.method_43902("thematic", "alarm_clock"));
    /**
     * BOOK_AND_INKPOT is call two hundred ninety-eight, right after ALARM_CLOCK opens the
     * furniture and props group. Its path keeps the connecting "and": "book_and_inkpot". The
     * lower-case rule carries every word of the field across unchanged.
     */
    public static final class_1747 BOOK_AND_INKPOT = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BOOK_AND_INKPOT, new class_1792.class_1793()), class_2960.method_43902("thematic", "book_and_inkpot"));
    public static final class_1747 TYPEWRITER = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.TYPEWRITER, new class_1792.class_1793()), class_2960.method_43902("thematic", "typewriter"));
    public static final class_1747 HAT_RACK = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.HAT_RACK, new class_1792.class_1793()), class_2960.method_43902("thematic", "hat_rack"));
    public static final class_1747 VENT = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.VENT, new class_1792.class_1793()), class_2960.method_43902("thematic", "vent"));
    public static final class_1747 WALL_FAN = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WALL_FAN, new class_1792.class_1793()), class_2960.method_43902("thematic", "wall_fan"));
    public static final class_1747 METAL_PIPE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.METAL_PIPE, new class_1792.class_1793()), class_2960.method_43902("thematic", "metal_pipe"));
    /**
     * RADIATOR, call three hundred four, ends the eight furniture and props entries. VENT,
     * WALL_FAN and METAL_PIPE above it are built identically. Nothing in this class connects the
     * vent, fan or pipe items to each other.
     */
    public static final class_1747 RADIATOR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.RADIATOR, new class_1792.class_1793()), class_2960.method_43902("thematic", "radiator"));

    // Lab
    public static final class_1747 FLASK_SET = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.FLASK_SET, new class_1792.class_1793()), class_2960.method_43902("thematic", "flask_set"));
    /**
     * CHEMISTRY_SET, call three hundred six, follows FLASK_SET in the lab group of nine entries
     * (calls 305 to 313). Each lab item is a separate BlockItemGeneric, and no lab entry shares
     * settings or a block with another.
     */
    public static final class_1747 CHEMISTRY_SET = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CHEMISTRY_SET, new class_1792.class_1793()), class_2960.method_43902("thematic", "chemistry_set"));
    public static final class_1747 EYE_JAR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.EYE_JAR, new class_1792.class_1793()), class_2960.method_43902("thematic", "eye_jar"));
    public static final class_1747 PERIODIC_TABLE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PERIODIC_TABLE, new class_1792.class_1793()), class_2960.method_43902("thematic", "periodic_table"));
    /**
     * RADIOACTIVE_SIGN goes through BlockItemGeneric with default settings, unlike the wooden
     * signs further up that use class_1822 and method_7889(16). Having "sign" in the name does not
     * change how an item is built here. Only the constructor written on each line decides that.
     */
    public static final class_1747 RADIOACTIVE_SIGN = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.RADIOACTIVE_SIGN, new class_1792.class_1793()), class_2960.method_43902("thematic", "radioactive_sign"));
    public static final class_1747 RADIOACTIVE_BARREL = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.RADIOACTIVE_BARREL, new class_1792.class_1793()), class_2960.method_43902("thematic", "radioactive_barrel"));
    public static final class_1747 MICROSCOPE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MICROSCOPE, new class_1792.class_1793()), class_2960.method_43902("thematic", "microscope"));
    public static final class_1747 SCALE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.SCALE, new class_1792.class_1793()), class_2960.method_43902("thematic", "scale"));
    /**
     * STEVE_ANATOMY, call three hundred thirteen, closes the lab group. Its path is
     * "steve_anatomy". After it, the counter group begins with GRAY_COUNTER, which is built the
     * same way.
     */
    public static final class_1747 STEVE_ANATOMY = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.STEVE_ANATOMY, new class_1792.class_1793()), class_2960.method_43902("thematic", "steve_anatomy"));

    // Counters
    public static final class_1747 GRAY_COUNTER = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GRAY_COUNTER, new class_1792.class_1793()), class_2960.method_43902("thematic", "gray_counter"));
    /**
     * The gray counter set holds plain, sink and corner pieces, calls three hundred fourteen to
     * three hundred sixteen. The plain COUNTER set of the same three shapes appears later in the
     * kitchen group, at calls four hundred seventy-five to four hundred seventy-seven, under
     * separate fields.
     */
    public static final class_1747 GRAY_COUNTER_SINK = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GRAY_COUNTER_SINK, new class_1792.class_1793()), class_2960.method_43902("thematic", "gray_counter_sink"));
    public static final class_1747 GRAY_COUNTER_CORNER = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GRAY_COUNTER_CORNER, new class_1792.class_1793()), class_2960.method_43902("thematic", "gray_counter_corner"));

    // Electronics
    public static final class_1747 COMPUTER = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.COMPUTER, new class_1792.class_1793()), class_2960.method_43902("thematic", "computer"));
    /**
     * PRINTER is call three hundred eighteen in the electronics group, which opens with COMPUTER.
     * Twenty-three electronics entries run from call three hundred seventeen to three hundred
     * thirty-nine. Each reads its own BlockRegistry field and uses default settings.
     */
    public static final class_1747 PRINTER = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PRINTER, new class_1792.class_1793()), class_2960.method_43902("thematic", "printer"));
    public static final class_1747 PAPER_HOLDER = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PAPER_HOLDER, new class_1792.class_1793()), class_2960.method_43902("thematic", "paper_holder"));
    public static final class_1747 TAPE_RECORDER = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.TAPE_RECORDER, new class_1792.class_1793()), class_2960.method_43902("thematic", "tape_recorder"));
    public static final class_1747 TV = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.TV, new class_1792.class_1793()), class_2960.method_43902("thematic", "tv"));
    /**
     * TV_LARGE puts its size word after the base name, unlike LARGE_DISPLAY_CASE and
     * LARGE_BOOKSHELF, which put it first. Its path "tv_large" keeps that order. A search by path
     * must follow each field's own word order.
     */
    public static final class_1747 TV_LARGE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.TV_LARGE, new class_1792.class_1793()), class_2960.method_43902("thematic", "tv_large"));
    public static final class_1747 MICROPHONE_STAND = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MICROPHONE_STAND, new class_1792.class_1793()), class_2960.method_43902("thematic", "microphone_stand"));
    public static final class_1747 MICROPHONE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MICROPHONE, new class_1792.class_1793()), class_2960.method_43902("thematic", "microphone"));
    public static final class_1747 RED_PHONE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.RED_PHONE, new class_1792.class_1793()), class_2960.method_43902("thematic", "red_phone"));
    public static final class_1747 PAYPHONE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PAYPHONE, new class_1792.class_1793()), class_2960.method_43902("thematic", "payphone"));
    public static final class_1747 CASH_REGISTER = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CASH_REGISTER, new class_1792.class_1793()), class_2960.method_43902("thematic", "cash_register"));
    public static final class_1747 SECURITY_CAMERA = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.SECURITY_CAMERA, new class_1792.class_1793()), class_2960.method_43902("thematic", "security_camera"));
    /**
     * The vintage entries (TV, computer, phone, radio, clock, desk lamp) are calls three hundred
     * twenty-nine to three hundred thirty-four. The retro entries after them (jukebox, TV,
     * computer, microphone) sit around DISCO_BALL. Each era word is kept in its path, as in
     * "vintage_tv" and "retro_tv".
     */
    public static final class_1747 VINTAGE_TV = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.VINTAGE_TV, new class_1792.class_1793()), class_2960.method_43902("thematic", "vintage_tv"));
    public static final class_1747 VINTAGE_COMPUTER = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.VINTAGE_COMPUTER, new class_1792.class_1793()), class_2960.method_43902("thematic", "vintage_computer"));
    public static final class_1747 VINTAGE_PHONE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.VINTAGE_PHONE, new class_1792.class_1793()), class_2960.method_43902("thematic", "vintage_phone"));
    public static final class_1747 VINTAGE_RADIO = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.VINTAGE_RADIO, new class_1792.class_1793()), class_2960.method_43902("thematic", "vintage_radio"));
    public static final class_1747 VINTAGE_CLOCK = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.VINTAGE_CLOCK, new class_1792.class_1793()), class_2960.method_43902("thematic", "vintage_clock"));
    public static final class_1747 VINTAGE_DESK_LAMP = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.VINTAGE_DESK_LAMP, new class_1792.class_1793()), class_2960.method_43902("thematic", "vintage_desk_lamp"));
    public static final class_1747 RETRO_JUKEBOX = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.RETRO_JUKEBOX, new class_1792.class_1793()), class_2960.method_43902("thematic", "retro_jukebox"));
    public static final class_1747 DISCO_BALL = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DISCO_BALL, new class_1792.class_1793()), class_2960.method_43902("thematic", "disco_ball"));
    public static final class_1747 RETRO_TV = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.RETRO_TV, new class_1792.class_1793()), class_2960.method_43902("thematic", "retro_tv"));
    public static final class_1747 RETRO_COMPUTER = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.RETRO_COMPUTER, new class_1792.class_1793()), class_2960.method_43902("thematic", "retro_computer"));
    /**
     * RETRO_MICROPHONE, call three hundred thirty-nine, ends the electronics group. Like
     * MICROPHONE and MICROPHONE_STAND above, it is a separate block item. No line here pairs a
     * microphone with its stand.
     */
    public static final class_1747 RETRO_MICROPHONE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.RETRO_MICROPHONE, new class_1792.class_1793()), class_2960.method_43902("thematic", "retro_microphone"));

    // Lights
    public static final class_1747 LAMP = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LAMP, new class_1792.class_1793()), class_2960.method_43902("thematic", "lamp"));
    /**
     * LAMP_STACKABLE is its own entry next to the plain LAMP, which opens the lights group on the
     * line before. It is call three hundred forty-one. The word order "lamp_stackable" differs
     * from STACKABLE_MUGS in the kitchen group, and each path follows its field.
     */
    public static final class_1747 LAMP_STACKABLE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LAMP_STACKABLE, new class_1792.class_1793()), class_2960.method_43902("thematic", "lamp_stackable"));
    public static final class_1747 TABLE_LAMP = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.TABLE_LAMP, new class_1792.class_1793()), class_2960.method_43902("thematic", "table_lamp"));
    public static final class_1747 SUN_LIGHT = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.SUN_LIGHT, new class_1792.class_1793()), class_2960.method_43902("thematic", "sun_light"));
    public static final class_1747 MOON_LIGHT = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MOON_LIGHT, new class_1792.class_1793()), class_2960.method_43902("thematic", "moon_light"));
    /**
     * CEILING_LIGHT and HANGING_CEILING_LIGHT are separate entries, as are FLUORESCENT_LIGHT and
     * HANGING_FLUORESCENT_LIGHT below. A hanging form is never an option on the plain item here.
     * It is always a second line with its own block field.
     */
    public static final class_1747 CEILING_LIGHT = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CEILING_LIGHT, new class_1792.class_1793()), class_2960.method_43902("thematic", "ceiling_light"));
    public static final class_1747 HANGING_CEILING_LIGHT = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.HANGING_CEILING_LIGHT, new class_1792.class_1793()), class_2960.method_43902("thematic", "hanging_ceiling_light"));
    public static final class_1747 FLUORESCENT_LIGHT = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.FLUORESCENT_LIGHT, new class_1792.class_1793()), class_2960.method_43902("thematic", "fluorescent_light"));
    public static final class_1747 HANGING_FLUORESCENT_LIGHT = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.HANGING_FLUORESCENT_LIGHT, new class_1792.class_1793()), class_2960.method_43902("thematic", "hanging_fluorescent_light"));
    public static final class_1747 SPOTLIGHT = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.SPOTLIGHT, new class_1792.class_1793()), class_2960.method_43902("thematic", "spotlight"));
    public static final class_1747 THEATER_LIGHT = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.THEATER_LIGHT, new class_1792.class_1793()), class_2960.method_43902("thematic", "theater_light"));
    /**
     * The five safety lights (red, orange, yellow, green, blue) are calls three hundred fifty-two
     * to three hundred fifty-six. The five-colour set differs from the sixteen used for couches
     * and glass. Each colour is still one line and one block.
     */
    public static final class_1747 RED_SAFETY_LIGHT = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.RED_SAFETY_LIGHT, new class_1792.class_1793()), class_2960.method_43902("thematic", "red_safety_light"));
    public static final class_1747 ORANGE_SAFETY_LIGHT = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.ORANGE_SAFETY_LIGHT, new class_1792.class_1793()), class_2960.method_43902("thematic", "orange_safety_light"));
    public static final class_1747 YELLOW_SAFETY_LIGHT = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.YELLOW_SAFETY_LIGHT, new class_1792.class_1793()), class_2960.method_43902("thematic", "yellow_safety_light"));
    public static final class_1747 GREEN_SAFETY_LIGHT = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GREEN_SAFETY_LIGHT, new class_1792.class_1793()), class_2960.method_43902("thematic", "green_safety_light"));
    public static final class_1747 BLUE_SAFETY_LIGHT = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BLUE_SAFETY_LIGHT, new class_1792.class_1793()), class_2960.method_43902("thematic", "blue_safety_light"));
    public static final class_1747 BILLBOARD_LIGHT = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BILLBOARD_LIGHT, new class_1792.class_1793()), class_2960.method_43902("thematic", "billboard_light"));
    public static final class_1747 LAMP_POST = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LAMP_POST, new class_1792.class_1793()), class_2960.method_43902("thematic", "lamp_post"));
    /**
     * SOUL_LAMP_POST and SOUL_BRAZIER each follow their plain forms directly and carry the SOUL_
     * prefix into the path, "soul_lamp_post" and "soul_brazier". Both are built with
     * BlockItemGeneric and default settings.
     */
    public static final class_1747 SOUL_LAMP_POST = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.SOUL_LAMP_POST, new class_1792.class_1793()), class_2960.method_43902("thematic", "soul_lamp_post"));
    public static final class_1747 BRAZIER = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BRAZIER, new class_1792.class_1793()), class_2960.method_43902("thematic", "brazier"));
    public static final class_1747 SOUL_BRAZIER = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.SOUL_BRAZIER, new class_1792.class_1793()), class_2960.method_43902("thematic", "soul_brazier"));
    /**
     * The candlesticks and candelabras come as iron, gold and NTH_METAL pairs, calls three hundred
     * sixty-one to three hundred sixty-six. Each metal has a candlestick then a candelabra. The
     * last pair is NTH_METAL_CANDELABRA, which ends the twenty-seven lights.
     */
    public static final class_1747 IRON_CANDLESTICK = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.IRON_CANDLESTICK, new class_1792.class_1793()), class_2960.method_43902("thematic", "iron_candlestick"));
    public static final class_1747 IRON_CANDELABRA = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.IRON_CANDELABRA, new class_1792.class_1793()), class_2960.method_43902("thematic", "iron_candelabra"));
    public static final class_1747 GOLD_CANDLESTICK = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GOLD_CANDLESTICK, new class_1792.class_1793()), class_2960.method_43902("thematic", "gold_candlestick"));
    public static final class_1747 GOLD_CANDELABRA = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GOLD_CANDELABRA, new class_1792.class_1793()), class_2960.method_43902("thematic", "gold_candelabra"));
    public static final class_1747 NTH_METAL_CANDLESTICK = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.NTH_METAL_CANDLESTICK, new class_1792.class_1793()), class_2960.method_43902("thematic", "nth_metal_candlestick"));
    public static final class_1747 NTH_METAL_CANDELABRA = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.NTH_METAL_CANDELABRA, new class_1792.class_1793()), class_2960.method_43902("thematic", "nth_metal_candelabra"));

    // Games
    public static final class_1747 POOL_TABLE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.POOL_TABLE, new class_1792.class_1793()), class_2960.method_43902("thematic", "pool_table"));
    /**
     * ARCADE_MACHINE, call three hundred sixty-eight, follows POOL_TABLE at the head of the six
     * game entries. CARD_DECK and PLAYING_CARDS further down are two separate entries with two
     * separate blocks, even though both are cards.
     */
    public static final class_1747 ARCADE_MACHINE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.ARCADE_MACHINE, new class_1792.class_1793()), class_2960.method_43902("thematic", "arcade_machine"));
    public static final class_1747 CHECKER_BOARD = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CHECKER_BOARD, new class_1792.class_1793()), class_2960.method_43902("thematic", "checker_board"));
    public static final class_1747 DARTBOARD = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DARTBOARD, new class_1792.class_1793()), class_2960.method_43902("thematic", "dartboard"));
    public static final class_1747 CARD_DECK = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CARD_DECK, new class_1792.class_1793()), class_2960.method_43902("thematic", "card_deck"));
    /**
     * PLAYING_CARDS, call three hundred seventy-two, ends the games. Like the other game pieces,
     * it has no special item class, so any behaviour beyond placing the block would come from
     * BlockRegistry.PLAYING_CARDS or from BlockItemGeneric.
     */
    public static final class_1747 PLAYING_CARDS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PLAYING_CARDS, new class_1792.class_1793()), class_2960.method_43902("thematic", "playing_cards"));

    // Home and office
    public static final class_1747 GRANDFATHER_CLOCK = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GRANDFATHER_CLOCK, new class_1792.class_1793()), class_2960.method_43902("thematic", "grandfather_clock"));
    /**
     * GRANDFATHER_CLOCK_STACKABLE, call three hundred seventy-four, pairs with GRANDFATHER_CLOCK
     * on the line before. It uses the same name-then-"stackable" word order as LAMP_STACKABLE. The
     * home and office group runs forty entries, calls three hundred seventy-three to four hundred
     * twelve.
     */
    public static final class_1747 GRANDFATHER_CLOCK_STACKABLE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GRANDFATHER_CLOCK_STACKABLE, new class_1792.class_1793()), class_2960.method_43902("thematic", "grandfather_clock_stackable"));
    public static final class_1747 LARGE_BOOKSHELF = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LARGE_BOOKSHELF, new class_1792.class_1793()), class_2960.method_43902("thematic", "large_bookshelf"));
    /**
     * LARGE_BOOKSHELF_B uses a letter suffix for its variant, and the path copies it:
     * "large_bookshelf_b". HANGING_PICTURES_B and _C and FRAMED_PICTURE_B below follow the same
     * rule. These suffixed entries are siblings with separate blocks, not states of one item.
     */
    public static final class_1747 LARGE_BOOKSHELF_B = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LARGE_BOOKSHELF_B, new class_1792.class_1793()), class_2960.method_43902("thematic", "large_bookshelf_b"));
    public static final class_1747 WINE_RACK = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WINE_RACK, new class_1792.class_1793()), class_2960.method_43902("thematic", "wine_rack"));
    public static final class_1747 CHALKBOARD = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CHALKBOARD, new class_1792.class_1793()), class_2960.method_43902("thematic", "chalkboard"));
    /**
     * CHALKBOARD, BLACKBOARD and WHITEBOARD are three separate entries, calls three hundred
     * seventy-eight to three hundred eighty. Each has its own block field, and no board shares a
     * block or settings with another.
     */
    public static final class_1747 BLACKBOARD = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BLACKBOARD, new class_1792.class_1793()), class_2960.method_43902("thematic", "blackboard"));
    public static final class_1747 WHITEBOARD = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WHITEBOARD, new class_1792.class_1793()), class_2960.method_43902("thematic", "whiteboard"));
    public static final class_1747 GLOBE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GLOBE, new class_1792.class_1793()), class_2960.method_43902("thematic", "globe"));
    public static final class_1747 ANTIQUE_GLOBE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.ANTIQUE_GLOBE, new class_1792.class_1793()), class_2960.method_43902("thematic", "antique_globe"));
    public static final class_1747 ANTIQUE_CLOCK = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.ANTIQUE_CLOCK, new class_1792.class_1793()), class_2960.method_43902("thematic", "antique_clock"));
    /**
     * ROUTE_SIGN, call three hundred eighty-four, is another "sign" built with BlockItemGeneric
     * and default settings. Only the six wooden standing and hanging signs higher up use
     * class_1822 or class_7707.
     */
    public static final class_1747 ROUTE_SIGN = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.ROUTE_SIGN, new class_1792.class_1793()), class_2960.method_43902("thematic", "route_sign"));
    public static final class_1747 DESK_BELL = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DESK_BELL, new class_1792.class_1793()), class_2960.method_43902("thematic", "desk_bell"));
    public static final class_1747 DESK_FAN = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DESK_FAN, new class_1792.class_1793()), class_2960.method_43902("thematic", "desk_fan"));
    public static final class_1747 CEILING_FAN = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CEILING_FAN, new class_1792.class_1793()), class_2960.method_43902("thematic", "ceiling_fan"));
    public static final class_1747 CORKBOARD = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CORKBOARD, new class_1792.class_1793()), class_2960.method_43902("thematic", "corkboard"));
    public static final class_1747 CARDBOARD_BOX = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CARDBOARD_BOX, new class_1792.class_1793()), class_2960.method_43902("thematic", "cardboard_box"));
    /**
     * PAPER_BOX and BLACK_PAPER_BOX are separate entries, calls three hundred ninety and three
     * hundred ninety-one. CARDBOARD_BOX on the line before is a third box type. Each reads its own
     * block, so a change to one box's item does not reach the others.
     */
    public static final class_1747 PAPER_BOX = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PAPER_BOX, new class_1792.class_1793()), class_2960.method_43902("thematic", "paper_box"));
    public static final class_1747 BLACK_PAPER_BOX = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BLACK_PAPER_BOX, new class_1792.class_1793()), class_2960.method_43902("thematic", "black_paper_box"));
    public static final class_1747 PAPERS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PAPERS, new class_1792.class_1793()), class_2960.method_43902("thematic", "papers"));
    public static final class_1747 PAPER_STACK = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PAPER_STACK, new class_1792.class_1793()), class_2960.method_43902("thematic", "paper_stack"));
    public static final class_1747 ENVELOPES = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.ENVELOPES, new class_1792.class_1793()), class_2960.method_43902("thematic", "envelopes"));
    public static final class_1747 STICKY_NOTES = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.STICKY_NOTES, new class_1792.class_1793()), class_2960.method_43902("thematic", "sticky_notes"));
    public static final class_1747 POLAROID_PHOTOS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.POLAROID_PHOTOS, new class_1792.class_1793()), class_2960.method_43902("thematic", "polaroid_photos"));
    public static final class_1747 POLAROID_CAMERA = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.POLAROID_CAMERA, new class_1792.class_1793()), class_2960.method_43902("thematic", "polaroid_camera"));
    /**
     * HANGING_PICTURES_C is declared before HANGING_PICTURES and HANGING_PICTURES_B, at call three
     * hundred ninety-eight. The letter in a name does not follow the call order. Lookups should go
     * by field or path, not by position.
     */
    public static final class_1747 HANGING_PICTURES_C = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.HANGING_PICTURES_C, new class_1792.class_1793()), class_2960.method_43902("thematic", "hanging_pictures_c"));
    public static final class_1747 HANGING_PICTURES = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.HANGING_PICTURES, new class_1792.class_1793()), class_2960.method_43902("thematic", "hanging_pictures"));
    public static final class_1747 HANGING_PICTURES_B = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.HANGING_PICTURES_B, new class_1792.class_1793()), class_2960.method_43902("thematic", "hanging_pictures_b"));
    public static final class_1747 FRAMED_PICTURE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.FRAMED_PICTURE, new class_1792.class_1793()), class_2960.method_43902("thematic", "framed_picture"));
    public static final class_1747 FRAMED_PICTURE_B = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.FRAMED_PICTURE_B, new class_1792.class_1793()), class_2960.method_43902("thematic", "framed_picture_b"));
    /**
     * MONEY, call four hundred three, is followed by GOLD_BAR_PILE. Both are ordinary block items
     * with default settings. The class sets no limit or special setting for either, so they are
     * configured exactly like every other BlockItemGeneric here.
     */
    public static final class_1747 MONEY = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MONEY, new class_1792.class_1793()), class_2960.method_43902("thematic", "money"));
    public static final class_1747 GOLD_BAR_PILE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GOLD_BAR_PILE, new class_1792.class_1793()), class_2960.method_43902("thematic", "gold_bar_pile"));
    public static final class_1747 CALENDAR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CALENDAR, new class_1792.class_1793()), class_2960.method_43902("thematic", "calendar"));
    public static final class_1747 CLOCK = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CLOCK, new class_1792.class_1793()), class_2960.method_43902("thematic", "clock"));
    /**
     * WOODEN_CLOCK is a separate entry from CLOCK on the line before, from ALARM_CLOCK and
     * VINTAGE_CLOCK in earlier groups, and from ANTIQUE_CLOCK in this one. It is call four hundred
     * seven. Each clock's path keeps its own prefix.
     */
    public static final class_1747 WOODEN_CLOCK = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WOODEN_CLOCK, new class_1792.class_1793()), class_2960.method_43902("thematic", "wooden_clock"));
    public static final class_1747 WATER_COOLER = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WATER_COOLER, new class_1792.class_1793()), class_2960.method_43902("thematic", "water_cooler"));
    public static final class_1747 RUBIKS_CUBE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.RUBIKS_CUBE, new class_1792.class_1793()), class_2960.method_43902("thematic", "rubiks_cube"));
    public static final class_1747 ARROW_DISPLAY = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.ARROW_DISPLAY, new class_1792.class_1793()), class_2960.method_43902("thematic", "arrow_display"));
    public static final class_1747 SWORD_DISPLAY = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.SWORD_DISPLAY, new class_1792.class_1793()), class_2960.method_43902("thematic", "sword_display"));
    /**
     * SWORD_BLOCK, call four hundred twelve, ends the home and office group. SWORD_DISPLAY and
     * ARROW_DISPLAY just before it are built in the same plain way. None of them uses one of the
     * dedicated BlockItem subclasses that appear among the workstations.
     */
    public static final class_1747 SWORD_BLOCK = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.SWORD_BLOCK, new class_1792.class_1793()), class_2960.method_43902("thematic", "sword_block"));

    // Statues
    public static final class_1747 KNIGHT_STATUE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.KNIGHT_STATUE, new class_1792.class_1793()), class_2960.method_43902("thematic", "knight_statue"));
    /**
     * PALADIN_STATUE is call four hundred fourteen in the nine statue entries, calls four hundred
     * thirteen to four hundred twenty-one, which begin with KNIGHT_STATUE. GARGOYLE closes that
     * group without the "_statue" suffix, and its path is simply "gargoyle".
     */
    public static final class_1747 PALADIN_STATUE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PALADIN_STATUE, new class_1792.class_1793()), class_2960.method_43902("thematic", "paladin_statue"));
    public static final class_1747 LEGIONNAIRE_STATUE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LEGIONNAIRE_STATUE, new class_1792.class_1793()), class_2960.method_43902("thematic", "legionnaire_statue"));
    public static final class_1747 OLYMPIAN_STATUE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.OLYMPIAN_STATUE, new class_1792.class_1793()), class_2960.method_43902("thematic", "olympian_statue"));
    public static final class_1747 SAMURAI_STATUE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.SAMURAI_STATUE, new class_1792.class_1793()), class_2960.method_43902("thematic", "samurai_statue"));
    public static final class_1747 ATLANTEAN_STATUE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.ATLANTEAN_STATUE, new class_1792.class_1793()), class_2960.method_43902("thematic", "atlantean_statue"));
    public static final class_1747 HOODED_STATUE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.HOODED_STATUE, new class_1792.class_1793()), class_2960.method_43902("thematic", "hooded_statue"));
    public static final class_1747 ANGEL_STATUE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.ANGEL_STATUE, new class_1792.class_1793()), class_2960.method_43902("thematic", "angel_statue"));
    public static final class_1747 GARGOYLE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GARGOYLE, new class_1792.class_1793()), class_2960.method_43902("thematic", "gargoyle"));

    // Outdoors
    public static final class_1747 STONE_PATH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.STONE_PATH, new class_1792.class_1793()), class_2960.method_43902("thematic", "stone_path"));
    /**
     * BIRDHOUSE, call four hundred twenty-three, follows STONE_PATH at the head of the outdoor
     * entries. Nineteen outdoor entries run from call four hundred twenty-two to four hundred
     * forty, each a BlockItemGeneric with default settings.
     */
    public static final class_1747 BIRDHOUSE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BIRDHOUSE, new class_1792.class_1793()), class_2960.method_43902("thematic", "birdhouse"));
    public static final class_1747 MAILBOX = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MAILBOX, new class_1792.class_1793()), class_2960.method_43902("thematic", "mailbox"));
    public static final class_1747 DOORBELL = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DOORBELL, new class_1792.class_1793()), class_2960.method_43902("thematic", "doorbell"));
    public static final class_1747 TRASH_CAN = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.TRASH_CAN, new class_1792.class_1793()), class_2960.method_43902("thematic", "trash_can"));
    public static final class_1747 PARK_TRASH_CAN = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PARK_TRASH_CAN, new class_1792.class_1793()), class_2960.method_43902("thematic", "park_trash_can"));
    /**
     * GREEN_PARK_TRASH_CAN is the colour variant of PARK_TRASH_CAN, and TRASH_CAN is a third,
     * plain form. All three are separate entries at calls four hundred twenty-six to four hundred
     * twenty-eight, and their paths keep every prefix word.
     */
    public static final class_1747 GREEN_PARK_TRASH_CAN = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GREEN_PARK_TRASH_CAN, new class_1792.class_1793()), class_2960.method_43902("thematic", "green_park_trash_can"));
    public static final class_1747 DUMPSTER = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DUMPSTER, new class_1792.class_1793()), class_2960.method_43902("thematic", "dumpster"));
    public static final class_1747 FIRE_HYDRANT = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.FIRE_HYDRANT, new class_1792.class_1793()), class_2960.method_43902("thematic", "fire_hydrant"));
    public static final class_1747 TOOLBOX = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.TOOLBOX, new class_1792.class_1793()), class_2960.method_43902("thematic", "toolbox"));
    public static final class_1747 CAUTION_SIGN = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CAUTION_SIGN, new class_1792.class_1793()), class_2960.method_43902("thematic", "caution_sign"));
    public static final class_1747 TELESCOPE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.TELESCOPE, new class_1792.class_1793()), class_2960.method_43902("thematic", "telescope"));
    public static final class_1747 MODERN_PIANO = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MODERN_PIANO, new class_1792.class_1793()), class_2960.method_43902("thematic", "modern_piano"));
    public static final class_1747 GUITAR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GUITAR, new class_1792.class_1793()), class_2960.method_43902("thematic", "guitar"));
    /**
     * RED_GUITAR and BLACK_GUITAR follow the plain GUITAR as their own entries, calls four hundred
     * thirty-four to four hundred thirty-six. Colour here is a separate block, never a setting on
     * one guitar item.
     */
    public static final class_1747 RED_GUITAR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.RED_GUITAR, new class_1792.class_1793()), class_2960.method_43902("thematic", "red_guitar"));
    public static final class_1747 BLACK_GUITAR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BLACK_GUITAR, new class_1792.class_1793()), class_2960.method_43902("thematic", "black_guitar"));
    public static final class_1747 UTILITY_CART = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.UTILITY_CART, new class_1792.class_1793()), class_2960.method_43902("thematic", "utility_cart"));
    public static final class_1747 LIFE_PRESERVER = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LIFE_PRESERVER, new class_1792.class_1793()), class_2960.method_43902("thematic", "life_preserver"));
    /**
     * FIRE_EXTINGUISHER, call four hundred forty, ends the outdoor entries. The next group opens
     * with RED_EXIT_SIGN, built the same way. The exit signs, cafe sign and wet floor sign in that
     * group all use BlockItemGeneric, not the sign item classes.
     */
    public static final class_1747 FIRE_EXTINGUISHER = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.FIRE_EXTINGUISHER, new class_1792.class_1793()), class_2960.method_43902("thematic", "fire_extinguisher"));

    // Kitchen and bathroom
    public static final class_1747 RED_EXIT_SIGN = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.RED_EXIT_SIGN, new class_1792.class_1793()), class_2960.method_43902("thematic", "red_exit_sign"));
    /**
     * GREEN_EXIT_SIGN, call four hundred forty-two, pairs with RED_EXIT_SIGN on the line before.
     * The group that starts there runs thirty-seven entries, calls four hundred forty-one to four
     * hundred seventy-seven. Kitchen appliances, counters and bathroom fixtures all fall within
     * it.
     */
    public static final class_1747 GREEN_EXIT_SIGN = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GREEN_EXIT_SIGN, new class_1792.class_1793()), class_2960.method_43902("thematic", "green_exit_sign"));
    public static final class_1747 CAFE_SIGN = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CAFE_SIGN, new class_1792.class_1793()), class_2960.method_43902("thematic", "cafe_sign"));
    public static final class_1747 SERVING_TRAY = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.SERVING_TRAY, new class_1792.class_1793()), class_2960.method_43902("thematic", "serving_tray"));
    public static final class_1747 SODA_MACHINE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.SODA_MACHINE, new class_1792.class_1793()), class_2960.method_43902("thematic", "soda_machine"));
    public static final class_1747 CONDIMENT_BOTTLES = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CONDIMENT_BOTTLES, new class_1792.class_1793()), class_2960.method_43902("thematic", "condiment_bottles"));
    public static final class_1747 PLATE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PLATE, new class_1792.class_1793()), class_2960.method_43902("thematic", "plate"));
    public static final class_1747 PLATE_STACK = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PLATE_STACK, new class_1792.class_1793()), class_2960.method_43902("thematic", "plate_stack"));
    /**
     * The STACKABLE_ entries (mugs, tea cups, wine bottles, wine glasses) put "stackable" first,
     * calls four hundred forty-nine to four hundred fifty-two. WINE_GLASSES on the next line is a
     * separate entry without that word, at four hundred fifty-three.
     */
    public static final class_1747 STACKABLE_MUGS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.STACKABLE_MUGS, new class_1792.class_1793()), class_2960.method_43902("thematic", "stackable_mugs"));
    public static final class_1747 STACKABLE_TEA_CUPS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.STACKABLE_TEA_CUPS, new class_1792.class_1793()), class_2960.method_43902("thematic", "stackable_tea_cups"));
    public static final class_1747 STACKABLE_WINE_BOTTLES = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.STACKABLE_WINE_BOTTLES, new class_1792.class_1793()), class_2960.method_43902("thematic", "stackable_wine_bottles"));
    public static final class_1747 STACKABLE_WINE_GLASSES = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.STACKABLE_WINE_GLASSES, new class_1792.class_1793()), class_2960.method_43902("thematic", "stackable_wine_glasses"));
    public static final class_1747 WINE_GLASSES = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WINE_GLASSES, new class_1792.class_1793()), class_2960.method_43902("thematic", "wine_glasses"));
    public static final class_1747 KNIFE_BLOCK = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.KNIFE_BLOCK, new class_1792.class_1793()), class_2960.method_43902("thematic", "knife_block"));
    public static final class_1747 CUTTING_BOARD = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CUTTING_BOARD, new class_1792.class_1793()), class_2960.method_43902("thematic", "cutting_board"));
    public static final class_1747 FRIDGE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.FRIDGE, new class_1792.class_1793()), class_2960.method_43902("thematic", "fridge"));
    /**
     * FRIDGE_BLACK puts its colour after the base name, as "fridge_black". That is unlike
     * BLACK_PAPER_BOX or BLACK_GUITAR, which put it first. It is call four hundred fifty-seven,
     * and its path follows its own field's word order.
     */
    public static final class_1747 FRIDGE_BLACK = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.FRIDGE_BLACK, new class_1792.class_1793()), class_2960.method_43902("thematic", "fridge_black"));
    public static final class_1747 OVEN = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.OVEN, new class_1792.class_1793()), class_2960.method_43902("thematic", "oven"));
    /**
     * STAINLESS_STEEL_OVEN, call four hundred fifty-nine, is a separate entry from OVEN on the
     * line before. Each reads its own block. Changing one oven's item cannot affect the other,
     * because the two lines share no object.
     */
    public static final class_1747 STAINLESS_STEEL_OVEN = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.STAINLESS_STEEL_OVEN, new class_1792.class_1793()), class_2960.method_43902("thematic", "stainless_steel_oven"));
    public static final class_1747 MICROWAVE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MICROWAVE, new class_1792.class_1793()), class_2960.method_43902("thematic", "microwave"));
    public static final class_1747 TOASTER = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.TOASTER, new class_1792.class_1793()), class_2960.method_43902("thematic", "toaster"));
    public static final class_1747 COFFEE_MAKER = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.COFFEE_MAKER, new class_1792.class_1793()), class_2960.method_43902("thematic", "coffee_maker"));
    public static final class_1747 BLENDER = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BLENDER, new class_1792.class_1793()), class_2960.method_43902("thematic", "blender"));
    public static final class_1747 PIZZA_BOX = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PIZZA_BOX, new class_1792.class_1793()), class_2960.method_43902("thematic", "pizza_box"));
    public static final class_1747 COOKIE_JAR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.COOKIE_JAR, new class_1792.class_1793()), class_2960.method_43902("thematic", "cookie_jar"));
    public static final class_1747 SCOOBY_SNACKS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.SCOOBY_SNACKS, new class_1792.class_1793()), class_2960.method_43902("thematic", "scooby_snacks"));
    /**
     * COUNTER, COUNTER_SINK and COUNTER_CORNER, calls four hundred seventy-five to four hundred
     * seventy-seven, repeat the three shapes of the gray counter set registered earlier, under
     * names without a colour. The two sets share no blocks or fields.
     */
    public static final class_1747 COUNTER = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.COUNTER, new class_1792.class_1793()), class_2960.method_43902("thematic", "counter"));
    public static final class_1747 COUNTER_SINK = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.COUNTER_SINK, new class_1792.class_1793()), class_2960.method_43902("thematic", "counter_sink"));
    public static final class_1747 COUNTER_CORNER = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.COUNTER_CORNER, new class_1792.class_1793()), class_2960.method_43902("thematic", "counter_corner"));
    public static final class_1747 CABINET = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CABINET, new class_1792.class_1793()), class_2960.method_43902("thematic", "cabinet"));
    public static final class_1747 TOILET = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.TOILET, new class_1792.class_1793()), class_2960.method_43902("thematic", "toilet"));
    /**
     * TOILET_NO_TP sits beside TOILET and TOILET_PAPER as a third entry, calls four hundred
     * seventy-one to four hundred seventy-three. Its path "toilet_no_tp" keeps the abbreviation
     * exactly as the field spells it.
     */
    public static final class_1747 TOILET_NO_TP = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.TOILET_NO_TP, new class_1792.class_1793()), class_2960.method_43902("thematic", "toilet_no_tp"));
    public static final class_1747 TOILET_PAPER = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.TOILET_PAPER, new class_1792.class_1793()), class_2960.method_43902("thematic", "toilet_paper"));
    public static final class_1747 MIRROR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MIRROR, new class_1792.class_1793()), class_2960.method_43902("thematic", "mirror"));
    public static final class_1747 BATHROOM_SINK = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BATHROOM_SINK, new class_1792.class_1793()), class_2960.method_43902("thematic", "bathroom_sink"));
    public static final class_1747 SHOWER = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.SHOWER, new class_1792.class_1793()), class_2960.method_43902("thematic", "shower"));
    /**
     * WET_FLOOR_SIGN, call four hundred seventy-seven, ends this group. It is another sign built
     * with BlockItemGeneric and default settings. The props group that follows starts with
     * OAK_BROOM, built the same way.
     */
    public static final class_1747 WET_FLOOR_SIGN = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WET_FLOOR_SIGN, new class_1792.class_1793()), class_2960.method_43902("thematic", "wet_floor_sign"));

    // Props
    public static final class_1747 OAK_BROOM = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.OAK_BROOM, new class_1792.class_1793()), class_2960.method_43902("thematic", "oak_broom"));
    /**
     * BROOM is call four hundred seventy-nine, after OAK_BROOM at four hundred seventy-eight.
     * Neither is part of the per-wood furniture runs, and no other wood has a broom entry. Twenty
     * prop entries run from call four hundred seventy-eight to four hundred ninety-seven.
     */
    public static final class_1747 BROOM = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BROOM, new class_1792.class_1793()), class_2960.method_43902("thematic", "broom"));
    public static final class_1747 PUNCHING_BAG = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PUNCHING_BAG, new class_1792.class_1793()), class_2960.method_43902("thematic", "punching_bag"));
    public static final class_1747 SHOOTING_RANGE_TARGET = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.SHOOTING_RANGE_TARGET, new class_1792.class_1793()), class_2960.method_43902("thematic", "shooting_range_target"));
    public static final class_1747 HAY_STACK = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.HAY_STACK, new class_1792.class_1793()), class_2960.method_43902("thematic", "hay_stack"));
    public static final class_1747 SCARECROW = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.SCARECROW, new class_1792.class_1793()), class_2960.method_43902("thematic", "scarecrow"));
    public static final class_1747 GRAVESTONE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GRAVESTONE, new class_1792.class_1793()), class_2960.method_43902("thematic", "gravestone"));
    public static final class_1747 TARGARYEN_BANNER = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.TARGARYEN_BANNER, new class_1792.class_1793()), class_2960.method_43902("thematic", "targaryen_banner"));
    public static final class_1747 THIEVES_GUILD_BANNER = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.THIEVES_GUILD_BANNER, new class_1792.class_1793()), class_2960.method_43902("thematic", "thieves_guild_banner"));
    public static final class_1747 GAS_MASK = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GAS_MASK, new class_1792.class_1793()), class_2960.method_43902("thematic", "gas_mask"));
    public static final class_1747 CORPSE_PYRE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CORPSE_PYRE, new class_1792.class_1793()), class_2960.method_43902("thematic", "corpse_pyre"));
    /**
     * CORPSE_PYRE2 uses a digit suffix, and the path copies it with no separator: "corpse_pyre2".
     * It is call four hundred ninety. The digit is part of the name only, and nothing in this
     * class numbers entries.
     */
    public static final class_1747 CORPSE_PYRE2 = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CORPSE_PYRE2, new class_1792.class_1793()), class_2960.method_43902("thematic", "corpse_pyre2"));
    public static final class_1747 BLOOD_SPLATTER = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BLOOD_SPLATTER, new class_1792.class_1793()), class_2960.method_43902("thematic", "blood_splatter"));
    /**
     * ALIEN_BLOOD_SPLATTER follows BLOOD_SPLATTER as its own entry, at calls four hundred
     * ninety-two and four hundred ninety-one. FILTHY_STAIN after it is a third decal-like entry.
     * All three use default settings.
     */
    public static final class_1747 ALIEN_BLOOD_SPLATTER = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.ALIEN_BLOOD_SPLATTER, new class_1792.class_1793()), class_2960.method_43902("thematic", "alien_blood_splatter"));
    public static final class_1747 FILTHY_STAIN = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.FILTHY_STAIN, new class_1792.class_1793()), class_2960.method_43902("thematic", "filthy_stain"));
    public static final class_1747 BARBED_WIRE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BARBED_WIRE, new class_1792.class_1793()), class_2960.method_43902("thematic", "barbed_wire"));
    public static final class_1747 BOARDS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BOARDS, new class_1792.class_1793()), class_2960.method_43902("thematic", "boards"));
    public static final class_1747 LOCKED_CRATE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LOCKED_CRATE, new class_1792.class_1793()), class_2960.method_43902("thematic", "locked_crate"));
    public static final class_1747 CAR_WHEEL = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CAR_WHEEL, new class_1792.class_1793()), class_2960.method_43902("thematic", "car_wheel"));
    /**
     * TIRE_STACK, call four hundred ninety-seven, ends the props. CAR_WHEEL on the line before is
     * a separate block. Neither is tied to the other in this class.
     */
    public static final class_1747 TIRE_STACK = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.TIRE_STACK, new class_1792.class_1793()), class_2960.method_43902("thematic", "tire_stack"));

    // Flags and holidays
    public static final class_1747 AMERICAN_FLAG = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.AMERICAN_FLAG, new class_1792.class_1793()), class_2960.method_43902("thematic", "american_flag"));
    /**
     * PRIDE_FLAG and TRANS_PRIDE_FLAG follow AMERICAN_FLAG at the head of the flags and holidays
     * group, which runs thirty entries, calls four hundred ninety-eight to five hundred
     * twenty-seven. Flags use BlockItemGeneric, like banners in the props group.
     */
    public static final class_1747 PRIDE_FLAG = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PRIDE_FLAG, new class_1792.class_1793()), class_2960.method_43902("thematic", "pride_flag"));
    public static final class_1747 TRANS_PRIDE_FLAG = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.TRANS_PRIDE_FLAG, new class_1792.class_1793()), class_2960.method_43902("thematic", "trans_pride_flag"));
    public static final class_1747 WREATH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WREATH, new class_1792.class_1793()), class_2960.method_43902("thematic", "wreath"));
    public static final class_1747 CHRISTMAS_GARLAND = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CHRISTMAS_GARLAND, new class_1792.class_1793()), class_2960.method_43902("thematic", "christmas_garland"));
    public static final class_1747 MISTLETOE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MISTLETOE, new class_1792.class_1793()), class_2960.method_43902("thematic", "mistletoe"));
    public static final class_1747 CHRISTMAS_TREE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CHRISTMAS_TREE, new class_1792.class_1793()), class_2960.method_43902("thematic", "christmas_tree"));
    public static final class_1747 CHRISTMAS_STAR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CHRISTMAS_STAR, new class_1792.class_1793()), class_2960.method_43902("thematic", "christmas_star"));
    /**
     * The stockings come in the same sixteen colours and order as the couches and frosted slabs:
     * white, light gray, gray, black, brown, red, orange, yellow, lime, green, cyan, light blue,
     * blue, purple, magenta, pink. They are calls five hundred six to five hundred twenty-one.
     */
    public static final class_1747 WHITE_STOCKING = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WHITE_STOCKING, new class_1792.class_1793()), class_2960.method_43902("thematic", "white_stocking"));
    public static final class_1747 LIGHT_GRAY_STOCKING = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LIGHT_GRAY_STOCKING, new class_1792.class_1793()), class_2960.method_43902("thematic", "light_gray_stocking"));
    public static final class_1747 GRAY_STOCKING = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GRAY_STOCKING, new class_1792.class_1793()), class_2960.method_43902("thematic", "gray_stocking"));
    public static final class_1747 BLACK_STOCKING = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BLACK_STOCKING, new class_1792.class_1793()), class_2960.method_43902("thematic", "black_stocking"));
    public static final class_1747 BROWN_STOCKING = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BROWN_STOCKING, new class_1792.class_1793()), class_2960.method_43902("thematic", "brown_stocking"));
    public static final class_1747 RED_STOCKING = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.RED_STOCKING, new class_1792.class_1793()), class_2960.method_43902("thematic", "red_stocking"));
    public static final class_1747 ORANGE_STOCKING = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.ORANGE_STOCKING, new class_1792.class_1793()), class_2960.method_43902("thematic", "orange_stocking"));
    public static final class_1747 YELLOW_STOCKING = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.YELLOW_STOCKING, new class_1792.class_1793()), class_2960.method_43902("thematic", "yellow_stocking"));
    public static final class_1747 LIME_STOCKING = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LIME_STOCKING, new class_1792.class_1793()), class_2960.method_43902("thematic", "lime_stocking"));
    public static final class_1747 GREEN_STOCKING = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GREEN_STOCKING, new class_1792.class_1793()), class_2960.method_43902("thematic", "green_stocking"));
    public static final class_1747 CYAN_STOCKING = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CYAN_STOCKING, new class_1792.class_1793()), class_2960.method_43902("thematic", "cyan_stocking"));
    public static final class_1747 LIGHT_BLUE_STOCKING = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LIGHT_BLUE_STOCKING, new class_1792.class_1793()), class_2960.method_43902("thematic", "light_blue_stocking"));
    public static final class_1747 BLUE_STOCKING = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BLUE_STOCKING, new class_1792.class_1793()), class_2960.method_43902("thematic", "blue_stocking"));
    public static final class_1747 PURPLE_STOCKING = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PURPLE_STOCKING, new class_1792.class_1793()), class_2960.method_43902("thematic", "purple_stocking"));
    public static final class_1747 MAGENTA_STOCKING = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MAGENTA_STOCKING, new class_1792.class_1793()), class_2960.method_43902("thematic", "magenta_stocking"));
    public static final class_1747 PINK_STOCKING = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PINK_STOCKING, new class_1792.class_1793()), class_2960.method_43902("thematic", "pink_stocking"));
    /**
     * CHRISTMAS_LIGHTS, COLORFUL_CHRISTMAS_LIGHTS and WHITE_CHRISTMAS_LIGHTS are three entries,
     * calls five hundred twenty-two to five hundred twenty-four. The plain form comes first and
     * the two adjective forms follow, each with its own block.
     */
    public static final class_1747 CHRISTMAS_LIGHTS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CHRISTMAS_LIGHTS, new class_1792.class_1793()), class_2960.method_43902("thematic", "christmas_lights"));
    public static final class_1747 COLORFUL_CHRISTMAS_LIGHTS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.COLORFUL_CHRISTMAS_LIGHTS, new class_1792.class_1793()), class_2960.method_43902("thematic", "colorful_christmas_lights"));
    public static final class_1747 WHITE_CHRISTMAS_LIGHTS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WHITE_CHRISTMAS_LIGHTS, new class_1792.class_1793()), class_2960.method_43902("thematic", "white_christmas_lights"));
    public static final class_1747 STICKY_COBWEB = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.STICKY_COBWEB, new class_1792.class_1793()), class_2960.method_43902("thematic", "sticky_cobweb"));
    public static final class_1747 HALLOWEEN_LIGHTS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.HALLOWEEN_LIGHTS, new class_1792.class_1793()), class_2960.method_43902("thematic", "halloween_lights"));
    /**
     * ORANGE_HALLOWEEN_LIGHTS, call five hundred twenty-seven, closes the holiday group after
     * HALLOWEEN_LIGHTS. STICKY_COBWEB sits between the Christmas and Halloween lights, and its
     * position affects only the order of calls.
     */
    public static final class_1747 ORANGE_HALLOWEEN_LIGHTS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.ORANGE_HALLOWEEN_LIGHTS, new class_1792.class_1793()), class_2960.method_43902("thematic", "orange_halloween_lights"));

    // DC
    public static final class_1747 DC_LOGO = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DC_LOGO, new class_1792.class_1793()), class_2960.method_43902("thematic", "dc_logo"));
    /**
     * The billboards from GOTHAM_BILLBOARD through WAYNE_BILLBOARD are calls five hundred
     * twenty-nine to five hundred thirty-six. The group that starts with DC_LOGO has forty-seven
     * entries, calls five hundred twenty-eight to five hundred seventy-four, the largest run under
     * one section comment.
     */
    public static final class_1747 GOTHAM_BILLBOARD = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GOTHAM_BILLBOARD, new class_1792.class_1793()), class_2960.method_43902("thematic", "gotham_billboard"));
    public static final class_1747 METROPOLIS_BILLBOARD = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.METROPOLIS_BILLBOARD, new class_1792.class_1793()), class_2960.method_43902("thematic", "metropolis_billboard"));
    public static final class_1747 SMALLVILLE_BILLBOARD = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.SMALLVILLE_BILLBOARD, new class_1792.class_1793()), class_2960.method_43902("thematic", "smallville_billboard"));
    public static final class_1747 CENTRAL_BILLBOARD = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CENTRAL_BILLBOARD, new class_1792.class_1793()), class_2960.method_43902("thematic", "central_billboard"));
    public static final class_1747 COAST_BILLBOARD = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.COAST_BILLBOARD, new class_1792.class_1793()), class_2960.method_43902("thematic", "coast_billboard"));
    public static final class_1747 FERRIS_BILLBOARD = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.FERRIS_BILLBOARD, new class_1792.class_1793()), class_2960.method_43902("thematic", "ferris_billboard"));
    public static final class_1747 STAR_BILLBOARD = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.STAR_BILLBOARD, new class_1792.class_1793()), class_2960.method_43902("thematic", "star_billboard"));
    public static final class_1747 WAYNE_BILLBOARD = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WAYNE_BILLBOARD, new class_1792.class_1793()), class_2960.method_43902("thematic", "wayne_billboard"));
    public static final class_1747 SHAKESPEARE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.SHAKESPEARE, new class_1792.class_1793()), class_2960.method_43902("thematic", "shakespeare"));
    public static final class_1747 BATCOMPUTER = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BATCOMPUTER, new class_1792.class_1793()), class_2960.method_43902("thematic", "batcomputer"));
    public static final class_1747 BAT_SIGNAL = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BAT_SIGNAL, new class_1792.class_1793()), class_2960.method_43902("thematic", "bat_signal"));
    public static final class_1747 BAT_POLE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BAT_POLE, new class_1792.class_1793()), class_2960.method_43902("thematic", "bat_pole"));
    /**
     * WAYNE_FAN_RISING and WAYNE_FAN_LOWERING, calls five hundred forty-two and five hundred
     * forty-three, are two separate items with two separate blocks. No state links them here, so
     * any switch between rising and lowering would have to happen outside this class.
     */
    public static final class_1747 WAYNE_FAN_RISING = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WAYNE_FAN_RISING, new class_1792.class_1793()), class_2960.method_43902("thematic", "wayne_fan_rising"));
    public static final class_1747 WAYNE_FAN_LOWERING = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WAYNE_FAN_LOWERING, new class_1792.class_1793()), class_2960.method_43902("thematic", "wayne_fan_lowering"));
    public static final class_1747 COWL_DISPLAY = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.COWL_DISPLAY, new class_1792.class_1793()), class_2960.method_43902("thematic", "cowl_display"));
    public static final class_1747 RED_HOOD_HELMET = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.RED_HOOD_HELMET, new class_1792.class_1793()), class_2960.method_43902("thematic", "red_hood_helmet"));
    public static final class_1747 JARRO = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.JARRO, new class_1792.class_1793()), class_2960.method_43902("thematic", "jarro"));
    public static final class_1747 STARRO = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.STARRO, new class_1792.class_1793()), class_2960.method_43902("thematic", "starro"));
    public static final class_1747 KANDOR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.KANDOR, new class_1792.class_1793()), class_2960.method_43902("thematic", "kandor"));
    public static final class_1747 KRYPTONIAN_SCREEN = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.KRYPTONIAN_SCREEN, new class_1792.class_1793()), class_2960.method_43902("thematic", "kryptonian_screen"));
    public static final class_1747 PHANTOM_ZONE_PROJECTOR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PHANTOM_ZONE_PROJECTOR, new class_1792.class_1793()), class_2960.method_43902("thematic", "phantom_zone_projector"));
    public static final class_1747 DAILY_PLANET_PAPERS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DAILY_PLANET_PAPERS, new class_1792.class_1793()), class_2960.method_43902("thematic", "daily_planet_papers"));
    public static final class_1747 METROPOLIS_PHONE_BOOTH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.METROPOLIS_PHONE_BOOTH, new class_1792.class_1793()), class_2960.method_43902("thematic", "metropolis_phone_booth"));
    public static final class_1747 PHONE_BOOTH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.PHONE_BOOTH, new class_1792.class_1793()), class_2960.method_43902("thematic", "phone_booth"));
    /**
     * The phone booths come as a metropolis, a plain and a red entry, calls five hundred fifty-two
     * to five hundred fifty-four. The plain PHONE_BOOTH sits in the middle, so the call order does
     * not put the base form first here.
     */
    public static final class_1747 RED_PHONE_BOOTH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.RED_PHONE_BOOTH, new class_1792.class_1793()), class_2960.method_43902("thematic", "red_phone_booth"));
    public static final class_1747 COSMIC_TREADMILL = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.COSMIC_TREADMILL, new class_1792.class_1793()), class_2960.method_43902("thematic", "cosmic_treadmill"));
    public static final class_1747 THE_FLASH_EXPERIMENT = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.THE_FLASH_EXPERIMENT, new class_1792.class_1793()), class_2960.method_43902("thematic", "the_flash_experiment"));
    public static final class_1747 WILLPOWER_BATTERY = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WILLPOWER_BATTERY, new class_1792.class_1793()), class_2960.method_43902("thematic", "willpower_battery"));
    /**
     * FEAR_BATTERY pairs with WILLPOWER_BATTERY on the line before, calls five hundred fifty-eight
     * and five hundred fifty-seven. Both are ordinary block items, and nothing in this class ties
     * one to the other.
     */
    public static final class_1747 FEAR_BATTERY = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.FEAR_BATTERY, new class_1792.class_1793()), class_2960.method_43902("thematic", "fear_battery"));
    public static final class_1747 SHAZAM_THRONE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.SHAZAM_THRONE, new class_1792.class_1793()), class_2960.method_43902("thematic", "shazam_throne"));
    public static final class_1747 FATE_DISPLAY = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.FATE_DISPLAY, new class_1792.class_1793()), class_2960.method_43902("thematic", "fate_display"));
    /**
     * The four posters from ZATANNA_POSTER to DENT_POSTER are calls five hundred sixty-one to five
     * hundred sixty-five, with FLYING_GRAYSONS_POSTER and LEX_POSTER in between. Each is a
     * separate block item with default settings.
     */
    public static final class_1747 ZATANNA_POSTER = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.ZATANNA_POSTER, new class_1792.class_1793()), class_2960.method_43902("thematic", "zatanna_poster"));
    public static final class_1747 LUTHOR_POSTER = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LUTHOR_POSTER, new class_1792.class_1793()), class_2960.method_43902("thematic", "luthor_poster"));
    public static final class_1747 FLYING_GRAYSONS_POSTER = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.FLYING_GRAYSONS_POSTER, new class_1792.class_1793()), class_2960.method_43902("thematic", "flying_graysons_poster"));
    public static final class_1747 LEX_POSTER = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LEX_POSTER, new class_1792.class_1793()), class_2960.method_43902("thematic", "lex_poster"));
    public static final class_1747 DENT_POSTER = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DENT_POSTER, new class_1792.class_1793()), class_2960.method_43902("thematic", "dent_poster"));
    public static final class_1747 JOKER_GRAFFITI = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.JOKER_GRAFFITI, new class_1792.class_1793()), class_2960.method_43902("thematic", "joker_graffiti"));
    public static final class_1747 JOKER_CARDS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.JOKER_CARDS, new class_1792.class_1793()), class_2960.method_43902("thematic", "joker_cards"));
    public static final class_1747 RIDDLER_GRAFFITI = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.RIDDLER_GRAFFITI, new class_1792.class_1793()), class_2960.method_43902("thematic", "riddler_graffiti"));
    public static final class_1747 RIDDLER_TROPHY = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.RIDDLER_TROPHY, new class_1792.class_1793()), class_2960.method_43902("thematic", "riddler_trophy"));
    public static final class_1747 COURT_MASK = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.COURT_MASK, new class_1792.class_1793()), class_2960.method_43902("thematic", "court_mask"));
    /**
     * JL_PAINTING and JSA_PAINTING keep their short initial words as written, and their paths are
     * "jl_painting" and "jsa_painting". The paintings run to BATFAMILY_PAINTING at call five
     * hundred seventy-four, which ends this group.
     */
    public static final class_1747 JL_PAINTING = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.JL_PAINTING, new class_1792.class_1793()), class_2960.method_43902("thematic", "jl_painting"));
    public static final class_1747 JSA_PAINTING = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.JSA_PAINTING, new class_1792.class_1793()), class_2960.method_43902("thematic", "jsa_painting"));
    public static final class_1747 TITANS_PAINTING = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.TITANS_PAINTING, new class_1792.class_1793()), class_2960.method_43902("thematic", "titans_painting"));
    public static final class_1747 ARROWFAMILY_PAINTING = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.ARROWFAMILY_PAINTING, new class_1792.class_1793()), class_2960.method_43902("thematic", "arrowfamily_painting"));
    public static final class_1747 BATFAMILY_PAINTING = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BATFAMILY_PAINTING, new class_1792.class_1793()), class_2960.method_43902("thematic", "batfamily_painting"));

    // Marvel
    public static final class_1747 TIMELY_COMICS_LOGO = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.TIMELY_COMICS_LOGO, new class_1792.class_1793()), class_2960.method_43902("thematic", "timely_comics_logo"));
    /**
     * MARVEL_LOGO is call five hundred seventy-six, after TIMELY_COMICS_LOGO at the head of
     * sixteen entries, calls five hundred seventy-five to five hundred ninety. Every one uses
     * BlockItemGeneric except MJOLNIRBLOCK.
     */
    public static final class_1747 MARVEL_LOGO = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MARVEL_LOGO, new class_1792.class_1793()), class_2960.method_43902("thematic", "marvel_logo"));
    public static final class_1747 CAPTAIN_AMERICA_POSTER = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.CAPTAIN_AMERICA_POSTER, new class_1792.class_1793()), class_2960.method_43902("thematic", "captain_america_poster"));
    public static final class_1747 IRON_MAN_POSTER = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.IRON_MAN_POSTER, new class_1792.class_1793()), class_2960.method_43902("thematic", "iron_man_poster"));
    public static final class_1747 TONY_STARK_HEART = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.TONY_STARK_HEART, new class_1792.class_1793()), class_2960.method_43902("thematic", "tony_stark_heart"));
    public static final class_1747 IRON_MAN_HELMET = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.IRON_MAN_HELMET, new class_1792.class_1793()), class_2960.method_43902("thematic", "iron_man_helmet"));
    /**
     * The only entry in this group, and the first in the class, to use BlockItemMjolnirBlock. It
     * is still passed the block and default settings in the same order as BlockItemGeneric. It is
     * call five hundred eighty-one, and the field keeps the class_1747 type like every other.
     */
    public static final class_1747 MJOLNIRBLOCK = ItemRegistry.registerItem(new BlockItemMjolnirBlock(BlockRegistry.MJOLNIRBLOCK, new class_1792.class_1793()), class_2960.method_43902("thematic", "mjolnirblock"));
    public static final class_1747 SURTUR_CROWN = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.SURTUR_CROWN, new class_1792.class_1793()), class_2960.method_43902("thematic", "surtur_crown"));
    public static final class_1747 FISK_POSTER = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.FISK_POSTER, new class_1792.class_1793()), class_2960.method_43902("thematic", "fisk_poster"));
    public static final class_1747 DAILY_BUGLE_PAPERS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DAILY_BUGLE_PAPERS, new class_1792.class_1793()), class_2960.method_43902("thematic", "daily_bugle_papers"));
    public static final class_1747 GOLD_UNICORN = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GOLD_UNICORN, new class_1792.class_1793()), class_2960.method_43902("thematic", "gold_unicorn"));
    public static final class_1747 HEADPOOL = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.HEADPOOL, new class_1792.class_1793()), class_2960.method_43902("thematic", "headpool"));
    public static final class_1747 WAKANDAN_THRONE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WAKANDAN_THRONE, new class_1792.class_1793()), class_2960.method_43902("thematic", "wakandan_throne"));
    public static final class_1747 AVENGERS_PAINTING = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.AVENGERS_PAINTING, new class_1792.class_1793()), class_2960.method_43902("thematic", "avengers_painting"));
    /**
     * FANTASTIC4_PAINTING keeps its digit inside the name, and the path "fantastic4_painting" puts
     * no underscore before the 4. X_MEN_PAINTING on the next line puts an underscore after the X.
     * Each path copies its field exactly.
     */
    public static final class_1747 FANTASTIC4_PAINTING = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.FANTASTIC4_PAINTING, new class_1792.class_1793()), class_2960.method_43902("thematic", "fantastic4_painting"));
    public static final class_1747 X_MEN_PAINTING = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.X_MEN_PAINTING, new class_1792.class_1793()), class_2960.method_43902("thematic", "x_men_painting"));

    // Other franchises
    public static final class_1747 DARK_HORSE_LOGO = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DARK_HORSE_LOGO, new class_1792.class_1793()), class_2960.method_43902("thematic", "dark_horse_logo"));
    /**
     * IMAGE_COMICS_LOGO is call five hundred ninety-two in the twenty entries that start with
     * DARK_HORSE_LOGO, calls five hundred ninety-one to six hundred ten. These entries are mixed
     * under one section comment, but their item construction is identical.
     */
    public static final class_1747 IMAGE_COMICS_LOGO = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.IMAGE_COMICS_LOGO, new class_1792.class_1793()), class_2960.method_43902("thematic", "image_comics_logo"));
    public static final class_1747 WILDSTORM_COMICS_LOGO = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WILDSTORM_COMICS_LOGO, new class_1792.class_1793()), class_2960.method_43902("thematic", "wildstorm_comics_logo"));
    public static final class_1747 VAULT_TEC_LOGO = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.VAULT_TEC_LOGO, new class_1792.class_1793()), class_2960.method_43902("thematic", "vault_tec_logo"));
    public static final class_1747 NUKA_COLA_BILLBOARD = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.NUKA_COLA_BILLBOARD, new class_1792.class_1793()), class_2960.method_43902("thematic", "nuka_cola_billboard"));
    /**
     * AGED_NUKA_COLA_BILLBOARD is the aged form of NUKA_COLA_BILLBOARD on the line before. They
     * are calls five hundred ninety-four and five hundred ninety-four plus one, each with its own
     * block field. The path keeps "aged_" as its first word.
     */
    public static final class_1747 AGED_NUKA_COLA_BILLBOARD = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.AGED_NUKA_COLA_BILLBOARD, new class_1792.class_1793()), class_2960.method_43902("thematic", "aged_nuka_cola_billboard"));
    public static final class_1747 SHADY_SANDS_BILLBOARD = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.SHADY_SANDS_BILLBOARD, new class_1792.class_1793()), class_2960.method_43902("thematic", "shady_sands_billboard"));
    public static final class_1747 SUGAR_BOMBS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.SUGAR_BOMBS, new class_1792.class_1793()), class_2960.method_43902("thematic", "sugar_bombs"));
    public static final class_1747 VAULTBOY = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.VAULTBOY, new class_1792.class_1793()), class_2960.method_43902("thematic", "vaultboy"));
    public static final class_1747 MIMIR = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MIMIR, new class_1792.class_1793()), class_2960.method_43902("thematic", "mimir"));
    public static final class_1747 RACCOON_CITY_BILLBOARD = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.RACCOON_CITY_BILLBOARD, new class_1792.class_1793()), class_2960.method_43902("thematic", "raccoon_city_billboard"));
    public static final class_1747 STRANGE_MAN_PAINTING = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.STRANGE_MAN_PAINTING, new class_1792.class_1793()), class_2960.method_43902("thematic", "strange_man_painting"));
    public static final class_1747 SPIRAL_CARPET = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.SPIRAL_CARPET, new class_1792.class_1793()), class_2960.method_43902("thematic", "spiral_carpet"));
    public static final class_1747 JASON_MASK = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.JASON_MASK, new class_1792.class_1793()), class_2960.method_43902("thematic", "jason_mask"));
    public static final class_1747 LAMENT_CONFIGURATION = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.LAMENT_CONFIGURATION, new class_1792.class_1793()), class_2960.method_43902("thematic", "lament_configuration"));
    public static final class_1747 STRANGE_IDOL = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.STRANGE_IDOL, new class_1792.class_1793()), class_2960.method_43902("thematic", "strange_idol"));
    public static final class_1747 FRANKENSTEIN_EXPERIMENT = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.FRANKENSTEIN_EXPERIMENT, new class_1792.class_1793()), class_2960.method_43902("thematic", "frankenstein_experiment"));
    public static final class_1747 DERRY_BILLBOARD = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DERRY_BILLBOARD, new class_1792.class_1793()), class_2960.method_43902("thematic", "derry_billboard"));
    public static final class_1747 GHOSTBUSTERS = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GHOSTBUSTERS, new class_1792.class_1793()), class_2960.method_43902("thematic", "ghostbusters"));
    /**
     * STAR_WARS_LOGO, call six hundred ten, closes the other-franchise group. The section that
     * follows opens with WALL_LIGHT and runs twelve entries, calls six hundred eleven to six
     * hundred twenty-two.
     */
    public static final class_1747 STAR_WARS_LOGO = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.STAR_WARS_LOGO, new class_1792.class_1793()), class_2960.method_43902("thematic", "star_wars_logo"));

    // Star Wars
    public static final class_1747 WALL_LIGHT = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WALL_LIGHT, new class_1792.class_1793()), class_2960.method_43902("thematic", "wall_light"));
    /**
     * The wall lights come in five forms: plain, dark, imperial, dark quartz and red, calls six
     * hundred eleven to six hundred fifteen. DARK_QUARTZ_WALL_LIGHT has the longest path among
     * them, and every path keeps every word.
     */
    public static final class_1747 DARK_WALL_LIGHT = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DARK_WALL_LIGHT, new class_1792.class_1793()), class_2960.method_43902("thematic", "dark_wall_light"));
    public static final class_1747 IMPERIAL_WALL_LIGHT = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.IMPERIAL_WALL_LIGHT, new class_1792.class_1793()), class_2960.method_43902("thematic", "imperial_wall_light"));
    public static final class_1747 DARK_QUARTZ_WALL_LIGHT = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.DARK_QUARTZ_WALL_LIGHT, new class_1792.class_1793()), class_2960.method_43902("thematic", "dark_quartz_wall_light"));
    public static final class_1747 RED_WALL_LIGHT = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.RED_WALL_LIGHT, new class_1792.class_1793()), class_2960.method_43902("thematic", "red_wall_light"));
    public static final class_1747 IMPERIAL_FLOODLIGHT = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.IMPERIAL_FLOODLIGHT, new class_1792.class_1793()), class_2960.method_43902("thematic", "imperial_floodlight"));
    public static final class_1747 HOLOGRAM = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.HOLOGRAM, new class_1792.class_1793()), class_2960.method_43902("thematic", "hologram"));
    /**
     * WALL_HOLOGRAM follows HOLOGRAM as a separate entry with its own block. It is call six
     * hundred eighteen. As with the hanging lights, the wall form is a second line rather than a
     * setting on the first item.
     */
    public static final class_1747 WALL_HOLOGRAM = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WALL_HOLOGRAM, new class_1792.class_1793()), class_2960.method_43902("thematic", "wall_hologram"));
    public static final class_1747 YAVIN_SCREEN = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.YAVIN_SCREEN, new class_1792.class_1793()), class_2960.method_43902("thematic", "yavin_screen"));
    /**
     * YAVIN_SCREEN2 uses a digit suffix with no separator, as CORPSE_PYRE2 does, and its path is
     * "yavin_screen2". It is call six hundred twenty. YAVIN_SCREEN on the line before is its
     * unsuffixed sibling.
     */
    public static final class_1747 YAVIN_SCREEN2 = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.YAVIN_SCREEN2, new class_1792.class_1793()), class_2960.method_43902("thematic", "yavin_screen2"));
    public static final class_1747 JEDI_HOLOCRON = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.JEDI_HOLOCRON, new class_1792.class_1793()), class_2960.method_43902("thematic", "jedi_holocron"));
    /**
     * SITH_HOLOCRON, call six hundred twenty-two, ends the section. JEDI_HOLOCRON on the line
     * before is built the same way, so the two holocrons differ here only by block and path.
     */
    public static final class_1747 SITH_HOLOCRON = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.SITH_HOLOCRON, new class_1792.class_1793()), class_2960.method_43902("thematic", "sith_holocron"));

    // Hero statues
    public static final class_1747 SUPERMAN_STATUE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.SUPERMAN_STATUE, new class_1792.class_1793()), class_2960.method_43902("thematic", "superman_statue"));
    /**
     * BATMAN_STATUE is call six hundred twenty-four in the ten hero statues, calls six hundred
     * twenty-three to six hundred thirty-two. They use BlockItemGeneric like the generic statues
     * higher up, and all share the "_statue" path suffix.
     */
    public static final class_1747 BATMAN_STATUE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BATMAN_STATUE, new class_1792.class_1793()), class_2960.method_43902("thematic", "batman_statue"));
    public static final class_1747 WONDER_WOMAN_STATUE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.WONDER_WOMAN_STATUE, new class_1792.class_1793()), class_2960.method_43902("thematic", "wonder_woman_statue"));
    public static final class_1747 FLASH_STATUE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.FLASH_STATUE, new class_1792.class_1793()), class_2960.method_43902("thematic", "flash_statue"));
    public static final class_1747 GREEN_LANTERN_STATUE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GREEN_LANTERN_STATUE, new class_1792.class_1793()), class_2960.method_43902("thematic", "green_lantern_statue"));
    public static final class_1747 AQUAMAN_STATUE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.AQUAMAN_STATUE, new class_1792.class_1793()), class_2960.method_43902("thematic", "aquaman_statue"));
    public static final class_1747 HAWKGIRL_STATUE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.HAWKGIRL_STATUE, new class_1792.class_1793()), class_2960.method_43902("thematic", "hawkgirl_statue"));
    public static final class_1747 MARTIAN_MANHUNTER_STATUE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.MARTIAN_MANHUNTER_STATUE, new class_1792.class_1793()), class_2960.method_43902("thematic", "martian_manhunter_statue"));
    public static final class_1747 GREEN_ARROW_STATUE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GREEN_ARROW_STATUE, new class_1792.class_1793()), class_2960.method_43902("thematic", "green_arrow_statue"));
    /**
     * BLACK_CANARY_STATUE, call six hundred thirty-two, is the last hero statue. Eleven
     * workstation entries follow, and five of them are the remaining entries in the class that use
     * a dedicated BlockItem subclass instead of BlockItemGeneric.
     */
    public static final class_1747 BLACK_CANARY_STATUE = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.BLACK_CANARY_STATUE, new class_1792.class_1793()), class_2960.method_43902("thematic", "black_canary_statue"));

    // Workstations
    public static final class_1747 GADGET_BENCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.GADGET_BENCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "gadget_bench"));
    /**
     * ARROW_BENCH is call six hundred thirty-four, after GADGET_BENCH at six hundred thirty-three.
     * Both use BlockItemGeneric, as AMMO_BENCH does on the next line. The benches just below
     * switch to their own item classes.
     */
    public static final class_1747 ARROW_BENCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.ARROW_BENCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "arrow_bench"));
    public static final class_1747 AMMO_BENCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.AMMO_BENCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "ammo_bench"));
    /**
     * Uses BlockItemStarkWorkbench in place of BlockItemGeneric. Its two arguments, the block and
     * default settings, keep the same order. It is call six hundred thirty-six. Because the field
     * type is class_1747, callers see this item only through that type.
     */
    public static final class_1747 STARK_WORKBENCH = ItemRegistry.registerItem(new BlockItemStarkWorkbench(BlockRegistry.STARK_WORKBENCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "stark_workbench"));
    /**
     * ARCANE_WORKBENCH uses BlockItemArcaneWorkbench, the second dedicated workbench class in a
     * row, at call six hundred thirty-seven. Like the others, it gets a new settings object with
     * nothing chained onto it.
     */
    public static final class_1747 ARCANE_WORKBENCH = ItemRegistry.registerItem(new BlockItemArcaneWorkbench(BlockRegistry.ARCANE_WORKBENCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "arcane_workbench"));
    /**
     * ALLOY_SMELTER, call six hundred thirty-eight, goes back to BlockItemGeneric even though it
     * sits among the dedicated workstation items. Which item class a block gets depends only on
     * the constructor written on its line.
     */
    public static final class_1747 ALLOY_SMELTER = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.ALLOY_SMELTER, new class_1792.class_1793()), class_2960.method_43902("thematic", "alloy_smelter"));
    /**
     * PLATE_PRESS uses BlockItemPlatePress, and the next line's CENTRIFUGE uses
     * BlockItemCentrifuge, calls six hundred thirty-nine and six hundred forty. Both take the
     * block first and default settings second, matching the BlockItemGeneric argument order.
     */
    public static final class_1747 PLATE_PRESS = ItemRegistry.registerItem(new BlockItemPlatePress(BlockRegistry.PLATE_PRESS, new class_1792.class_1793()), class_2960.method_43902("thematic", "plate_press"));
    public static final class_1747 CENTRIFUGE = ItemRegistry.registerItem(new BlockItemCentrifuge(BlockRegistry.CENTRIFUGE, new class_1792.class_1793()), class_2960.method_43902("thematic", "centrifuge"));
    /**
     * SUIT_BENCH and POWER_DAMPENER, calls six hundred forty-one and six hundred forty-two, use
     * BlockItemGeneric. Between them and the dedicated classes above, the workstation group mixes
     * both kinds of item construction.
     */
    public static final class_1747 SUIT_BENCH = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.SUIT_BENCH, new class_1792.class_1793()), class_2960.method_43902("thematic", "suit_bench"));
    public static final class_1747 POWER_DAMPENER = ItemRegistry.registerItem(new BlockItemGeneric(BlockRegistry.POWER_DAMPENER, new class_1792.class_1793()), class_2960.method_43902("thematic", "power_dampener"));
    /**
     * WAVE_SPAWNER is the last field and the last registerItem call, number six hundred
     * forty-three. It uses BlockItemWaveSpawner. Once this initializer returns without throwing,
     * class initialization is complete and every field above holds its final value.
     */
    public static final class_1747 WAVE_SPAWNER = ItemRegistry.registerItem(new BlockItemWaveSpawner(BlockRegistry.WAVE_SPAWNER, new class_1792.class_1793()), class_2960.method_43902("thematic", "wave_spawner"));

    private static class_1747 registerBlockItem(String name, class_1747 blockItem) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_43902("thematic", name), blockItem);
    }

    /**
     * Has an empty body. Calling it still makes the JVM initialize ThematicBlockItems if that has
     * not happened yet. So the first call runs every registerItem above in declaration order
     * before it returns, and that first call throws if any of them fails. Later calls do nothing,
     * because a class is initialized at most once per class loader.
     */
    public static void init() {

    }

}
