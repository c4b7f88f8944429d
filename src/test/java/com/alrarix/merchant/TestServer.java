package com.alrarix.merchant;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alrarix.merchant.stub.ApiServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * The API stand-in shared by the tests: started once, pointed at by merchant.base_url, and set
 * back to its seed data for every test.
 */
public final class TestServer {
    private static ApiServer server;

    private TestServer() {
    }

    public static synchronized ApiServer start() throws IOException {
        if (server == null) {
            server = new ApiServer(0);
            server.start();
            System.setProperty("merchant.base_url", server.getBaseUrl());
        }
        server.reset();
        return server;
    }

    /** Runs the main looper until CONDITION holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the server's answer");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
