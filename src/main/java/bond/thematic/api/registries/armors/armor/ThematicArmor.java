/*
 * Defines one wearable suit item whose definition (abilities, stats, attributes, tags, cosmetics,
 * crafting config) is filled in after construction through setters and addAbility, and wiped by
 * reset() before being loaded again. Data for each stack lives in its NBT. getArmorNBT writes a
 * UUID, creation time, IV rarity, unbreakable flag, shiny flag and ability keybinds the first time
 * it sees a stack, and the rarity and shiny helpers read those keys back. GeckoLib hooks tie the
 * item to animation controllers and to a render provider that swaps in another suit's renderer
 * while the wearer is shape-shift captured. Collections are copy-on-write lists and concurrent
 * maps, so iterating them does not throw while they are changed from another thread.
 */
package bond.thematic.api.registries.armors.armor;

import bond.thematic.api.ability.AbilityAssets;
import bond.thematic.api.ability.AbilityCodec;
import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.animations.BashAndBlockAnimations;
import bond.thematic.api.ability.animations.ClawingAnimations;
import bond.thematic.api.ability.animations.ParryAnimations;
import bond.thematic.api.ability.animations.TridentAnimation;
import bond.thematic.api.registries.anims.FlightAnimations;
import bond.thematic.api.registries.anims.PlayerAnimations;
import bond.thematic.api.registries.anims.SpeedAnimations;
import bond.thematic.api.registries.armors.Collection;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorItemRenderer;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.registries.armors.stat.Stat;
import bond.thematic.api.registries.armors.trail.codec.LightningTrail;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ability.ShapeShiftComponent;
import bond.thematic.api.registries.data.cape.Cape;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.abilities.AbilityRegistry;
import bond.thematic.mod.abilities.ArmWrapAbility;
import bond.thematic.mod.abilities.LargeReflectAbility;
import bond.thematic.mod.abilities.LatchAbility;
import bond.thematic.mod.abilities.MinigunMountAbility;
import bond.thematic.mod.abilities.ReflectAbility;
import bond.thematic.mod.abilities.SolarImpactAbility;
import bond.thematic.mod.item.weapons.BillyClubStaff;
import bond.thematic.mod.world.ThematicGameRules;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5250;
import net.minecraft.class_572;
import net.minecraft.class_756;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.util.GeckoLibUtil;

import virtuoel.pehkui.api.ScaleRegistries;

public class ThematicArmor extends class_1738 implements GeoItem, Cloneable, class_1935{
    /**
     * Supplier handed out by getRenderProvider, built by GeoItem.makeRenderer from this item.
     */
    protected final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);
    /**
     * One cache for the whole item; animation state for each stack is found in it by the id that
     * GeoItem.getOrAssignId stores on that stack.
     */
    protected final AnimatableInstanceCache animationCache = GeckoLibUtil.createInstanceCache(this);
    private final String modId;
    private final String armorId;

    private final Random random = new Random();
    private final Collection collection;
    /**
     * Filled by addAlt; reset() does not clear it.
     */
    private final CopyOnWriteArrayList<ThematicArmorAlt> alts = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<ThematicAbility> abilities = new CopyOnWriteArrayList<>();
    /**
     * stats and maxStats always gain a key together through addStat, so a stat present in one is
     * present in the other.
     */
    private final ConcurrentHashMap<Stat, Integer> stats;
    private final ConcurrentHashMap<Stat, Integer> maxStats;
    private final Set<AttributeCodec> attributes;
    private final CopyOnWriteArrayList<String> tags = new CopyOnWriteArrayList<>();
    /**
     * Appended to by setFightingType; repeated types are kept as duplicates.
     */
    public CopyOnWriteArrayList<FIGHTING_TYPE> fightingTypes = new CopyOnWriteArrayList<>();
    /**
     * Last compound read by getArmorNBT from an already initialised stack. It is shared by every
     * stack of this item, so it reflects whichever stack was read most recently.
     */
    private class_2487 armorNBT = null;
    private int tier = 1;
    private Cape cape = null;
    private Cape glider = null;
    private class_2960 suitRecipe = null;
    /**
     * Replaced as a whole by setGuns, so a list obtained earlier from guns() does not see later
     * sets.
     */
    private CopyOnWriteArrayList<class_1799> guns = new CopyOnWriteArrayList<>();
    private boolean isWip = false;
    private LightningTrail trail = null;

    private CraftingCodec craftingConfig = null;

    private ArmorCodec.ArmorFlight flightType = ArmorCodec.ArmorFlight.NO_HANDS;
    public boolean boss = false;
    /**
     * Maps a keybind string to the ability bound to it. If a later ability uses the same keybind,
     * it replaces the earlier entry here, while both stay in abilities.
     */
    public ConcurrentHashMap<String, ThematicAbility> keys = new ConcurrentHashMap<>();


    /**
     * modId is always "thematic" and a null armorId becomes "unknown". Registering as a synced
     * animatable is what lets GeckoLib's triggerAnim, used by triggerArmorAnim, work for this
     * item.
     */
    public ThematicArmor(Collection collection, String armorId){
        super(ArmorRegistry.THEMATIC_ARMOR_MATERIAL, class_1738.class_8051.field_41935, new class_1792.class_1793());
        this.collection = collection;
        this.modId = "thematic";
        this.armorId = armorId != null ? armorId : "unknown";
        this.stats = new ConcurrentHashMap<>();
        this.maxStats = new ConcurrentHashMap<>();
        this.attributes = Collections.newSetFromMap(new ConcurrentHashMap<>());
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    public int getTier(){
        return tier;
    }

    /**
     * A stack without a tag, or without a true "Shiny" boolean, counts as not shiny.
     */
    public static boolean isShiny(@Nullable class_1799 itemStack){
        if (itemStack == null || !itemStack.method_7985()) return false;
        class_2487 nbtCompound = itemStack.method_7969();
        return nbtCompound != null && nbtCompound.method_10577("Shiny");
    }

    /**
     * A starter is any tagged stack whose suit belongs to the collection with id "starters". In
     * getArmorNBT and makeShiny, starters never become shiny and always end with IV 0.
     */
    public static boolean isStarter(@Nullable class_1799 itemStack){
        if (itemStack == null || !itemStack.method_7985()) return false;
        ThematicArmor armor = ThematicHelper.getArmor(itemStack);
        return armor != null && armor.getCollectionType() != null && "starters".equals(armor.getCollectionType().getID());
    }


    public ArmorCodec.ArmorFlight getFlightType(){
        return flightType;
    }

    public void setArmorFlight(ArmorCodec.ArmorFlight flightType){
        this.flightType = flightType;
    }

    /**
     * Runs for a stack held by an entity. If any argument is null, the parent is still called with
     * the empty stack and the rest is skipped. Otherwise, only where world.method_8608() is false
     * and the entity's level is a class_3218, it fetches or assigns the stack's GeckoLib id. It
     * then stores the holder on that id's animation manager, so controllers reading
     * DataTickets.ENTITY can see who wears it.
     */
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected){
        if (stack == null || world == null || entity == null){
            super.method_7888(class_1799.field_8037, world, entity, slot, selected);
            return;
        }

        super.method_7888(stack, world, entity, slot, selected);
        if (!world.method_8608() && entity.method_37908() instanceof class_3218 level){
            long id = GeoItem.getOrAssignId(stack, level);
            AnimatableInstanceCache cache = this.getAnimatableInstanceCache();
            if (cache == null) return;
            AnimatableManager manager = this.getAnimatableInstanceCache().getManagerForId(id);
            if (manager == null) return;
            if (entity == null) return;
            manager.setData(DataTickets.ENTITY, entity);
        }
    }

    public void addAlt(@Nullable ThematicArmorAlt alt){
        if (alt != null) alts.add(alt);
    }

    @NotNull
    public List<ThematicArmorAlt> getAlts(){
        return alts;
    }

    /**
     * Appends every given type; a null array is ignored, but null elements inside it are added.
     */
    public void setFightingType(@Nullable  FIGHTING_TYPE... fightingType){
        if (fightingType != null)fightingTypes.addAll(Arrays.asList(fightingType));
    }
    @NotNull
    public ConcurrentHashMap<Stat, Integer> stats(){
        return this.stats;
    }

    @Nullable
    public Cape getCape(){
        return cape;
    }

    public void setCape(@Nullable Cape cape){
        this.cape = cape;
    }

    @Nullable
    public Cape getGlider(){
        return glider;
    }

    public void setGlider(@Nullable Cape glider){
        this.glider = glider;
    }

    @Nullable
    public LightningTrail getTrail() {
        return trail;
    }

    public void setTrail(@Nullable LightningTrail trail) {
        this.trail = trail;
    }

    public void setTier(int tier){
        this.tier = tier;
    }

    /**
     * Applies one ability entry from a suit definition. An entry with remove() set drops its id
     * and stops. Any other entry is looked up in AbilityRegistry, cloned, given merged assets,
     * keybind and options, and stored in place of any earlier ability with the same id.
     */
    public void addAbility(@Nullable AbilityCodec ability) {
        if (ability == null || ability.identifier() == null) return;

        // Removal clears the id from both the list and the keybind map; no registry lookup happens
        // for such entries.
        if (ability.remove()){
            abilities.removeIf(a -> a.getId().equals(ability.identifier()));
            keys.values().removeIf(a -> a.getId().equals(ability.identifier()));
            return;
        }

        ThematicAbility retrievedAbility = AbilityRegistry.getAbility(ability.identifier());
        // An unknown id is only logged at debug level and skipped. Because this check comes before
        // the removal below, an earlier ability with that id stays in place.
        if (retrievedAbility == null) {
            Thematic.LOGGER.debug("Unable to find ability {}, is your syntax correct?", ability.identifier());
            return;
        }

        // Removing before adding makes a repeated id a replacement: defining the same id twice
        // leaves only the second definition, in both abilities and keys.
        abilities.removeIf(a -> a.getId().equals(ability.identifier()));
        keys.values().removeIf(a -> a.getId().equals(ability.identifier()));

        ThematicAbility deepClone = retrievedAbility.clone();
        if (deepClone == null) return;

        AbilityAssets originalAssets = deepClone.assets();
        AbilityAssets newAssets = ability.assets();

        if (originalAssets == null) {
            originalAssets = new AbilityAssets();
        }

        // Merges each field on its own: a non-null field in the entry's assets wins, otherwise the
        // registry ability's value is kept. For example, an entry giving only a texture keeps the
        // registry model, anim, sound, particle and beam. The chosen beam goes through
        // Optional.ofNullable, so null on both sides yields an empty Optional.
        AbilityAssets combinedAssets = new AbilityAssets(
                newAssets != null && newAssets.texture() != null ? newAssets.texture() : originalAssets.texture(),
                newAssets != null && newAssets.model() != null ? newAssets.model() : originalAssets.model(),
                newAssets != null && newAssets.anim() != null ? newAssets.anim() : originalAssets.anim(),
                newAssets != null && newAssets.sound() != null ? newAssets.sound() : originalAssets.sound(),
                newAssets != null && newAssets.particle() != null ? newAssets.particle() : originalAssets.particle(),
                Optional.ofNullable(newAssets != null && newAssets.beam() != null ? newAssets.beam() : originalAssets.beam())
        );

        deepClone.setAssets(combinedAssets);

        // Without an entry keybind the clone keeps whatever keybind it came with, but it is not
        // put into keys below.
        if (ability.keybind() != null) {
            deepClone.setKeybind(ability.keybind());
        }

        // Options are passed on even when the entry has none (null).
        deepClone.setOptions(ability.options());

        abilities.add(deepClone);

        if (ability.keybind() != null) {
            keys.put(ability.keybind(), deepClone);
        }
    }



    public ConcurrentHashMap<String, ThematicAbility> getKeys(){
        return keys;
    }
    /**
     * Gives Roman numerals for levels 2 to 10. Levels 1, 0, negatives and anything above 10 give
     * an empty string, as does a null ability.
     */
    @NotNull
    public String getLevelString(@Nullable ThematicAbility ability){
        if (ability == null) return "";
        int i = ability.getLevel();
        return switch (i) {
            case 2 -> "II";
            case 3 -> "III";
            case 4 -> "IV";
            case 5 -> "V";
            case 6 -> "VI";
            case 7 -> "VII";
            case 8 -> "VIII";
            case 9 -> "IX";
            case 10 -> "X";
            default -> "";
        };
    }

    public void addStat(@Nullable Stat stat, int level, int maxLevel){
        if (stat != null) {
            this.stats.put(stat, level);
            maxStats.put(stat, maxLevel);
        }
    }


    /**
     * Without an explicit cap the maximum is level + 20; for example, level 35 gets a max of 55.
     */
    public void addStat(@Nullable Stat stat, int level){
        if (stat != null) {
            this.stats.put(stat, level);
            this.maxStats.put(stat, level + 20);
        }
    }

    @NotNull
    public Set<AttributeCodec> getAttributes(){
        return attributes;
    }

    /**
     * Replaces the set; clearing first means a null list leaves it empty. The given entries are
     * deduplicated by AttributeCodec equality. Then, for every registered Pehkui scale type, an
     * entry is added with that type's default base scale. Whether one of these defaults merges
     * with a given entry for the same scale type depends on that same equality.
     */
    public void setAttributes(@Nullable List<AttributeCodec> attributes){
        this.attributes.clear();
        if (attributes == null) return;

        Set<AttributeCodec> uniqueAttributes = new HashSet<>(attributes);

        if (ScaleRegistries.SCALE_TYPES != null) {
            ScaleRegistries.SCALE_TYPES.forEach((scaleType, scale) -> {
                if (scaleType != null && scale != null) {
                    AttributeCodec defaultAttribute = new AttributeCodec(scaleType, scale.getDefaultBaseScale());
                    uniqueAttributes.add(defaultAttribute);
                }
            });
        }

        this.attributes.addAll(uniqueAttributes);
    }

    @NotNull
    public ConcurrentHashMap<Stat, Integer> getStats(){
        return this.stats;
    }

    @NotNull
    public ConcurrentHashMap<Stat, Integer> getMaxStats(){
        return this.maxStats;
    }

    @NotNull
    public class_2960 getIdentifier(){
        return Objects.requireNonNull(
                class_2960.method_43902(modId != null ? modId : "thematic",
                        armorId != null ? armorId : "unknown")
        );
    }

    /**
     * Read-only view; changes go through addAbility, clearAbilities and reset.
     */
    @NotNull
    public List<ThematicAbility> getAbilities() {
        return Collections.unmodifiableList(abilities);
    }

    /**
     * The player is ignored, so every wearer gets the same list.
     */
    @NotNull
    public List<ThematicAbility> getAbilities(@Nullable class_1657 player) {
        return getAbilities();
    }

    /**
     * A null stack returns the cached compound, or a fresh empty one attached to nothing. For a
     * real stack, the presence of "ArmorUUID" marks it as initialised. The first call writes the
     * UUID, time, IV, unbreakable flag, shiny flag and keybinds; later calls only cache the
     * compound in armorNBT. Because isUnique and getRarityLevel call this method, asking a fresh
     * stack for its rarity also rolls it.
     */
    @NotNull
    public class_2487 getArmorNBT(@Nullable class_1937 world, @Nullable class_1799 itemStack) {
        if (itemStack == null) {
            return armorNBT != null ? armorNBT : new class_2487();
        }

        class_2487 nbtCompound = itemStack.method_7948();

        if (!nbtCompound.method_10545("ArmorUUID")) {
            nbtCompound.method_25927("ArmorUUID", UUID.randomUUID());
            nbtCompound.method_10544("Time", System.currentTimeMillis());
            // nextInt(5) yields 0 to 4, so the rolled rarity is 1 to 5.
            int rarity = random.nextInt(5) + 1;

            // An IV already on the stack, for example one written by setIV, is kept as is.
            if (!nbtCompound.method_10545("IV")) {
                // A forced rarity is used as given; the rare roll and the starter override below
                // do not apply to it.
                if (craftingConfig != null && craftingConfig.hasForceRarity()) {
                    nbtCompound.method_10569("IV", craftingConfig.forceRarity());
                } else {
                    nbtCompound.method_10569("IV", rarity);
                    // nextInt(0, 99999) draws from 0 to 99998, so only a draw of exactly 1 (about
                    // 1 in 99999) replaces the rarity with 6, the value isUnknown checks for.
                    if (random.nextInt(0, 99999) == 1) {
                        nbtCompound.method_10569("IV", 6);
                    }
                    // This check comes last, so a starter ends at IV 0 even after the rare roll.
                    if (isStarter(itemStack)) {
                        nbtCompound.method_10569("IV", 0);
                    }
                }
            }

            nbtCompound.method_10556("Unbreakable", true);

            // When a forced-shiny setting exists, the random roll is skipped: true makes a
            // non-starter shiny, and false leaves the stack plain.
            if (craftingConfig != null && craftingConfig.hasForceShiny()) {
                if (Boolean.TRUE.equals(craftingConfig.forceShiny())) {
                    if (!isStarter(itemStack)) {
                        makeShiny(itemStack);
                    }
                }
            } else {
                // The 3% default applies only without a world. Otherwise the SHINY_CHANCE game
                // rule value is compared against a float in [0, 1), so a rule value of 0.5 makes
                // about half of new stacks shiny.
                double shinyChance = 0.03;
                if (world != null) {
                    shinyChance = world.method_8450().method_20746(ThematicGameRules.SHINY_CHANCE).get();
                }
                if (random.nextFloat() < shinyChance && !isStarter(itemStack)) {
                    makeShiny(itemStack);
                }
            }

            // Keybinds are written only on this first pass; resetCooldowns writes them again
            // later.
            assignAbilities(nbtCompound);
        } else {
            this.armorNBT = nbtCompound;
        }

        return nbtCompound;
    }

    /**
     * Writes the keybind entries again onto the stack's NBT, or onto a new compound when the stack
     * has none, and then stores that compound back onto the stack.
     */
    public void resetCooldowns(@Nullable class_1799 itemStack){
        if (itemStack == null) return;
        class_2487 nbtCompound = itemStack.method_7969();
        if (nbtCompound == null) nbtCompound = new class_2487();
        // For a stack that had no tag, the new compound only reaches the stack through the set
        // call below.
        assignAbilities(nbtCompound);
        itemStack.method_7980(nbtCompound);
    }

    /**
     * Stores each ability's keybind as a string under the ability's id. For example, id
     * "example:dash" with keybind "key.a" becomes the entry "example:dash" = "key.a". Abilities
     * lacking an id or keybind are skipped, and existing entries with the same ids are
     * overwritten.
     */
    public void assignAbilities(@Nullable class_2487 nbtCompound){
        if (nbtCompound == null || this.getAbilities().isEmpty()) return;

        for (ThematicAbility abilityEntry: this.getAbilities()){
            if (abilityEntry == null || abilityEntry.getId() == null || abilityEntry.getKeybind() == null) continue;
            nbtCompound.method_10582(abilityEntry.getId(), abilityEntry.getKeybind());
        }
    }

    /**
     * Starters are refused even when this is called directly.
     */
    public void makeShiny(@Nullable class_1799 itemStack){
        if (itemStack == null) return;
        if (isStarter(itemStack)) return;
        class_2487 nbtCompound = itemStack.method_7948();
        nbtCompound.method_10556("Shiny", true);
    }

    /**
     * IV 6 is the value produced only by the rare roll in getArmorNBT, or by a forced rarity or
     * setIV of 6; an untagged stack is never unknown.
     */
    public boolean isUnknown(@Nullable class_1799 itemStack){
        if (itemStack == null || !itemStack.method_7985()) return false;
        return itemStack.method_7948().method_10550("IV") == 6;
    }

    public void setIV(@Nullable class_1799 itemStack, int iv){
        if (itemStack == null) return;
        class_2487 nbtCompound = itemStack.method_7948();
        nbtCompound.method_10569("IV", iv);
    }

    /**
     * -1 marks a stack with no tag at all, unlike the 0 to 6 range getArmorNBT writes.
     */
    public int getIV(@Nullable class_1799 itemStack){
        if (itemStack == null || !itemStack.method_7985()) return -1;
        class_2487 nbtCompound = itemStack.method_7948();
        return nbtCompound.method_10550("IV");
    }

    @NotNull public String getArmorId(){
        return armorId != null ? armorId : "unknown";
    }
    public int getSuitTier() {
        return this.tier;
    }

    public void setDisplay(@Nullable class_1799 itemStack){
        if (itemStack == null) return;
        class_2487 nbtCompound = itemStack.method_7948();
        nbtCompound.method_10556("forDisplay", true);
    }
    @NotNull
    public class_5250 getCollection(){
        if (collection == null || collection.getID() == null) return class_2561.method_43473();
        return class_2561.method_43471("thematic.armor_collection." + collection.getID());
    }

    @Nullable
    public Collection getCollectionType(){
        return this.collection;
    }

    @NotNull
    public class_2960 getRecipe(){
        if (suitRecipe != null) return suitRecipe;
        String prefix = isAlt() ? "alt_" : "";
        return class_2960.method_43902(modId != null ? modId : "thematic", prefix + (armorId != null ? armorId : "unknown"));
    }

    public void setRecipe(@Nullable class_2960 recipe){
        this.suitRecipe = recipe;
    }



    /**
     * Adds the same full set of controllers to every suit, whatever abilities it has;
     * triggerArmorAnim and stopTriggeredArmorAnim pick one of them by controllerName.
     */
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        if (controllers == null) return;
        controllers.add(BashAndBlockAnimations.genericBlockController(this));
        controllers.add(PlayerAnimations.armorAnimations(this));
        controllers.add(FlightAnimations.flightController(this));
        controllers.add(FlightAnimations.aerialChargeController(this));
        controllers.add(SpeedAnimations.runController(this));
        controllers.add(MinigunMountAbility.minigunAnimation(this));
        controllers.add(TridentAnimation.genericTridentController(this));
        controllers.add(ParryAnimations.genericParryController(this));
        controllers.add(LatchAbility.latchController(this));
        controllers.add(ArmWrapAbility.wrapController(this));
        controllers.add(ReflectAbility.reflectController(this));
        controllers.add(LargeReflectAbility.reflectController(this));
        controllers.add(BillyClubStaff.blockController(this));
        controllers.add(ClawingAnimations.climbingAnimation(this));
        controllers.add(SolarImpactAbility.solarImpactController(this));
    }

    /**
     * Plays a triggered animation of this suit's controller on the stack with this GeckoLib id.
     */
    public void triggerArmorAnim(class_1297 entity, long instanceId, String controllerName, String animName) {
        triggerAnim(entity, instanceId, controllerName, animName);
    }

    /**
     * Stops an animation started through triggerArmorAnim, addressed by the same instance id and
     * names.
     */
    public void stopTriggeredArmorAnim(class_1297 entity, long instanceId, String controllerName, String animName) {
        stopTriggeredAnim(entity, instanceId, controllerName, animName);
    }

    @Override
    @NotNull
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.animationCache;
    }

    /**
     * Each call hands the consumer a new RenderProvider. Its renderer map starts with this suit's
     * renderer under armorId and grows with renderers for any captured suits it has to draw.
     */
    public void createRenderer(@Nullable Consumer<Object> consumer) {
        if (consumer == null) return;

        consumer.accept(new RenderProvider() {

            private final Map<String, GeoArmorRenderer<?>> armorRenderers = new HashMap<>() {{
                if (ThematicArmor.this.armorId != null) {
                    put(ThematicArmor.this.armorId, new ThematicArmorRenderer(ThematicArmor.this));
                }
            }};

            private final ThematicArmorItemRenderer itemRenderer = new ThematicArmorItemRenderer(
                    ThematicArmor.this.armorId != null ? ThematicArmor.this.armorId : "unknown"
            );

            // Holds the renderer chosen by the last call. It starts as an instance separate from
            // the one in the map. A call in which no branch replaces it keeps the previous choice.
            GeoArmorRenderer<?> armorRenderer = new ThematicArmorRenderer(ThematicArmor.this);


            @Override
            public GeoArmorRenderer<?> getHumanoidArmorModel(
                    class_1309 livingEntity,
                    class_1799 itemStack,
                    class_1304 equipmentSlot,
                    class_572<class_1309> original
            ) {
                // Any null argument returns the current renderer without calling prepForRender.
                if (livingEntity == null || itemStack == null || equipmentSlot == null || original == null)
                    return armorRenderer;

                if (EntityComponents.SHAPE_SHIFT == null)
                    return armorRenderer;

                ShapeShiftComponent shapeShift = EntityComponents.SHAPE_SHIFT.get(livingEntity);

                // While captured, the captured stack's suit is drawn instead of this one. Its
                // renderer is built once for each armor id and reused afterwards. A captured state
                // with an empty or non-suit stack leaves the previous renderer in place.
                if (shapeShift.isCaptured()) {
                    class_1799 capturedStack = shapeShift.getCapturedArmor();
                    if (capturedStack != null && !capturedStack.method_7960() && capturedStack.method_7909() instanceof ThematicArmor capturedArmor) {
                        String capturedArmorId = capturedArmor.getArmorId();

                        if (!armorRenderers.containsKey(capturedArmorId)) {
                            armorRenderer = new ThematicArmorRenderer(capturedArmor);
                            armorRenderers.put(capturedArmorId, armorRenderer);
                        } else {
                            GeoArmorRenderer<?> renderer = armorRenderers.get(capturedArmorId);
                            if (renderer != null) {
                                armorRenderer = renderer;
                            }
                        }
                    }
                } else {
                    // When not captured, this suit's own renderer from the map is used again.
                    if (ThematicArmor.this.armorId != null) {
                        GeoArmorRenderer<?> renderer = armorRenderers.get(ThematicArmor.this.armorId);
                        if (renderer != null) {
                            armorRenderer = renderer;
                        }
                    }
                }

                if (armorRenderer != null) {
                    armorRenderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
                }

                return armorRenderer;
            }


            @Override
            public class_756 getCustomRenderer(){
                return itemRenderer;
            }
        });
    }


    @Override @NotNull public Supplier<Object> getRenderProvider(){
        return this.renderProvider;
    }

    public boolean isPerspectiveAware(){
        return false;
    }

    /**
     * For each ability, an active toggle is switched off and its toggleOffEvent fired. Then every
     * ability's cooldown on this entity is set to 0, toggle or not.
     */
    public void reset(@Nullable class_1309 livingEntity){
        if (livingEntity == null) return;
        for (ThematicAbility ability: abilities) {
            if (ability.getType() == IAbilityLike.AbilityType.TOGGLE && AbilityUtils.isActive(livingEntity, ability.getId())) {
                ability.setActive(livingEntity, 0, false);
                ability.toggleOffEvent(livingEntity);
            }
            ability.setCooldown(livingEntity, 0);
        }
    }

    /**
     * Returns the definition to its constructor defaults before a reload. Ids, collection and alts
     * are kept, and NBT already on stacks is not changed.
     */
    public void reset(){
        this.armorNBT = null;
        abilities.clear();
        stats.clear();
        maxStats.clear();
        attributes.clear();
        tags.clear();
        tier = 1;
        this.guns.clear();
        this.flightType = ArmorCodec.ArmorFlight.NO_HANDS;
        this.boss = false;
        this.isWip = false;
        this.trail = null;
        this.suitRecipe = null;
        this.fightingTypes.clear();
        this.keys.clear();
        this.craftingConfig = null;
        this.cape = null;
        this.glider = null;
    }

    /**
     * Live list; setGuns swaps in a copy instead of changing this one.
     */
    @NotNull
    public List<class_1799> guns(){
        return guns;
    }

    public void setGuns(@Nullable List<class_1799> guns){
        this.guns = guns != null ? new CopyOnWriteArrayList<>(guns) : new CopyOnWriteArrayList<>();
    }

    public boolean isWip(){
        return isWip;
    }

    public void setWip(boolean wip){
        isWip = wip;
    }

    /**
     * Returns the first ability with exactly this id. addAbility keeps ids unique, so that is the
     * only match. A null or empty id gives null.
     */
    @Nullable
    public ThematicAbility getAbility(@Nullable String identifier) {
        if (identifier == null || identifier.isEmpty()) return null;

        for (ThematicAbility ability : abilities) {
            if (ability != null && ability.getId() != null && ability.getId().equals(identifier)) {
                return ability;
            }
        }
        return null;
    }


    @Override
    public ThematicArmor clone() {
        try {
            return (ThematicArmor) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(); // This should never happen as we're implementing Cloneable
        }
    }

    /**
     * getRecipe uses this to choose the "alt_" prefix.
     */
    public boolean isAlt() {
        return this instanceof ThematicArmorAlt;
    }

    /**
     * Answers false for every stack.
     */
    @Override
    public boolean method_7886(class_1799 stack) {
        return false;
    }

    @Nullable
    public CraftingCodec getCraftingConfig() {
        return craftingConfig;
    }

    public void setCraftingConfig(@Nullable CraftingCodec craftingConfig) {
        this.craftingConfig = craftingConfig;
    }

    /**
     * False whenever no crafting config is set.
     */
    public boolean hasUniqueOwnership() {
        return craftingConfig != null && craftingConfig.hasUniqueOwnership();
    }

    public void clearAbilities() {
        this.abilities.clear();
    }

    /**
     * Fighting styles recorded in fightingTypes through setFightingType.
     */
    public enum FIGHTING_TYPE{
        BRAWLER, DUELIST, UTILITY, MAGIC
    }

    /**
     * A tag already present is not added again.
     */
    public void addTag(String tag) {
        if (!tags.contains(tag)) {
            tags.add(tag);
        }
    }

    public List<String> getTags() {
        return Collections.unmodifiableList(tags);
    }

    /**
     * Goes through getArmorNBT, so a fresh stack is initialised, and its IV rolled, before the
     * value is compared.
     */
    public boolean isUnique(@Nullable class_1799 itemStack) {
        // Early return if no valid item stack
        if (itemStack == null) return false;

        // Get NBT and check for the unique rarity value
        class_2487 nbt = getArmorNBT(null, itemStack);
        return nbt.method_10550("IV") == CraftingCodec.RarityLevel.UNIQUE.getValue();
    }

    /**
     * A null stack counts as COMMON. Otherwise the IV from getArmorNBT, which initialises a fresh
     * stack first, is mapped through RarityLevel.fromValue.
     */
    public CraftingCodec.RarityLevel getRarityLevel(@Nullable class_1799 itemStack) {
        if (itemStack == null) return CraftingCodec.RarityLevel.COMMON;
        class_2487 nbt = getArmorNBT(null, itemStack);
        int iv = nbt.method_10550("IV");
        return CraftingCodec.RarityLevel.fromValue(iv);
    }

    public boolean isBoss(){
        return boss;
    }

    public void setBoss(boolean boss){
        this.boss = boss;
    }

    /**
     * Lists every field except random, renderProvider and animationCache.
     */
    @Override
    public String toString() {
        return "ThematicArmor{" +
                ", modId='" + modId + '\'' +
                ", armorId='" + armorId + '\'' +
                ", collection=" + collection +
                ", alts=" + alts +
                ", abilities=" + abilities +
                ", stats=" + stats +
                ", maxStats=" + maxStats +
                ", attributes=" + attributes +
                ", tags=" + tags +
                ", fightingTypes=" + fightingTypes +
                ", armorNBT=" + armorNBT +
                ", tier=" + tier +
                ", cape=" + cape +
                ", glider=" + glider +
                ", suitRecipe=" + suitRecipe +
                ", guns=" + guns +
                ", isWip=" + isWip +
                ", trail=" + trail +
                ", craftingConfig=" + craftingConfig +
                ", flightType=" + flightType +
                ", boss=" + boss +
                ", keys=" + keys +
                '}';
    }
}
