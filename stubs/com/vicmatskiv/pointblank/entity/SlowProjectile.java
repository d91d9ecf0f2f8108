// Stand-in for Point Blank's SlowProjectile: a projectile entity, named as a mixin target; the mod reads its owner.
package com.vicmatskiv.pointblank.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1676;
import net.minecraft.class_1937;

public abstract class SlowProjectile extends class_1676 {
    protected SlowProjectile(class_1299<? extends SlowProjectile> type, class_1937 world) {
        super(type, world);
    }
}
