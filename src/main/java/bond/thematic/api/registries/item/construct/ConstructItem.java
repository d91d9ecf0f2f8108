/*
 * Defines an item whose damage, attack speed, knockback, durability and power cost are fixed per
 * instance; every constructor funnels into the eight-argument one. That constructor stores the
 * stats, builds an immutable attribute-modifier map, registers the item with GeckoLib and appends
 * it to ConstructItems.constructsItems. The stack's "color" NBT, written with the green corps
 * color on first read, styles the tooltip name and is returned by method_31571. Hits spend
 * durability, push the target away horizontally and set a per-item cooldown on players, which both
 * method_7873 and attackUse check. Rendering goes through a GeckoLib RenderProvider built from the
 * item's identifier.
 */
package bond.thematic.api.registries.item.construct;

import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.corp.CorpsType;
import bond.thematic.api.registries.item.IAttackUse;
import bond.thematic.api.registries.item.construct.client.ConstructModel;
import bond.thematic.api.registries.item.construct.client.ConstructRenderer;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.abilities.PowerChargeAbility;
import bond.thematic.mod.item.ConstructItems;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.item.v1.FabricItem;
import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1831;
import net.minecraft.class_1834;
import net.minecraft.class_1836;
import net.minecraft.class_1887;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_5134;
import net.minecraft.class_5251;
import net.minecraft.class_756;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ConstructItem extends class_1831 implements GeoItem, FabricItem, IAttackUse {

    protected static final UUID GENERIC_KNOCKBACK_MODIFIER_ID = UUID.fromString(new UUID(0, 0).toString());
    /**
     * Created at field initialisation, before the constructor body runs, so it exists even though
     * identifier is not yet assigned; createRenderer reads identifier later.
     */
    protected final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);
    protected final AnimatableInstanceCache animationCache = GeckoLibUtil.createInstanceCache(this);
    protected final float attackDamage;
    protected final float attackSpeed;
    protected final float knockback;
    private final FabricItemSettings constructItemSettings;
    private final class_2960 identifier;
    private final int powerCost;
    private final int maxDurability;
    private final float miningEfficiency;

    // Multimap für Attribute
    public Multimap<class_1320, class_1322> attributeModifiers = ImmutableMultimap.of();

    // Vollständiger Konstruktor (inkl. Effizienz)
    public ConstructItem(FabricItemSettings constructItemSettings, class_2960 identifier, int powerCost,
                         int maxDurability, float attackDamage, float attackSpeed, float knockback, float miningEfficiency) {
        // maxDamage is applied to the settings before they reach the superclass, so the overloads
        // that pass no durability build an item with maxDamage 0.
        super(class_1834.field_8929, constructItemSettings.maxDamage(maxDurability));

        this.constructItemSettings = constructItemSettings;
        this.identifier = identifier;
        this.powerCost = powerCost;
        this.maxDurability = maxDurability;
        this.attackDamage = attackDamage;
        this.attackSpeed = attackSpeed;
        this.knockback = knockback;
        this.miningEfficiency = miningEfficiency;
        // Registered once per instance, since every overload ends up in this constructor.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);

        // Erstelle und setze die Attribute-Modifier
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        // All three modifiers use the same operation and the raw constructor values, so a 0 passed
        // by a shorter overload still produces a modifier, just with amount 0.
        builder.put(class_5134.field_23721,
                new class_1322(
                        field_8006,
                        "Weapon modifier",
                        attackDamage,
                        class_1322.class_1323.field_6328
                )
        );
        builder.put(class_5134.field_23723,
                new class_1322(
                        field_8001,
                        "Weapon modifier",
                        attackSpeed,
                        class_1322.class_1323.field_6328
                )
        );
        builder.put(class_5134.field_23722,
                new class_1322(
                        GENERIC_KNOCKBACK_MODIFIER_ID,
                        "Weapon modifier",
                        knockback,
                        class_1322.class_1323.field_6328
                )
        );
        // Replaces the empty map the field starts with; method_7844 hands out this map unchanged.
        this.attributeModifiers = builder.build();

        // Every constructed instance is appended, so creating the same item twice leaves two
        // entries in the shared list.
        ConstructItems.constructsItems.add(this);
    }

    // Überladener Konstruktor nur mit powerCost
    public ConstructItem(FabricItemSettings constructItemSettings, class_2960 identifier, int powerCost) {
        // Defaults durability, damage, attack speed, knockback and efficiency to zero, which also
        // hides their tooltip lines except durability.
        this(constructItemSettings, identifier, powerCost, 0, 0.0f, 0.0f, 0.0f, 0.0f);
    }

    // Überladener Konstruktor MIT powerCost und Haltbarkeit
    public ConstructItem(FabricItemSettings constructItemSettings, class_2960 identifier, int powerCost, int maxDurability) {
        this(constructItemSettings, identifier, powerCost, maxDurability, 0.0f, 0.0f, 0.0f, 0.0f);
    }

    // Konstruktor (5 Params) mit Schaden
    public ConstructItem(FabricItemSettings constructItemSettings, class_2960 identifier, int powerCost,
                         int maxDurability, float attackDamage) {
        this(constructItemSettings, identifier, powerCost, maxDurability, attackDamage, 0.0f, 0.0f, 0.0f);
    }

    // Konstruktor (6 Params) ohne Knockback
    public ConstructItem(FabricItemSettings constructItemSettings, class_2960 identifier, int powerCost,
                         int maxDurability, float attackDamage, float attackSpeed) {
        this(constructItemSettings, identifier, powerCost, maxDurability, attackDamage, attackSpeed, 0.0f, 0.0f);
    }

    // Konstruktor (7 Params) ohne Effizienz
    public ConstructItem(FabricItemSettings constructItemSettings, class_2960 identifier, int powerCost,
                         int maxDurability, float attackDamage, float attackSpeed, float knockback) {
        this(constructItemSettings, identifier, powerCost, maxDurability, attackDamage, attackSpeed, knockback, 0.0f);
    }

    // Hilfsfunktion für Großschreibung
    public static String capitalizeFirstLetter(String input) {
        // Null or empty input is returned as is, so substring below never sees an empty string.
        if (input == null || input.isEmpty()) {
            return input;
        }
        // Only the first character is changed; "big hammer" becomes "Big hammer".
        return input.substring(0, 1).toUpperCase() + input.substring(1);
    }

    // Liest oder setzt das "color"-NBT
    public static Integer getColorFromStack(class_1799 stack){
        // Reading the color writes into the stack's NBT when the key is missing, so calling this
        // for display also changes the stack.
        class_2487 compound = stack.method_7948();
        if (!compound.method_10545("color")) {
            compound.method_10569("color", CorpsType.GREEN.getColor().getColor());
        }
        // Returns the stored int even when the key held a value of another type, in which case
        // method_10550 decides the result.
        return compound.method_10550("color");
    }

    public float getAttackDamage() {
        return attackDamage;
    }

    /**
     * Rebuilds the tooltip from scratch in a fixed order: colored name, blank line, power, the
     * stats that are above zero, remaining durability, then enchantments after a blank line.
     */
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Clearing first drops any entries already placed in the list, so this method alone
        // decides what is shown.
        tooltip.clear();
        stack.method_7948();
        int hexColor = getColorFromStack(stack);
        // The name style takes its text color from the stack's stored color integer.
        class_2583 coloredStyle = class_2583.field_24360.method_27703(class_5251.method_27717(hexColor));

        // 1) Name
        String itemName = getConstructName(stack);
        tooltip.add(
                class_2561.method_43470(capitalizeFirstLetter(itemName))
                        .method_10862(coloredStyle)
        );
        // An empty literal line separates the name from the stat lines.
        tooltip.add(class_2561.method_43470(""));

        // Power
        tooltip.add(
                class_2561.method_43471("item.thematic.construct.tooltip.power")
                        .method_10852(class_2561.method_43470(" " + powerCost).method_27692(class_124.field_1080))
        );

        // Damage
        if (attackDamage > 0.0f) {
            tooltip.add(
                    class_2561.method_43471("item.thematic.construct.tooltip.damage")
                            .method_10852(class_2561.method_43470(" " + attackDamage).method_27692(class_124.field_1080))
            );
        }
        // Knockback
        if (knockback > 0.0f) {
            tooltip.add(
                    class_2561.method_43471("item.thematic.construct.tooltip.knockback")
                            .method_10852(class_2561.method_43470(" " + knockback).method_27692(class_124.field_1080))
            );
        }
        // AttackSpeed
        if (attackSpeed > 0.0f) {
            tooltip.add(
                    class_2561.method_43471("item.thematic.construct.tooltip.attackSpeed")
                            .method_10852(class_2561.method_43470(" " + attackSpeed).method_27692(class_124.field_1080))
            );
        }
        // Efficiency
        if (miningEfficiency > 0.0f) {
            tooltip.add(
                    class_2561.method_43471("item.thematic.construct.tooltip.efficiency")
                            .method_10852(class_2561.method_43470(" " + miningEfficiency).method_27692(class_124.field_1080))
            );
        }

        // Durability
        int currentDamage = stack.method_7919();
        // Remaining durability is max minus current damage, e.g. max 100 with damage 30 shows
        // "70/100"; an item built with durability 0 shows "0/0".
        int remainingDurability = maxDurability - currentDamage;
        tooltip.add(
                class_2561.method_43471("item.thematic.construct.tooltip.maxDurability")
                        .method_10852(class_2561.method_43470(" " + remainingDurability + "/" + maxDurability).method_27692(class_124.field_1080))
        );

        // Enchantments
        if (!stack.method_7921().isEmpty()) {
            tooltip.add(class_2561.method_43470(""));
            class_2499 enchantments = stack.method_7921();

            // Walks the raw enchantment NBT list and reads each entry's "id" and "lvl" keys.
            for (int i = 0; i < enchantments.size(); i++) {
                class_2487 enchantmentNbt = enchantments.method_10602(i);
                String enchantmentId = enchantmentNbt.method_10558("id");
                int level = enchantmentNbt.method_10550("lvl");

                Optional<class_1887> enchantment = class_7923.field_41176.method_17966(class_2960.method_12829(enchantmentId));
                // Entries whose id has no registry match are skipped silently rather than shown.
                if (enchantment.isPresent()) {
                    class_1887 e = enchantment.get();
                    class_2561 enchantmentText = class_2561.method_43471(e.method_8184());
                    // A level suffix is appended when the level is above 1 or when method_8183 of
                    // the enchantment is not 1, so a level-1 entry usually shows only its name.
                    if (level > 1 || e.method_8183() != 1) {
                        enchantmentText = enchantmentText.method_27661()
                                .method_27693(" ")
                                .method_10852(class_2561.method_43471("enchantment.level." + level));
                    }
                    // method_8195 chooses between the two formatting colors for the line.
                    class_124 enchantmentColor = e.method_8195() ? class_124.field_1061 : class_124.field_1080;
                    tooltip.add(enchantmentText.method_27661().method_27692(enchantmentColor));
                }
            }
        }
    }

    // Hilfsfunktion: extrahiert den Item-Namen aus NBT oder Identifier
    private String getConstructName(class_1799 stack) {
        // A string "ConstructName" tag in the NBT wins over the name derived from the identifier.
        class_2487 nbt = stack.method_7948();
        if (nbt.method_10573("ConstructName", 8)) {
            return nbt.method_10558("ConstructName");
        } else {
            String registryPath = identifier.method_12832();
            int firstUnderscoreIndex = registryPath.indexOf('_');
            // Everything up to and including the first underscore is dropped, e.g. path
            // "lantern_big_hammer" becomes "big_hammer", which the loop below turns into "Big
            // Hammer"; a path with no underscore is used whole.
            String nameToProcess = (firstUnderscoreIndex != -1)
                    ? registryPath.substring(firstUnderscoreIndex + 1)
                    : registryPath;

            // Title-Case
            nameToProcess = nameToProcess.replace('_', ' ');
            String[] words = nameToProcess.split(" ");
            StringBuilder titleCaseBuilder = new StringBuilder();
            for (String word : words) {
                // Consecutive underscores leave empty pieces after split, and these are skipped so
                // no double spaces appear.
                if (!word.isEmpty()) {
                    titleCaseBuilder.append(Character.toUpperCase(word.charAt(0)));
                    if (word.length() > 1) {
                        titleCaseBuilder.append(word.substring(1).toLowerCase());
                    }
                    titleCaseBuilder.append(" ");
                }
            }
            // trim removes the space appended after the last word.
            return titleCaseBuilder.toString().trim();
        }
    }

    // Attribute-Modifier nur in der Haupthand
    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Only slot field_6173 receives this item's modifiers; every other slot falls back to the
        // superclass result.
        return (slot == class_1304.field_6173) ? attributeModifiers : super.method_7844(slot);
    }

    public int method_31571(class_1799 stack) {
        return getColorFromStack(stack);
    }

    /**
     * Order matters: an attacker still on cooldown is rejected before any durability is spent or
     * any push is applied, and a non-player attacker never gets a cooldown.
     */
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Prüfen, ob Angreifer Spieler ist, evtl. im Cooldown
        if (attacker instanceof class_1657 player) {
            if (player.method_7357().method_7904(this)) {
                // Immer noch im Cooldown
                return false;
            }
        }

        // Haltbarkeit reduzieren
        stack.method_7956(1, attacker, e -> e.method_20235(class_1304.field_6173));

        // Knockback
        if (target != null && knockback > 0) {
            // Only horizontal offsets are used, so height differences do not change the push
            // direction.
            double xDiff = target.method_23317() - attacker.method_23317();
            double zDiff = target.method_23321() - attacker.method_23321();
            double dist = Math.sqrt(xDiff * xDiff + zDiff * zDiff);

            // When both entities share the same x and z, the distance is 0 and no push is applied,
            // which avoids dividing by zero.
            if (dist > 0) {
                xDiff /= dist;
                zDiff /= dist;
                // The direction is normalized and scaled by half the knockback, with a fixed
                // vertical 0.1. Example: offset (3, 4) gives distance 5, direction (0.6, 0.8), and
                // knockback 2 adds (0.6, 0.1, 0.8).
                target.method_5762(xDiff * knockback * 0.5, 0.1, zDiff * knockback * 0.5);
                target.field_6037 = true;
            }
        }

        // Cooldown anwenden, wenn Spieler
        if (attacker instanceof class_1657 playerEntity) {
            int cooldownTicks;
            // Zero or negative attack speed gives a full 20-tick cooldown.
            if (attackSpeed <= 0.0f) {
                cooldownTicks = 20;
            } else {
                // For any positive attack speed, 20 / (4 + speed) is below 5, so the max below
                // always sets 5 ticks; speed 1 gives 4, which is raised to 5.
                cooldownTicks = (int)(20.0 / (4.0 + attackSpeed));
                cooldownTicks = Math.max(5, cooldownTicks);
            }
            playerEntity.method_7357().method_7906(this, cooldownTicks);
        }

        return true;
    }

    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
        // Durability drops by 2 only when method_26214 of the block is nonzero; the method returns
        // true either way.
        if (state.method_26214(world, pos) != 0.0f) {
            stack.method_7956(2, miner, e -> e.method_20235(class_1304.field_6173));
        }
        return true;
    }

    /**
     * Always true, regardless of stack or context.
     */
    public boolean isPerspectiveAware() {
        return true;
    }

    // GeckoLib Animationen
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {}

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.animationCache;
    }

    // GeckoLib-Renderer
    public void createRenderer(Consumer<Object> consumer) {
        // Each provider holds its own renderer, built with a model keyed on this item's
        // identifier.
        consumer.accept(new RenderProvider() {
            private final ConstructRenderer renderer = new ConstructRenderer(new ConstructModel(ConstructItem.this.identifier));
            @Override
            public class_756 getCustomRenderer() {
                return this.renderer;
            }
        });
    }

    @Override
    public Supplier<Object> getRenderProvider() {
        return this.renderProvider;
    }

    public int getPowerCost() {
        return this.powerCost;
    }

    /**
     * Returns true only while this item is on the user's cooldown, and plays the sound only when
     * world.field_9236 is true; otherwise it returns false and does nothing.
     */
    @Override
    public boolean attackUse(class_1937 world, class_1657 user, class_1268 hand) {
        // Falls Cooldown
        if (user.method_7357().method_7904(this)) {
            if (world.field_9236) {
                user.method_5783(getSoundEvent(), 1.0f, 1.0f);
            }
            return true;
        }
        return false;
    }

    public class_3414 getSoundEvent() {
        return class_3417.field_15150;
    }

    /**
     * Uses the corps type of the player's PowerChargeAbility, falling back to GREEN when the
     * lookup yields no PowerChargeAbility, including a null result, since instanceof is false for
     * null.
     */
    public CorpsType getCorpsColor(class_1657 playerEntity) {
        ThematicAbility chargeAbility = ThematicHelper.getInstanceOf(playerEntity, PowerChargeAbility.class);
        if (chargeAbility instanceof PowerChargeAbility powerCharge) {
            return powerCharge.getCorpsType();
        }
        return CorpsType.GREEN;
    }
}
