// Stand-in for GeckoLib's AnimatableIdCache: hands out the instance ids that item stacks are tagged with.
// Real GeckoLib keeps the counter in the world's saved data; here it lives for the process.
package software.bernie.geckolib.animatable;

import java.util.concurrent.atomic.AtomicLong;

final class AnimatableIdCache {
    private static final AtomicLong LAST_ID = new AtomicLong();

    private AnimatableIdCache() {
    }

    static long getFreeId() {
        return LAST_ID.incrementAndGet();
    }
}
