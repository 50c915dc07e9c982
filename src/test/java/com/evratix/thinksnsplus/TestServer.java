package com.evratix.thinksnsplus;

import java.io.UncheckedIOException;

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

    /** Starts the server if needed and points ts.api.base / ts.h5.base at it; returns the port. */
    public static synchronized int ensureStarted() {
        if (server == null) {
            server = StubServer.start(0);
        }
        int port = server.port();
        System.setProperty("ts.api.base", "http://127.0.0.1:" + port + "/");
        System.setProperty("ts.h5.base", "http://127.0.0.1:" + port + "/h5/");
        return port;
    }

    /** Restarts with a fresh copy of the data (logins, codes and follows forgotten), on the same port if it is still free. */
    public static synchronized void reset() {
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
