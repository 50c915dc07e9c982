/*
 * Presenter base for the app's pages. Subscriptions passed to addSubscribe are collected in one
 * CompositeSubscription created on first use. mBaseDynamicRepository is injected, while the
 * ExpertRepository is built lazily from the application component's ServiceManager.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.common.mvp.BasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.ExpertRepository;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * The app's presenter base: keeps the subscriptions its requests make, and gives the repositories
 * several pages share.
 */
public abstract class AppBasePresenter<V extends IBaseView> extends BasePresenter<V> {

    @Inject
    public BaseDynamicRepository mBaseDynamicRepository;

    /**
     * Stays null until the first addSubscribe.
     */
    private CompositeSubscription mCompositeSubscription;
    private ExpertRepository mExpertRepository;

    public AppBasePresenter(V rootView) {
        super(rootView);
    }

    /**
     * Keeps the subscription with the presenter.
     */
    protected void addSubscribe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    protected ExpertRepository getExpertRepository() {
        if (mExpertRepository == null) {
            // Built once per presenter and then reused; it needs AppApplication.onCreate to have
            // created the component.
            mExpertRepository = new ExpertRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager());
        }
        return mExpertRepository;
    }

    /**
     * Does nothing here; a subclass overrides it to act on visibility.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
