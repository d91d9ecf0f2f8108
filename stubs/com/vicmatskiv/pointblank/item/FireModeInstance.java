// Stand-in for Point Blank's FireModeInstance: one fire mode of a gun, with its id and firing stats.
package com.vicmatskiv.pointblank.item;

import java.util.UUID;

public class FireModeInstance {
    private final UUID id;
    private final FireMode type;
    private final float damage;
    private final int rpm;
    private final int maxShootingDistance;
    private final int pelletCount;

    public FireModeInstance(UUID id, FireMode type, float damage, int rpm, int maxShootingDistance, int pelletCount) {
        this.id = id;
        this.type = type;
        this.damage = damage;
        this.rpm = rpm;
        this.maxShootingDistance = maxShootingDistance;
        this.pelletCount = pelletCount;
    }

    public UUID getId() {
        return id;
    }

    public FireMode getType() {
        return type;
    }

    public float getDamage() {
        return damage;
    }

    public int getRpm() {
        return rpm;
    }

    public int getMaxShootingDistance() {
        return maxShootingDistance;
    }

    public int getPelletCount() {
        return pelletCount;
    }
}
