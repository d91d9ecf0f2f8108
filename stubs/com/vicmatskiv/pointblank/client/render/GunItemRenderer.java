// Stand-in for Point Blank's GunItemRenderer: the gun item renderer, named only as a mixin target; draws nothing.
package com.vicmatskiv.pointblank.client.render;

public class GunItemRenderer {
}
