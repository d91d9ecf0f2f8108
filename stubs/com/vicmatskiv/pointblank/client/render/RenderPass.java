// Stand-in for Point Blank's RenderPass: which pass of a gun render is running; the mod names only the type.
package com.vicmatskiv.pointblank.client.render;

public enum RenderPass {
}
