package com.meldetia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Lets the screens' AsyncTasks reach the stand-in server and their results reach the main thread. */
final class Screens {

    private static final ExecutorService worker = Executors.newSingleThreadExecutor();
    private static final AtomicInteger unfinished = new AtomicInteger();

    /** Runs the AsyncTasks one at a time, in order, as AsyncTask.execute does, counting the unfinished ones. */
    static void countTasks() {
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            @Override
            public void execute(final Runnable task) {
                unfinished.incrementAndGet();
                worker.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            task.run();
                        } finally {
                            unfinished.decrementAndGet();
                        }
                    }
                });
            }
        });
    }

    /** Waits for the tasks that countTasks counts; a task posts its result before it counts as finished. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (unfinished.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("the screen's requests did not finish");
    }
}
