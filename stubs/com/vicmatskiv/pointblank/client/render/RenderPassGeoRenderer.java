// Stand-in for Point Blank's RenderPassGeoRenderer: a GeckoLib renderer that renders in passes.
package com.vicmatskiv.pointblank.client.render;

public interface RenderPassGeoRenderer<T> {
    RenderPass getRenderPass();
}
