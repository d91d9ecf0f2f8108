/*
 * Builds the client HUD text for a player wearing a thematic armor set. It lists abilities with
 * their key, state and cooldown, lists stat lines and any size scales that differ from default,
 * and draws a full-screen texture overlay. Each display method pushes the GUI matrix stack, draws
 * one shadowed line per entry at xOffset and a yOffset that grows by 10 pixels per line, then pops
 * in a finally block so early returns keep the stack balanced. While the player rides an
 * AbstractVehicleEntity, the vehicle's abilities and the two speed keys are listed in place of the
 * suit's abilities.
 */
package bond.thematic.api.util;

import bond.thematic.api.ability.AbilityToggle;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.entity.AbstractVehicleAbility;
import bond.thematic.api.registries.entity.AbstractVehicleEntity;
import bond.thematic.api.registries.keybind.ThematicKeybind;
import bond.thematic.api.registries.keybind.ThematicKeybinds;
import bond.thematic.mod.abilities.GenericVehicleAbility;

import com.google.common.collect.Lists;
import com.mojang.blaze3d.systems.RenderSystem;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_5250;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Unique;

import virtuoel.pehkui.api.ScaleData;
import virtuoel.pehkui.api.ScaleType;
import virtuoel.pehkui.api.ScaleTypes;

public final class ThematicHelperClient {

    /**
     * Copies the suit's abilities, shuffles them under the confusion or invaded effect, and sorts
     * them into wheel and consolidated groups. It then sorts passive and cosmetic keys last and
     * draws either the vehicle list or the suit list. displayAll turns off the visibility,
     * missing-key and passive filters.
     */
    @Unique
    public static void displayAbilities(class_327 fontRenderer, class_332 guiGraphicsInstance, class_1657 player, int yOffset, int xOffset, boolean displayAll) {
        // Paired with the pop in the finally block, so every return path below restores the matrix
        // stack.
        guiGraphicsInstance.method_51448().method_22903();
        try {
            class_1297 vehicle = player.method_5854();
            ThematicArmor armor = ThematicHelper.getArmor(player);
            // Without armor nothing is drawn, not even vehicle abilities; the finally block still
            // pops.
            if (armor == null) {
                return;
            }

            // A new list, so the shuffle and sort below never reorder the armor's own list.
            List<ThematicAbility> abilities = new ArrayList<>(armor.getAbilities());
            if (abilities.isEmpty()) {
                return;
            }

            // Stays empty when not riding a thematic vehicle, which makes the shuffle at the next
            // step a no-op.
            List<AbstractVehicleAbility> vehicleAbilities = new ArrayList<>();
            if (vehicle instanceof AbstractVehicleEntity) {
                AbstractVehicleEntity thematicVehicle = (AbstractVehicleEntity) vehicle;
                vehicleAbilities = thematicVehicle.getAbilities();
            }

            // Checks the client's own player rather than the player argument. Because each call
            // reshuffles, the order changes from one call to the next while either effect lasts.
            if (class_310.method_1551().field_1724 != null && (class_310.method_1551().field_1724.method_6059(ThematicStatusEffects.CONFUSION) || class_310.method_1551().field_1724.method_6059(ThematicStatusEffects.INVADED))) {
                Collections.shuffle(abilities);
                Collections.shuffle(vehicleAbilities);
            }

            // Prepare abilities for display
            List<ThematicAbility> wheelAbilities = new ArrayList<>();
            List<ThematicAbility> consolidatedAbilities = new ArrayList<>();
            for (ThematicAbility ability : abilities) {
                String k = ability.getKeybind();
                // The two shared keys; abilities on them are candidates for consolidation into one
                // grouped line.
                boolean isPassiveKey = "key.thematic.cosmetic".equals(k) || "key.thematic.passive".equals(k);
                boolean isVisible = ability.isVisible();
                
                // Visible when everything is shown, otherwise only if marked visible, bound to a keybind,
                // and not a plain passive without toggles
                if (!displayAll && !isVisible) {
                    isVisible = false;
                } else if (!displayAll && k == null) {
                    isVisible = false;
                } else {
                    // With displayAll false, a visible ability on the passive key with no toggles
                    // ends up hidden, while the same ability with one toggle stays visible; other
                    // bound keys stay visible.
                    isVisible = displayAll || (!"key.thematic.passive".equalsIgnoreCase(k)) || !ability.getToggles().isEmpty();
                }

                // Abilities on their own key only take part in the wheel if they have toggles
                if (!isPassiveKey && k != null && ability.getToggles().isEmpty()) {
                    continue;
                }

                // wheelAbilities ends up holding the abilities on a shared key, abilities with no
                // key, and keyed abilities that have toggles.
                wheelAbilities.add(ability);
                // A null key only reaches here as visible when displayAll is true, since the
                // branch above hides it otherwise.
                if (isVisible && (isPassiveKey || k == null)) {
                    consolidatedAbilities.add(ability);
                }
            }

            // Taken after the shuffle, so the tiebreak keeps the shuffled order instead of
            // restoring the suit's order.
            List<ThematicAbility> suitOrder = new ArrayList<>(abilities);
            // Passive and cosmetic keys sort after everything else, ties keep their current order;
            // for example [Passive A, Dash, Cosmetic B, Fly] becomes [Dash, Fly, Passive A,
            // Cosmetic B]. Null keys count as non-passive here.
            abilities.sort((a, b) -> {
                String k1 = a.getKeybind();
                String k2 = b.getKeybind();
                boolean p1 = k1 != null && (k1.equals("key.thematic.passive") || k1.equals("key.thematic.cosmetic"));
                boolean p2 = k2 != null && (k2.equals("key.thematic.passive") || k2.equals("key.thematic.cosmetic"));
                if (p1 && !p2) return 1;
                if (!p1 && p2) return -1;
                return Integer.compare(suitOrder.indexOf(a), suitOrder.indexOf(b));
            });

            if (vehicle instanceof AbstractVehicleEntity) {
                AbstractVehicleEntity thematicVehicle = (AbstractVehicleEntity) vehicle;

                for (AbstractVehicleAbility ability : vehicleAbilities) {
                    // The !displayAll tests come first, so with displayAll true a null keybind is
                    // never dereferenced by the passive and cosmetic checks below.
                    if (ability == null || (!displayAll && !ability.isVisible())) continue;
                    if (!displayAll && ability.getKeybind() == null) continue;

                    // Passive and cosmetic vehicle abilities are hidden unless everything is shown
                    if (!displayAll && ability.getKeybind().equalsIgnoreCase("key.thematic.passive")) continue;
                    if (!displayAll && ability.getKeybind().equalsIgnoreCase("key.thematic.cosmetic")) continue;

                    // Stays empty if the ability is active but has no bound key, so the line then
                    // begins with " - ".
                    class_5250 abilityText = class_2561.method_43473();
                    class_2561 cooldownText = null;
                    ThematicKeybind keybind = ability.getKeyBinding();

                    // States are checked in order held, blocked, active, cooling down, idle; only
                    // blocked (lock symbol) and active (field_1068) look different from idle.
                    if (AbstractVehicleAbility.isHeldDown(player, ability.getId())) {
                        if (keybind != null && keybind.getKeyBinding() != null) {
                            abilityText = displayKeybinding(keybind.getKeyBinding(), class_124.field_1054);
                        } else {
                            abilityText = class_2561.method_30163("?").method_27661().method_27692(class_124.field_1054);
                        }
                    } else if (ability.isBlocked(player)) {
                        abilityText = class_2561.method_30163("🔒").method_27661().method_27692(class_124.field_1061);
                    } else if (AbstractVehicleAbility.isActive(thematicVehicle, ability.getId())) {
                        if (keybind != null && keybind.getKeyBinding() != null) {
                            abilityText = displayKeybinding(keybind.getKeyBinding(), class_124.field_1068);
                        }
                    } else if (ability.getCooldown(thematicVehicle) > 0) {
                        if (keybind != null && keybind.getKeyBinding() != null) {
                            abilityText = displayKeybinding(keybind.getKeyBinding(), class_124.field_1054);
                        } else {
                            abilityText = class_2561.method_30163("?").method_27661().method_27692(class_124.field_1054);
                        }
                        // The suffix becomes the cooldown text and replaces the seconds fallback
                        // below.
                        cooldownText = ability.suffix(player);
                    } else {
                        if (keybind != null && keybind.getKeyBinding() != null) {
                            abilityText = displayKeybinding(keybind.getKeyBinding(), class_124.field_1054);
                        } else {
                            abilityText = class_2561.method_30163("?").method_27661().method_27692(class_124.field_1054);
                        }
                    }

                    abilityText.method_10852(class_2561.method_30163(" - ").method_27661().method_27692(class_124.field_1080));

                    // The blocked flag is passed so the ability can word its own description for
                    // that state.
                    class_2561 abilityDescriptionText = ability.display(thematicVehicle, ability.isBlocked(player));
                    if (abilityDescriptionText == null || isTextContentNullOrEmpty(abilityDescriptionText)) {
                        abilityText.method_10852(class_2561.method_30163("Unknown Ability").method_27661().method_27692(class_124.field_1061));
                    } else {
                        abilityText.method_10852(abilityDescriptionText);
                    }

                    // Any state can still supply a suffix; it wins over the computed seconds.
                    if (cooldownText == null && ability.suffix(player) != null) {
                        cooldownText = ability.suffix(player);
                    }

                    if (cooldownText != null && !isTextContentNullOrEmpty(cooldownText)) {
                        abilityText.method_10852(cooldownText);
                    } else {
                        // Cooldown is in ticks at 20 per second and rounded: 30 ticks gives 1.5,
                        // which rounds to " (2)", while 9 ticks gives 0.45, which rounds to 0 and
                        // shows nothing. Here the seconds carry no formatting of their own.
                        int seconds = Math.round((float) ability.getCooldown(thematicVehicle) / 20);
                        if (seconds > 0) {
                            abilityText.method_10852(class_2561.method_30163(" (" + seconds + ")"));
                        }
                    }

                    guiGraphicsInstance.method_27535(fontRenderer, abilityText, xOffset, yOffset, 0xFFFFFF);
                    // Fixed 10 pixel line height; every drawn line advances by the same step.
                    yOffset += 10;
                }

                if (player.method_5854() instanceof AbstractVehicleEntity) {
                    class_5250 hotkeyText;
                    class_2561 descriptionText;

                    hotkeyText = null;
                    // The raise-speed binding is labelled as zoom in; the line is drawn only when
                    // the bound key yields a name.
                    class_2561 hotkeyKeyText = KeyBindingHelper.getBoundKeyOf(ThematicKeybinds.getRaiseSpeed().getKeyBinding()).method_27445();
                    if (hotkeyKeyText != null) {
                        hotkeyText = hotkeyKeyText.method_27661().method_27692(class_124.field_1054);

                        descriptionText = class_2561.method_30163(" - Zoom In").method_27661().method_27692(class_124.field_1068);

                        guiGraphicsInstance.method_27535(fontRenderer, hotkeyText.method_27661().method_10852(descriptionText), xOffset, yOffset, 0xFFFFFF);
                        yOffset += 10;
                    }

                    // The lower-speed binding is labelled as zoom out; it is drawn on the next
                    // line, below zoom in.
                    hotkeyKeyText = KeyBindingHelper.getBoundKeyOf(ThematicKeybinds.getLowerSpeed().getKeyBinding()).method_27445();
                    if (hotkeyKeyText != null) {
                        hotkeyText = hotkeyKeyText.method_27661().method_27692(class_124.field_1054);

                        descriptionText = class_2561.method_30163(" - Zoom Out").method_27661().method_27692(class_124.field_1068);

                        guiGraphicsInstance.method_27535(fontRenderer, hotkeyText.method_27661().method_10852(descriptionText), xOffset, yOffset, 0xFFFFFF);
                        yOffset += 10;
                    }
                }
            } else {
                // Iterates the sorted list, so keyed abilities are drawn before passive and
                // cosmetic ones.
                for (ThematicAbility ability : abilities) {
                    if (ability == null || (!displayAll && !ability.isVisible())) continue;
                    if (!displayAll && ability.getKeybind() == null) continue;

                    boolean isWheel = wheelAbilities.contains(ability);
                    boolean isConsolidated = consolidatedAbilities.contains(ability);

                    // A passive-key ability that was not consolidated is still shown on its own
                    // line if it has toggles.
                    if (!isConsolidated && !displayAll && ability.getKeybind().equalsIgnoreCase("key.thematic.passive")) {
                        if (ability.getToggles().isEmpty()) {
                            continue;
                        }
                    }

                    class_5250 abilityText = class_2561.method_43473();
                    class_2561 cooldownText = null;
                    ThematicKeybind keybind = ability.getKeyBinding();

                    // Consolidated and cosmetic-key abilities display the shared cosmetic key
                    // instead of their own binding.
                    if (isConsolidated) keybind = ThematicKeybinds.getCosmeticAbility();
                    else if ("key.thematic.cosmetic".equals(ability.getKeybind())) keybind = ThematicKeybinds.getCosmeticAbility();

                    // A single consolidated ability is not grouped and falls through to normal
                    // per-ability rendering.
                    if (isConsolidated && consolidatedAbilities.size() > 1) {
                        // Several consolidated abilities are shown as a single grouped line
                        if (ability == consolidatedAbilities.get(0)) {
                            boolean hasVehicles = false;
                            boolean hasNonVehicles = false;
                            // Example: two GenericVehicleAbility entries give "Vehicles", two
                            // other abilities give "Toggle Passives", and one of each gives
                            // "Toggles".
                            for (ThematicAbility cab : consolidatedAbilities) {
                                if (cab instanceof GenericVehicleAbility) hasVehicles = true;
                                else hasNonVehicles = true;
                            }
                            
                            String groupName;
                            if (hasVehicles && !hasNonVehicles) {
                                groupName = "Vehicles";
                            } else if (!hasVehicles && hasNonVehicles) {
                                groupName = "Toggle Passives";
                            } else {
                                groupName = "Toggles";
                            }

                            abilityText = displayKeybinding(keybind.getKeyBinding(), class_124.field_1054);
                            abilityText.method_10852(class_2561.method_30163(" - ").method_27661().method_27692(class_124.field_1080));
                            abilityText.method_10852(class_2561.method_30163(groupName).method_27661().method_27692(class_124.field_1068));
                        } else {
                            // Only the group's other members are skipped; the first member still
                            // reaches the suffix step below, so its suffix or cooldown ends the
                            // group line.
                            continue;
                        }
                    } else {
                        // Same state order as the vehicle list, but held and active state are read
                        // from the player.
                        if (AbilityUtils.isHeldDown(player, ability.getId())) {
                            if (keybind != null && keybind.getKeyBinding() != null) {
                                abilityText = displayKeybinding(keybind.getKeyBinding(), class_124.field_1054);
                            } else {
                                abilityText = class_2561.method_30163("?").method_27661().method_27692(class_124.field_1054);
                            }
                        } else if (ability.isBlocked(player)) {
                            abilityText = class_2561.method_30163("🔒").method_27661().method_27692(class_124.field_1061);
                        } else if (AbilityUtils.isActive(player, ability.getId())) {
                            // Wheel and cosmetic-key abilities keep field_1054 while active, so
                            // only other keyed abilities switch to field_1068 when active.
                            class_124 color = (isWheel || "key.thematic.cosmetic".equals(ability.getKeybind())) ? class_124.field_1054 : class_124.field_1068;
                            if (keybind != null && keybind.getKeyBinding() != null) {
                                abilityText = displayKeybinding(keybind.getKeyBinding(), color);
                            }
                        } else if (ability.getCooldown(player) > 0) {
                            class_2561 prefix = ability.prefix(player);
                            // A lock or empty prefix is swapped for an hourglass, so a
                            // cooling-down ability is not shown as blocked.
                            if (prefix.getString().contains("🔒") || isTextContentNullOrEmpty(prefix)) {
                                prefix = class_2561.method_30163("⏳").method_27661().method_27692(class_124.field_1061);
                            }
                            abilityText.method_10852(prefix);
                            cooldownText = ability.suffix(player);
                        } else {
                            if (keybind != null && keybind.getKeyBinding() != null) {
                                abilityText = displayKeybinding(keybind.getKeyBinding(), class_124.field_1054);
                            } else {
                                abilityText = class_2561.method_30163("?").method_27661().method_27692(class_124.field_1054);
                            }
                        }

                        abilityText.method_10852(class_2561.method_30163(" - ").method_27661().method_27692(class_124.field_1080));

                        class_2561 abilityDescriptionText = ability.display(player, ability.isBlocked(player));
                        if (abilityDescriptionText == null || isTextContentNullOrEmpty(abilityDescriptionText)) {
                            // For a wheel ability with toggles, a missing description falls back
                            // to the first toggle's name used as a translation key.
                            if (isWheel && !ability.getToggles().isEmpty()) {
                                AbilityToggle firstToggle = ability.getToggles().get(0);
                                abilityText.method_10852(class_2561.method_43471(firstToggle.name()).method_27661().method_27692(class_124.field_1068));
                            } else {
                                abilityText.method_10852(class_2561.method_30163("Unknown Ability").method_27661().method_27692(class_124.field_1061));
                            }
                        } else {
                            // Appends a copy, so later appends to abilityText do not alter the
                            // text object returned by display.
                            abilityText.method_10852(abilityDescriptionText.method_27661());
                        }

                        // Adds the cosmetic key in parentheses when the ability asks for it and is
                        // in the wheel, unless the key shown at the start of the line is already
                        // the cosmetic key.
                        if (ability.showCosmeticKeybind() && isWheel && keybind != ThematicKeybinds.getCosmeticAbility()) {
                            abilityText.method_10852(class_2561.method_30163(" (").method_27661().method_27692(class_124.field_1080))
                                    .method_10852(displayKeybinding(ThematicKeybinds.getCosmeticAbility().getKeyBinding(), class_124.field_1054))
                                    .method_10852(class_2561.method_30163(")").method_27661().method_27692(class_124.field_1080));
                        }
                    }

                    if (cooldownText == null && ability.suffix(player) != null) {
                        cooldownText = ability.suffix(player);
                    }

                    if (cooldownText != null && !isTextContentNullOrEmpty(cooldownText)) {
                        abilityText.method_10852(cooldownText);
                    } else {
                        // Same tick-to-second rounding as the vehicle list, but the seconds are
                        // given field_1061 formatting here.
                        int seconds = Math.round((float) ability.getCooldown(player) / 20f);
                        if (seconds > 0) {
                            abilityText.method_10852(class_2561.method_30163(" (" + seconds + ")").method_27661().method_27692(class_124.field_1061));
                        }
                    }

                    guiGraphicsInstance.method_27535(fontRenderer, abilityText, xOffset, yOffset, 0xFFFFFF);
                    yOffset += 10;
                }
            }
        } finally {
            // Runs on every exit, including the early returns inside the try.
            guiGraphicsInstance.method_51448().method_22909();
        }
    }


    /**
     * Returns the bound key's display name in the given formatting. A null binding or a key whose
     * name is empty gives "?" in field_1064 formatting instead, which marks a missing key apart
     * from a real one.
     */
    @Unique
    public static class_5250 displayKeybinding(class_304 keybind, class_124 formatting) {
        class_5250 hotkeyAssemble;
        if (keybind != null) {
            class_2561 hotkeyKeyText = KeyBindingHelper.getBoundKeyOf(keybind).method_27445();
            if (hotkeyKeyText != null && !isTextContentNullOrEmpty(hotkeyKeyText)) {
                hotkeyAssemble = hotkeyKeyText.method_27661().method_27692(formatting);
            } else {
                hotkeyAssemble = class_2561.method_30163("?").method_27661().method_27692(class_124.field_1064);
            }
        } else {
            hotkeyAssemble = class_2561.method_30163("?").method_27661().method_27692(class_124.field_1064);
        }

        return hotkeyAssemble;
    }

    @Unique
    public static class_5250 displayKeybinding(class_304 keybind) {
        // Defaults to field_1054, the same formatting the ability lists use for idle keys.
        return displayKeybinding(keybind, class_124.field_1054);
    }

    /**
     * Treats a null text and a text whose flattened string is empty alike, so styled text with no
     * characters also counts as empty.
     */
    private static boolean isTextContentNullOrEmpty(class_2561 text) {
        if (text == null) {
            return true;
        }
        String stringContent = text.getString();
        return stringContent == null || stringContent.isEmpty();
    }

    /**
     * Draws the texture stretched over width by height from the top-left at z -90, with opacity as
     * the alpha; 0.5 draws it half transparent. Depth testing and depth writes are off while
     * drawing, then depth, shader colour and blend function are restored.
     */
    public static void renderOverlay(class_332 context, class_2960 texture, int width, int height, float opacity) {
        RenderSystem.enableBlend();
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        context.method_51422(1, 1, 1, opacity);
        context.method_25291(texture, 0, 0, -90, 0.0F, 0.0F, width, height, width, height);
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
        context.method_51422(1, 1, 1, 1);
        RenderSystem.defaultBlendFunc();
    }

    /**
     * Asks ThematicHelper.statDisplay to fill a list of lines for the armor and the chest-slot
     * item, then draws each non-empty line.
     */
    public static void displayStats(class_327 fontRenderer, class_332 guiGraphicsInstance, class_746 player, int yOffset, int xOffset) {

        guiGraphicsInstance.method_51448().method_22903();
        try {
            ThematicArmor armor = ThematicHelper.getArmor(player);
            if (armor == null) {
                // No armor means no stat lines; the finally block still pops the stack.
                return;
            }
            List<class_2561> texts = Lists.newArrayList();

            ThematicHelper.statDisplay(player, armor, player.method_6118(class_1304.field_6174), texts);

            for (class_2561 text : texts) {
                // Skip null Text objects or Text objects with no meaningful content
                if (text == null || isTextContentNullOrEmpty(text)) {
                    continue;
                }

                // Draw the text with a shadow for better visibility
                guiGraphicsInstance.method_27535(fontRenderer, text, xOffset, yOffset, 16777215);
                yOffset = yOffset + 10; // Increment yOffset for the next line
            }
        } finally {
            guiGraphicsInstance.method_51448().method_22909();
        }

    }

    /**
     * Uses reflection on the static ScaleType fields of Pehkui's ScaleTypes and shows each scale
     * that differs from its type's default base scale as "Name: value".
     */
    public static void displayScales(class_327 fontRenderer, class_332 guiGraphicsInstance, class_746 player, int yOffset, int xOffset) {
        guiGraphicsInstance.method_51448().method_22903();
        try {
            Field[] fields = ScaleTypes.class.getDeclaredFields();
            for (Field field : fields) {
                if (Modifier.isStatic(field.getModifiers()) && ScaleType.class.isAssignableFrom(field.getType())) {
                    try {
                        // Static fields are read with a null receiver; a field that cannot be read
                        // throws IllegalAccessException and is simply skipped.
                        ScaleType scaleType = (ScaleType) field.get(null);
                        if (scaleType != null) {
                            ScaleData scaleData = scaleType.getScaleData(player);
                            // The comparison below is exact, so 1.0000001 against a base of 1.0
                            // still gets a line, printed as "1.00".
                            float scale = scaleData.getScale();
                            float baseScale = scaleType.getDefaultBaseScale();

                            // Skip if the scale is the default base scale
                            if (scale != baseScale) {
                                String name = field.getName();
                                // Capitalize the first letter of the field name for display
                                name = name.substring(0, 1).toUpperCase() + name.substring(1);
                                // For example a field "height" at scale 1.5 prints "Height: 1.50";
                                // String.format uses the default locale, so the decimal separator
                                // can be a comma.
                                class_2561 text = class_2561.method_43470(name + ": ").method_27692(class_124.field_1080)
                                        .method_10852(class_2561.method_43470(String.format("%.2f", scale)).method_27692(class_124.field_1068));
                                guiGraphicsInstance.method_27535(fontRenderer, text, xOffset, yOffset, 16777215);
                                yOffset += 10;
                            }
                        }
                    } catch (IllegalAccessException ignored) {
                    }
                }
            }
        } finally {
            guiGraphicsInstance.method_51448().method_22909();
        }
    }

}
