/*
 * Static helpers that inject a BasePresenter by hand: injectMContext sets the Application field,
 * and injectSetup runs setup, which passes the presenter to its view.
 */
package com.evratix.common.mvp;

import android.app.Application;

/**
 * Members injection of BasePresenter (written by hand, Dagger style).
 */
public final class BasePresenter_MembersInjector {
    private BasePresenter_MembersInjector() {
    }

    public static void injectMContext(BasePresenter instance, Application mContext) {
        instance.mContext = mContext;
    }

    public static void injectSetup(BasePresenter instance) {
        instance.setup();
    }
}
