// SKELETON
package com.vicmatskiv.pointblank.entity;

public class SlowProjectile {
}
