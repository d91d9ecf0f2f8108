// SKELETON
package com.mojang.serialization;

public class JsonOps {
}
