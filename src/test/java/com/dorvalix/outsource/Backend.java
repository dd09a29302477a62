package com.dorvalix.outsource;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.dorvalix.outsource.server.ServerStandIn;
import com.facebook.soloader.SoLoader;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowToast;

/** The server stand-in, started once per test JVM; the app reaches it through -Dapi.ip. */
public final class Backend {
    public static final ServerStandIn SERVER = start();

    private Backend() {
    }

    private static ServerStandIn start() {
        // Fresco's native loader needs the app's native library folder, which the JVM host has not.
        SoLoader.setInTestMode();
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
}
