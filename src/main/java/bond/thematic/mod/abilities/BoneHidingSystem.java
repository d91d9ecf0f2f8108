/*
 * One shared instance maps each entity's network id to its hidden bones, each with the world time
 * at which it shows again. Hiding writes that time. The check reads it and removes the entry once
 * the time is reached. Clearing drops every bone of the entity.
 */
package bond.thematic.mod.abilities;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1309;

/**
 * Client-side record of suit bones hidden for a while: per entity (by network id), each hidden
 * bone with the world time at which it shows again.
 */
public class BoneHidingSystem {
    public static final BoneHidingSystem INSTANCE = new BoneHidingSystem();

    private final Map<Integer, Map<String, Long>> hiddenBones = new ConcurrentHashMap<>();

    public void hideBonesTemporarySeconds(class_1309 entity, String[] bones, int seconds) {
        hideBonesTemporary(entity, List.of(bones), seconds * 20);
    }

    public void hideBonesTemporary(class_1309 entity, Collection<String> bones, int ticks) {
        // With world time 1000 and 3 seconds (60 ticks), until is 1060. Hiding the same bone again
        // overwrites this, even with an earlier time.
        long until = entity.method_37908().method_8510() + ticks;
        Map<String, Long> entityBones = hiddenBones.computeIfAbsent(entity.method_5628(), id -> new ConcurrentHashMap<>());
        for (String bone : bones) entityBones.put(bone, until);
    }

    public boolean isHiddenBone(class_1309 entity, String bone) {
        Map<String, Long> entityBones = hiddenBones.get(entity.method_5628());
        if (entityBones == null) return false;
        Long until = entityBones.get(bone);
        if (until == null) return false;
        if (entity.method_37908().method_8510() < until) return true;
        // From world time 1060 on, the bone counts as shown and its entry is dropped here. The
        // entity's inner map can be left empty.
        entityBones.remove(bone);
        return false;
    }

    public void clearHiddenBones(class_1309 entity) {
        hiddenBones.remove(entity.method_5628());
    }
}
