package com.branelin.common.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs tasks on worker threads, grouped by an id so that a screen can cancel its own tasks.
 */
public class BackgroundExecutor {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Map<String, List<Future<?>>> TASKS = new HashMap<>();

    public static synchronized void execute(String id, Runnable task) {
        TASKS.computeIfAbsent(id, k -> new ArrayList<>()).add(EXECUTOR.submit(task));
    }

    /** Cancels the tasks of id that have not ended; running ones are interrupted if asked. */
    public static synchronized void cancelAll(String id, boolean mayInterruptIfRunning) {
        List<Future<?>> tasks = TASKS.remove(id);
        if (tasks != null) {
            for (Future<?> task : tasks) {
                task.cancel(mayInterruptIfRunning);
            }
        }
    }
}
