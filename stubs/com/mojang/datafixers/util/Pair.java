// SKELETON
package com.mojang.datafixers.util;

public class Pair<T, U> {
}
