// SKELETON
package com.vicmatskiv.pointblank.client.render;

public class RenderPass {
}
