/*
 * Static setter that writes a presenter straight into an activity's mPresenter field; the class
 * itself cannot be instantiated.
 */
package com.evratix.common.base;

import com.evratix.common.mvp.BasePresenter;

/**
 * Field injection of BaseActivity (written by hand, Dagger style): the presenter goes into mPresenter.
 */
public final class BaseActivity_MembersInjector {
    private BaseActivity_MembersInjector() {
    }

    public static <P extends BasePresenter> void injectMPresenter(BaseActivity<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
