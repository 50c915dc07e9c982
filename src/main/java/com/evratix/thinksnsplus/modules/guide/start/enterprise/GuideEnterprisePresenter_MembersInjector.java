/*
 * Fills in the members of an already constructed GuideEnterprisePresenter from two providers: the
 * Application and the BaseDynamicRepository. injectMembers sets the context, calls the setup hook,
 * then sets the repository, matching the order in GuideEnterprisePresenter_Factory.get() and
 * DaggerGuideEnterpriseComponent. The view is not handled here, so the presenter must already hold
 * it from its constructor.
 */
package com.evratix.thinksnsplus.modules.guide.start.enterprise;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class GuideEnterprisePresenter_MembersInjector implements MembersInjector<GuideEnterprisePresenter> {
  private final Provider<Application> mContextProvider;

  private final Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider;

  public GuideEnterprisePresenter_MembersInjector(Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mBaseDynamicRepositoryProvider = mBaseDynamicRepositoryProvider;
  }

  /**
   * Exposed as MembersInjector so callers rely only on injectMembers.
   */
  public static MembersInjector<GuideEnterprisePresenter> create(
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider) {
    return new GuideEnterprisePresenter_MembersInjector(mContextProvider, mBaseDynamicRepositoryProvider);
  }

  @Override
  public void injectMembers(GuideEnterprisePresenter instance) {
    // Each call pulls once from both providers. Setup runs after the context and before the
    // repository is set, and a null instance fails on the first static call.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, mBaseDynamicRepositoryProvider.get());
  }
}
