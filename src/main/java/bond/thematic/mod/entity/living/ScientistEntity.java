/*
 * Defines a tradeable human mob that wanders, walks toward nearby cosmic treadmill blocks and
 * sells a random selection of items to one player at a time. A server-side right-click records the
 * player as customer and opens a merchant screen. The offer list is built lazily by method_8264 on
 * first use, drawing five distinct factories from a fixed pool of fifteen. The TYPE tracker value
 * picks the display name. TYPE, the offers and the eight-slot inventory are written to NBT and
 * read back, and resetCustomer clears the customer on death.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.block.BlockRegistry;
import bond.thematic.api.registries.entity.AbstractBaseHumanEntity;
import bond.thematic.mod.block.item.ThematicBlockItems;
import bond.thematic.mod.entity.ThematicEntities;
import bond.thematic.mod.item.SuitIngredients;

import com.google.common.collect.Sets;

import java.util.List;
import java.util.OptionalInt;
import java.util.Set;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1277;
import net.minecraft.class_1282;
import net.minecraft.class_1314;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1367;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1655;
import net.minecraft.class_1657;
import net.minecraft.class_1728;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_1915;
import net.minecraft.class_1916;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3468;
import net.minecraft.class_3853;
import net.minecraft.class_4538;
import net.minecraft.class_5630;
import net.minecraft.class_6067;
import net.minecraft.class_747;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.constant.DefaultAnimations;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ScientistEntity extends AbstractBaseHumanEntity implements class_6067, class_1655, class_1915, GeoEntity {

    /**
     * Synced integer that selects the variant: 0 gives the default name and 1 gives "Silas Stone",
     * as read by method_5476.
     */
    public static final class_2940<Integer> TYPE = class_2945.method_12791(ScientistEntity.class, class_2943.field_13327);

    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("brute.walk");
    /**
     * Eight slots, which method_32318 also exposes as mapped indexes 300 to 307.
     */
    private static final int INVENTORY_SIZE = 8;
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private final class_1277 inventory = new class_1277(INVENTORY_SIZE);
    /**
     * Player currently trading; while it is non-null, hasCustomer makes method_5992 hand clicks to
     * the superclass instead of opening another trade.
     */
    @Nullable
    private class_1657 customer;
    /**
     * Null until first requested or loaded, so offers restored in method_5749 are kept instead of
     * being rolled again by method_8264.
     */
    @Nullable
    private class_1916 offers;

    public ScientistEntity(class_1937 world) {
        super(ThematicEntities.SCIENTIST_ENTITY_ENTITY_TYPE, world);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        // The entry has to be started here before method_5749 can set it or method_5476 can read
        // it.
        field_6011.method_12784(TYPE, 0); // 0 = Default, 1 = Silas Stone
    }

    @Override
    protected void method_5959() {
        super.method_5959();
        // Lower numbers run first: swimming at 0 outranks the treadmill walk at 2, which outranks
        // wandering, looking at players within 8 blocks and idle looking around.
        field_6201.method_6277(0, new class_1347(this));
        field_6201.method_6277(2, new GoToTreadmillGoal(this, 1.0D, 16));
        field_6201.method_6277(6, new class_1394(this, 0.8D));
        field_6201.method_6277(7, new class_1361(this, class_1657.class, 8.0F));
        field_6201.method_6277(8, new class_1376(this));

    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A 0-tick transition switches straight between the looped walk animation while moving and
        // the idle animation otherwise.
        controllers.add(new AnimationController<>(this, "movement", 0, (state) -> {
            if (state.isMoving()) return state.setAndContinue(WALK);
            return state.setAndContinue(DefaultAnimations.IDLE);
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        // Only a living adult with no current customer trades; anything else falls through to the
        // superclass, and the statistic is counted only for main-hand clicks.
        if (this.method_5805() && !this.hasCustomer() && !this.method_6109()) {
            if (hand == class_1268.field_5808) {
                player.method_7281(class_3468.field_15384);
            }

            // The client returns success without setting a customer or opening a screen; that work
            // is done on the server only.
            if (this.method_37908().field_9236) {
                return class_1269.method_29236(this.method_37908().field_9236);
            }
            // The customer is set before the screen opens, so hasCustomer turns away other players
            // from this point on.
            this.method_8259(player);
            this.method_17449(player, this.method_5476(), 1);
            return class_1269.method_29236(this.method_37908().field_9236);
        } else {
            return super.method_5992(player, hand);
        }
    }

    @Nullable
    public class_1657 method_8257() {
        return this.customer;
    }

    public void method_8259(@Nullable class_1657 customer) {
        this.customer = customer;
    }

    public boolean hasCustomer() {
        return this.customer != null;
    }

    /**
     * The field is assigned before fillRecipes runs, so when fillRecipes calls back into this
     * method it gets the same empty list instead of recursing.
     */
    public class_1916 method_8264() {
        if (this.offers == null) {
            this.offers = new class_1916();
            this.fillRecipes();
        }

        return this.offers;
    }

    public void method_8261(class_1916 offers) {
        this.offers = offers;
    }

    public void method_8262(class_1914 offer) {
        // Only records a use on the offer; no experience or other effect is added here.
        offer.method_8244();

    }

    public void method_8258(class_1799 stack) {
        // Plays the method_18010 sound on the server for each non-empty stack; empty stacks and
        // the client stay silent.
        if (!this.method_37908().field_9236 && !stack.method_7960()) {
            this.method_5783(this.method_18010(), this.method_6107(), this.method_6017());
        }
    }

    public void method_17449(class_1657 player, class_2561 test, int levelProgress) {
        // The screen factory builds a merchant handler bound to this entity; the sync id is absent
        // when no screen opened, and then no offers are sent.
        OptionalInt optionalInt = player.method_17355(new class_747((syncId, playerInventory, playerx) -> new class_1728(syncId, playerInventory, this), test));
        if (optionalInt.isPresent()) {
            class_1916 tradeOfferList = this.method_8264();
            // With an empty offer list the screen may still be open, but no offers are sent to it.
            if (!tradeOfferList.isEmpty()) {
                // Sends the offers with experience from method_19269, which is 0, the unleveled
                // flag from method_19270 and no refresh from method_20708.
                player.method_17354(optionalInt.getAsInt(), tradeOfferList, levelProgress, this.method_19269(), this.method_19270(), this.method_20708());
            }
        }
    }

    @Override
    public class_2561 method_5476() {
        // Any TYPE other than 1, including unexpected values, falls back to the default name.
        if (this.method_5841().method_12789(TYPE) == 1) {
            return class_2561.method_43470("Silas Stone");
        } else {
            return class_2561.method_43470("S.T.A.R. Labs Scientist");
        }
    }

    public class_1277 method_35199() {
        return this.inventory;
    }

    @Override
    public class_5630 method_32318(int mappedIndex) {
        // Maps indexes 300 to 307 onto inventory slots 0 to 7; for example 302 gives slot 2, while
        // 299 or 308 go to the superclass.
        int i = mappedIndex - 300;
        if (i >= 0 && i < this.inventory.method_5439()) {
            return class_5630.method_32328(this.inventory, i);
        } else {
            return super.method_32318(mappedIndex);
        }
    }

    public void method_46400(class_2487 nbt) {
        // Type 10 limits the list to compound entries, which matches the format method_46399
        // writes under the same key.
        this.inventory.method_7659(nbt.method_10554("Inventory", 10));
    }

    public void method_46399(class_2487 nbt) {
        nbt.method_10566("Inventory", this.inventory.method_7660());
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Stored as a plain int so method_5749 can restore the variant.
        nbt.method_10569("Type", this.method_5841().method_12789(TYPE));
        // Calling method_8264 here rolls offers for a scientist that has never been traded with,
        // so its selection is fixed from its first save onward.
        class_1916 tradeOfferList = this.method_8264();
        // An empty list is not written, so after loading, offers stay null and are rolled again
        // when first requested.
        if (!tradeOfferList.isEmpty()) {
            nbt.method_10566("Offers", tradeOfferList.method_8268());
        }

        this.method_46399(nbt);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // A missing Type key reads as 0, which gives the default variant.
        this.method_5841().method_12778(TYPE, nbt.method_10550("Type"));
        // Offers are replaced only when a compound is stored; otherwise the field keeps its
        // current value, which is null on a freshly created entity.
        if (nbt.method_10573("Offers", 10)) {
            this.offers = new class_1916(nbt.method_10562("Offers"));
        }

        this.method_46400(nbt);
    }

    protected void fillRecipes() {
        class_1916 tradeOfferList = this.method_8264();
        // Each factory builds one offer from an input stack, an output stack, max uses, merchant
        // experience and price multiplier; a random bonus changes the output count, so 2 +
        // nextInt(2) sells 2 or 3 solutions.
        class_3853.class_1652[] factories = new class_3853.class_1652[]{

                (entity, random) -> new class_1914(new class_1799(SuitIngredients.LIGHTNING_SHARD, 1), new class_1799(BlockRegistry.FLASH_STATUE, 1), 1, 40,0.25F),

                (entity, random) -> new class_1914(new class_1799(class_2246.field_10481, 1), new class_1799(SuitIngredients.ELECTROLYTIC_SOLUTION, 2 + random.method_43048(2)), 3, 20,0.15F),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_22020, 3), new class_1799(SuitIngredients.ELECTROLYTIC_SOLUTION, 3 + random.method_43048(2)), 3, 20,0.15F),
                (entity, random) -> new class_1914(new class_1799(SuitIngredients.KRYPTONITE, 1), new class_1799(SuitIngredients.ELECTROLYTIC_SOLUTION, 3 + random.method_43048(2)), 3, 20,0.15F),
                (entity, random) -> new class_1914(new class_1799(SuitIngredients.COSMIC_DEBRIS, 1), new class_1799(SuitIngredients.ELECTROLYTIC_SOLUTION, 3 + random.method_43048(2)), 3, 20,0.15F),
                (entity, random) -> new class_1914(new class_1799(SuitIngredients.ALIEN_TECH, 1), new class_1799(SuitIngredients.ELECTROLYTIC_SOLUTION, 3 + random.method_43048(2)), 3, 20,0.15F),


                (entity, random) -> new class_1914(new class_1799(SuitIngredients.VIBRANIUM, 1), new class_1799(SuitIngredients.GAMMA_SAMPLE, 1 + random.method_43048(2)), 8, 20,0.15F),
                (entity, random) -> new class_1914(new class_1799(SuitIngredients.RAW_THUNDER_INFUSED_ROCK, 1), new class_1799(SuitIngredients.GAMMA_SAMPLE, 1), 3, 20,0.15F),
                (entity, random) -> new class_1914(new class_1799(SuitIngredients.WHITE_DWARF_STAR_ALLOY_INGOT, 1), new class_1799(SuitIngredients.GAMMA_SAMPLE, 1 + random.method_43048(1)), 5, 30,0.15F),

                (entity, random) -> new class_1914(new class_1799(class_1802.field_8733, 2), new class_1799(ThematicBlockItems.RETRO_COMPUTER, 1), 3, 20,0.5F),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8733, 3), new class_1799(ThematicBlockItems.MICROSCOPE, 1), 3, 20,0.5F),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8733, 4), new class_1799(ThematicBlockItems.VAULTBOY, 1), 3, 20,0.5F),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8733, 3), new class_1799(ThematicBlockItems.SCALE, 1), 3, 20,0.5F),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8733, 7), new class_1799(ThematicBlockItems.FLASK_SET, 1), 3, 20,1.25F),
                (entity, random) -> new class_1914(new class_1799(class_1802.field_8733, 2), new class_1799(ThematicBlockItems.HEART_RATE_MONITOR, 1), 3, 20,0.5F),
        };

        // Five of the fifteen factories are used, so each scientist offers its own random five
        // trades.
        this.fillRecipesFromPool(tradeOfferList, factories, 5);
    }

    /**
     * Collects distinct pool indexes, or every index when the pool is no larger than count; for a
     * pool of 15 and count 5 it keeps drawing until five different indexes are held, and a repeat
     * draw only costs another draw.
     */
    protected void fillRecipesFromPool(class_1916 recipeList, class_3853.class_1652[] pool, int count) {
        Set<Integer> set = Sets.newHashSet();
        // The strict comparison means the pool always has more distinct indexes than count, so the
        // loop below can finish.
        if (pool.length > count) {
            while (set.size() < count) {
                set.add(this.field_5974.method_43048(pool.length));
            }
        } else {
            for (int i = 0; i < pool.length; i++) {
                set.add(i);
            }
        }

        // Offers are added in HashSet iteration order, not draw order, and a factory that returns
        // null just leaves one fewer offer.
        for (Integer integer : set) {
            class_3853.class_1652 factory = pool[integer];
            class_1914 tradeOffer = factory.method_7246(this, this.field_5974);
            if (tradeOffer != null) {
                recipeList.add(tradeOffer);
            }
        }

    }

    protected void resetCustomer() {
        this.method_8259(null);
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        super.method_6078(damageSource);
        // Clearing the customer after death stops hasCustomer from reporting a trade for a dead
        // scientist.
        this.resetCustomer();
    }

    public int method_19269() {
        // Fixed at 0; this is the experience method_17449 passes to the trade screen.
        return 0;
    }

    /**
     * Experience passed in is discarded, which keeps the fixed value above.
     */
    public void method_19271(int experience) {
    }

    /**
     * False marks the merchant as unleveled when offers are sent.
     */
    public boolean method_19270() {
        return false;
    }

    public class_3414 method_18010() {
        return class_3417.field_14815;
    }

    public boolean method_38069() {
        return this.method_37908().method_8608();
    }

    public boolean method_20708() {
        return false;
    }

    @Override
    public boolean method_17326() {
        return true;
    }

    /**
     * Walks the scientist toward a COSMIC_TREADMILL block within the given horizontal range and up
     * to 8 blocks vertically.
     */
    static class GoToTreadmillGoal extends class_1367 {
        public GoToTreadmillGoal(class_1314 entity, double speed, int range) {
            super(entity, speed, range, 8);
        }

        @Override
        public double method_6291() {
            return 4.0D;
        }

        @Override
        protected boolean method_6296(class_4538 world, class_2338 pos) {
            // Only the block at pos counts, and it matches whatever its state properties are.
            return world.method_8320(pos).method_27852(BlockRegistry.COSMIC_TREADMILL);
        }
    }

    public List<? extends ExtendedSensor<? extends AbstractBaseHumanEntity>> getSensors() {
        // Returns an immutable empty list of sensors.
        return List.of();
    }

}
