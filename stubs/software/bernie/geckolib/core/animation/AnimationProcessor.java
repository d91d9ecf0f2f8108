// Stand-in for GeckoLib's AnimationProcessor: the bones of the model being animated, by name.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;

public class AnimationProcessor<T extends GeoAnimatable> {
    private final Map<String, CoreGeoBone> bones = new LinkedHashMap<>();

    // Registers every bone of the model (children included) and keeps each one's first pose as its initial snapshot.
    public void setActiveModel(List<? extends CoreGeoBone> topLevelBones) {
        bones.clear();
        List<CoreGeoBone> pending = new ArrayList<>(topLevelBones);
        while (!pending.isEmpty()) {
            CoreGeoBone bone = pending.remove(pending.size() - 1);
            bone.saveInitialSnapshot();
            bones.put(bone.getName(), bone);
            pending.addAll(bone.getChildBones());
        }
    }

    public CoreGeoBone getBone(String boneName) {
        return bones.get(boneName);
    }
}
