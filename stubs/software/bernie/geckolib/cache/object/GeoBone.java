// Stand-in for GeckoLib's GeoBone: a named bone with pivot, position offset, rotation, scale, visibility, children and cubes.
package software.bernie.geckolib.cache.object;

import java.util.ArrayList;
import java.util.List;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.state.BoneSnapshot;

public class GeoBone implements CoreGeoBone {
    private final GeoBone parent;
    private final String name;
    private final List<GeoBone> children = new ArrayList<>();
    private final List<GeoCube> cubes = new ArrayList<>();

    private float pivotX, pivotY, pivotZ;
    private float posX, posY, posZ;
    private float rotX, rotY, rotZ;
    private float scaleX = 1, scaleY = 1, scaleZ = 1;
    private boolean hidden;
    private BoneSnapshot initialSnapshot;

    // A bone made with a parent is added to that parent's children.
    public GeoBone(GeoBone parent, String name) {
        this.parent = parent;
        this.name = name;
        if (parent != null) {
            // GeckoLib's own constructor only keeps the parent, and its model baking adds each
            // child to its parent's list; this stub adds the child here instead.
            parent.children.add(this);
        }
    }

    @Override
    public String getName() {
        return name;
    }

    public GeoBone getParent() {
        return parent;
    }

    @Override
    public float getRotX() {
        return rotX;
    }

    @Override
    public float getRotY() {
        return rotY;
    }

    @Override
    public float getRotZ() {
        return rotZ;
    }

    @Override
    public float getPosX() {
        return posX;
    }

    @Override
    public float getPosY() {
        return posY;
    }

    @Override
    public float getPosZ() {
        return posZ;
    }

    @Override
    public float getScaleX() {
        return scaleX;
    }

    @Override
    public float getScaleY() {
        return scaleY;
    }

    @Override
    public float getScaleZ() {
        return scaleZ;
    }

    @Override
    public float getPivotX() {
        return pivotX;
    }

    @Override
    public float getPivotY() {
        return pivotY;
    }

    @Override
    public float getPivotZ() {
        return pivotZ;
    }

    @Override
    public void setRotX(float rotX) {
        this.rotX = rotX;
    }

    @Override
    public void setRotY(float rotY) {
        this.rotY = rotY;
    }

    @Override
    public void setRotZ(float rotZ) {
        this.rotZ = rotZ;
    }

    @Override
    public void setPosX(float posX) {
        this.posX = posX;
    }

    @Override
    public void setPosY(float posY) {
        this.posY = posY;
    }

    @Override
    public void setPosZ(float posZ) {
        this.posZ = posZ;
    }

    @Override
    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    @Override
    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    @Override
    public void setScaleZ(float scaleZ) {
        this.scaleZ = scaleZ;
    }

    @Override
    public boolean isHidden() {
        return hidden;
    }

    @Override
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public List<GeoBone> getChildBones() {
        return children;
    }

    public List<GeoCube> getCubes() {
        return cubes;
    }

    @Override
    public BoneSnapshot getInitialSnapshot() {
        return initialSnapshot;
    }

    @Override
    public void saveInitialSnapshot() {
        if (initialSnapshot == null) {
            initialSnapshot = new BoneSnapshot(this);
        }
    }
}
