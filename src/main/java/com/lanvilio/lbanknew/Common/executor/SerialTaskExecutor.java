/*
 * A shared single-thread executor: tasks run one at a time, in submission order, off the calling
 * thread; GlideCacheManager uses it to clear the disk cache.
 */
package com.lanvilio.lbanknew.Common.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 在一个后台线程上按提交顺序执行任务
 */
public class SerialTaskExecutor {
    private static final SerialTaskExecutor INSTANCE = new SerialTaskExecutor();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static SerialTaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
