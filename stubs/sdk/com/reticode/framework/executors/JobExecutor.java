// Replacement for the com.reticode framework: runs each job on a pool of background threads.
package com.reticode.framework.executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class JobExecutor implements ThreadExecutor {
    private static final JobExecutor INSTANCE = new JobExecutor();

    private final ExecutorService pool = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "JobExecutor");
        thread.setDaemon(true);
        return thread;
    });

    public static JobExecutor getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable runnable) {
        pool.execute(runnable);
    }
}
