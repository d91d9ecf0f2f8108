// SKELETON
package com.mojang.serialization;

public class DataResult<T> {
}
