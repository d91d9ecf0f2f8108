/*
 * Turns the thematic armor a living entity wears in its chest slot into gameplay values and
 * effects. Most lookups start from getArmorStack and getArmor, which give either a stack holding a
 * ThematicArmor (otherwise field_8037) or the armor itself (otherwise null), then read stats
 * through StatUtils.modifiedStat. applyStatModifiers writes scale targets and attribute modifiers
 * from that armor, then sends S2CUpdateStats to other players within a distance check when
 * anything changed. addTemporaryScale and removeTemporaryScale share the SCALE component's
 * temporary-scale map with it, so a recorded scale overrides the armor's value until it is
 * removed. Other groups cover tooltip lines, ability and corps lookups, grief checks, block
 * ignition, gun NBT hooks and colors.
 */
package bond.thematic.api.util;

import bond.thematic.api.ability.ITwoHandedAnimation;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.corp.CorpsType;
import bond.thematic.api.network.ThematicNetwork;
import bond.thematic.api.network.packet.S2CUpdateStats;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.AttributeCodec;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.arrow.ThematicArrow;
import bond.thematic.api.registries.armors.gadget.ThematicGadget;
import bond.thematic.api.registries.armors.stat.Stat;
import bond.thematic.api.registries.armors.stat.Stats;
import bond.thematic.api.registries.armors.trail.codec.LightningTrail;
import bond.thematic.api.registries.block.BlockRegistry;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.bars.SpeedComponent;
import bond.thematic.api.registries.data.player.SpeedForceDimensionManager;
import bond.thematic.api.registries.effect.StunEffect;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.abilities.PowerChargeAbility;
import bond.thematic.mod.abilities.SuperSpeedAbility;
import bond.thematic.mod.item.weapons.BillyClubStaff;
import bond.thematic.mod.item.weapons.LanternRing;
import bond.thematic.mod.item.weapons.StunItem;
import bond.thematic.mod.world.ThematicGameRules;

import com.google.common.collect.ImmutableSet;
import com.vicmatskiv.pointblank.item.FireMode;
import com.vicmatskiv.pointblank.item.FireModeInstance;
import com.vicmatskiv.pointblank.item.GunItem;
import com.vicmatskiv.pointblank.util.MiscUtil;

import io.github.flemmli97.flan.api.ClaimHandler;
import io.github.flemmli97.flan.api.permission.BuiltinPermission;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_124;
import net.minecraft.class_1277;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2358;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2404;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2609;
import net.minecraft.class_2680;
import net.minecraft.class_270;
import net.minecraft.class_2741;
import net.minecraft.class_2783;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3861;
import net.minecraft.class_3922;
import net.minecraft.class_3956;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_4051;
import net.minecraft.class_4770;
import net.minecraft.class_5131;
import net.minecraft.class_5250;
import net.minecraft.class_5544;
import net.minecraft.class_5545;
import net.minecraft.class_5712;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import virtuoel.pehkui.api.ScaleRegistries;
import virtuoel.pehkui.api.ScaleType;
import virtuoel.pehkui.api.ScaleTypes;

/**
 * Every public member is static and the class declares no fields, so all state it touches belongs
 * to entity components, attribute instances, item NBT or the world.
 */
public final class ThematicHelper {

    /**
     * Records the scale under id in the entity's SCALE component and sets the scale type's target
     * at once. While it is recorded, applyStatModifiers skips that scale type, so armor and
     * default values cannot overwrite it.
     */
    public static void addTemporaryScale(@NotNull class_1657 player, String id, ScaleTypeInstance instance) {
        EntityComponents.SCALE.get(player).addTemporaryScale(id, instance);
        instance.getScaleType().getScaleData(player).setTargetScale(instance.getScale());
    }

    /**
     * Drops the recorded scale, then reruns the full applyStatModifiers. The freed scale type
     * falls back to the armor's scale attribute or to the type's default base scale, unless
     * another recorded instance still holds the same type.
     */
    public static void removeTemporaryScale(@NotNull class_1657 player, String id) {
        EntityComponents.SCALE.get(player).removeTemporaryScale(id);
        applyStatModifiers(player);
    }

    /**
     * Maps each corps to a fixed 0xRRGGBB color, and a null corps gets the same green as GREEN.
     * This is an exhaustive switch expression over the enum, so adding a constant without a case
     * fails to compile.
     */
    public static int getCorpsColor(CorpsType corpsType) {
        if (corpsType == null) {
            return 0x00CC33;
        }
        return switch (corpsType) {
            case YELLOW -> 0xFFDD00;
            case BLUE -> 0x0066FF;
            case RED -> 0xDD0000;
            case GREEN -> 0x00CC33;
            case INDIGO -> 0x6600CC;
            case VIOLET -> 0xFF66FF;
            case ORANGE -> 0xFF6600;
            case WHITE -> 0xFFFFFF;
            case BLACK -> 0x222222;
        };
    }

    /**
     * True while method_6128 reports true, or when the chest armor has an ITwoHandedAnimation
     * ability whose kindaActive check passes for this entity. A non-thematic chest item gives
     * false unless the first check holds.
     */
    public static boolean showOtherArm(@NotNull class_1309 livingEntity) {
        class_1799 armorStack = livingEntity.method_6118(class_1304.field_6174);
        if (livingEntity.method_6128()) return true;

        if (armorStack.method_7909() instanceof ThematicArmor thematicArmor) {
            for (ThematicAbility ability : thematicArmor.getAbilities()) {
                if (ability instanceof ITwoHandedAnimation) {
                    if (ability.kindaActive(livingEntity)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Collects nearby players that count as allies: those whose worn armor shares livingEntity's
     * collection type, or whose team method_1206 matches livingEntity's team. Candidates come from
     * livingEntity's box grown by range on every axis, so range 8 widens each side by 8.
     */
    public static Set<class_1657> teamMembers(@NotNull class_1309 livingEntity, float range) {
        class_238 searchBox = livingEntity.method_5829().method_1009(range, range, range);

        HashSet<class_1657> playerEntities = new HashSet<>();
        ThematicArmor armor = getArmor(livingEntity);

        Set<class_1657> chunkPlayers = ConcurrentHashMap.newKeySet();
        List<? extends class_1657> worldPlayers = livingEntity.method_37908().method_18456();

        // worldPlayers is only checked for null. The actual candidates come from the box query,
        // filtered by the method_36626 predicate.
        if (worldPlayers != null) {
            List<class_1657> playersInRange = livingEntity.method_37908().method_18464(class_4051.method_36626(), livingEntity, searchBox);
            if (playersInRange != null) {
                chunkPlayers.addAll(playersInRange);
            }
        }

        // A player that passes both tests is stored once, because playerEntities is a HashSet.
        // When livingEntity wears no thematic armor, the collection-type test never passes and
        // only the team test can add anyone.
        for (class_1657 target : chunkPlayers) {
            if (target == null) continue;

            ThematicArmor targetArmor = getArmor(target);

            if (targetArmor != null && armor != null) {
                // A target whose armor has a null collection type is never matched this way, not
                // even against another null.
                if (targetArmor.getCollectionType() != null && targetArmor.getCollectionType().equals(armor.getCollectionType())) {
                    playerEntities.add(target);
                }
            }

            if (target.method_5781() != null && target.method_5781().method_1206(livingEntity.method_5781())) {
                playerEntities.add(target);
            }
        }

        return playerEntities;
    }

    /**
     * Resyncs a player to the chest armor in three passes: scale targets, then attribute-codec
     * modifiers, then stat modifiers. Each pass compares against what is already applied and
     * writes only on change. attributesChanged records whether any write happened, so other
     * players are told once at the end. Non-player entities are ignored.
     */
    public static void applyStatModifiers(@Nullable class_1309 livingEntity) {
        if (livingEntity instanceof class_1657 playerEntity) {
            class_5131 attributeContainer = playerEntity.method_6127();
            class_1799 chestStack = playerEntity.method_6118(class_1304.field_6174);
            ThematicArmor thematicArmor = null;

            if (chestStack != null && !chestStack.method_7960() && chestStack.method_7909() instanceof ThematicArmor armor) {
                thematicArmor = armor;
            }

            boolean attributesChanged = false;

            // Without thematic armor in the chest, all temporary scales are dropped, so the scale
            // pass resets every scale type to its default base.
            if (thematicArmor == null) {
                EntityComponents.SCALE.get(playerEntity).getTemporaryScales().clear();
            }

            Map<String, ScaleTypeInstance> playerInstances = EntityComponents.SCALE.get(playerEntity).getTemporaryScales();
            // Scale types held by a temporary scale stay under addTemporaryScale's control and are
            // skipped in the loop.
            Set<ScaleType> overriddenScales = new HashSet<>();

            if (playerInstances != null) {
                playerInstances.values().forEach(inst -> overriddenScales.add(inst.getScaleType()));
            }

            // Iterates over a HashMap copy of the registry, so the loop sees a fixed snapshot even
            // if the registry changes during the pass.
            for (Map.Entry<class_2960, ScaleType> entry : new HashMap<>(ScaleRegistries.SCALE_TYPES).entrySet()) {
                ScaleType scaleType = entry.getValue();

                if (overriddenScales.contains(scaleType)) continue;

                // The first attribute codec naming this scale type sets the target, and otherwise
                // the default base scale applies. For example, a codec with effect 1.5 for this
                // type sets 1.5, and removing the armor restores the default.
                float targetScale = scaleType.getDefaultBaseScale();

                if (thematicArmor != null) {
                    List<AttributeCodec> attributes = new ArrayList<>(thematicArmor.getAttributes());
                    for (AttributeCodec attribute : attributes) {
                        if (attribute != null && attribute.getScaleType() == scaleType) {
                            targetScale = attribute.getEffect();
                            break;
                        }
                    }
                }

                // Exact float comparison. Writing only on a difference keeps attributesChanged
                // false when nothing moved.
                if (scaleType.getScaleData(playerEntity).getTargetScale() != targetScale) {
                    scaleType.getScaleData(playerEntity).setTargetScale(targetScale);
                    attributesChanged = true;
                }
            }

            if (thematicArmor != null) {
                List<AttributeCodec> attributes = new ArrayList<>(thematicArmor.getAttributes());
                for (AttributeCodec attributeCodec : attributes) {
                    if (attributeCodec == null) continue;
                    // Codecs with a scale type were handled in the scale pass. This pass covers
                    // plain attributes, looked up by identifier in field_41190, and skips any that
                    // the registry or the player's container lacks.
                    if (attributeCodec.getScaleType() != null) continue;

                    class_2960 attrId = attributeCodec.getAttribute();
                    class_1320 attribute = class_7923.field_41190.method_10223(attrId);
                    if (attribute == null) continue;

                    class_1324 instance = attributeContainer.method_26842(attribute);
                    if (instance == null) continue;

                    // A name-based UUID built from the identifier string is the same on every call
                    // for the same attribute. That is how the previous modifier is found and
                    // replaced instead of piling up.
                    UUID uuid = UUID.nameUUIDFromBytes(attrId.toString().getBytes());
                    class_1322 original = instance.method_6199(uuid);
                    class_1322 modifier = new class_1322(uuid, "Thematic Attribute", attributeCodec.getEffect(),
                            class_1322.class_1323.field_6328);

                    // Only the method_6186 values are compared here. When they are equal the
                    // modifier is already current and the codec is skipped.
                    if (original != null && original.method_6186() == modifier.method_6186()) continue;

                    // The old modifier under this UUID is removed first, so the new one takes its
                    // place.
                    if (original != null) {
                        instance.method_6200(uuid);
                    }

                    instance.method_26837(modifier);
                    attributesChanged = true;
                }
            }

            if (thematicArmor != null) {
                // The stat entries are copied into an ImmutableSet before the loop, so work inside
                // the loop cannot disturb iteration over the armor's map.
                ImmutableSet<Map.Entry<Stat, Integer>> set = ImmutableSet.copyOf(thematicArmor.stats().entrySet());
                for (Map.Entry<Stat, Integer> entry : set) {
                    Stat statKey = entry.getKey();
                    if (statKey == null || statKey.value() == null) continue;
                    class_1320 attribute = statKey.value().getEntityAttribute();
                    class_1324 instance = attributeContainer.method_26842(attribute);
                    if (instance == null) continue;

                    double baseValue = instance.method_6201();
                    // modifierValue is the value the stat asks for at the level
                    // StatUtils.modifiedStat gives for this stack and player.
                    double modifierValue = statKey.getModifier(StatUtils.modifiedStat(statKey, chestStack, playerEntity));

                    // SPEED is scaled by the SPEED component's percentage and then by 0.2. A stat
                    // modifier of 0.5 with component modifier 150 becomes 0.5 × 1.5 × 0.2 = 0.15.
                    // A missing component skips only the percentage step.
                    if (statKey.equals(Stats.SPEED)) {
                        SpeedComponent speedComponent = EntityComponents.SPEED.get(playerEntity);
                        if (speedComponent != null) {
                            int multiplier = speedComponent.getModifier();
                            modifierValue *= (multiplier / 100.0);
                        }
                        modifierValue *= 0.2f;
                    }

                    try {
                        double actualModifierValue;

                        // Turns the wanted value into a modifier amount relative to baseValue. For
                        // field_6331 with base 0.1 and wanted 0.15, the amount is 0.15 / 0.1 − 1 =
                        // 0.5, so base × (1 + amount) equals the wanted value. A non-positive base
                        // avoids the division and subtracts 0.1 instead. Other operations use the
                        // plain difference, so wanted 4 with base 1 gives 3.
                        if (statKey.value().getOperation() == class_1322.class_1323.field_6331) {
                            if (baseValue > 0) {
                                actualModifierValue = modifierValue / baseValue - 1;
                            } else {
                                actualModifierValue = modifierValue - 0.1;
                            }
                        } else {
                            actualModifierValue = modifierValue - baseValue;
                        }

                        // The modifier is keyed by the stat's own UUID and name, so each stat owns
                        // one slot on the attribute instance.
                        class_1322 modifier = new class_1322(statKey.getUUID(), statKey.getName(), actualModifierValue,
                                statKey.value().getOperation());
                        class_1322 original = instance.method_6199(statKey.getUUID());

                        // Skips when both method_6185 and method_6186 already match, so repeated
                        // calls with unchanged inputs write nothing and trigger no broadcast.
                        if (original != null && Objects.equals(original.method_6185(), modifier.method_6185()) &&
                                Objects.equals(original.method_6186(), modifier.method_6186())) {
                            continue;
                        }

                        if (original != null) {
                            instance.method_6202(original);
                        }

                        instance.method_26837(modifier);
                        attributesChanged = true;

                    } catch (ConcurrentModificationException | IllegalArgumentException | NullPointerException |
                            ArrayIndexOutOfBoundsException | NegativeArraySizeException exception) {
                        // A failure on one stat is logged at debug level with its stack trace, and
                        // the loop moves on to the next stat. Changes made earlier in the call
                        // stay in place.
                        Thematic.LOGGER.debug("Error syncing player stats for {}: {}", statKey.getName(), exception.getMessage());
                        Thematic.LOGGER.debug("Stacktrace: {}", Arrays.toString(exception.getStackTrace()));
                    }
                }
            }

            // Only class_3222 players broadcast, and only when some pass actually wrote a change.
            if (attributesChanged && playerEntity instanceof class_3222 serverPlayer) {
                broadcastAttributeChangesToNearbyPlayers(serverPlayer);
            }
        }
    }

    /**
     * Resyncs a single stat's modifier. With an empty or non-thematic chest stack, that stat's
     * modifier is removed by UUID and the method returns without broadcasting. With thematic
     * armor, it runs the full overload's computation for the matching entry alone.
     */
    public static void applyStatModifiers(@Nullable class_1309 livingEntity, @Nullable Stat targetStat) {
        if (livingEntity instanceof class_1657 playerEntity) {
            // A null stat does nothing, even for a player.
            if (targetStat == null) return;
            
            class_5131 attributeContainer = playerEntity.method_6127();
            class_1799 chestStack = playerEntity.method_6118(class_1304.field_6174);
            
            if (chestStack == null || chestStack.method_7960()) {
                class_1320 attribute = targetStat.value().getEntityAttribute();
                class_1324 instance = attributeContainer.method_26842(attribute);
                if (instance != null) {
                    class_1322 existing = instance.method_6199(targetStat.getUUID());
                    if (existing != null) {
                        instance.method_6202(existing);
                    }
                }
                return;
            }
            
            if (!(chestStack.method_7909() instanceof ThematicArmor thematicArmor)) {
                class_1320 attribute = targetStat.value().getEntityAttribute();
                class_1324 instance = attributeContainer.method_26842(attribute);
                if (instance != null) {
                    class_1322 existing = instance.method_6199(targetStat.getUUID());
                    if (existing != null) {
                        instance.method_6202(existing);
                    }
                }
                return;
            }
            
            boolean attributesChanged = false;
            
            // Every path through the matching entry ends in break, so at most one entry is
            // processed. If the armor lacks targetStat, nothing is written and any existing
            // modifier for it stays.
            for (Map.Entry<Stat, Integer> entry : thematicArmor.stats().entrySet()) {
                Stat statKey = entry.getKey();
                if (statKey == null) continue;
                
                if (!statKey.equals(targetStat)) continue;
                if (statKey.value() == null) continue;
                
                class_1320 attribute = statKey.value().getEntityAttribute();
                class_1324 instance = attributeContainer.method_26842(attribute);
                // A missing attribute instance ends the search, because no other entry can match
                // the same stat.
                if (instance == null) break;
                
                double baseValue = instance.method_6201();
                double modifierValue = statKey.getModifier(StatUtils.modifiedStat(statKey, chestStack, playerEntity));
                
                if (statKey.equals(Stats.SPEED)) {
                    SpeedComponent speedComponent = EntityComponents.SPEED.get(playerEntity);
                    if (speedComponent != null) {
                        int multiplier = speedComponent.getModifier();
                        modifierValue *= (multiplier / 100.0);
                    }
                    modifierValue *= 0.2f;
                }
                
                // Same conversion as the full overload: under an operation other than field_6331,
                // wanted 4 with base 1 gives an amount of 3.
                try {
                    double actualModifierValue;
                    
                    if (statKey.value().getOperation() == class_1322.class_1323.field_6331) {
                        if (baseValue > 0) {
                            actualModifierValue = modifierValue / baseValue - 1;
                        } else {
                            actualModifierValue = modifierValue - 0.1;
                        }
                    } else {
                        actualModifierValue = modifierValue - baseValue;
                    }
                    
                    class_1322 modifier = new class_1322(statKey.getUUID(), statKey.getName(), actualModifierValue,
                            statKey.value().getOperation());
                    class_1322 original = instance.method_6199(statKey.getUUID());
                    
                    if (original != null && Objects.equals(original.method_6185(), modifier.method_6185()) &&
                            Objects.equals(original.method_6186(), modifier.method_6186())) {
                        break;
                    }
                    
                    if (original != null) {
                        instance.method_6202(original);
                    }
                    
                    instance.method_26837(modifier);
                    attributesChanged = true;
                    
                } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException | NegativeArraySizeException exception) {
                    // This catch lists fewer exception types than the full overload, so a
                    // ConcurrentModificationException or NullPointerException here reaches the
                    // caller instead of being logged.
                    Thematic.LOGGER.debug("Error syncing player stats for {}: {}", statKey.getName(), exception.getMessage());
                    Thematic.LOGGER.debug("Stacktrace: {}", Arrays.toString(exception.getStackTrace()));
                }
                // Reached after an applied change or a logged failure, so the loop never looks
                // past the matching entry.
                break;
            }
            
            // Same rule as the full overload: only a class_3222 player with an actual change
            // broadcasts.
            if (attributesChanged && playerEntity instanceof class_3222 serverPlayer) {
                broadcastAttributeChangesToNearbyPlayers(serverPlayer);
            }
        }
    }

    private static void broadcastAttributeChangesToNearbyPlayers(class_3222 serverPlayer) {
        // Returns at once when the world's method_8608 reports true, so nothing is sent in that
        // case.
        if (serverPlayer.method_37908().method_8608()) return;
        
        // Recipients are every other class_3222 in method_51469 whose method_5858 against this
        // player is at most 1024.0. The player itself is excluded.
        List<class_3222> nearbyPlayers = serverPlayer.method_51469().method_18766(player -> 
            player != serverPlayer && 
            player.method_5858(serverPlayer) <= 1024.0
        );
        
        for (class_3222 nearbyPlayer : nearbyPlayers) {
            // Each packet carries the changed player's method_5628 value and its method_5667 as a
            // string, so recipients can tell whose stats changed.
            ThematicNetwork.THEMATIC_NETWORK.serverHandle(nearbyPlayer)
                    .send(new S2CUpdateStats(serverPlayer.method_5628(), serverPlayer.method_5667().toString()));
        }
    }

    /**
     * Null-safe. True if any active effect instance's effect is a StunEffect, subclasses included.
     */
    public static boolean isStunned(@Nullable class_1309 living) {
        if (living == null) return false;
        for (class_1293 instance : living.method_6026()) {
            if (instance.method_5579() instanceof StunEffect) return true;
        }
        return false;
    }

    /**
     * Splits a packed 0xRRGGBB int into {red, green, blue}, each in 0–255, ignoring bits above the
     * low 24. For example, 0xFF6600 gives {255, 102, 0}.
     */
    public static int[] decimalToRGB(int decimalColor) {
        int red = (decimalColor >> 16) & 0xFF;
        int green = (decimalColor >> 8) & 0xFF;
        int blue = decimalColor & 0xFF;
        return new int[] { red, green, blue };
    }

    /**
     * Appends a header line, then one line per visible ability. Each line uses the ability's
     * options name when it is set and non-empty, or its id otherwise, passed to method_43471 and
     * followed by the armor's level string.
     */
    public static void abilityDisplay(ThematicArmor tArmor, class_1799 itemStack, List<class_2561> list) {
        list.add(class_2561.method_30163(class_124.field_1080 + "Abilities: "));
        
        for (ThematicAbility ability : tArmor.getAbilities()) {
            if (ability != null && ability.isVisible()) {
                String abilityID = ability.options().name() != null && !ability.options().name().isEmpty() 
                    ? ability.options().name() : ability.getId();

                class_5250 abilityString = class_2561.method_30163("- ").method_27661();
                abilityString.method_10852(class_2561.method_43471(abilityID));
                abilityString.method_27693(" " + tArmor.getLevelString(ability));
                
                // Ultimate abilities are styled with field_1076 and all others with field_1078.
                if (ability.isUltimate()) {
                    list.add(abilityString.method_27692(class_124.field_1076));
                } else {
                    list.add(abilityString.method_27692(class_124.field_1078));
                }
            }
        }
    }

    /**
     * Appends a blank line, a header, then one line per stat whose key and value are both
     * non-null. The base number comes from the armor's stat map and the shown result from
     * StatUtils.modifiedStat for this stack and player.
     */
    public static void statDisplay(class_1657 player, ThematicArmor tArmor, class_1799 itemStack, List<class_2561> list) {
        list.add(class_2561.method_30163(" "));
        list.add(class_2561.method_30163(class_124.field_1080 + "Stats: "));
        for (Map.Entry<Stat, Integer> tag : tArmor.getStats().entrySet()) {
            if (tag.getKey() == null || tag.getValue() == null) continue;
            
            Stat stat = tag.getKey();
            int value = tag.getValue();
            int modifiedValue = StatUtils.modifiedStat(stat, itemStack, player);
            
            class_5250 statText = class_2561.method_30163(class_124.field_1080 + "- ")
                    .method_27661()
                    .method_10852(class_2561.method_43471(stat.getName()));
            
            // A lowered stat shows both numbers with the new one in field_1061, and a raised stat
            // shows it in field_1060, so base 5 modified to 7 renders as "5 » 7". An unchanged
            // stat shows only the base.
            if (value > modifiedValue) {
                statText.method_10852(class_2561.method_30163(": " + class_124.field_1080 + value +
                        class_124.field_1063 + " » " +
                        class_124.field_1061 + modifiedValue));
            } else if (value < modifiedValue) {
                statText.method_10852(class_2561.method_30163(": " + class_124.field_1080 + value +
                        class_124.field_1063 + " » " +
                        class_124.field_1060 + modifiedValue));
            } else {
                statText.method_10852(class_2561.method_30163(": " + class_124.field_1080 + value));
            }
            list.add(statText);
        }
    }


    /**
     * Only class_3222 players can pass; any other player, or a null world, gives false. When Flan
     * is present, its claim check for PLACE runs first, and a refusal also sends the player the
     * no_interact message. Otherwise the answer is method_36971 for the position.
     */
    public static boolean canGrief(class_1657 player, class_2338 blockPos, boolean entity) {
        if (player instanceof class_3222 serverPlayerEntity) {

            if (serverPlayerEntity.method_37908() == null) return false;
            if (Thematic.hasFlan() && !ClaimHandler.canInteract(serverPlayerEntity, blockPos, BuiltinPermission.PLACE)) {
                player.method_7353(class_2561.method_43471("commands.teamcmd.no_interact").method_27692(class_124.field_1061), true);
                return false;
            }
            return serverPlayerEntity.method_36971(serverPlayerEntity.method_51469(), blockPos);
        }
        return false;
    }

    /**
     * Trail of the worn thematic chest armor, or null when getArmorStack gives an empty stack.
     */
    @Nullable
    public static LightningTrail trail(class_1309 livingEntity) {
        class_1799 itemStack = getArmorStack(livingEntity);
        if (itemStack != null && !itemStack.method_7960() && itemStack.method_7909() instanceof ThematicArmor) {
            return ((ThematicArmor) itemStack.method_7909()).getTrail();
        }
        return null;
    }

    /**
     * Linear scan of ArmorRegistry that compares only method_12832 of the two identifiers. The
     * first armor in registry order with an equal value is returned, or null if none matches.
     */
    @Nullable
    public static ThematicArmor getArmor(class_2960 identifier) {
        for (ThematicArmor armor : ArmorRegistry.getArmors()) {
            if (Objects.equals(armor.getIdentifier().method_12832(), identifier.method_12832())) return armor;
        }
        return null;
    }

    /**
     * Null for a null entity, missing inventory or equipment accessors, or a chest item that is
     * not thematic armor, following getArmorStack's checks.
     */
    @Nullable
    public static ThematicArmor getArmor(class_1309 livingEntity) {
        class_1799 itemStack = getArmorStack(livingEntity);
        if (itemStack != null && !itemStack.method_7960() && itemStack.method_7909() instanceof ThematicArmor armor) return armor;
        return null;
    }

    @Nullable
    public static ThematicArmor getArmor(class_1799 itemStack) {
        if (itemStack != null && !itemStack.method_7960() && itemStack.method_7909() instanceof ThematicArmor armor) return armor;
        return null;
    }

    /**
     * Never returns null: every failure path returns field_8037, and any other result is a chest
     * stack whose item is a ThematicArmor. Several getters rely on this by casting after an
     * emptiness check.
     */
    @NotNull
    public static class_1799 getArmorStack(@Nullable class_1309 livingEntity) {
        if (livingEntity == null) return class_1799.field_8037;
        if (livingEntity instanceof class_1657 player) {
            if (player.method_31548() == null) return class_1799.field_8037;
        }
        if (livingEntity.method_5661() == null) return class_1799.field_8037;
        if (livingEntity.method_5877() == null) return class_1799.field_8037;
        if (livingEntity.method_5743() == null) return class_1799.field_8037;

        class_1799 itemStack = livingEntity.method_6118(class_1304.field_6174);
        if (itemStack != null && !itemStack.method_7960() && itemStack.method_7909() instanceof ThematicArmor) return itemStack;
        return class_1799.field_8037;
    }

    /**
     * Returns the DEFENSE stat's modifier, or 1.0 for a null armor or player, an empty chest, or
     * armor without DEFENSE. The stat is read from the armor argument, while modifiedStat uses the
     * player's current chest stack.
     */
    public static double getDefense(ThematicArmor armor, class_1657 playerEntity) {
        if (armor == null) return 1.0;
        if (playerEntity == null) return 1.0;
        class_1799 armorStack = getArmorStack(playerEntity);
        if (armorStack == null || armorStack.method_7960()) return 1.0;
        
        for (Map.Entry<Stat, Integer> entry : armor.stats().entrySet()) {
            Stat stat = entry.getKey();
            if (stat != null && stat.equals(Stats.DEFENSE)) return stat.getModifier(StatUtils.modifiedStat(stat, armorStack, playerEntity));
        }
        return 1.0;
    }


    /**
     * Reads the REGEN_RATE game rule, defaulting to 0.008 when the rules object or the rule is
     * absent.
     */
    public static double getRegen(@NotNull class_1309 livingEntity) {
        class_1928 serverRules = livingEntity.method_37908().method_8450();
        if (serverRules == null) return 0.008;
        if (serverRules.method_20746(ThematicGameRules.REGEN_RATE) == null) return 0.008;
        return serverRules.method_20746(ThematicGameRules.REGEN_RATE).get();
    }

    /**
     * UTILITY stat modifier of the worn armor, or 20.0 with no thematic chest armor or no UTILITY
     * stat. The cast relies on getArmorStack's guarantee.
     */
    public static double getUtility(class_1309 livingEntity) {
        class_1799 armorStack = getArmorStack(livingEntity);
        if (armorStack == null || armorStack.method_7960()) return 20.0;
        ThematicArmor armor = (ThematicArmor) armorStack.method_7909();
        
        for (Map.Entry<Stat, Integer> entry : armor.stats().entrySet()) {
            Stat stat = entry.getKey();
            if (stat != null && stat.equals(Stats.UTILITY)) return stat.getModifier(StatUtils.modifiedStat(stat, armorStack, livingEntity));
        }
        return 20.0;
    }

    /**
     * ATTACK modifier, 1.0 when absent, divided by 8 when the armor's fightingTypes lacks the
     * given type: an attack of 4.0 drops to 0.5.
     */
    public static double getAttack(class_1309 livingEntity, ThematicArmor.FIGHTING_TYPE fightingType) {
        class_1799 armorStack = getArmorStack(livingEntity);
        if (armorStack == null || armorStack.method_7960()) return 1.0;
        double value = 1.0;
        ThematicArmor armor = ((ThematicArmor) armorStack.method_7909());
        
        for (Map.Entry<Stat, Integer> entry : armor.stats().entrySet()) {
            Stat stat = entry.getKey();
            if (stat != null && stat.equals(Stats.ATTACK)) {
                value = stat.getModifier(StatUtils.modifiedStat(stat, armorStack, livingEntity));
            }
        }
        return armor.fightingTypes.contains(fightingType) ? value : value / 8;
    }

    /**
     * Same ATTACK lookup returned as a float, with no fighting-type penalty.
     */
    public static float getAttack(class_1309 livingEntity) {
        class_1799 armorStack = getArmorStack(livingEntity);
        if (armorStack == null || armorStack.method_7960()) return 1.0F;
        float value = 1.0F;
        ThematicArmor armor = (ThematicArmor) armorStack.method_7909();
        
        for (Map.Entry<Stat, Integer> entry : armor.stats().entrySet()) {
            Stat stat = entry.getKey();
            if (stat != null && stat.equals(Stats.ATTACK)) {
                value = (float) stat.getModifier(StatUtils.modifiedStat(stat, armorStack, livingEntity));
            }
        }
        return value;
    }

    /**
     * Always 1.0F whatever armor is passed, null included. The stack and player overloads resolve
     * the armor first but end here.
     */
    public static float getPlayerSize(ThematicArmor armor) {
        return 1.0F;
    }

    public static float getPlayerSize(class_1799 currentStack) {
        return getPlayerSize(getArmor(currentStack));
    }


    public static float getPlayerSize(class_1657 player) {
        return getPlayerSize(getArmor(player));
    }

    /**
     * Speed from the SPEED stat, scaled for players by the SPEED component's percentage, so 0.3 at
     * 200 gives 0.6. The default 0.1f, widened to double, is returned in the speed force, with an
     * empty chest, or when the armor has no SPEED stat. Unlike applyStatModifiers, no 0.2 factor
     * applies here.
     */
    public static double getSpeed(class_1309 livingEntity) {
        class_1799 armorStack = getArmorStack(livingEntity);
        double value = 0.1f;
        if (livingEntity instanceof class_1657 && SpeedForceDimensionManager.isInSpeedForce(livingEntity)) return value;
        if (armorStack.method_7960()) return value;
        ThematicArmor armor = ((ThematicArmor) armorStack.method_7909());
        
        for (Map.Entry<Stat, Integer> entry : armor.stats().entrySet()) {
            Stat stat = entry.getKey();
            if (stat != null && stat.equals(Stats.SPEED)) {
                value = stat.getModifier(StatUtils.modifiedStat(stat, armorStack, livingEntity));

                if (livingEntity instanceof class_1657 playerEntity) {
                    int multiplier = EntityComponents.SPEED.get(playerEntity).getModifier();
                    value *= (multiplier / 100d);
                }
            }
        }

        return value;
    }

    /**
     * Builds thematic:textures/armor/<armorId>.png, or <armorId>_shiny.png when the stack is
     * shiny.
     */
    public static class_2960 getTextureLocation(ThematicArmor animatable, class_1799 currentStack) {
        if (ThematicArmor.isShiny(currentStack)) {
            return class_2960.method_43902("thematic", "textures/armor/" + animatable.getArmorId() + "_shiny.png");
        } else {
            return class_2960.method_43902("thematic", "textures/armor/" + animatable.getArmorId() + ".png");
        }
    }

    /**
     * Wraps id, parsed by method_12829, as a tag key in registry field_42534.
     */
    public static class_6862<class_8110> of(String id) {
        return class_6862.method_40092(class_7924.field_42534, class_2960.method_12829(id));
    }

    /**
     * First registered gadget whose item equals the stack's item, or null. The stack must be
     * non-null.
     */
    @Nullable public static ThematicGadget getGadget(class_1799 itemStack) {
        for (ThematicGadget thematicThrowable : ItemRegistry.getGadgets()) {
            if (itemStack.method_7909().equals(thematicThrowable.getItem())) return thematicThrowable;
        }
        return null;
    }

    /**
     * First registered arrow whose item equals the stack's item, or null. The stack must be
     * non-null.
     */
    @Nullable public static ThematicArrow getArrow(class_1799 itemStack) {
        for (ThematicArrow thematicArrow : ItemRegistry.getArrows()) {
            if (itemStack.method_7909().equals(thematicArrow.getItem())) return thematicArrow;
        }
        return null;
    }

    /**
     * Acts on a clicked block after null checks, method_7343 for the clicked face with a fresh
     * field_8162 stack, and canGrief at the block. A block with a field_17546 recipe is turned
     * into its result. Otherwise the code tries, in order, fire on the neighbour, fire above fuel,
     * the three block-state checks, and finally specific block conversions.
     */
    public static void igniteBlock(class_1657 player, class_2338 block, class_3965 blockHitResult, class_1937 world) {
        if (player == null || block == null || blockHitResult == null || world == null) return;
        if (player.method_7343(block, blockHitResult.method_17780(), new class_1799(class_1802.field_8162))) {
            if (canGrief(player, block, false)) {
                class_2680 blockState = world.method_8320(block);
                // The block is wrapped as a one-item inventory so the recipe manager can be asked
                // for a recipe of type field_17546.
                class_1799 blockItem = new class_1799(blockState.method_26204());

                Optional<class_3861> smeltingRecipeOptional = world.method_8433().method_8132(class_3956.field_17546,
                        new class_1277(blockItem), world);

                if (smeltingRecipeOptional.isPresent()) {
                    class_1799 output = smeltingRecipeOptional.get().method_8110(world.method_30349());
                    // A class_1747 result places its block's default state in the clicked
                    // position. Any other result goes to the player, and the clicked block becomes
                    // field_10124.
                    if (output.method_7909() instanceof class_1747 blockItem2) {
                        world.method_8501(blockHitResult.method_17777(), blockItem2.method_7711().method_9564());
                    } else {
                        class_1799 smelted = output.method_7972();
                        // Inserting a copy keeps the recipe's output stack unchanged. Anything
                        // left in smelted after method_7270 is dropped with method_7328.
                        if (!player.method_7270(smelted) || !smelted.method_7960()) player.method_7328(smelted, false);
                        world.method_8501(blockHitResult.method_17777(), class_2246.field_10124.method_9564());
                    }
                } else {
                    class_2358 fireBlock = ((class_2358) class_2246.field_10036);
                    // When field_10036's method_10195 accepts the block, the method_24416 state is
                    // placed on the neighbour across the clicked face with flags 11, and a
                    // field_28164 event is emitted. A neighbour refused by canGrief ends the whole
                    // method.
                    if (fireBlock.method_10195(blockState)) {
                        class_2338 blockPos2 = block.method_10093(blockHitResult.method_17780());
                        if (!canGrief(player, blockPos2, false)) return;
                        class_2680 blockState2 = class_4770.method_24416(world, blockPos2);
                        world.method_8652(blockPos2, blockState2, 11);
                        world.method_33596(player, class_5712.field_28164, block);
                    } else if (isFuel(blockItem) && world.method_8320(blockHitResult.method_17777().method_10069(0, 1, 0)).method_26204() == class_2246.field_10124
                            && canGrief(player, blockHitResult.method_17777().method_10069(0, 1, 0), false)) {
                        // Reached for fuel blocks when the position above is field_10124 and
                        // passes canGrief; field_10036 is placed there.
                        world.method_8501(blockHitResult.method_17777().method_10069(0, 1, 0), class_2246.field_10036.method_9564());
                    } else {
                        // A block that any of the three method checks accepts gets field_12548 set
                        // to true with flags 11 and a field_28733 event. Every other block tries
                        // fire on the neighbour across the clicked face, when method_30032 allows
                        // it for the player's facing and canGrief passes.
                        if (class_3922.method_30035(blockState) ||
                                class_5544.method_31630(blockState) ||
                                class_5545.method_31635(blockState)) {
                            world.method_8652(block, blockState.method_11657(class_2741.field_12548, true), 11);
                            world.method_33596(player, class_5712.field_28733, block);
                        } else {
                            class_2338 blockPos2 = block.method_10093(blockHitResult.method_17780());
                            if (class_4770.method_30032(world, blockPos2, player.method_5735()) && canGrief(player, blockPos2, false)) {
                                class_2680 blockState2 = class_4770.method_24416(world, blockPos2);
                                world.method_8652(blockPos2, blockState2, 11);
                                world.method_33596(player, class_5712.field_28164, block);
                            }
                        }

                        // These conversions test the block state read before any write, so they
                        // can run even after fire was placed next to the block. If ICY_BLOCK
                        // passes both this check and the later one, the field_10382 level-1 write
                        // is followed by a field_10124 write, which is the one that stays.
                        if (blockState.method_27852(BlockRegistry.ICY_BLOCK)) {
                            world.method_8501(blockHitResult.method_17777(), class_2246.field_10382.method_9564().method_11657(class_2404.field_11278, 1));
                        }
                        if (blockState.method_26204().equals(class_2246.field_10295)) {
                            world.method_8501(blockHitResult.method_17777(), class_2246.field_10382.method_9564());
                        }
                        if (blockState.method_26204().equals(class_2246.field_10384)) {
                            world.method_8501(blockHitResult.method_17777(), class_2246.field_10382.method_9564());
                        }
                        if (blockState.method_26204().equals(BlockRegistry.ICY_BLOCK)) {
                            world.method_8501(blockHitResult.method_17777(), class_2246.field_10124.method_9564());
                        }
                        if (blockState.method_26204().equals(class_2246.field_10477)) {
                            world.method_8501(blockHitResult.method_17777(), class_2246.field_10124.method_9564());
                        }
                        if (blockState.method_26204().equals(class_2246.field_10491)) {
                            world.method_8501(blockHitResult.method_17777(), class_2246.field_10124.method_9564());
                        }
                    }
                }
            }
        }
    }

    /**
     * Delegates to class_2609.method_11195 for the stack.
     */
    public static boolean isFuel(class_1799 itemStack) {
        return class_2609.method_11195(itemStack);
    }

    /**
     * True only for items that are LanternRing instances.
     */
    public static boolean isRing(class_1799 itemStack) {
        return itemStack.method_7909() instanceof LanternRing;
    }

    /**
     * True if AbilityUtils reports any ability of the worn armor as held down; false without
     * thematic armor.
     */
    public static boolean hasAbilityHeldDown(class_1309 livingEntity) {
        ThematicArmor armor = getArmor(livingEntity);
        if (armor == null) return false;

        for (ThematicAbility ability : armor.getAbilities()) {
            if (AbilityUtils.isHeldDown(livingEntity, ability.getId())) return true;
        }
        return false;
    }

    /**
     * Steps selected around a ring of size slots, forward or back, until AbilityUtils reports the
     * ability at that one-based level, trying at most size steps. Returns -1 if none matches. With
     * size 4, selected 3 and forward, it tries 0 (level 1), then 1, then 2, and finally 3 itself.
     */
    public static int adjustSelectionWithAbilityCheck(int selected, int size, boolean increment, class_1657 playerEntity, String abilityName) {
        int attempts = size;
        while (attempts-- > 0) {
            // Adding size before the modulo keeps the backward step non-negative, so 0 wraps to
            // size − 1. With size 0 the loop never runs, no modulo by zero occurs, and -1 is
            // returned.
            selected = increment ? (selected + 1) % size : (selected - 1 + size) % size;
            if (AbilityUtils.hasAbility(playerEntity, abilityName, selected + 1)) {
                return selected;
            }
        }
        return -1;
    }

    /**
     * Lists every .json file at any depth under data/thematic/<directory> among the class loader's
     * resources. Returns an empty list when the resource is missing. An I/O or URI error is
     * printed, and whatever was collected before it is returned.
     */
    public static List<Path> getDataFiles(String directory) {
        List<Path> jsonFiles = new ArrayList<>();
        URL resource = ThematicHelper.class.getClassLoader().getResource("data/thematic/" + directory);
        if (resource == null) Thematic.LOGGER.debug("No resources path.");

        if (resource != null) {
            try {
                Path resourcesPath = Paths.get(resource.toURI());
                Files.walkFileTree(resourcesPath, new SimpleFileVisitor<>() {
                    @Override
                    public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) {
                        if (file.toString().endsWith(".json")) {
                            jsonFiles.add(file);
                        }
                        return FileVisitResult.CONTINUE;
                    }
                });
            } catch (IOException | URISyntaxException e) {
                e.printStackTrace();
            }
        }

        return jsonFiles;
    }

    /**
     * Returns the first of the armor's abilities, in getAbilities order, that is an instance of
     * the class, so subclasses match too. Null if none.
     */
    @Nullable
    public static ThematicAbility getInstanceOf(ThematicArmor armor, Class<? extends ThematicAbility> thematicAbility) {
        for (ThematicAbility ability : armor.getAbilities()) {
            if (thematicAbility.isInstance(ability)) {
                return thematicAbility.cast(ability);
            }
        }
        return null;
    }

    /**
     * Same search on the entity's worn armor; null without thematic armor.
     */
    @Nullable
    public static ThematicAbility getInstanceOf(class_1309 player, Class<? extends ThematicAbility> thematicAbility) {
        ThematicArmor armor = getArmor(player);
        if (armor == null) return null;

        return getInstanceOf(armor, thematicAbility);
    }

    /**
     * True only when such an ability exists and AbilityUtils marks its id as held down.
     */
    public static boolean isHeldInstanceDown(class_1309 playerEntity, Class<? extends ThematicAbility> ability) {
        ThematicAbility heldAbility = getInstanceOf(playerEntity, ability);
        return heldAbility != null && AbilityUtils.isHeldDown(playerEntity, heldAbility.getId());
    }

    /**
     * Reads the current value of Pehkui's BASE scale, which is a separate value from the target
     * scale that applyStatModifiers and addTemporaryScale set.
     */
    public static float getLivingSize(class_1309 livingEntity) {
        return ScaleTypes.BASE.getScaleData(livingEntity).getScale();
    }

    /**
     * First ability of the worn armor whose id equals abilityId, or null without thematic armor or
     * a match.
     */
    @Nullable
    public static ThematicAbility getAbility(class_1309 livingEntity, String abilityId) {
        ThematicArmor armor = getArmor(livingEntity);
        if (armor == null) return null;

        List<ThematicAbility> abilities = armor.getAbilities();
        for (ThematicAbility ability : abilities) {
            if (ability.getId().equals(abilityId)) {
                return ability;
            }
        }
        return null;
    }

    /**
     * Builds a class_2783 packet from the entity's method_5628 value and the effect instance, then
     * hands it with the entity to method_18754 of the world's method_14178.
     */
    public static void notifyStatusEffectAllClients(class_3218 serverWorld, class_1309 living, class_1293 statusEffectInstance) {
        class_2783 packet = new class_2783(living.method_5628(), statusEffectInstance);
        serverWorld.method_14178().method_18754(living, packet);
    }

    /**
     * Same lookup as getAbility but reports only whether a match exists. Only the id is compared,
     * not whether the ability is passive.
     */
    public static boolean hasPassive(class_1309 clientPlayerEntity, String abilityId) {
        ThematicArmor armor = getArmor(clientPlayerEntity);
        if (armor == null) return false;

        List<ThematicAbility> abilities = armor.getAbilities();
        for (ThematicAbility ability : abilities) {
            if (ability.getId().equals(abilityId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always sets the callback's return value, so the hooked method's own result is replaced. It
     * gives false when the stack's NBT has ThematicOneClip set, and true otherwise, including
     * stacks with no NBT.
     */
    public static void overrideRequestReloadFromServer(class_1657 player, class_1799 itemStack, CallbackInfoReturnable<Boolean> cir) {
        if (itemStack.method_7969() != null && itemStack.method_7969().method_10577("ThematicOneClip")) {
            cir.setReturnValue(false);
        } else {
            cir.setReturnValue(true);
        }
    }

    /**
     * Acts only on GunItem stacks held by class_3222 players, and only while autoFillGuns is on.
     * Stacks without a ThematicComponentTypePerm, ThematicComponentType or no_ring_requirement key
     * are left alone after the fire mode is chosen.
     */
    public static void onGunInit(class_1799 stack, class_1309 livingEntity) {
        if (!(livingEntity instanceof class_1657 playerEntity)) return;
        if (!(stack.method_7909() instanceof GunItem gunItem)) return;
        if (!(playerEntity instanceof class_3222 serverPlayer)) {
            return;
        }

        if (Thematic.config.autoFillGuns()) {
            List<FireModeInstance> fireModes = gunItem.getMainFireModes();
            // Prefers an automatic mode, then a burst mode, then the first main fire mode. When
            // the gun has none, it falls back to the mode recorded on the stack.
            FireModeInstance fireMode = selectPreferredFireMode(fireModes);
            if (fireMode == null) {
                fireMode = GunItem.getFireModeInstance(stack);
            }

            class_2487 nbtCompound = stack.method_7948();

            boolean hasColor = nbtCompound.method_10545("color");
            boolean dontTouch = nbtCompound.method_10545("dontRemove");

            boolean hasThematicType = nbtCompound.method_10545("ThematicComponentTypePerm") ||
                    nbtCompound.method_10545("ThematicComponentType") ||
                    nbtCompound.method_10545("no_ring_requirement");

            if (!hasThematicType) return;

            int ammo = GunItem.getAmmo(stack, fireMode);
            int maxAmmo = gunItem.getMaxAmmoCapacity(stack, fireMode);

            // Ammo strictly between empty and full marks the stack as used. With a capacity of 30,
            // 12 rounds mark it, while 0 or 30 do not.
            boolean ammoHasBeenUsed = ammo > 0 && ammo < maxAmmo;
            if (ammoHasBeenUsed) {
                nbtCompound.method_10556("hasBeenUsed", true);
                stack.method_7980(nbtCompound);
            }

            // The fire mode is written only when no initialized key exists; setFireModeInstance
            // sets that key, so this happens once per stack.
            if (!nbtCompound.method_10545("initialized")) {
                setFireModeInstance(stack, fireMode);
            }

            // Stacks with dontRemove are never cleared by the count reset that follows.
            if (dontTouch) return;

            // An empty colored or one-clip gun is removed by setting its count to 0, but only if
            // hasBeenUsed is already present. That key is set only while ammo is above 0, so the
            // marking must come from an earlier call.
            if ((hasColor || nbtCompound.method_10577("ThematicOneClip")) && nbtCompound.method_10545("hasBeenUsed") && ammo == 0) {
                stack.method_7939(0);
            }
        }
    }

    /**
     * Returns 0 for one-clip stacks and full capacity for stacks with ThematicComponentType or
     * no_ring_requirement. Returns null for a null stack or mode, a non-gun, a stack without NBT,
     * or a stack without those keys.
     */
    public static Integer overrideCanReloadGun(class_1799 gunStack, FireModeInstance fireModeInstance) {
        if (gunStack == null) return null;
        if (fireModeInstance == null) return null;

        if (!(gunStack.method_7909() instanceof GunItem gunItem)) return null;
        class_2487 nbtCompound = gunStack.method_7969();
        if (nbtCompound == null) return null;


        boolean hasThematicType =
                nbtCompound.method_10545("ThematicComponentType") ||
                        nbtCompound.method_10545("no_ring_requirement");

        // The one-clip check runs before the type check, so a one-clip stack returns 0 even
        // without a type key. Unlike onGunInit, ThematicComponentTypePerm alone does not count
        // here.
        if (nbtCompound.method_10577("ThematicOneClip")) return 0;

        if (!hasThematicType) {
            return null;
        }

        return gunItem.getMaxAmmoCapacity(gunStack, fireModeInstance);
    }

    /**
     * Checks in order: the no_ring_requirement ability, then an active equip_<prefix>_ring ability
     * for the power charge's corps, then a LanternRing anywhere in the inventory, then in either
     * hand. A missing power charge, corps or prefix gives false before the ring searches run.
     */
    public static boolean isRingActive(class_1657 playerEntity) {
        if (playerEntity == null) return false;
        if (AbilityUtils.hasAbility(playerEntity, "no_ring_requirement")) return true;

        PowerChargeAbility powerCharge = getPowerChargeAbility(playerEntity);

        if (powerCharge == null) return false;
        if (powerCharge.getCorpsType() == null) return false;
        if (powerCharge.getCorpsType().getPrefix() == null) return false;

        boolean hasRingAbilityActive = AbilityUtils.isActive(playerEntity, "equip_" + powerCharge.getCorpsType().getPrefix() + "_ring");
        if (hasRingAbilityActive) return true;

        if (playerEntity.method_31548().method_43256(ThematicHelper::isRing)) return true;

        return isRing(playerEntity.method_6047()) || isRing(playerEntity.method_6079());
    }

    /**
     * Picks a uniformly random living entity within 32 of the player's box on each side. Entities
     * for which method_7325 is true are skipped in the query. Returns null when no candidate
     * remains.
     */
    public static class_1309 getRandomTarget(class_1657 playerEntity) {
        class_238 boundingBox = playerEntity.method_5829().method_1014(32.0);
        List<class_1297> entitiesInRange = playerEntity.method_37908().method_8333(playerEntity, boundingBox, entity -> !entity.method_7325());

        // Entities that are not living, and entities the player cannot hit, are removed. Only living
        // entities the player can hit remain as candidates.
        entitiesInRange.removeIf(entity -> !(entity instanceof class_1309 livingEntity) || !playerEntity.thematic$canHit(livingEntity));

        if (entitiesInRange.isEmpty()) return null;
        return (class_1309) entitiesInRange.get(Thematic.random().nextInt(entitiesInRange.size()));
    }

    /**
     * Power-charge ability of the worn armor, found by class search, or null for a null entity or
     * when none is present.
     */
    public static PowerChargeAbility getPowerChargeAbility(class_1309 playerEntity) {
        if (playerEntity == null) return null;
        ThematicAbility chargeAbility = getInstanceOf(playerEntity, PowerChargeAbility.class);

        if (chargeAbility instanceof PowerChargeAbility powerCharge) {
            return powerCharge;
        }
        return null;
    }

    /**
     * Writes the fire mode's id under fmid and sets initialized in the tag from MiscUtil, then
     * stores the tag back. Nothing happens for non-guns or when the tag is null.
     */
    private static void setFireModeInstance(class_1799 itemStack, FireModeInstance fireModeInstance) {
        if ((itemStack.method_7909() instanceof GunItem)) {
            net.minecraft.class_2487 idTag = MiscUtil.getTag(itemStack);
            if (idTag != null) {
                idTag.method_25927("fmid", fireModeInstance.getId());
                idTag.method_10556("initialized", true);
                MiscUtil.setTag(itemStack, idTag);
            }
        }
    }

    /**
     * Priority is the first AUTOMATIC mode, else the first BURST mode, else the first entry, and
     * null for an empty list. For example, [BURST, AUTOMATIC] yields AUTOMATIC.
     */
    private static FireModeInstance selectPreferredFireMode(List<FireModeInstance> fireModes) {
        for (FireModeInstance instance : fireModes) {
            if (instance.getType() == FireMode.AUTOMATIC) {
                return instance;
            }
        }
        for (FireModeInstance instance : fireModes) {
            if (instance.getType() == FireMode.BURST) {
                return instance;
            }
        }
        return fireModes.isEmpty() ? null : fireModes.get(0);
    }


    /**
     * Fills the magazine to capacity and returns the new count. neededAmmo is capacity minus
     * current, and current plus needed equals capacity, so 7 of 30 becomes 30. The stack must hold
     * a GunItem, or the cast throws.
     */
    public static Integer overrideReloadGun(class_1799 gunStack, class_1657 player, FireModeInstance fireModeInstance) {
        GunItem gunItem = (GunItem) gunStack.method_7909();
        int maxCapacity = gunItem.getMaxAmmoCapacity(gunStack, fireModeInstance);
        int currentAmmo = GunItem.getAmmo(gunStack, fireModeInstance);
        int neededAmmo = maxCapacity - currentAmmo;
        int foundAmmoCount = currentAmmo + neededAmmo;
        GunItem.setAmmo(gunStack, fireModeInstance, foundAmmoCount);
        return foundAmmoCount;
    }

    /**
     * True if any ability of the worn armor reports blockMovement for this entity; false without
     * thematic armor.
     */
    public static boolean blockInteractAndMovement(class_1309 livingEntity) {
        ThematicArmor armor = getArmor(livingEntity);
        if (armor == null) return false;

        for (ThematicAbility ability : armor.getAbilities()) {
            if (ability.blockMovement(livingEntity)) return true;
        }
        return false;
    }

    /**
     * True under SPEED_STUN, while a player uses a BillyClubStaff, or when any stack in
     * method_5743 is a StunItem. The StunItem case also sends players a stun.lasso message with
     * the head stack's method_7936 minus method_7919, such as 100 − 40 = 60, or 0 for an empty
     * head slot. The message is sent on every call that reaches that case.
     */
    public static boolean blockMovement(class_1309 livingEntity) {
        boolean hasStunItem = false;
        if (livingEntity.method_6059(ThematicStatusEffects.SPEED_STUN)) return true;

        if (livingEntity instanceof class_1657 player) if (player.method_6115() && player.method_6030().method_7909() instanceof BillyClubStaff) return true;

        if (livingEntity.method_5743() != null) {
            for (class_1799 itemStack : livingEntity.method_5743()) {
                if (itemStack.method_7909() instanceof StunItem) {
                    hasStunItem = true;
                    break;
                }
            }
        }

        if (hasStunItem) {
            class_1799 headStack = livingEntity.method_6118(class_1304.field_6169);
            int remaining = 0;

            if (headStack != null && !headStack.method_7960()) {
                remaining = headStack.method_7936() - headStack.method_7919();
            }

            if (livingEntity instanceof class_1657 playerEntity) {
                playerEntity.method_7353(class_2561.method_43469("stun.lasso", remaining).method_27692(class_124.field_1061), true);
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Short-circuits in order, so blockMovement and its message run only when the player is
     * neither stunned nor under IMMOBILE.
     */
    public static boolean isImmobilized(class_1657 player) {
        return isStunned(player) || player.method_6059(ThematicStatusEffects.IMMOBILE) || blockMovement(player);
    }

    /**
     * Casts a ray from the eye position to eye + look × maxDistance through method_17742 with
     * field_17559 and field_1348. Returns the hit block position only for a field_1332 hit, and
     * null otherwise or for a null player or world.
     */
    public static class_2338 getTargetBlock(class_1657 player, double maxDistance) {
        if (player == null) return null;
        class_1937 world = player.method_37908();
        if (world == null) return null;

        class_243 eyePos = player.method_33571();
        class_243 lookVec = player.method_5828(1.0f);
        class_243 endPos = eyePos.method_1019(lookVec.method_1021(maxDistance));
        class_3965 hitResult = world.method_17742(new class_3959(eyePos, endPos, class_3959.class_3960.field_17559, class_3959.class_242.field_1348, player));

        if (hitResult.method_17783() == class_239.class_240.field_1332) {
            return hitResult.method_17777();
        }
        return null;
    }

    /**
     * A player is always its own teammate. When both have teams, the result is true only if
     * method_1206 matches and that team's method_1205 is false. When either team is missing,
     * another player counts as a teammate exactly when the server's method_3852 is false, and a
     * non-player never does.
     */
    public static boolean isTeammate(class_1657 player, class_1309 potentialTeammate) {
        if (player == null || potentialTeammate == null) return false;
        if (player == potentialTeammate) return true;

        class_270 playerTeam = player.method_5781();
        class_270 otherTeam = potentialTeammate.method_5781();

        if (playerTeam != null && otherTeam != null) {
            if (playerTeam.method_1206(otherTeam)) {
                return !playerTeam.method_1205();
            }
            return false;
        }

        if (potentialTeammate instanceof class_1657) {
            if (player.method_37908() != null && player.method_37908().method_8503() != null) {
                return !player.method_37908().method_8503().method_3852();
            }
            return false;
        }

        return false;
    }

    /**
     * True when the worn armor has an ability of that class and AbilityUtils says the entity has
     * it by id.
     */
    public static boolean hasInstance(class_1309 playerEntity, Class<? extends ThematicAbility> ability) {
        ThematicAbility heldAbility = getInstanceOf(playerEntity, ability);
        return heldAbility != null && AbilityUtils.hasAbility(playerEntity, heldAbility.getId());
    }

    /**
     * Like hasInstance, but asks AbilityUtils whether that ability is active.
     */
    public static boolean instanceActive(class_1309 playerEntity, Class<? extends ThematicAbility> ability) {
        ThematicAbility heldAbility = getInstanceOf(playerEntity, ability);
        return heldAbility != null && AbilityUtils.isActive(playerEntity, heldAbility.getId());
    }
    
    /**
     * Corps type of the worn power-charge ability, or null when there is none.
     */
    public static CorpsType getCorpsType(class_1309 playerEntity) {
        PowerChargeAbility powerCharge = getPowerChargeAbility(playerEntity);
        if (powerCharge != null) return powerCharge.getCorpsType();
        return null;
    }
    
    /**
     * Looks up, on the worn armor, the id that corpsType.createAbilityId("charge") builds, so
     * corpsType must be non-null. Returns null unless that ability is a PowerChargeAbility.
     */
    public static PowerChargeAbility getPowerChargeAbility(class_1657 playerEntity, CorpsType corpsType) {
        if (playerEntity == null) return null;
        ThematicArmor armor = getArmor(playerEntity);
        if (armor == null) return null;
        
        String chargeAbilityId = corpsType.createAbilityId("charge");
        ThematicAbility ability = armor.getAbility(chargeAbilityId);
        
        if (ability instanceof PowerChargeAbility powerCharge) {
            return powerCharge;
        }
        return null;
    }

    /**
     * Same check as the class_1309 overload, for a class token typed exactly as ThematicAbility.
     */
    public static boolean instanceActive(class_1657 clientPlayerEntity, Class<ThematicAbility> abilityBatSwarmClass) {
        ThematicAbility ability = getInstanceOf(clientPlayerEntity, abilityBatSwarmClass);
        if (ability != null) {
            return AbilityUtils.isActive(clientPlayerEntity, ability.getId());
        }
        return false;
    }

    /**
     * Returns the speed_mirage ability's color, or its shinyColor when the chest stack is shiny.
     * This needs AbilityUtils to report speed_mirage, the armor's ability under that id to be a
     * SuperSpeedAbility, and its color to differ from -1. Every other case gives -1, meaning no
     * color.
     */
    public static int getSpeedLineColor(class_1309 player) {
        if (AbilityUtils.hasAbility(player, "speed_mirage")) {
            ThematicArmor armor = ThematicHelper.getArmor(player);
            if (armor != null) {
                ThematicAbility speedMirageAbility = armor.getAbility("speed_mirage");
                if (speedMirageAbility instanceof SuperSpeedAbility speedMirage) {
                    if (speedMirage.options != null && speedMirage.options.color() != -1) {
                        if (ThematicArmor.isShiny(player.method_6118(class_1304.field_6174))) {
                            return speedMirage.options.shinyColor();
                        } else {
                            return speedMirage.options.color();
                        }
                    }
                    return -1;
                }
            }
        }
        return -1;
    }

    /**
     * Returns the first usable color found on the worn armor's abilities, in order, with
     * shinyColor tried before color for a shiny chest. Values -1 and 0 count as unusable.
     */
    public static int getEntityColor(class_1309 shooter) {
        if (shooter == null) return 0xFFFFFF;
        ThematicArmor armor = getArmor(shooter);
        
        if (armor != null) {
            boolean isShiny = ThematicArmor.isShiny(shooter.method_6118(class_1304.field_6174));
            
            for (ThematicAbility ability : armor.getAbilities()) {
                if (ability.options() != null) {
                    if (isShiny && ability.options().optionsMap.containsKey("shinyColor")) {
                        int shinyColor = getPresetColor(ability.options().getString("shinyColor"));
                        if (shinyColor != -1 && shinyColor != 0) return shinyColor;
                    }
                    if (ability.options().optionsMap.containsKey("color")) {
                        int color = getPresetColor(ability.options().getString("color"));
                        if (color != -1 && color != 0) return color;
                    }
                }
            }
        }
        
        int speedColor = getSpeedLineColor(shooter);
        // Falls back to the speed-line color with its top byte cleared, so 0xFF00FF00 becomes
        // 0x00FF00, and finally to white.
        if (speedColor != -1 && speedColor != 0) return speedColor & 0xFFFFFF;
        
        return 0xFFFFFF;
    }

    /**
     * Parses name with ThematicColorHelper, passing 0xFFFFFF as the default.
     */
    public static int getPresetColor(String name) {
        return ThematicColorHelper.parseHexRgbOrDefault(name, 0xFFFFFF);
    }

    private boolean isType(class_1792 item) {
        return item instanceof LanternRing;
    }
}
