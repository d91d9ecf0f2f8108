// Stand-in for Minecraft's ThreadExecutor (class_4093): runs the tasks handed to it; there is no separate client thread
// here, so each runs at once on the caller's thread.
package net.minecraft;

import java.util.concurrent.Executor;

public abstract class class_4093<R extends Runnable> implements Executor {
    protected class_4093(String name) {
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }

    public void method_18858(R task) {
        task.run();
    }

    public void method_20493(Runnable task) {
        task.run();
    }
}
