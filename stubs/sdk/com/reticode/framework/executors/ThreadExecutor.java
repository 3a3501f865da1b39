// Replacement for the com.reticode framework: runs an interactor's job off the main thread.
package com.reticode.framework.executors;

public interface ThreadExecutor {
    void execute(Runnable runnable);
}
