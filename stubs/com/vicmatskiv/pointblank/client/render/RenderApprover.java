// SKELETON
package com.vicmatskiv.pointblank.client.render;

public interface RenderApprover {
}
