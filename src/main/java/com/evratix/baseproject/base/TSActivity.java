/*
 * Activity that shows one fragment filling fl_ts_container of activity_ts. initView first looks
 * for a fragment already in the container, as after a recreation, and builds one through
 * getFragment() only when none is there, so a restored activity reuses the fragment the
 * FragmentManager brought back instead of stacking a second one.
 */
package com.evratix.baseproject.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evratix.common.R;
import com.evratix.common.base.BaseActivity;
import com.evratix.common.mvp.BasePresenter;

/**
 * An activity that hosts one fragment, getFragment(), in a container. The fragment exists as
 * mContanierFragment before componentInject() runs.
 */
public abstract class TSActivity<P extends BasePresenter, F extends Fragment> extends BaseActivity<P> {
    public F mContanierFragment;

    protected abstract F getFragment();

    @Override
    public int getLayoutId() {
        return R.layout.activity_ts;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initView(Bundle savedInstanceState) {
        mContanierFragment = (F) getSupportFragmentManager().findFragmentById(R.id.fl_ts_container);
        if (mContanierFragment == null) {
            mContanierFragment = getFragment();
            // commit() is carried out later, so the fragment has no views yet when initView
            // returns.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_ts_container, mContanierFragment).commit();
        }
    }

    @Override
    public void initData() {
    }
}
