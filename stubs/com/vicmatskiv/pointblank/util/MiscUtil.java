// SKELETON
package com.vicmatskiv.pointblank.util;

public class MiscUtil {
}
