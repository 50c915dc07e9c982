/*
 * Reads the API and H5 base URLs from system properties and falls back to a local default when a
 * property is unset.
 */
package com.evratix.thinksnsplus.config;

/**
 * The server addresses. Each is a system property so tests and local runs can point the app at
 * their own server; both must end with '/'.
 */
public final class ApiConfig {

    private ApiConfig() {
    }

    /**
     * REST base URL, read when the ServiceManager is built.
     */
    public static String getApiBase() {
        return System.getProperty("ts.api.base", "http://127.0.0.1:8090/");
    }

    /**
     * Base URL of the H5 pages opened in the web page screen.
     */
    public static String getH5Base() {
        // Read on every call, unlike the API base, which ServiceManager takes only once.
        return System.getProperty("ts.h5.base", "http://127.0.0.1:8090/h5/");
    }
}
