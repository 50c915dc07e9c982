// A small stand-in for AndroidEventBus (org.simple.eventbus), written from this app's calls.
package org.simple.eventbus;

/**
 * Where a subscriber method runs; this app only uses the main thread.
 */
public enum ThreadMode {
    /**
     * AndroidEventBus also has POST and ASYNC modes.
     */
    MAIN
}
