package bond.thematic.api.mixin.core;

import bond.thematic.api.registries.armors.ThematicPackProvider;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.class_3283;
import net.minecraft.class_3285;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds the thematic packs (the packs folder and mods with thematic content) to every pack manager
 * the game makes, so their data and assets load with the others.
 */
@Mixin(class_3283.class)
public abstract class ResourcePackManagerMixin {
    /**
     * Mutable so the constructor hook can swap the final set for a copy.
     */
    @Mutable
    @Final
    @Shadow
    private Set<class_3285> field_14227;

    /**
     * Runs at RETURN, after the game's providers are stored, so the copy keeps all of them.
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void thematic$addPackProvider(class_3285[] providers, CallbackInfo ci) {
        // The game's set may be immutable, so a copy with the provider added replaces it.
        Set<class_3285> withThematic = new LinkedHashSet<>(this.field_14227);
        // LinkedHashSet keeps the game's providers in their order and puts the thematic provider
        // last. Each new manager gets its own provider.
        withThematic.add(new ThematicPackProvider());
        this.field_14227 = withThematic;
    }
}
