/*
 * Groups two one-method listener interfaces so a host and its pages can tell each other when a
 * refresh starts and ends; the private constructor means the class itself is never instantiated.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

/**
 * Holds the refresh callbacks shared by a host pager and the feed pages it holds.
 */
public final class DynamicFragment {

    private DynamicFragment() {
    }

    /**
     * A page that the host can tell to start refreshing.
     */
    public interface OnRefreshLisenler {
        void onRefreshStart();
    }

    /**
     * A host that a page tells when its refresh has ended.
     */
    public interface OnRefreshStateChangeLisenler {
        void onRefreshClosed();
    }
}
