// Stand-in for Fabric API's FabricEntityTypeBuilder: collects an entity type's settings and builds the type.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import com.google.common.collect.ImmutableSet;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_4048;

/**
 * Fabric API's builder also offers disableSaving, disableSummon, specificSpawnBlocks and
 * forceTrackedVelocityUpdates; this one has none of them, so build passes fixed values in their
 * place.
 */
public final class FabricEntityTypeBuilder<T extends class_1297> {
    private final class_1311 spawnGroup;
    private final class_1299.class_4049<T> factory;
    private class_4048 dimensions = class_4048.method_18385(-1.0F, -1.0F);
    private boolean fireImmune;
    private boolean spawnableFarFromPlayer;
    private int trackRangeChunks = 5;
    private int trackedUpdateRate = 3;

    private FabricEntityTypeBuilder(class_1311 spawnGroup, class_1299.class_4049<T> factory) {
        this.spawnGroup = spawnGroup;
        this.factory = factory;
    }

    public static <T extends class_1297> FabricEntityTypeBuilder<T> create(class_1311 spawnGroup, class_1299.class_4049<T> factory) {
        return new FabricEntityTypeBuilder<>(spawnGroup, factory);
    }

    public FabricEntityTypeBuilder<T> dimensions(class_4048 dimensions) {
        this.dimensions = dimensions;
        return this;
    }

    public FabricEntityTypeBuilder<T> fireImmune() {
        this.fireImmune = true;
        return this;
    }

    public FabricEntityTypeBuilder<T> spawnableFarFromPlayer() {
        this.spawnableFarFromPlayer = true;
        return this;
    }

    public FabricEntityTypeBuilder<T> trackRangeChunks(int range) {
        this.trackRangeChunks = range;
        return this;
    }

    /** Blocks are rounded up to whole chunks of 16. */
    public FabricEntityTypeBuilder<T> trackRangeBlocks(int range) {
        this.trackRangeChunks = (range + 15) / 16;
        return this;
    }

    public FabricEntityTypeBuilder<T> trackedUpdateRate(int rate) {
        this.trackedUpdateRate = rate;
        return this;
    }

    /** The type, not yet registered: saveable and summonable, spawning inside no special block. */
    public class_1299<T> build() {
        return new class_1299<>(factory, spawnGroup, true, true, fireImmune, spawnableFarFromPlayer, ImmutableSet.of(),
                dimensions, trackRangeChunks, trackedUpdateRate);
    }
}
