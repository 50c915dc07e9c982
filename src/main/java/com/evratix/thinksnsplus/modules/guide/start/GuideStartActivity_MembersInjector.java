/*
 * Gives a GuideStartActivity its GuideStartPresenter through Dagger's MembersInjector contract. A
 * provider is stored when the injector is built. Each injectMembers call first rejects a null
 * activity, then takes one presenter from that provider and passes it to the shared base-activity
 * injector.
 */
package com.evratix.thinksnsplus.modules.guide.start;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideStartActivity_MembersInjector
        implements MembersInjector<GuideStartActivity> {
    public final Provider<GuideStartPresenter> presenterProvider;

    public GuideStartActivity_MembersInjector(Provider<GuideStartPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<GuideStartActivity> create(
            Provider<GuideStartPresenter> presenterProvider) {
        return new GuideStartActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(GuideStartActivity instance) {
        // A null activity fails fast here, before the provider is asked for any presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
