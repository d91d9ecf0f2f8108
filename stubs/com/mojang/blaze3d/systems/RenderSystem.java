// SKELETON
package com.mojang.blaze3d.systems;

public class RenderSystem {
}
