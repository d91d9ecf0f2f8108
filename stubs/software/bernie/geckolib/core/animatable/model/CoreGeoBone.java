// Stand-in for GeckoLib's CoreGeoBone: the bone view the animation core works with.
package software.bernie.geckolib.core.animatable.model;

import java.util.List;
import software.bernie.geckolib.core.state.BoneSnapshot;

public interface CoreGeoBone {
    String getName();

    float getRotX();

    float getRotY();

    float getRotZ();

    float getPosX();

    float getPosY();

    float getPosZ();

    float getScaleX();

    float getScaleY();

    float getScaleZ();

    float getPivotX();

    float getPivotY();

    float getPivotZ();

    void setRotX(float rotX);

    void setRotY(float rotY);

    void setRotZ(float rotZ);

    void setPosX(float posX);

    void setPosY(float posY);

    void setPosZ(float posZ);

    void setScaleX(float scaleX);

    void setScaleY(float scaleY);

    void setScaleZ(float scaleZ);

    boolean isHidden();

    void setHidden(boolean hidden);

    List<? extends CoreGeoBone> getChildBones();

    BoneSnapshot getInitialSnapshot();

    void saveInitialSnapshot();

    default void updateRotation(float xRot, float yRot, float zRot) {
        setRotX(xRot);
        setRotY(yRot);
        setRotZ(zRot);
    }

    default void updatePosition(float posX, float posY, float posZ) {
        setPosX(posX);
        setPosY(posY);
        setPosZ(posZ);
    }
}
