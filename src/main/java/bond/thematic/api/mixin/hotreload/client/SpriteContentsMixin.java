/*
 * Adds an identifier field to each sprite contents object and fills it from the constructor's name
 * argument. The SpriteContentsAccess getter and setter then let other code read or replace that
 * identifier.
 */
package bond.thematic.api.mixin.hotreload.client;

import bond.thematic.api.util.hotreload.SpriteContentsAccess;

import net.minecraft.class_1011;
import net.minecraft.class_1079;
import net.minecraft.class_2960;
import net.minecraft.class_7764;
import net.minecraft.class_7771;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_7764.class)
public class SpriteContentsMixin implements SpriteContentsAccess {
    @Unique
    private class_2960 thematic$originalId = null;

    @Override
    @Nullable
    public class_2960 thematic$originalId() {
        return thematic$originalId;
    }

    @Override
    public void thematic$setOriginalId(class_2960 originalId) {
        this.thematic$originalId = originalId;
    }

    @Inject(method = "<init>", at = @At("TAIL"))
    private void init(class_2960 name, class_7771 size, class_1011 image, class_1079 metadata, CallbackInfo ci) {
        // Runs at the constructor's tail, so the field holds null until construction finishes and
        // then holds the name. Any later setter call overwrites it.
        thematic$originalId = name;
    }
}
