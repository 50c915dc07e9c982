/*
 * Creates fully injected GuideEnterprisePresenter instances from a view provider, an Application
 * provider and a BaseDynamicRepository provider. get() builds the presenter with the view, then
 * sets the context, runs setup and sets the repository, in the same order the component uses.
 * Every get() calls each provider once, so any sharing of instances is decided by the providers
 * given. createGuideEnterprisePresenter only constructs, leaving member injection to the caller.
 */
package com.evratix.thinksnsplus.modules.guide.start.enterprise;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class GuideEnterprisePresenter_Factory implements Factory<GuideEnterprisePresenter> {
  private final Provider<GuideEnterpriseContract.View> rootViewProvider;

  private final Provider<Application> mContextProvider;

  private final Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider;

  public GuideEnterprisePresenter_Factory(
      Provider<GuideEnterpriseContract.View> rootViewProvider, Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider) {
    this.rootViewProvider = rootViewProvider;
    this.mContextProvider = mContextProvider;
    this.mBaseDynamicRepositoryProvider = mBaseDynamicRepositoryProvider;
  }

  @Override
  public GuideEnterprisePresenter get() {
    // The constructor takes only the view; context and repository come afterwards as members.
    GuideEnterprisePresenter instance = createGuideEnterprisePresenter(rootViewProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    // Setup is placed after the context and before the repository, so it runs with mContext set
    // and mBaseDynamicRepository still unset.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, mBaseDynamicRepositoryProvider.get());
    return instance;
  }

  public static GuideEnterprisePresenter_Factory create(
      Provider<GuideEnterpriseContract.View> rootViewProvider,
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider) {
    return new GuideEnterprisePresenter_Factory(rootViewProvider, mContextProvider, mBaseDynamicRepositoryProvider);
  }

  /**
   * Constructs only. The presenter lacks context and repository until they are injected
   * separately, as DaggerGuideEnterpriseComponent does.
   */
  public static GuideEnterprisePresenter createGuideEnterprisePresenter(
      GuideEnterpriseContract.View rootView) {
    return new GuideEnterprisePresenter(rootView);
  }
}
