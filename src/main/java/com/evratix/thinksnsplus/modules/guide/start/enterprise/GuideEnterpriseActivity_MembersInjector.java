/*
 * Gives a GuideEnterpriseActivity its GuideEnterprisePresenter by Dagger member injection. The
 * injector keeps the provider it was built with. On each injectMembers call it checks the activity
 * for null, pulls a presenter from the provider, and hands it to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.evratix.thinksnsplus.modules.guide.start.enterprise;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideEnterpriseActivity_MembersInjector
        implements MembersInjector<GuideEnterpriseActivity> {
    public final Provider<GuideEnterprisePresenter> presenterProvider;

    public GuideEnterpriseActivity_MembersInjector(
            Provider<GuideEnterprisePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<GuideEnterpriseActivity> create(
            Provider<GuideEnterprisePresenter> presenterProvider) {
        return new GuideEnterpriseActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(GuideEnterpriseActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked once per call, so whether repeated injections share a presenter
        // depends on how that provider was built.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
