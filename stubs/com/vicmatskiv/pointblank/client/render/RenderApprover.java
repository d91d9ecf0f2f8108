// Stand-in for Point Blank's RenderApprover: marks a renderer whose parts may be approved or skipped.
package com.vicmatskiv.pointblank.client.render;

public interface RenderApprover {
}
