/*
 * Gives a LoginContainerActivity the LoginPresenter from the login package, rather than a
 * presenter of its own. The provider is stored once at construction. Each injectMembers call
 * rejects a null activity, then passes one presenter from that provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.evratix.thinksnsplus.modules.login.container;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.modules.login.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginContainerActivity_MembersInjector
        implements MembersInjector<LoginContainerActivity> {
    /**
     * Set once at construction. Every later injection draws its presenter from this provider.
     */
    public final Provider<LoginPresenter> presenterProvider;

    public LoginContainerActivity_MembersInjector(Provider<LoginPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LoginContainerActivity> create(
            Provider<LoginPresenter> presenterProvider) {
        return new LoginContainerActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LoginContainerActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter goes through the base-activity injector, so the activity receives it in
        // the member it inherits.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
