// SKELETON
package com.vicmatskiv.pointblank.item;

public interface GunItem {
}
