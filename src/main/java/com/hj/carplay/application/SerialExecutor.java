/*
 * Runnables queued with addRunnable do nothing until scheduleNext is called. From then on, tasks
 * run one at a time in FIFO order on the calling thread. execute's finally block calls
 * scheduleNext again, so the queue keeps draining even after a task throws. Tasks added while
 * draining are picked up too.
 */
package com.hj.carplay.application;

import com.hj.carplay.utils.LogUtils;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class SerialExecutor {

    public final Queue<Runnable> tasks = new LinkedBlockingQueue<>();

    public SerialExecutor addRunnable(Runnable runnable) {
        tasks.add(runnable);
        return this;
    }


    private synchronized void execute(final Runnable r) {
        try {
            r.run();
            LogUtils.e("try run tasks.size()=" + tasks.size());
        } finally {
            LogUtils.e("finally run tasks.size()=" + tasks.size());
            // Each next task runs inside this call, so n queued tasks nest n calls deep on the
            // stack.
            scheduleNext();
        }
    }

    public void scheduleNext() {
        Runnable active = tasks.poll();
        LogUtils.e("scheduleNext tasks.size()=" + tasks.size());
        if (active != null) {
            execute(active);
        }else {
            LogUtils.e("scheduleNext active==null");
        }
    }

}
