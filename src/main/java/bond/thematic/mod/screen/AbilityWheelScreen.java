/*
 * Builds a radial menu of the wearer's abilities and turns slot clicks into ability packets for
 * the server. Each time the screen initializes, it looks up the player's armor and skips blocked
 * abilities. It then adds one AbilitySlot per toggle, or a single slot for a toggle-less ability
 * bound to the cosmetic or wheel key. Each slot draws its colored square, icon and tooltip from
 * live ability state. A click sends either a toggle-option packet or an ability packet.
 */
package bond.thematic.mod.screen;

import bond.thematic.api.ability.AbilityToggle;
import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IHoldableAbility;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.IToggleAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.network.ThematicNetwork;
import bond.thematic.api.network.packet.C2SAbility;
import bond.thematic.api.network.packet.C2SToggleOption;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.keybind.ThematicKeybinds;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

public class AbilityWheelScreen extends RadialMenuScreen {

    public AbilityWheelScreen() {
        super(class_2561.method_30163("Ability Wheel"));
        // Hands the cosmetic keybinding to the radial base class as its hold key.
        setHoldKey(ThematicKeybinds.cosmeticKey.getKeyBinding());
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        // Runs after the base init and clears first, so a repeated init rebuilds the slot list
        // instead of appending duplicates.
        clearSlots();

        class_1657 player = field_22787.field_1724;
        // With no player or no armor the wheel simply stays empty.
        if (player == null) return;

        ThematicArmor data = ThematicHelper.getArmor(player);
        if(data == null) return;

        for (ThematicAbility ability : data.getAbilities()) {
            if (ability.isBlocked(player))
                continue;

            // An ability with three toggles yields three slots, while a toggle-less ability bound
            // to any other key gets none.
            if (!ability.getToggles().isEmpty()) {
                for (AbilityToggle toggle : ability.getToggles()) {
                    addSlot(new AbilitySlot(ability, player, toggle));
                }
            } else if ("key.thematic.cosmetic".equals(ability.getKeybind()) || "key.thematic.wheel".equals(ability.getKeybind())) {
                addSlot(new AbilitySlot(ability, player, null));
            }
        }
    }

    private static class AbilitySlot extends RadialSlot {
        private final ThematicAbility ability;
        private final class_1657 player;
        private final AbilityToggle toggle;

        public AbilitySlot(ThematicAbility ability, class_1657 player, AbilityToggle toggle) {
            this.ability = ability;
            this.player = player;
            this.toggle = toggle;
        }

        @Override
        public void render(class_332 context, int x, int y, int mouseX, int mouseY) {
            // A non-null options name overrides the default tooltip for every slot of the ability,
            // including each toggle slot.
            String optionsName = ability.options().name();
            boolean isActive;
            String tooltip;

            if (this.toggle != null) {
                isActive = this.ability.isToggleEnabled(this.player, this.toggle.id());
                tooltip = optionsName != null ? optionsName : this.toggle.name();
            } else {
                isActive = AbilityUtils.isActive(this.player, this.ability.getId());
                tooltip = optionsName != null ? optionsName : this.ability.getId();
            }

            // The hover test includes both edges, so it covers 41 pixels across the 40-pixel
            // square.
            boolean isHovered = mouseX >= x && mouseX <= x + 40 && mouseY >= y && mouseY <= y + 40;

            // Green means active and red inactive, brightened on hover; the fill ORs in 0x80 alpha
            // for a translucent square, while the border is fully opaque.
            int color = isActive ? 0x00FF00 : 0xFF0000;
            if (isHovered) {
                color = isActive ? 0x55FF55 : 0xFF5555;
            }

            context.method_25294(x, y, x + 40, y + 40, 0x80000000 | color);
            context.method_49601(x, y, 40, 40, 0xFF000000 | color);

            class_1799 iconStack;

            // A toggle's own icon is used only when it is non-empty; otherwise the ability's wheel
            // icon is drawn.
            if (this.toggle != null && !this.toggle.icon().method_7960()) {
                iconStack = this.toggle.icon();
            } else {
                iconStack = this.ability.getWheelIcon();
            }

            // The 12-pixel offset centers a 16-pixel item icon in the 40-pixel square: (40 - 16) /
            // 2 = 12.
            int itemX = x + 12;
            int itemY = y + 12;

            context.method_51427(iconStack, itemX, itemY);

            if (isHovered) {
                context.method_51438(class_310.method_1551().field_1772, class_2561.method_43471(tooltip), mouseX, mouseY);
            }
        }

        @Override
        public void onClick(int button) {
            if (this.toggle != null) {
                // Toggle slots send the ability id together with the toggle id.
                ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(new C2SToggleOption(this.ability.getId(), this.toggle.id()));
            } else {
                // All four branches send the same C2SAbility packet with the ability id and the
                // autoSwapUtility setting; an ability matching none of the four type checks sends
                // nothing.
                if (this.ability.getType() == IAbilityLike.AbilityType.TOGGLE || this.ability instanceof IToggleAbility) {
                    C2SAbility packet = new C2SAbility(true, List.of(this.ability.getId()), Thematic.config.autoSwapUtility);
                    ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(packet);
                } else if (this.ability.getType() == IAbilityLike.AbilityType.PRESS || this.ability instanceof IPressableAbility) {
                    C2SAbility packet = new C2SAbility(true, List.of(this.ability.getId()), Thematic.config.autoSwapUtility);
                    ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(packet);
                } else if (this.ability.getType() == IAbilityLike.AbilityType.HOLD || this.ability instanceof IHoldableAbility) {
                    C2SAbility packet = new C2SAbility(true, List.of(this.ability.getId()), Thematic.config.autoSwapUtility);
                    ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(packet);
                } else if (this.ability.getType() == IAbilityLike.AbilityType.PASSIVE || this.ability instanceof ITickableAbility) {
                    C2SAbility packet = new C2SAbility(true, List.of(this.ability.getId()), Thematic.config.autoSwapUtility);
                    ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(packet);
                }
            }
        }
    }
}
