// Replacement for the com.reticode framework: hands an interactor's result back to the UI.
package com.reticode.framework.executors;

public interface PostExecutionThread {
    void post(Runnable runnable);
}
