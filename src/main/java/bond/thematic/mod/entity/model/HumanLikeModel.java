/*
 * Provides GeckoLib models for human-like entities whose animations come from several files: the
 * shared entity animations plus every armor animation file found in the mod's resources. File
 * discovery runs once and is cached in static fields shared by all instances. The render type
 * reuses the entity's texture lookup.
 */
package bond.thematic.mod.entity.model;

import bond.thematic.api.registries.entity.AbstractBaseHumanEntity;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1921;
import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class HumanLikeModel extends DefaultedEntityGeoModel<AbstractBaseHumanEntity> {

    /**
     * These are filled lazily by the getters below and then returned as-is to every caller. They
     * are never cleared, so files added after the first call are not seen.
     */
    private static class_2960[] cachedIdentifiers = null;
    private static class_2960[] cachedMobIdentifiers = null;

    public HumanLikeModel(String name) {
        super(new class_2960("thematic", name), true);
    }

    @NotNull
    public static class_2960[] getIdentifiers() {
        if (cachedIdentifiers != null) return cachedIdentifiers;

        List<class_2960> identifiers = new ArrayList<>();
        
        // base always comes first, and the scan below skips it so it appears only once.
        identifiers.add(class_2960.method_43902("thematic", "animations/armor/base.animation.json"));

        // Dynamically add all other files in the folder
        FabricLoader.getInstance().getModContainer("thematic").ifPresent(modContainer -> {
            String folder = "assets/thematic/animations/armor/";
            Optional<Path> rootPath = modContainer.findPath(folder);
            
            if (rootPath.isPresent()) {
                // Depth 1 lists only files directly in the folder, not in subfolders. The walk
                // order is not sorted, so the order after base depends on the file system.
                try (Stream<Path> paths = Files.walk(rootPath.get(), 1)) {
                    paths.filter(Files::isRegularFile)
                         .filter(p -> p.getFileName().toString().endsWith(".animation.json"))
                         .forEach(p -> {
                             String filename = p.getFileName().toString();
                             if (!filename.equals("base.animation.json")) {
                                 identifiers.add(class_2960.method_43902("thematic", "animations/armor/" + filename));
                             }
                         });
                } catch (IOException ignored) {}
            }
        });

        // If the mod container or the folder cannot be found, the result is just base.
        cachedIdentifiers = identifiers.toArray(new class_2960[0]);
        return cachedIdentifiers;
    }

    @NotNull
    public static class_2960[] getMobIdentifiers() {
        if (cachedMobIdentifiers != null) return cachedMobIdentifiers;
        List<class_2960> identifiers = new ArrayList<>();
        // For example, with base.animation.json and punch.animation.json in the armor folder, this
        // gives entities, base, punch in that order.
        identifiers.add(class_2960.method_43902("thematic", "animations/entity/entities.animation.json"));
        identifiers.addAll(List.of(getIdentifiers()));
        cachedMobIdentifiers = identifiers.toArray(new class_2960[0]);
        return cachedMobIdentifiers;
    }

    @Override
    public class_1921 getRenderType(AbstractBaseHumanEntity animatable, class_2960 texture) {
        // The texture argument is ignored in favor of a fresh getTextureResource lookup.
        return class_1921.method_23580(getTextureResource(animatable));
    }

    @Override
    public void setCustomAnimations(AbstractBaseHumanEntity animatable, long instanceId, AnimationState<AbstractBaseHumanEntity> animationState) {
        super.setCustomAnimations(animatable, instanceId, animationState);
    }

    @Override
    public class_2960[] getAnimationResourceFallbacks(AbstractBaseHumanEntity animatable) {
        return getMobIdentifiers();
    }

}
