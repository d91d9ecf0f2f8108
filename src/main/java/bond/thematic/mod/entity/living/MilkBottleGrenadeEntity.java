/*
 * A throwable that explodes when field_6012 reaches fuseTime or on an entity hit, and removes
 * itself with method_31472 afterward. fuseTime is kept in the same units as field_6012;
 * setFuseTime multiplies seconds by 20, so 2.5 seconds gives 50. The explosion is created only
 * when world.field_9236 is false and the owner is a class_1309.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.entity.AbstractExplodeThrowableEntity;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_3966;

public class MilkBottleGrenadeEntity extends AbstractExplodeThrowableEntity {

    /**
     * Default of 40 is 2 seconds at the 20-per-second rate that setFuseTime uses.
     */
    private float fuseTime = 40;
    private boolean explodeOnDirectHit = true;

    public MilkBottleGrenadeEntity(class_1937 world) {
        // With a null owner, explode fails the class_1309 check, so no explosion is made and the
        // entity is only removed.
        this(world, null);
    }

    public MilkBottleGrenadeEntity(class_1937 world, class_1309 owner) {
        super(ThematicEntities.MILK_BOTTLE_GRENADE_ENTITY, world, owner);
    }

    // Seconds to ticks
    public void setFuseTime(float fuseTime) {
        this.fuseTime = fuseTime * 20;
    }

    @Override
    public void method_5773(){
        super.method_5773();
        // Checked after super runs; a fuse lowered below the current count fires on the next call.
        if(field_6012 >= fuseTime)
            explode(method_37908(), method_24515());
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        if(hitResult.method_17783() == class_239.class_240.field_1331){
            class_3966 entityHitResult = (class_3966) hitResult;
            // Hitting its own owner returns early, so no explosion happens on the thrower.
            if(entityHitResult.method_17782().equals(method_24921()))
                return;
            explode(method_37908(), method_24515());
            super.method_7488(hitResult);
        } else if(hitResult.method_17783() == class_239.class_240.field_1332){
            // A field_1332 result resets the fuse to 40 in field_6012 units, overriding any
            // setFuseTime value instead of exploding.
            fuseTime = 40;
        }
    }

    @Override
    protected void explode(class_1937 world, class_2338 blockPos) {
        if(!world.field_9236 && method_24921() instanceof class_1309 livingOwner)
            createExplosion(livingOwner, blockPos, (float) method_7448(), 4, false, 0, false, false);
        method_31472();
    }

}
