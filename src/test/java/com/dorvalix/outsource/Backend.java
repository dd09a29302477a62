package com.dorvalix.outsource;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.dorvalix.outsource.server.ServerStandIn;
import com.facebook.soloader.SoLoader;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowToast;
import rx.Scheduler;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** The server stand-in, started once per test JVM; the app reaches it through -Dapi.ip. */
public final class Backend {
    /** The app's io tasks (its requests, from the call to the reply posted) under way. */
    private static final AtomicInteger IO_TASKS = new AtomicInteger();
    public static final ServerStandIn SERVER = start();

    private Backend() {
    }

    private static ServerStandIn start() {
        // Fresco's native loader needs the app's native library folder, which the JVM host has not.
        SoLoader.setInTestMode();
        ExecutorService threads = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "app-io");
            thread.setDaemon(true);
            return thread;
        });
        Scheduler counted = Schedulers.from(task -> {
            IO_TASKS.incrementAndGet();
            threads.execute(() -> {
                try {
                    task.run();
                } finally {
                    IO_TASKS.decrementAndGet();
                }
            });
        });
        RxJavaHooks.setOnIOScheduler(io -> counted);
        ServerStandIn server = ServerStandIn.start(0);
        System.setProperty("api.ip", server.baseUrl());
        return server;
    }

    /** Idles the main looper while a request runs on the io thread, until the condition holds. */
    public static void idleUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting for the app (latest toast: " + ShadowToast.getTextOfLatestToast() + ")",
                done.getAsBoolean());
    }

    /** Idles the main looper until the app's requests under way have landed. */
    public static void awaitRequests() {
        idleUntil(() -> IO_TASKS.get() == 0);
    }

    /** Idles the main looper until the app's requests under way have landed and nothing is due on it. */
    public static void settle() {
        idleUntil(() -> IO_TASKS.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }
}
