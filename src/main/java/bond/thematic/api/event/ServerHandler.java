/*
 * Wires up the mod's server-side game logic by registering listeners on Fabric events and on the
 * mod's own callbacks. It covers nunchuck and grapple swings, punch cooldowns, villager-to-zombie
 * fear conversions, target locking, and armor equip and unequip handling for the field_6174 slot.
 * It also covers first-join items, flight enforcement, data pack sync of stats, ability defaults
 * and armor codecs, a per-tick radar written into the armor stack's NBT, and cleanup when a player
 * entity is copied. The listeners keep no state of their own; they read and write per-player
 * components from EntityComponents and ScoreboardComponents, the shared Stat objects from
 * StatRegistry, and item NBT. Player attacks while wearing armor with fighting types go through
 * handleThematicAttack and then performCustomAttack, which computes and applies melee damage
 * itself.
 */
package bond.thematic.api.event;

import bond.thematic.api.ability.AbilityEventDispatcher;
import bond.thematic.api.ability.DefaultOptions;
import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ServerTimer;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.corp.CorpsType;
import bond.thematic.api.callbacks.AttackCooldownCallback;
import bond.thematic.api.callbacks.HitEntityCallback;
import bond.thematic.api.callbacks.MobConversionCallback;
import bond.thematic.api.callbacks.PlayerAttackCallback;
import bond.thematic.api.callbacks.PlayerTickCallback;
import bond.thematic.api.callbacks.SwingHandCallback;
import bond.thematic.api.network.ThematicNetwork;
import bond.thematic.api.network.packet.S2CArmors;
import bond.thematic.api.network.packet.S2CChooseStarter;
import bond.thematic.api.network.packet.S2CStatGamerulePacket;
import bond.thematic.api.registries.armors.armor.ArmorCodec;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.ThematicArmorAlt;
import bond.thematic.api.registries.armors.stat.Stat;
import bond.thematic.api.registries.armors.stat.StatRegistry;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ScoreboardComponents;
import bond.thematic.api.registries.data.ability.AbilityDataComponent;
import bond.thematic.api.registries.data.ability.AbilityOptionsComponent;
import bond.thematic.api.registries.data.ability.LockTargetComponent;
import bond.thematic.api.registries.data.inventory.NBTInventory;
import bond.thematic.api.registries.data.player.StarterComponent;
import bond.thematic.api.registries.data.projectile.ProjectileDefaultsManager;
import bond.thematic.api.registries.data.suit.UniqueOwnershipComponent;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.network.ResourceByteBuf;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.abilities.AbilityRegistry;
import bond.thematic.mod.abilities.EquipItemAbility;
import bond.thematic.mod.arrows.ThematicArrows;
import bond.thematic.mod.entity.living.GrappleHookEntity;
import bond.thematic.mod.gadgets.ThematicGadgets;
import bond.thematic.mod.item.SuitIngredients;
import bond.thematic.mod.item.weapons.BillyClubGrapple;
import bond.thematic.mod.item.weapons.ConstructGrabItem;
import bond.thematic.mod.item.weapons.GrappleGun;
import bond.thematic.mod.world.ThematicGameRules;

import com.google.common.collect.Multimap;
import com.vicmatskiv.pointblank.item.GunItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1310;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1508;
import net.minecraft.class_1531;
import net.minecraft.class_1542;
import net.minecraft.class_1588;
import net.minecraft.class_1641;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2743;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3300;
import net.minecraft.class_3417;
import net.minecraft.class_3468;
import net.minecraft.class_3532;
import net.minecraft.class_3966;
import net.minecraft.class_5134;
import net.minecraft.class_6860;
import net.minecraft.class_7923;

import org.jetbrains.annotations.NotNull;

import vazkii.patchouli.api.PatchouliAPI;

/**
 * Holds only static members; all behaviour lives in the listeners that init registers and the
 * private helpers they call.
 */
public class ServerHandler {
    /**
     * Each call adds another copy of every listener below, so calling it twice would make every
     * handler run twice per event.
     */
    public static void init() {
        // Returns true only when the main-hand item's id path contains "nunchuck" as a
        // case-sensitive substring, so "steel_nunchucks" matches; an empty or null hand returns
        // false.
        PlayerAttackCallback.EVENT.register((armor, armorStack, player, target) -> {
            class_1799 mainHand = player.method_6047();
            if (mainHand != null && !mainHand.method_7960()) {
                var weaponId = class_7923.field_41178.method_10221(mainHand.method_7909());
                String weaponPath = weaponId.method_12832();
                if (weaponPath.contains("nunchuck")) {
                    return true;
                }
            }
            return false;
        });

        // For nunchucks swung in hand field_5808, hits every living entity AbilityUtils.aoeTargets
        // finds within 3.0 blocks, but only while method_8608 is false. The swing itself always
        // yields false.
        SwingHandCallback.EVENT.register((armor, armorStack, player, hand) -> {
            class_1799 mainHand = player.method_6047();
            if (mainHand != null && !mainHand.method_7960()) {
                var weaponId = class_7923.field_41178.method_10221(mainHand.method_7909());
                String weaponPath = weaponId.method_12832();
                if (weaponPath.contains("nunchuck") && hand == class_1268.field_5808) {
                    if (!player.method_37908().method_8608()) {
                        List<class_1309> targets = AbilityUtils.aoeTargets(player, 3.0);
                        if (!targets.isEmpty()) {
                            // Damage is the field_23721 attribute value scaled by charge. For
                            // example, an attribute of 5.0 with cooldownProgress 0.5 gives 5.0 ×
                            // (0.2 + 0.25 × 0.8) = 2.0 to each target. A progress of 1.0 gives the
                            // full 5.0, so the multiplier runs from 0.2 to 1.0.
                            float baseDamage = (float) player.method_26825(class_5134.field_23721);
                            float cooldownProgress = player.method_7261(0.5F);
                            baseDamage *= 0.2F + cooldownProgress * cooldownProgress * 0.8F;
                            
                            for (class_1309 target : targets) {
                                target.method_5643(player.method_48923().method_48802(player), baseDamage);
                            }
                            
                            // method_7350 runs after the loop, so every target is damaged with the
                            // same value computed from the charge before the call. A swing that
                            // finds no targets skips it entirely.
                            player.method_7350();
                        }
                    }
                    return false;
                }
            }
            return false;
        });

        // baseTime is ignored. Wearing thematic armor with an empty field_6173 slot yields the
        // configured punchCooldown with flag true; every other case yields 0.0 with flag false.
        AttackCooldownCallback.EVENT.register((armor, armorStack, player, baseTime) -> {
            if (armor != null && player.method_6118(class_1304.field_6173).method_7960()) {
                return new AttackCooldownCallback.AttackCooldown(Thematic.config.punchCooldown(), true);
            }
            return new AttackCooldownCallback.AttackCooldown(0.0F, false);
        });

        // If both hands hold a grapple item, the main hand wins because it is checked first.
        SwingHandCallback.EVENT.register((armor, armorStack, player, hand) -> {

            class_1799 mainHand = player.method_6047();
            class_1799 offHand = player.method_6079();
            class_1799 grappleStack = null;

            if (mainHand.method_7909() instanceof GrappleGun || mainHand.method_7909() instanceof BillyClubGrapple) {
                grappleStack = mainHand;
            } else if (offHand.method_7909() instanceof GrappleGun || offHand.method_7909() instanceof BillyClubGrapple) {
                grappleStack = offHand;
            }

            // The stored "entity" int is looked up as an entity id in the player's world. An id
            // that now resolves to nothing, or to something other than a GrappleHookEntity, is
            // silently ignored.
            if (grappleStack != null && grappleStack.method_7985() && grappleStack.method_7969().method_10545("entity")) {
                int entityId = grappleStack.method_7969().method_10550("entity");
                var grappleEntity = player.method_37908().method_8469(entityId);
                if (grappleEntity instanceof GrappleHookEntity hook) {
                    hook.onPunch();
                }
            }

            return false;
        });


        // Further listener groups live in other classes; they are registered here alongside the
        // inline ones.
        MovementEventHandler.JumpHandler.register();
        MovementEventHandler.HitHandler.registerHitEvents();
        registerEntityEvents();
        registerPlayerEvents();

        ServerTimer.register();
        WaveSpawnerEvents.registerEvents();

        // Only a villager becoming a zombie villager can drop a fear shard. The chance starts at
        // the FEAR_CONVERSION_CHANCE game rule and adds 0.15 per level above 1, capped at 0.75.
        MobConversionCallback.AFTER_CONVERSION.register((originalMob, convertedMob, targetType, keepEquipment) -> {
            if (originalMob instanceof class_1646 villager && convertedMob instanceof class_1641 zombieVillagerEntity) {
                int level = villager.method_7231().method_16925();
                // Levels of 0 or below are clamped to 1, which then fails the greater-than-1
                // check, so only villagers above level 1 roll at all.
                int effectiveLevel = Math.max(1, level);
                if (effectiveLevel > 1) {
                    double base = zombieVillagerEntity
                            .method_37908()
                            .method_8450()
                            .method_20746(ThematicGameRules.FEAR_CONVERSION_CHANCE)
                            .get();
                    // With a rule of 0.1, a level 3 villager gets 0.1 + 2 × 0.15 = 0.4. With a
                    // rule of 0.5, a level 5 villager would reach 1.1, which is capped to 0.75, so
                    // the roll can never be a sure thing.
                    float chance = Math.min(0.75F, (float) base + (effectiveLevel - 1) * 0.15F);
                    if (Thematic.random().nextFloat() < chance) {
                        class_2338 originPos = zombieVillagerEntity.method_24515();
                        // spawnFearShard returns the zombie villager's world so the circle
                        // particles are spawned in the same world, centred on the same block.
                        class_1937 world = spawnFearShard(zombieVillagerEntity, originPos);
                        ThematicParticleSystems.CIRCLE_PARTICLE_SYSTEM.spawn(world,
                                originPos.method_46558(),
                                new CircleParticle(3.0f, 4.0f, 10, CorpsType.YELLOW.getParticleType()));
                    }
                }
            }
        });

        // Records the hit entity on the attacking player's LockTargetComponent. Non-player
        // attackers, null arguments and worlds where field_9236 is set are skipped. Every path
        // returns false.
        HitEntityCallback.EVENT.register((attacker, target, source, amount) -> {
            if (attacker == null || target == null) {
                return false;
            }
            if (!(attacker instanceof class_1657 player)) {
                return false;
            }
            if (attacker.method_37908().field_9236) {
                return false;
            }
            LockTargetComponent component = EntityComponents.TARGET.get(player);
            component.lockTarget(target);
            return false;
        });

        // Every entity load rereads each Stat's maximum and minimum from the server's game rules.
        // Stat objects are shared statically, so the values are global, and the data pack sync
        // handler sends them to clients.
        ServerEntityEvents.ENTITY_LOAD.register((entity, serverWorld) -> {
            StatRegistry.getStats().forEach((identifier, stat) -> {
                stat.maximum = serverWorld.method_8503().method_3767().method_20746(stat.getMaxRule()).get();
                stat.minimum = serverWorld.method_8503().method_3767().method_20746(stat.getMinRule()).get();
            });
        });

        // Runs every server tick, and only when the "pointblank" mod is loaded. Any player holding
        // a GunItem in the field_6173 slot gets ThematicHelper.onGunInit on every tick they hold
        // it.
        ServerTickEvents.END_SERVER_TICK.register((server) -> {
            if (FabricLoader.getInstance().isModLoaded("pointblank")) {
                server.method_3760().method_14571().forEach((serverPlayerEntity) -> {
                    class_1799 heldHand = serverPlayerEntity.method_6118(class_1304.field_6173);
                    if (heldHand.method_7909() instanceof GunItem) {
                        ThematicHelper.onGunInit(heldHand, serverPlayerEntity);
                    }
                });
            }
        });
        // Any exception from the body is caught at the bottom and either rethrown (development
        // environment) or logged at debug level.
        ServerEntityEvents.EQUIPMENT_CHANGE.register((livingEntity, equipmentSlot, previousStack, currentStack) -> {
            try {
                // A null slot only triggers the starter check. Because null is not field_6174, the
                // return just below ends the handler right after it.
                if (equipmentSlot == null) {
                    if (!Thematic.config.startersEnabled()) return;
                    if (!(livingEntity instanceof class_1657 player)) return;
                    StarterComponent data = EntityComponents.STARTERS.get(player);
                    EntityComponents.STARTERS.sync(player);

                    if (!data.hasSelectedStarter())
                        ThematicNetwork.THEMATIC_NETWORK.serverHandle(player).send(new S2CChooseStarter(false));
                }
                // All armor handling that follows is limited to the field_6174 slot.
                if (equipmentSlot != class_1304.field_6174) return;

                // Taking thematic armor off, with something else put in its place, resets that
                // armor's ability data and reapplies stat modifiers. It also calls revokeFlight
                // without the downward push when the server player has field_7479 set and no
                // "flight" ability.
                if (!(currentStack.method_7909() instanceof ThematicArmor) && (previousStack.method_7909() instanceof ThematicArmor previousArmor)) {
                    AbilityDataComponent data = EntityComponents.ABILITY_DATA.get(livingEntity);
                    data.reset(previousArmor, true, previousStack);
                    ThematicHelper.applyStatModifiers(livingEntity);

                    if (livingEntity instanceof class_3222 serverPlayerEntity && (serverPlayerEntity.method_31549().field_7479
                            && !AbilityUtils.hasAbility(serverPlayerEntity, "flight"))) {
                        revokeFlight(serverPlayerEntity, false);
                    }
                } else if (previousStack.method_7909() instanceof ThematicArmor previousArmor && currentStack.method_7909() instanceof ThematicArmor newArmor && !previousArmor.method_7848().equals(newArmor.method_7848())) {
                    // Swapping one ThematicArmor for another whose method_7848 differs resets the
                    // old armor's data here. Stat modifiers are reapplied later by the equip
                    // block. Putting on the same item again skips this reset.
                    AbilityDataComponent data = EntityComponents.ABILITY_DATA.get(livingEntity);
                    data.reset(previousArmor, true, previousStack);
                    if (livingEntity instanceof class_3222 serverPlayerEntity && (serverPlayerEntity.method_31549().field_7479
                            && !AbilityUtils.hasAbility(serverPlayerEntity, "flight"))) {
                        revokeFlight(serverPlayerEntity, false);
                    }
                }

                // Unequip handling for the previous thematic armor always runs before the equip
                // block, so the old suit's modifiers are removed before the new suit's are
                // applied. Players get getAbilities(player); other living entities get
                // getAbilities().
                if (previousStack.method_7909() instanceof ThematicArmor thematicArmor) {
                    ArrayList<ThematicAbility> abilities = livingEntity instanceof class_1657 player ?
                            new ArrayList<>(thematicArmor.getAbilities(player)) :
                            new ArrayList<>(thematicArmor.getAbilities());

                    // Iterates over a copy, so the loop is unaffected if an unequipEvent changes
                    // the armor's ability collection.
                    for (ThematicAbility ability : abilities) {
                        ability.unequipEvent(livingEntity, equipmentSlot, previousStack, currentStack);
                    }

                    // Each stat's modifier is removed by the stat's UUID from the matching
                    // attribute instance. Null stats and attributes the entity lacks are skipped,
                    // and exceptions from removal are swallowed so one bad stat cannot stop the
                    // rest.
                    Map<Stat, Integer> statsCopy = new HashMap<>(thematicArmor.stats());
                    for (Map.Entry<Stat, Integer> entrySet : statsCopy.entrySet()) {
                        if (entrySet.getKey() != null) {
                            var attribute = entrySet.getKey().value().getEntityAttribute();
                            var instance = livingEntity.method_6127().method_26842(attribute);

                            if (instance != null) {
                                try {
                                    instance.method_6200(entrySet.getKey().getUUID());
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    }
                }

                // Equip handling mirrors unequip: each ability's equipEvent fires, then stat
                // modifiers are reapplied. When the same armor item is both previous and current,
                // unequip and equip both fire.
                if (currentStack.method_7909() instanceof ThematicArmor thematicArmor) {
                    ArrayList<ThematicAbility> abilities = livingEntity instanceof class_1657 player ?
                            new ArrayList<>(thematicArmor.getAbilities(player)) :
                            new ArrayList<>(thematicArmor.getAbilities());

                    for (ThematicAbility ability : abilities) {
                        ability.equipEvent(livingEntity, equipmentSlot, previousStack, currentStack);
                    }

                    ThematicHelper.applyStatModifiers(livingEntity);
                }
            } catch (Exception e) {
                // In a development environment the failure is printed and rethrown. Elsewhere only
                // the message is logged at debug level and the event carries on.
                if (FabricLoader.getInstance().isDevelopmentEnvironment()) {
                    e.printStackTrace();
                    throw e;
                } else {
                    Thematic.LOGGER.debug(e.getMessage());
                }
            }
        });
        // Only fires for players loading into the world equal to method_30002(); loads into other
        // worlds get no starter prompt or first-join items.
        ServerEntityEvents.ENTITY_LOAD.register((entity, serverWorld) -> {
            if (entity instanceof class_1657 player && serverWorld == serverWorld.method_8503().method_30002()) {
                if (Thematic.config.startersEnabled()) {
                    StarterComponent data = EntityComponents.STARTERS.get(player);
                    EntityComponents.STARTERS.sync(player);

                    if (!data.hasSelectedStarter())
                        ThematicNetwork.THEMATIC_NETWORK.serverHandle(player).send(new S2CChooseStarter(false));
                }

                // The "firstTime" tag is added before any items are given, so the grant runs at
                // most once per player even if a later step throws.
                if (!player.method_5752().contains("firstTime")) {
                    player.method_5752().add("firstTime");

                    // Entries have the form "namespace:path#count", for example
                    // "minecraft:bread#16", which gives one stack of 16 bread.
                    // "thematic:thematic", matched case-insensitively, gives the Patchouli book
                    // instead and needs no count. Every other entry must carry a "#count" part,
                    // since split[1] is read.
                    for (String item : Thematic.config.startItems()) {
                        String[] split = item.split("#");
                        class_2960 identifier = class_2960.method_12829(split[0]);
                        if (split[0].equalsIgnoreCase("thematic:thematic")) {
                            player.method_7270(PatchouliAPI.get().getBookStack(class_2960.method_43902("thematic", "thematic")));
                        } else {
                            class_1799 stack = new class_1799(class_7923.field_41178.method_10223(identifier), Integer.parseInt(split[1]));
                            player.method_7270(stack);
                        }

                    }

                    // Index 0 of the gadgets and quiver inventories is set to a batarang and an
                    // arrow, replacing whatever those indices held.
                    NBTInventory gadgets = EntityComponents.INVENTORIES.get(player).getInventory("gadgets");
                    NBTInventory quiver = EntityComponents.INVENTORIES.get(player).getInventory("quiver");
                    gadgets.method_5447(0, new class_1799(ThematicGadgets.BATARANG.getItem()));
                    quiver.method_5447(0, new class_1799(ThematicArrows.ARROW.getItem()));
                }
            }
        });
        // Every tick, a copy of the player list is scanned. A player with field_7479 set who is
        // not launch-locked, has no "flight" ability, and is neither method_7337 nor method_7325
        // loses flight and gets pushed downward.
        ServerTickEvents.END_SERVER_TICK.register((server) -> {
            for (class_1657 player : new ArrayList<>(server.method_3760().method_14571())) {
                if (!AbilityUtils.isLaunchLocked(player) && player.method_31549().field_7479 &&
                        !(AbilityUtils.hasAbility(player, "flight")) && !player.method_7337() && !player.method_7325()
                        && player instanceof class_3222 serverPlayerEntity) {
                    revokeFlight(serverPlayerEntity, true);
                }
            }
        });
        // On each data pack sync, sends stat bounds and builds ability default options. It then
        // sends the full armor codec table and rebuilds the global ability caches.
        ServerLifecycleEvents.SYNC_DATA_PACK_CONTENTS.register((player, joined) -> {
            if (player.method_5682() != null) {
                // Two packets per stat: the minimum with flag true, then the maximum with flag
                // false, both keyed by the stat's id string.
                for (Map.Entry<class_2960, Stat> entry : StatRegistry.getStats().entrySet()) {
                    ThematicNetwork.THEMATIC_NETWORK.serverHandle(player)
                            .send(new S2CStatGamerulePacket(entry.getKey().toString(), entry.getValue().minimum, true));
                    ThematicNetwork.THEMATIC_NETWORK.serverHandle(player)
                            .send(new S2CStatGamerulePacket(entry.getKey().toString(), entry.getValue().maximum, false));
                }
                AbilityOptionsComponent data = ScoreboardComponents.ABILITY_VALUES.get(player.method_5682().method_3845());
                // Only base abilities with non-null default data are registered, under the
                // "thematic" namespace and the ability's id.
                for (ThematicAbility ability : AbilityRegistry.baseAbilities) {
                    DefaultOptions defaultData = ability.getDefaultData();
                    if (defaultData != null) {
                        data.setDefault(class_2960.method_43902("thematic", ability.getId()), defaultData);
                    }
                }
                // Runs once for every synced player, not once per reload.
                ProjectileDefaultsManager.getInstance().loadProjectileDefaults();
            }
            class_3300 serverManager = player.method_5682().method_34864();
            if (serverManager instanceof class_6860) {
                // The buffer holds a run of records, each an armor id string, an isAlt boolean
                // (false for armors, true for alts) and the encoded ArmorCodec. Nothing before the
                // records states how many there are. Armors with no codec are left out entirely.
                class_2540 armorBuffer = PacketByteBufs.create();
                ResourceByteBuf armorByteBuf = new ResourceByteBuf(armorBuffer);

                for (ThematicArmor armor : ArmorRegistry.getArmors()) {
                    class_2960 armorId = armor.getIdentifier();

                    ArmorCodec codec = ArmorRegistry.getCodec(armorId);

                    if (codec != null) {
                        armorByteBuf.method_10814(armor.getArmorId());
                        armorByteBuf.writeBoolean(false);
                        armorByteBuf.writeCodec(ArmorCodec.CODEC, codec);
                    }
                }

                for (ThematicArmorAlt alt : ArmorRegistry.getAlts()) {
                    class_2960 armorId = alt.getIdentifier();

                    var codec = ArmorRegistry.getCodec(armorId);

                    if (codec != null) {
                        armorByteBuf.method_10814(alt.getArmorId());
                        armorByteBuf.writeBoolean(true);
                        armorByteBuf.writeCodec(ArmorCodec.CODEC, codec);
                    }
                }

                // All armors and alts travel in a single S2CArmors packet.
                ThematicNetwork.THEMATIC_NETWORK.serverHandle(player).send(new S2CArmors(armorByteBuf));

                // Clearing first keeps entries from an earlier sync from lingering. Base abilities
                // are added before the rest, and this happens on every sync call.
                AbilityEventDispatcher.clearCaches();
                AbilityEventDispatcher.populateGlobalAbilityCaches(AbilityRegistry.baseAbilities);
                AbilityEventDispatcher.populateGlobalAbilityCaches(AbilityRegistry.abilities);
            }
        });
        // Controls binding curses on the worn armor stack each tick. Unique or captured armor is
        // always cursed; otherwise a curse is added while a press ability is busy and stripped
        // when none is.
        PlayerTickCallback.EVENT.register((armor, armorStack, playerEntity) -> {
            boolean hasCooldown = false;
            if (armor != null) {
                AbilityEventDispatcher.dispatchTickEvent(playerEntity, armorStack, true);
                ArrayList<ThematicAbility> abilities = new ArrayList<>(armor.getAbilities(playerEntity));
                for (ThematicAbility ability : abilities) {
                    // Only PRESS abilities count. One with a cooldown above 3.0, for example 5.0,
                    // or one that is active and not an EquipItemAbility, sets hasCooldown. A
                    // cooldown of 2.0 alone does not. The loop stops at the first match.
                    if (ability != null && ability.getType().equals(IAbilityLike.AbilityType.PRESS)) {
                        if (ability.getCooldown(playerEntity) > 3.0 || (AbilityUtils.isActive(playerEntity, ability.getId()) && !(ability instanceof EquipItemAbility))) {
                            hasCooldown = true;
                            break;
                        }
                    }
                }
            }

            class_2499 list = armorStack.method_7921();
            // Unique or captured armor is locked to the wearer with curses
            if ((armor != null && armor.isUnique(armorStack)) || EntityComponents.ARMOR_CAPTURE.get(playerEntity).isCaptured()) {
                boolean hasBindingCurse = false;

                for (int i = 0; i < list.size(); i++) {
                    class_2487 enchantNbt = list.method_10602(i);

                    // Matches the exact id string. An existing curse with a level below 1 is
                    // raised to 1 in place, so the list entry itself changes.
                    if (enchantNbt.method_10558("id").equals("minecraft:binding_curse")) {
                        hasBindingCurse = true;

                        if (enchantNbt.method_10568("lvl") < 1) {
                            enchantNbt.method_10575("lvl", (short) 1);
                        }
                        break;
                    }
                }

                // When no entry has that id, both field_9113 and field_9109 are added at level 1.
                if (!hasBindingCurse) {
                    armorStack.method_7978(class_1893.field_9113, 1);
                    armorStack.method_7978(class_1893.field_9109, 1);
                }
            } else {
                if (!hasCooldown) {
                    if (armorStack.method_7942()) {
                        // Every entry whose string form contains "binding_curse" is removed. The
                        // remaining list is then turned into a map by method_22445 and written
                        // back with method_8214.
                        list.removeIf(nbt -> nbt.method_10714().contains("binding_curse"));
                        class_1890.method_8214(class_1890.method_22445(list), armorStack);
                    }
                } else {
                    // While a press ability is busy, field_9113 at level 1 is added, but only when
                    // method_7942 is false.
                    if (!armorStack.method_7942()) {
                        armorStack.method_7978(class_1893.field_9113, 1);
                    }
                }
            }
        });

        // Stores the looked-at entity and nearby entity counts on the armor stack
        PlayerTickCallback.EVENT.register((armor, armorStack, player) -> {
            // Casts a 64-block ray from the eye position along the look vector. The search box is
            // the player's box grown by 1 and stretched by the look vector times 64. The distance
            // limit is passed squared, 64 × 64 = 4096.
            final float reachDistance = 64.0F;
            final var from = player.method_5836(0.0F);
            final var look = player.method_5828(0.0F);
            final var to = from.method_1031(look.field_1352 * reachDistance, look.field_1351 * reachDistance, look.field_1350 * reachDistance);
            final var box = player.method_5829().method_1009(1.0, 1.0, 1.0).method_18804(look.method_1021(reachDistance));
            final class_3966 result = class_1675.method_18075(
                    player, from, to, box, Objects::nonNull, reachDistance * reachDistance);
            // The radar box grows the player's box by 64 in every direction. Entities inside it
            // are counted, not hit-tested.
            final var radarBox = player.method_5829().method_1009(64.0D, 64.0D, 64.0D);

            final var tag = armorStack.method_7948();
            final Set<class_1297> entities = ConcurrentHashMap.newKeySet();
            entities.addAll(player.method_37908().method_8333(player, radarBox, Objects::nonNull));

            int hostileCount = 0;
            int passiveCount = 0;
            int playerCount = 0;
            if (!entities.isEmpty()) {
                // The player is skipped. Other players count as players first. Living class_1588
                // entities count as hostile, and any other living entity counts as passive.
                // Non-living, non-player entities are not counted.
                for (class_1297 e : new ArrayList<>(entities)) {
                    if (e != player) {
                        if (e.method_31747()) {
                            ++playerCount;
                            continue;
                        }
                        if (e instanceof class_1309 living) {
                            if (living instanceof class_1588) {
                                ++hostileCount;
                                continue;
                            }
                            ++passiveCount;
                        }
                    }
                }
            }
            // When the ray hits nothing, or hits something that is not living, the four target
            // keys are removed so no stale target stays on the stack.
            if (result == null || result.method_17783() != class_239.class_240.field_1331
                    || result.method_17782() == null
                    || !(result.method_17782() instanceof class_1309 target)) {
                tag.method_10551("entityTarget");
                tag.method_10551("entityHealth");
                tag.method_10551("entityPos");
                tag.method_10551("entityId");
            } else {
                tag.method_10582("entityTarget", class_2561.method_43471(target.method_5864().method_5882()).getString());
                tag.method_10582("entityHealth", target.method_6032() + " / " + target.method_6063());
                // Coordinates are rounded with Math.round, so (10.4, 64.6, -3.5) is stored as "10,
                // 65, -3".
                tag.method_10582("entityPos", "" + Math.round(target.method_23317()) + ", " + Math.round(target.method_23318()) + ", " + Math.round(target.method_23321()));
                tag.method_10569("entityId", target.method_5628());
            }
            // The three counts are written on every tick, whether or not there is a target.
            tag.method_10569("hostileCount", hostileCount);
            tag.method_10569("passiveCount", passiveCount);
            tag.method_10569("playerCount", playerCount);
        });
        // Runs whether or not the old player was alive. Grab constructs are always cleaned up. A
        // unique-ownership suit the old player wore in the field_6174 slot is then taken off the
        // new player and released in the scoreboard component under its identifier string.
        ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) -> {
            if (oldPlayer == null || newPlayer == null) return;
            cleanupGrabConstructs(oldPlayer, newPlayer);
            class_1799 previousStack = oldPlayer.method_6118(class_1304.field_6174);
            if (previousStack.method_7960()) return;
            if (newPlayer.method_5682() == null) return;
            if (newPlayer.method_5682().method_3845() == null) return;
            class_1792 previousItem = previousStack.method_7909();

            if (previousItem instanceof ThematicArmor thematicArmor && thematicArmor.hasUniqueOwnership()) {
                String suitId = thematicArmor.getIdentifier().toString();
                newPlayer.method_5673(class_1304.field_6174, class_1799.field_8037);
                UniqueOwnershipComponent comp = ScoreboardComponents.UNIQUE_OWNERSHIP.get(newPlayer.method_5682().method_3845());
                comp.releaseUniqueSuitInstance(newPlayer, suitId);
            }
        });

    }

    /**
     * Clears the field_6169 stack of any online player wearing a ConstructGrabItem whose
     * "OwnerUUID" equals the old player's method_5845 string. The new player's own
     * ConstructGrabItem in that slot is then cleared whatever its owner. Nothing happens if the
     * old player has no server.
     */
    private static void cleanupGrabConstructs(class_3222 oldPlayer, class_3222 newPlayer) {
        if (oldPlayer.method_5682() == null) return;
        String oldPlayerUuid = oldPlayer.method_5845();
        for (class_3222 player : new ArrayList<>(oldPlayer.method_5682().method_3760().method_14571())) {
            class_1799 headItem = player.method_6118(class_1304.field_6169);
            if (headItem.method_7909() instanceof ConstructGrabItem && headItem.method_7985()) {
                String ownerUuid = headItem.method_7969().method_10558("OwnerUUID");
                if (oldPlayerUuid.equals(ownerUuid)) {
                    player.method_5673(class_1304.field_6169, class_1799.field_8037);
                }
            }
        }
        class_1799 newPlayerHeadItem = newPlayer.method_6118(class_1304.field_6169);
        if (newPlayerHeadItem.method_7909() instanceof ConstructGrabItem) {
            newPlayer.method_5673(class_1304.field_6169, class_1799.field_8037);
        }
    }

    /**
     * Players that are method_7337 or method_7325 are left untouched. Both ability flags are
     * cleared and method_7355 is called so the change takes effect.
     */
    private static void revokeFlight(class_3222 serverPlayerEntity, boolean applyDownwardImpulse) {
        if (serverPlayerEntity.method_7337() || serverPlayerEntity.method_7325()) return;

        serverPlayerEntity.method_31549().field_7479 = false;
        serverPlayerEntity.method_31549().field_7478 = false;
        serverPlayerEntity.method_5875(false);
        serverPlayerEntity.method_7355();

        // The push subtracts method_31600() from the vertical velocity. A velocity of (0.1, 0.0,
        // 0.0) with a value g becomes (0.1, -g, 0.0). field_6007 is then set.
        if (applyDownwardImpulse) {
            serverPlayerEntity.method_18799(serverPlayerEntity.method_18798().method_1023(0, serverPlayerEntity.method_37908().method_31600(), 0));
            serverPlayerEntity.field_6007 = true;
        }
    }

    /**
     * Spawns one fear shard item entity at the centre of the given block, adding 0.5 to each
     * coordinate, with an upward velocity of 0.2 after method_6988. It returns the zombie
     * villager's world.
     */
    @NotNull
    private static class_1937 spawnFearShard(class_1641 zombieVillagerEntity, class_2338 originPos) {
        class_1937 world = zombieVillagerEntity.method_37908();
        double x = originPos.method_10263() + 0.5;
        double y = originPos.method_10264() + 0.5;
        double z = originPos.method_10260() + 0.5;
        class_1542 shardEntity = new class_1542(world, x, y, z, SuitIngredients.FEAR_SHARD.method_7854());
        shardEntity.method_6988();
        shardEntity.method_18800(0.0, 0.2, 0.0);
        world.method_8649(shardEntity);
        return world;
    }

    private static void registerEntityEvents() {
        // Accepts passengers for every mob.
        EventBus.registerPassengerAcceptListener((mob) -> true);
        // Reports true only for living entities carrying the MOTION status effect; all other
        // entities report false.
        EventBus.registerSneakingListener((entity) -> {
            if (entity instanceof class_1309 living) {
                return living.method_6059(ThematicStatusEffects.MOTION);
            }
            return false;
        });
    }

    private static void registerPlayerEvents() {
        // Attacks are handed to handleThematicAttack only when the worn armor exists and lists at
        // least one fighting type; otherwise the listener returns false.
        EventBus.registerPlayerAttackListener((player, target) -> {
            ThematicArmor armor = ThematicHelper.getArmor(player);
            if (armor == null) return false;
            if (armor.fightingTypes == null || armor.fightingTypes.isEmpty()) return false;
            return handleThematicAttack(player, target, armor);
        });
    }

    /**
     * Returns false when method_5732 is false or method_5698(player) is true. Otherwise it returns
     * whatever performCustomAttack returns. A non-empty main hand makes the attack DUELIST, an
     * empty one BRAWLER.
     */
    private static boolean handleThematicAttack(class_1657 player, class_1297 target, ThematicArmor armor) {
        if (!target.method_5732()) return false;

        class_1799 mainHandStack = player.method_6047();
        ThematicArmor.FIGHTING_TYPE fightingType;

        if (mainHandStack != null && !mainHandStack.method_7960())
            fightingType = ThematicArmor.FIGHTING_TYPE.DUELIST;
        else
            fightingType = ThematicArmor.FIGHTING_TYPE.BRAWLER;

        if (!target.method_5698(player)) {
            // The starting 1.0 is always overwritten by one of the branches below.
            float damage = 1.0F;

            if (armor.fightingTypes.contains(fightingType)) {
                if (fightingType == ThematicArmor.FIGHTING_TYPE.DUELIST && !mainHandStack.method_7960()) {
                    // For a duelist, the summed weapon modifiers take precedence. A sword with
                    // field_6328 modifiers of +3 and +2 deals 5.0. A weapon summing to 0 or less
                    // falls back to the armor's attack value.
                    double weaponAttackDamage = getWeaponAttackDamage(mainHandStack);
                    if (weaponAttackDamage > 0) {
                        damage = (float) weaponAttackDamage;
                    } else {
                        damage = getAttackDamageForTarget(player, target, fightingType);
                    }
                } else {
                    damage = getAttackDamageForTarget(player, target, fightingType);
                }
            } else {
                // When the armor does not support the chosen fighting type, the player's plain
                // field_23721 attribute value is used instead.
                damage = (float) player.method_26825(class_5134.field_23721);
            }

            return performCustomAttack(player, target, damage);
        }
        return false;
    }

    /**
     * Multiplies ThematicHelper.getAttack by the HOSTILE_BUFF game rule, but only for class_1308
     * targets. An attack of 4.0 with a rule of 1.5 gives 6.0; other targets get the unscaled
     * value.
     */
    private static float getAttackDamageForTarget(class_1657 player, class_1297 target, ThematicArmor.FIGHTING_TYPE fightingType) {
        float dmg = (float) ThematicHelper.getAttack(player, fightingType);

        if (target instanceof class_1308 mob && mob.method_37908() != null) {
            double modifier = mob.method_37908().method_8450().method_20746(ThematicGameRules.HOSTILE_BUFF).get();
            dmg *= (float) modifier;
        }

        return dmg;
    }

    /**
     * Sums the amounts of only those field_23721 modifiers for the field_6173 slot whose operation
     * is field_6328. Other operations are ignored, and an empty stack or no such modifiers gives
     * 0.
     */
    private static double getWeaponAttackDamage(class_1799 weapon) {
        if (weapon == null || weapon.method_7960()) return 0;

        Multimap<class_1320, class_1322> attributeModifiers = weapon.method_7926(class_1304.field_6173);
        if (attributeModifiers == null) return 0;

        Collection<class_1322> attackDamageModifiers = attributeModifiers.get(class_5134.field_23721);
        if (attackDamageModifiers.isEmpty()) return 0;

        double totalAttackDamage = 0;

        for (class_1322 modifier : attackDamageModifiers) {
            if (modifier != null && modifier.method_6182() == class_1322.class_1323.field_6328) {
                totalAttackDamage += modifier.method_6186();
            }
        }

        return totalAttackDamage;
    }

    /**
     * Always returns true, including when the hit fails or no damage is dealt. The charge is read
     * before method_7350 runs, because the scaling below depends on the value before that call.
     */
    private static boolean performCustomAttack(class_1657 player, class_1297 target, float baseDamage) {
        float enchantBonus = 0.0F;
        if (target instanceof class_1309 livingTarget) {
            class_1799 mainHand = player.method_6047();
            if (mainHand != null) {
                // The enchantment bonus depends on the living target's group; non-living targets
                // use field_6290.
                enchantBonus = class_1890.method_8218(mainHand, livingTarget.method_6046());
            }
        } else {
            class_1799 mainHand = player.method_6047();
            if (mainHand != null) {
                enchantBonus = class_1890.method_8218(mainHand, class_1310.field_6290);
            }
        }

        float cooldownProgress = player.method_7261(0.5F);
        // With base 6.0 and progress 0.5, the damage becomes 6.0 × 0.4 = 2.4 and an enchantment
        // bonus of 2.5 becomes 1.25. A progress above 0.9 counts as a full charge.
        baseDamage *= 0.2F + cooldownProgress * cooldownProgress * 0.8F;
        enchantBonus *= cooldownProgress;

        player.method_7350();

        if (baseDamage > 0.0F || enchantBonus > 0.0F) {
            boolean isFullCharge = cooldownProgress > 0.9F;
            boolean knockbackBoosted = false;
            int knockbackLevel = class_1890.method_8205(player);

            class_1937 world = player.method_37908();
            // A null world returns before any damage is dealt, even though method_7350 has already
            // run.
            if (world == null) return true;

            // A full-charge hit while method_5624 is true plays a sound and adds one knockback
            // level. That boost then rules out a sweep.
            if (player.method_5624() && isFullCharge) {
                world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14999, player.method_5634(), 1.0F, 1.0F);
                knockbackLevel++;
                knockbackBoosted = true;
            }

            boolean isCriticalHit = isFullCharge && player.field_6017 > 0.0F && !player.method_24828() && !player.method_6101() && !player.method_5799() && !player.method_6059(ThematicStatusEffects.field_5919) && !player.method_5765() && target instanceof class_1309;
            isCriticalHit = isCriticalHit && !player.method_5624();

            if (isCriticalHit) {
                // The ×1.5 applies before the enchantment bonus is added. A full charge with base
                // 6.0 and bonus 2.5 gives 9.0 + 2.5 = 11.5.
                baseDamage *= 1.5F;
            }

            baseDamage += enchantBonus;

            boolean isSweep = false;
            double moveDelta = player.field_5973 - player.field_6039;
            // A sweep needs a full charge, no critical hit, no knockback boost, method_24828 true,
            // movement since the last tick below method_6029(), and a class_1829 item in the main
            // hand.
            if (isFullCharge && !isCriticalHit && !knockbackBoosted && player.method_24828() && moveDelta < (double) player.method_6029()) {
                class_1799 heldStack = player.method_5998(class_1268.field_5808);
                if (heldStack != null && !heldStack.method_7960() && heldStack.method_7909() instanceof class_1829) {
                    isSweep = true;
                }
            }

            float previousHealth = 0.0F;
            boolean setOnFire = false;
            int fireAspectLevel = class_1890.method_8199(player);

            if (target instanceof class_1309 livingTarget1) {
                previousHealth = livingTarget1.method_6032();
                // A brief 20-tick fire is set before the damage call and marked in setOnFire, so
                // it can be undone on a miss. Targets already burning are not marked.
                if (fireAspectLevel > 0 && !target.method_5809()) {
                    setOnFire = true;
                    target.method_20803(20);
                }
            }

            // The target's velocity is saved so it can be restored after the knockback velocity is
            // sent to a player target.
            class_243 previousVelocity = target.method_18798();
            boolean damaged = target.method_5643(player.method_48923().method_48802(player), baseDamage);

            if (damaged) {
                // Strength is half the knockback level, so level 2 gives 1.0. Living targets use
                // method_6005; others get a method_5762 push with the direction signs flipped and
                // 0.1 upward. The attacker's horizontal velocity then drops to 60%.
                if (knockbackLevel > 0) {
                    if (target instanceof class_1309 livingTarget2) {
                        livingTarget2.method_6005(knockbackLevel * 0.5F, class_3532.method_15374(player.method_36454() * ((float) Math.PI / 180F)), -class_3532.method_15362(player.method_36454() * ((float) Math.PI / 180F)));
                    } else {
                        target.method_5762(-class_3532.method_15374(player.method_36454() * ((float) Math.PI / 180F)) * knockbackLevel * 0.5F, 0.1, class_3532.method_15362(player.method_36454() * ((float) Math.PI / 180F)) * knockbackLevel * 0.5F);
                    }

                    player.method_18799(player.method_18798().method_18805(0.6, 1.0, 0.6));
                    player.method_5728(false);
                }

                if (isSweep) {
                    // Sweep damage is 1.0 plus method_8217(player) times the final damage. With
                    // 0.5 and 8.0 that is 5.0. Each qualifying entity within squared distance 9 of
                    // the player, outside the excluded cases, is pushed with strength 0.4 and
                    // damaged.
                    float sweepDamage = 1.0F + class_1890.method_8217(player) * baseDamage;
                    List<class_1309> nearby = world.method_18467(class_1309.class, target.method_5829().method_1009(1.0, 0.25, 1.0));
                    if (nearby != null) {
                        for (class_1309 livingEntity : nearby) {
                            if (livingEntity != null && livingEntity != player && livingEntity != target && !player.method_5722(livingEntity) && (!(livingEntity instanceof class_1531) || !((class_1531) livingEntity).method_6912()) && player.method_5858(livingEntity) < 9.0) {
                                livingEntity.method_6005(0.4000000059604645, class_3532.method_15374(player.method_36454() * ((float) Math.PI / 180F)), -class_3532.method_15362(player.method_36454() * ((float) Math.PI / 180F)));
                                livingEntity.method_5643(player.method_48923().method_48802(player), sweepDamage);
                            }
                        }

                        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14706, player.method_5634(), 1.0F, 1.0F);
                        player.method_7263();
                    }
                }

                // When a class_3222 target has field_6037 set, its current velocity is sent in a
                // class_2743 packet. The flag is then cleared and the saved velocity restored.
                if (target instanceof class_3222 serverTarget && target.field_6037) {
                    serverTarget.field_13987.method_14364(new class_2743(target));
                    target.field_6037 = false;
                    target.method_18799(previousVelocity);
                }

                // Critical hits and sweeps get no sound here. Otherwise a full charge and a weak
                // hit play different sounds.
                if (!isCriticalHit && !isSweep) {
                    if (isFullCharge) {
                        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14840, player.method_5634(), 1.0F, 1.0F);
                    } else {
                        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14625, player.method_5634(), 1.0F, 1.0F);
                    }
                }

                player.method_6114(target);
                if (target instanceof class_1309 livingTarget2) {
                    class_1890.method_8210(livingTarget2, player);
                }

                class_1890.method_8213(player, target);
                class_1799 heldItem = player.method_6047();
                // Dragon parts redirect the item-use step to their field_7007 owner. A held stack
                // that becomes empty afterwards is cleared from the main hand.
                Object attackTarget = target;

                if (target instanceof class_1508 dragonPart) {
                    attackTarget = dragonPart.field_7007;
                }

                if (!world.field_9236 && heldItem != null && !heldItem.method_7960() && attackTarget instanceof class_1309 livingEntity) {
                    heldItem.method_7979(livingEntity, player);
                    if (heldItem.method_7960()) {
                        player.method_6122(class_1268.field_5808, class_1799.field_8037);
                    }
                }

                if (target instanceof class_1309 livingTarget3) {
                    // Health lost is recorded as a stat in tenths. Going from 20.0 to 14.5 gives
                    // 5.5, recorded as 55.
                    float dealt = previousHealth - livingTarget3.method_6032();
                    player.method_7339(class_3468.field_15399, Math.round(dealt * 10.0F));

                    // On a successful hit, fire time becomes fireAspectLevel × 80, so level 2
                    // gives 160.
                    if (fireAspectLevel > 0) {
                        target.method_20803(fireAspectLevel * 80);
                    }

                    // Particles appear only when more than 2.0 health was lost, one per two points
                    // rounded down, so 5.5 gives 2.
                    if (world instanceof class_3218 serverWorld && dealt > 2.0F) {
                        int count = (int) ((double) dealt * 0.5);
                        serverWorld.method_14199(class_2398.field_11209, target.method_23317(), target.method_23323(0.5), target.method_23321(), count, 0.1, 0.0, 0.1, 0.2);
                    }
                }
            } else {
                // On a failed hit a sound plays, and only fire started by this attack is put out;
                // fire the target already had is left alone.
                world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14914, player.method_5634(), 1.0F, 1.0F);
                if (setOnFire) {
                    target.method_5646();
                }
            }
        }
        return true;
    }
}
