/*
 * Replaces the client tooltip of stacks whose item is a ThematicArmor, building the whole line
 * list itself and setting it as the return value so the unmodified tooltip code does not run.
 * Lines are added in a fixed order: name, lore, shiny label, collection or main-armor line with a
 * work-in-progress notice, IV rarity label, tier or starter label, key-held ability and stat
 * sections, and extra lines when the tooltip context's method_8035 is true. The shadowed NBT field
 * field_8040 is read throughout and may be null, so each read is guarded. Stacks of any other item
 * fall through unchanged.
 */
package bond.thematic.api.mixin.core.client;

import bond.thematic.api.compat.PatchouliHelper;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.ThematicArmorAlt;
import bond.thematic.api.util.ThematicHelper;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Objects;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2564;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_5250;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_1799.class)
public abstract class ItemStackClientMixin {
    @Shadow public abstract class_2487 method_7948();

    @Shadow public abstract class_1792 method_7909();

    @Shadow public abstract boolean method_7938();

    @Shadow public abstract class_2561 method_7964();

    @Shadow public abstract class_1814 method_7932();

    /**
     * The stack's NBT compound, null for a stack without NBT; every read below either checks it
     * first or sits in a branch that already has.
     */
    @Shadow @Nullable private class_2487 field_8040;

    @Shadow public abstract boolean method_7985();

    @Shadow public abstract int method_7919();

    @Shadow public abstract void method_7974(int time);

    /**
     * Injected at HEAD and cancellable: setting a return value replaces the original tooltip,
     * while a plain return lets the original run.
     */
    @Inject(at = @At("HEAD"), method = "getTooltip", cancellable = true)
    public void thematic$adjustTooltip(class_1657 player, class_1836 context, CallbackInfoReturnable<List<class_2561>> cir) {
        // Works only when a player is given and its world has field_9236 set; with a null player
        // nothing here changes the tooltip.
        if (player != null && player.method_37908().field_9236) {
            // When the NBT passes the method_10577 check for "Display", the injection returns
            // without a value, so the default tooltip is shown instead.
            if (this.field_8040 != null && this.field_8040.method_10577("Display")) return;
            if (this.method_7909() instanceof ThematicArmor tArmor) {
                List<class_2561> list = Lists.newArrayList();
                // Cast through Object because the mixin class is not the target type at compile
                // time; the stack is needed for the static ThematicArmor checks.
                class_1799 itemStack = (class_1799) (Object) this;

                class_5250 mutableText = class_2561.method_43473();
                // The name line takes the formatting held by the stack's method_7932 value.
                mutableText.method_10852(this.method_7964()).method_27692(this.method_7932().field_8908);
                // The name line is added only when the built text differs from an empty text.
                if(!Objects.equals(mutableText, class_2561.method_43473())) {
                    list.add(mutableText);
                }

                if (this.field_8040 != null) {
                    // Lore lines are read only if the display entry and its Lore entry pass these
                    // type checks; each string is parsed into text and given the field_24360 style
                    // through class_2564.
                    if (this.field_8040.method_10573("display", 10)) {
                        class_2487 nbtCompound = this.field_8040.method_10562("display");
                        if (nbtCompound.method_10540("Lore") == 9) {
                            class_2499 nbtList = nbtCompound.method_10554("Lore", 8);

                            for(int j = 0; j < nbtList.size(); ++j) {
                                String string = nbtList.method_10608(j);

                                try {
                                    class_5250 mutableText2 = class_2561.class_2562.method_10877(string);
                                    if (mutableText2 != null) {
                                        list.add(class_2564.method_10889(mutableText2, class_2583.field_24360));
                                    }
                                } catch (Exception exception) {
                                    // A string that fails to parse adds no line; method_10551 is
                                    // called on the display compound with "Lore", and the loop
                                    // still runs to the end of the list it already holds.
                                    nbtCompound.method_10551("Lore");
                                }
                            }
                        }
                    }

                    // A "no_more_lore" key ends the tooltip after the name and lore lines, so none
                    // of the lines below are added.
                    if(this.field_8040.method_10545("no_more_lore")) {
                        cir.setReturnValue(list);
                        return;
                    }
                }

                // Shiny stacks get a translated label with two formats applied one after the
                // other.
                if(ThematicArmor.isShiny(itemStack)) {
                    list.add(class_2561.method_43471("item.thematic.shiny").method_27692(class_124.field_1065).method_27692(class_124.field_1067));
                }

                // Alternate suits describe their main armor: that armor's work-in-progress notice
                // and its method_7848 line; without a main armor, the alternate's own collection
                // line is used.
                if(this.method_7909() instanceof ThematicArmorAlt suitAlt) {
                    if(suitAlt.getMainArmor() != null) {
                        if(suitAlt.getMainArmor().isWip()) {
                            list.add(class_2561.method_30163(" "));
                            list.add(class_2561.method_30163(class_124.field_1061 + "This armor is a work in progress!"));
                            list.add(class_2561.method_30163(" "));
                            list.add(class_2561.method_30163(class_124.field_1061 + "The kit & abilities are not final."));
                            list.add(class_2561.method_30163(" "));
                            list.add(class_2561.method_30163(class_124.field_1061 + "If this is a suit you'd like finished,"));
                            list.add(class_2561.method_30163(class_124.field_1061 + "suggest a kit in our discord!"));
                            list.add(class_2561.method_30163(" "));
                        }
                        list.add(suitAlt.getMainArmor().method_7848());
                    }
                    else {
                        list.add(tArmor.getCollection());
                    }
                }
                else {
                    // Starter stacks skip the collection line but still get the work-in-progress
                    // notice when the armor is marked WIP.
                    if(!ThematicArmor.isStarter(itemStack)) list.add(tArmor.getCollection());

                    if(tArmor.isWip()) {
                        list.add(class_2561.method_30163(" "));
                        list.add(class_2561.method_30163(class_124.field_1061 + "This armor is a work in progress!"));
                        list.add(class_2561.method_30163(" "));
                        list.add(class_2561.method_30163(class_124.field_1061 + "The kit & abilities are not final."));
                        list.add(class_2561.method_30163(" "));
                        list.add(class_2561.method_30163(class_124.field_1061 + "If this is a suit you'd like finished,"));
                        list.add(class_2561.method_30163(class_124.field_1061 + "suggest a kit in our discord!"));
                        list.add(class_2561.method_30163(" "));
                    }
                }
                // A stack with no NBT reads as 0 here. A missing "IV" key reads as 0, which matches
                // no case and adds no rarity line.
                int iv = this.field_8040 == null ? 0 : this.field_8040.method_10550("IV");
                if(!ThematicArmor.isStarter(itemStack)) {
                    // IV values 1 to 5 map to labels from COMMON to LEGENDARY, each copied and
                    // made bold; for example IV 3 adds "RARE". Starter stacks never show a rarity
                    // label.
                    switch (iv) {
                        case 1 -> {
                            list.add(class_2561.method_30163(class_124.field_1068 + "COMMON").method_27661().method_27692(class_124.field_1067));
                        }
                        case 2 -> {
                            list.add(class_2561.method_30163(class_124.field_1060 + "UNCOMMON").method_27661().method_27692(class_124.field_1067));
                        }
                        case 3 -> {
                            list.add(class_2561.method_30163(class_124.field_1078 + "RARE").method_27661().method_27692(class_124.field_1067));
                        }
                        case 4 -> {
                            list.add(class_2561.method_30163(class_124.field_1076 + "EPIC").method_27661().method_27692(class_124.field_1067));
                        }
                        case 5 -> {
                            list.add(class_2561.method_30163(class_124.field_1065 + "LEGENDARY").method_27661().method_27692(class_124.field_1067));
                        }
                    }
                }

                // A blank spacer line separates the lines above from the tier line.
                list.add(class_2561.method_30163(" "));
                class_124 tierFormatting = class_124.field_1068;
                // Tier 1 is shown as a bold STARTER label instead of a number; any other tier, for
                // example 3, reads "Tier: 3" with the number in tierFormatting.
                if(tArmor.getSuitTier() != 1) {
                    list.add(class_2561.method_30163(class_124.field_1080 + "Tier: " + tierFormatting + tArmor.getSuitTier()));
                }
                else { // Starter
                    list.add(class_2561.method_30163(class_124.field_1065 + "STARTER").method_27661().method_27692(class_124.field_1067));
                }

                // Both branches add the same ability, stat and book-entry lines; the second runs
                // only when NBT exists and method_7985 is true, which keeps the field_8040 read
                // for the key count below from seeing null.
                if(this.field_8040 == null || !this.method_7985()) {
                    // Key 340 is polled on the client window each time the tooltip is built; while
                    // it is held, the ability lines replace the Left Shift prompt. Key 341 does
                    // the same for the stat lines and the Left Ctrl prompt.
                    if (class_3675.method_15987(class_310.method_1551().method_22683().method_4490(), 340)) {
                        ThematicHelper.abilityDisplay(tArmor, itemStack, list);
                    } else {
                        list.add(class_2561.method_30163(class_124.field_1080 + "Abilities: " + class_124.field_1054 + "<Left Shift>"));
                    }
                    if (class_3675.method_15987(class_310.method_1551().method_22683().method_4490(), 341)) {
                        ThematicHelper.statDisplay(player, tArmor, itemStack, list);
                    } else {
                        list.add(class_2561.method_30163(class_124.field_1080 + "Stats: " + class_124.field_1054 + "<Left Ctrl>"));
                    }
                    // The book-entry prompt appears only when PatchouliHelper resolves an entry
                    // for this armor.
                    if(PatchouliHelper.resolveSuitEntry(tArmor) != null) {
                        list.add(class_2561.method_30163(class_124.field_1080 + "Book Entry: " + class_124.field_1054 + "<Space>"));
                    }
                }
                else {
                    if(class_3675.method_15987(class_310.method_1551().method_22683().method_4490(), 340)) {
                        ThematicHelper.abilityDisplay(tArmor, itemStack, list);
                    }
                    else {
                        list.add(class_2561.method_30163(class_124.field_1080 + "Abilities: " + class_124.field_1054 + "<Left Shift>"));
                    }
                    if(class_3675.method_15987(class_310.method_1551().method_22683().method_4490(), 341)) {
                        ThematicHelper.statDisplay(player, tArmor, itemStack, list);
                    }
                    else {
                        list.add(class_2561.method_30163(class_124.field_1080 + "Stats: " + class_124.field_1054 + "<Left Ctrl>"));
                    }
                    if(PatchouliHelper.resolveSuitEntry(tArmor) != null) {
                        list.add(class_2561.method_30163(class_124.field_1080 + "Book Entry: " + class_124.field_1054 + "<Space>"));
                    }
                    // When the context's method_8035 is true, the item's registry id and the
                    // number of NBT keys are added as dimmed lines.
                    if (context.method_8035()) {
                        list.add(class_2561.method_43470(class_7923.field_41178.method_10221(this.method_7909()).toString()).method_27692(class_124.field_1063));
                        if (this.method_7985()) {
                            list.add(class_2561.method_43469("item.nbt_tags", new Object[]{this.field_8040.method_10541().size()}).method_27692(class_124.field_1063));
                        }
                    }
                }


                // Armor tags are listed under a "Tags:" header only in that same context, and only
                // when the armor has at least one tag.
                if (context.method_8035() && !tArmor.getTags().isEmpty()) {
                    list.add(class_2561.method_43470("Tags:").method_27692(class_124.field_1080));
                    for(String tag : tArmor.getTags()) {
                        list.add(class_2561.method_43470(" - " + tag).method_27692(class_124.field_1063));
                    }
                }
                // Setting the list cancels the original method, so this list is the entire
                // tooltip.
                cir.setReturnValue(list);
            }
        }
    }
}
