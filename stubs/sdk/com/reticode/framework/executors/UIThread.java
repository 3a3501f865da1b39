// Replacement for the com.reticode framework: posts each result to the main thread.
package com.reticode.framework.executors;

import android.os.Handler;
import android.os.Looper;

public class UIThread implements PostExecutionThread {
    private static final UIThread INSTANCE = new UIThread();

    public static UIThread getInstance() {
        return INSTANCE;
    }

    @Override
    public void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
