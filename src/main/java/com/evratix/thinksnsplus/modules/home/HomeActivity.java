/*
 * Activity with a new HomeFragment as its body; componentInject is empty, so no presenter is
 * injected here.
 */
package com.evratix.thinksnsplus.modules.home;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.BasePresenter;

/**
 * The app's home: hosts HomeFragment, which needs no presenter.
 */
public class HomeActivity extends TSActivity<BasePresenter, HomeFragment> {

    @Override
    protected HomeFragment getFragment() {
        return new HomeFragment();
    }

    @Override
    public void componentInject() {
    }
}
