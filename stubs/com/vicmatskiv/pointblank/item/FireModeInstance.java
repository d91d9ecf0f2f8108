// SKELETON
package com.vicmatskiv.pointblank.item;

public class FireModeInstance {
}
