package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;

import com.google.common.collect.Lists;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2183;
import net.minecraft.class_243;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RapidOnslaughtAbility extends NomadDashAbility {

    /**
     * At most six hits per activation.
     */
    private static final int MAX_CHARGES = 6;
    private static final String CHARGES_KEY = "rapid_charges";
    private static final String HIT_LIST_KEY = "rapid_hit_list";

    public RapidOnslaughtAbility(@NotNull String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Nullable
    private class_1309 findNextTarget(class_1657 player) {
        List<class_1309> allTargets = AbilityUtils.aoeTargets(player, this.range(player));
        List<UUID> hitList = this.getHitList(player);

        // Filtre pour ne garder que les cibles qui ne sont pas dans la liste des cibles déjà touchées.
        List<class_1309> potentialTargets = allTargets.stream()
                .filter(entity -> !hitList.contains(entity.method_5667()))
                .collect(Collectors.toList());

        // Si la liste est vide MAIS qu'il reste des ennemis à portée,
        // cela signifie que toutes les cibles ont déjà été touchées. On vide la liste et on réessaie.
        if (potentialTargets.isEmpty() && !allTargets.isEmpty()) {
            // When every target in range has already been hit, the list restarts. A lone target
            // can therefore take repeated hits until the charges run out.
            this.clearHitList(player);
            potentialTargets.addAll(allTargets); // On repart à zéro avec toute la liste d'ennemis visibles.
        }

        // Trouve la cible la plus proche parmi les cibles potentielles.
        return potentialTargets.stream()
                .min(Comparator.comparingDouble(player::method_5739))
                .orElse(null);
    }

    @Override
    public void onActivate(class_1657 player, class_1799 armorStack) {
        // The parent runs first, then charges and the hit list are reset for this activation.
        super.onActivate(player, armorStack);
        this.setCharges(player, MAX_CHARGES);
        this.clearHitList(player); // On nettoie la liste au début de la capacité

        class_1309 initialTarget = findNextTarget(player);
        if (initialTarget != null) {
            this.setTarget(player, initialTarget);
        } else {
            // With no target in range the ability ends immediately, without using a charge.
            this.onDeactivate(player, armorStack); // Arrêt immédiat si pas de cible
        }
    }

    @Override
    public void onDeactivate(class_1657 player, class_1799 armorStack) {
        super.onDeactivate(player, armorStack);
        // Nettoyage
        AbilityUtils.remove(player, CHARGES_KEY);
        AbilityUtils.remove(player, HIT_LIST_KEY);
        // All three per-activation keys are dropped so that the next activation starts clean.
        AbilityUtils.remove(player, "target_uuid");
    }

    @Override
    public void onActiveTick(class_1657 player, class_1799 armorStack) {
        // Only runs when field_9236 is false.
        if (player.method_37908().field_9236) return;

        if (this.getCharges(player) <= 0) {
            this.onDeactivate(player, armorStack);
            return;
        }

        class_1297 currentTarget = this.getTarget(player);

        // A new target is chosen when the current one is null, when method_5805 is false, or when
        // it is beyond 1.5 times the range (for example, 15 for a range of 10).
        if (currentTarget == null || !currentTarget.method_5805() || player.method_5739(currentTarget) > this.range(player) * 1.5) {
            currentTarget = findNextTarget(player);
            if (!(currentTarget instanceof class_1309)) {
                this.onDeactivate(player, armorStack);
                return;
            }
            this.setTarget(player, (class_1309) currentTarget);
        }


        // Rotation et vélocité vers la cible
        player.method_5702(class_2183.class_2184.field_9851, currentTarget.method_33571());
        class_243 direction = currentTarget.method_19538().method_1020(player.method_19538()).method_1029();
        // The player moves at 2.2 along the normalized direction to the target, and the speed is
        // reapplied every tick.
        player.method_18799(direction.method_1021(2.2));
        player.method_5728(true);

        // Détection de la collision
        if (player.method_5829().method_994(currentTarget.method_5829().method_1014(1.0))) {
            // Le coup est porté !
            this.spin((class_1309) currentTarget, 99.99F, 30);
            currentTarget.method_5643(player.method_48923().method_48802(player), (float) this.damage(player));
            ((class_1309) currentTarget).method_6092(new class_1293(ThematicStatusEffects.IMMOBILE, 75, 0));
            ((class_1309) currentTarget).method_6092(new class_1293(ThematicStatusEffects.CONFUSION, 70, 0));

            // The target is recorded after the hit so that the search below skips it.
            this.addHitEntity(player, currentTarget); // Ajoute la cible à la liste APRÈS l'impact

            this.decrementCharges(player);

            // Cherche la cible suivante
            class_1309 nextTarget = findNextTarget(player);
            // Charges are checked after the decrement, so the sixth hit always ends the ability.
            if (nextTarget != null && this.getCharges(player) > 0) {
                this.setTarget(player, nextTarget);
            } else {
                this.onDeactivate(player, armorStack); // Fin de la capacité
            }
        }
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Unlike the other presses here, field_9236 is not checked.
        return this.getCooldown(player) <= 0;
    }

    // --- Gestion des données ---

    private int getCharges(class_1657 player) {
        return AbilityUtils.getInteger(player, CHARGES_KEY);
    }

    private void setCharges(class_1657 player, int charges) {
        AbilityUtils.storeInteger(player, CHARGES_KEY, charges);
    }

    private void decrementCharges(class_1657 player) {
        this.setCharges(player, this.getCharges(player) - 1);
    }

    private List<UUID> getHitList(class_1657 player) {
        return AbilityUtils.getUuidList(player, HIT_LIST_KEY);
    }

    private void addHitEntity(class_1657 player, class_1297 entity) {
        // A fresh copy is made and stored, so the list returned by getHitList is never mutated.
        List<UUID> hitList = Lists.newArrayList(getHitList(player));
        hitList.add(entity.method_5667());
        AbilityUtils.storeUuidList(player, HIT_LIST_KEY, hitList);
    }

    private void clearHitList(class_1657 player) {
        AbilityUtils.storeUuidList(player, HIT_LIST_KEY, Lists.newArrayList());
    }

    @Override
    public boolean isUltimate() {
        return true;
    }

}
