/*
 * Keeps one StubServer per JVM in a static field and publishes its address as the ts.api.base and
 * ts.h5.base system properties. waitFor pumps Robolectric's paused main looper, and assertShows
 * and login rely on it to wait for asynchronous image loads and logins. reset restarts the server
 * so stored data is forgotten, and keeps the old port when it can so URLs the app has already read
 * stay valid.
 */
package com.evratix.thinksnsplus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/**
 * One stand-in REST server per JVM for the tests, on a free port of 127.0.0.1. The app reads its
 * base URLs from the system properties set here, so call ensureStarted() before the Application
 * is created.
 */
public final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    /** Runs the paused main looper until the condition holds, for at most 5 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            // The limit is wall-clock time: after 5000 ms the assertion fails with "timed out".
            // Each pass advances the looper clock by 50 ms, so delayed tasks also run.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Waits until the view shows the picture (compared by the colour at its middle; needs native graphics). */
    public static void assertShows(Bitmap picture, ImageView view) {
        // Only the centre pixel is compared. It is read once from the expected picture and again
        // from each drawable the view holds.
        int colour = middle(picture);
        waitFor(() -> view.getDrawable() instanceof BitmapDrawable
                && middle(((BitmapDrawable) view.getDrawable()).getBitmap()) == colour);
    }

    private static int middle(Bitmap b) {
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /** A picture file that the server serves, e.g. "avatar3.png". */
    public static Bitmap served(String file) throws IOException {
        // The path is relative to the working directory the tests run in.
        try (InputStream in = new FileInputStream("stubs/server/img/" + file)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** Logs in a seeded user (password 123456) through the app's AuthRepository. */
    public static void login(String phone) {
        // The one-element array lets the lambda hand back the result. Errors are only printed, so
        // a failed login ends in waitFor's timeout.
        AuthBean[] done = new AuthBean[1];
        new AuthRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager())
                .loginByPassword(phone, "123456").subscribe(auth -> done[0] = auth, Throwable::printStackTrace);
        waitFor(() -> done[0] != null);
    }

    /** Starts the server if needed and points ts.api.base / ts.h5.base at it; returns the port. */
    public static synchronized int ensureStarted() {
        if (server == null) {
            // Port 0 asks for any free port, and later calls reuse the running server.
            server = StubServer.start(0);
        }
        int port = server.port();
        // The properties are rewritten on every call, even when the server was already running.
        System.setProperty("ts.api.base", "http://127.0.0.1:" + port + "/");
        System.setProperty("ts.h5.base", "http://127.0.0.1:" + port + "/h5/");
        return port;
    }

    /** Restarts with a fresh copy of the data (logins, codes and follows forgotten), on the same port if it is still free. */
    public static synchronized void reset() {
        // Stays 0 when no server ran before, so a free port is chosen.
        int port = 0;
        if (server != null) {
            port = server.port();
            server.stop();
            server = null;
        }
        try {
            server = StubServer.start(port);
        } catch (UncheckedIOException e) {
            server = StubServer.start(0);
        }
        ensureStarted();
    }
}
