/*
 * Exposes the login network handler's private profile field as a GameProfile getter for other
 * code.
 */
package bond.thematic.api.mixin.core;

import com.mojang.authlib.GameProfile;

import net.minecraft.class_3248;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_3248.class)
public interface ServerLoginNetworkHandlerAccessor {

    @Accessor("profile")
    GameProfile thematic$getProfile();
}
