/*
 * Gives a GuideManagerActivity its GuideManagerPresenter by Dagger member injection. Injection
 * follows the same path as the other guide screens: store the provider, reject a null activity,
 * then pass one provided presenter to the base-activity injector.
 */
package com.evratix.thinksnsplus.modules.guide.start.manager;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideManagerActivity_MembersInjector
        implements MembersInjector<GuideManagerActivity> {
    public final Provider<GuideManagerPresenter> presenterProvider;

    public GuideManagerActivity_MembersInjector(Provider<GuideManagerPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * The provider is kept without a null check, so a null provider only shows up as an exception
     * when injectMembers runs.
     */
    public static MembersInjector<GuideManagerActivity> create(
            Provider<GuideManagerPresenter> presenterProvider) {
        return new GuideManagerActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(GuideManagerActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
