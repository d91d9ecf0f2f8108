// SKELETON
package com.vicmatskiv.pointblank.registry;

public class GunRegistry {
}
