/*
 * Base presenter that holds its view and the injected Application; once field injection has
 * finished, setup hands the presenter back to the view.
 */
package com.evratix.common.mvp;

import android.app.Application;

import com.evratix.common.mvp.i.IBaseView;

import javax.inject.Inject;

/**
 * Holds the view; once injected, the setup step hands this presenter to the view.
 */
public class BasePresenter<V extends IBaseView> {
    protected V mRootView;
    @Inject
    public Application mContext;

    public BasePresenter(V rootView) {
        this.mRootView = rootView;
    }

    /**
     * Runs after field injection; when rootView is null, no view receives the presenter.
     */
    @SuppressWarnings("unchecked")
    @Inject
    void setup() {
        if (mRootView != null) {
            mRootView.setPresenter(this);
        }
    }
}
