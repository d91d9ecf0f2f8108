/*
 * Changes how class_1799 stacks load old item ids and how they behave for ThematicArmor items.
 * Before a stack is read from NBT, a string id is passed through ThematicItemIDFixer.
 * ThematicArmor stacks get a tier-based max damage and, when the viewing player's world is not
 * client-side, a custom tooltip built from the item, the stack's tag and ThematicHelper. On server
 * inventory ticks, an armor stack without an ArmorUUID gets a fresh tag, owner, time stamp and
 * GeckoLib id, and the new tag is pushed to the holder and to players tracking the holder.
 */
package bond.thematic.api.mixin.core;

import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.network.ThematicNetwork;
import bond.thematic.api.network.packet.S2CPlayerAttribute;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.ThematicArmorAlt;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.datafixer.ThematicItemIDFixer;

import com.google.common.collect.Lists;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5250;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import software.bernie.geckolib.animatable.GeoItem;

@Mixin(class_1799.class)
public abstract class ItemStackMixin {
    /**
     * The stack's own tag, read directly so that the tooltip checks never create one; it may be
     * null.
     */
    @Shadow
    @Nullable
    private class_2487 field_8040;

    @Shadow
    public abstract class_2487 method_7948();

    @Shadow
    public abstract class_1792 method_7909();

    @Shadow
    public abstract boolean method_7938();

    @Shadow
    public abstract class_2561 method_7964();

    @Shadow public abstract class_1814 method_7932();

    @Shadow public abstract boolean method_7985();

    /**
     * Runs before the stack is decoded. Type 8 is the NBT string type, so only a string id is
     * looked up, and a null answer from the fixer leaves the id as it was; the tag passed in is
     * edited in place.
     */
    @Inject(method = "fromNbt", at = @At("HEAD"))
    private static void thematic$fixArrowIds(class_2487 nbt, CallbackInfoReturnable<class_1799> cir) {
        if (nbt.method_10573("id", 8)) {
            String id = nbt.method_10558("id");
            String newId = ThematicItemIDFixer.fixArrowId(id);
            if (newId != null) {
                nbt.method_10582("id", newId);
            }
        }
    }


    @Inject(at = @At("HEAD"), method = "getOrCreateNbt")
    private void thematic$init(CallbackInfoReturnable<class_2487> cir) {

    }

    /**
     * Ignores the vanilla value for any ThematicArmor: the limit is the suit tier times 100, so
     * tier 3 gives 300 and tier 1 gives 100.
     */
    @Inject(at = @At("HEAD"), method = "getMaxDamage", cancellable = true)
    public void thematic$overrideMaxDamage(CallbackInfoReturnable<Integer> cir) {
        if (this.method_7909() instanceof ThematicArmor) {
            cir.setReturnValue(((ThematicArmor) this.method_7909()).getSuitTier() * 100);
        }
    }

    @Inject(at = @At("HEAD"), method = "getTooltip", cancellable = true)
    public void thematic$getTooltip( @Nullable class_1657 player, class_1836 context, CallbackInfoReturnable<List<class_2561>> cir) {
        // Without a player, or on the client side, the vanilla tooltip is kept.
        if (player == null || player.method_37908().field_9236) return;
        // A stack with a true "Display" boolean keeps the vanilla tooltip. A stack without NBT is
        // only read, so no empty tag is added to it.
        if (this.field_8040 != null && this.field_8040.method_10577("Display")) return;
        if (this.method_7909() instanceof ThematicArmor tArmor) {
            class_1799 itemStack = (class_1799)(Object)this;

            List<class_2561> list = Lists.newArrayList();
            class_5250 mutableText = class_2561.method_43473();
            // The name takes the formatting of the rarity from method_7932, plus one more
            // formatting when method_7938 is true.
            mutableText.method_10852(this.method_7964()).method_27692(method_7932().field_8908);
            if (method_7938()) {
                mutableText.method_27692(class_124.field_1056);
            }
            list.add(mutableText);
            if (ThematicArmor.isShiny(itemStack)) {
                list.add(class_2561.method_43471("item.thematic.shiny").method_27692(class_124.field_1065).method_27692(class_124.field_1067));
            }

            // An alt suit with a main armor shows that armor's name; any other suit, or an alt
            // whose main armor is null, shows its collection.
            if (method_7909() instanceof ThematicArmorAlt suitAlt && suitAlt.getMainArmor() != null) {
                list.add(suitAlt.getMainArmor().method_7848());
            }else {
                list.add(tArmor.getCollection());

            }

            class_124 tierFormatting = class_124.field_1068;
            // Tier 1 is labelled STARTER instead of a number; tier 4, for example, reads "Tier: 4"
            // with the number in tierFormatting.
            if (tArmor.getSuitTier() == 1) {
                list.add(class_2561.method_30163(class_124.field_1065 + "STARTER"));
            }else {
                list.add(class_2561.method_30163(class_124.field_1080 + "Tier: " + tierFormatting + tArmor.getSuitTier()));
            }


            // Stacks that carry a tag get the detailed view; untagged stacks fall to the plain
            // ability list below.
            if (this.field_8040 != null && this.method_7985()) {
                list.add(class_2561.method_30163(" "));

                ThematicHelper.abilityDisplay(tArmor, itemStack, list);
                ThematicHelper.statDisplay(player, tArmor, itemStack, list);

                list.add(class_2561.method_30163(" "));
                // A missing IV key reads as 0, which matches no case, so no rarity line is added;
                // the same holds for any value outside 1 to 6.
                int rarity = this.field_8040.method_10550("IV");
                switch (rarity) {
                    case 1 -> list.add(class_2561.method_30163(class_124.field_1068 + "COMMON").method_27661().method_27692(class_124.field_1067));
                    case 2 -> list.add(class_2561.method_30163(class_124.field_1060 + "UNCOMMON").method_27661().method_27692(class_124.field_1067));
                    case 3 -> list.add(class_2561.method_30163(class_124.field_1078 + "RARE").method_27661().method_27692(class_124.field_1067));
                    case 4 -> list.add(class_2561.method_30163(class_124.field_1076 + "EPIC").method_27661().method_27692(class_124.field_1067));
                    case 5 -> list.add(class_2561.method_30163(class_124.field_1065 + "LEGENDARY").method_27661().method_27692(class_124.field_1067));
                    case 6 -> list.add(class_2561.method_30163(class_124.field_1064 + "UNKNOWN").method_27661().method_27692(class_124.field_1064).method_27692(class_124.field_1067));
                }

                // With an advanced tooltip context the registry id is added and, when the stack
                // has NBT, the number of top-level tag keys.
                if (context.method_8035()) {
                    list.add(class_2561.method_43470(class_7923.field_41178.method_10221(this.method_7909()).toString()).method_27692(class_124.field_1063));
                    if (this.method_7985()) {
                        list.add(class_2561.method_43469("item.nbt_tags", this.field_8040.method_10541().size()).method_27692(class_124.field_1063));
                    }
                }
            }else {
                for (ThematicAbility ability : tArmor.getAbilities()) {
                    // A null ability ends the whole injection before setReturnValue, so the
                    // vanilla tooltip is shown even if earlier abilities were already listed.
                    if (ability == null) return;
                    class_5250 abilityString = class_2561.method_43471(ability.getId());

                    // Hidden abilities are skipped; visible ultimates and other visible abilities
                    // get two different colors.
                    if(ability.isVisible()){
                        if(ability.isUltimate()) {
                            list.add(abilityString.method_27692(class_124.field_1076));
                        }else {
                            list.add(abilityString.method_27692(class_124.field_1080));
                        }
                    }
                }

            }

            // Setting the return value replaces the vanilla tooltip for this stack.
            cir.setReturnValue(list);
        }

    }

    @Shadow public abstract int method_7919();

    @Shadow public abstract void method_7974(int damage);

    @Inject(method = "inventoryTick", at = @At("HEAD"))
    public void thematic$inventoryTick(class_1937 world, class_1297 entity, int slot, boolean selected, CallbackInfo ci) {
        if (this.method_7909() instanceof ThematicArmor) {
            class_1799 itemStack = (class_1799)(Object)this;

            // Initialisation runs only server-side, where the world can be cast to class_3218 and
            // packets can be sent.
            if(!world.field_9236) {
                if (itemStack.method_7909() instanceof ThematicArmor item) {
                    // method_7948 creates a tag when the stack has none. This block runs again on
                    // every tick in which the tag still lacks ArmorUUID, so it runs once only if
                    // getArmorNBT writes that key.
                    if (!itemStack.method_7948().method_10545("ArmorUUID")) {
                        // The tag is replaced first and the owner and time are then written into
                        // the new tag; written before the swap, they would be lost.
                        itemStack.method_7980(item.getArmorNBT(world, itemStack));
                        // The entity ticking the stack is recorded as its owner, and Time holds
                        // the value of method_8510 at that tick.
                        itemStack.method_7948().method_25927("PlayerUUID", entity.method_5667());
                        itemStack.method_7948().method_10544("Time", world.method_8510());

                        GeoItem.getOrAssignId(itemStack, (class_3218) world);

                        // The holder gets the new tag only when it is a class_3222.
                        if (entity instanceof class_3222 player) {
                            ThematicNetwork.THEMATIC_NETWORK.serverHandle(player).send(new S2CPlayerAttribute(itemStack, itemStack.method_7969()));
                        }
                        //loop through everybody that's tracking the player
                        for (class_3222 tracking : PlayerLookup.tracking(entity)) {
                            if (tracking == null) continue;
                            ThematicNetwork.THEMATIC_NETWORK.serverHandle(tracking).send(new S2CPlayerAttribute(itemStack, itemStack.method_7969()));
                        }

                    }

                }
            }




        }
    }

}
