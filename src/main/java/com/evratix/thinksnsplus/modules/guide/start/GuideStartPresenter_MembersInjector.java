/*
 * Fills in the members of a GuideStartPresenter that already exists, using two providers: one for
 * the Application and one for the BaseDynamicRepository. injectMembers sets the context, calls the
 * setup hook, then sets the repository. This matches the sequence in
 * GuideStartPresenter_Factory.get() and in DaggerGuideStartComponent. The view is not injected
 * here; it must already have been given to the constructor.
 */
package com.evratix.thinksnsplus.modules.guide.start;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class GuideStartPresenter_MembersInjector implements MembersInjector<GuideStartPresenter> {
  private final Provider<Application> mContextProvider;

  private final Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider;

  public GuideStartPresenter_MembersInjector(Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mBaseDynamicRepositoryProvider = mBaseDynamicRepositoryProvider;
  }

  /**
   * Returns the injector typed as MembersInjector so callers depend only on injectMembers.
   */
  public static MembersInjector<GuideStartPresenter> create(
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider) {
    return new GuideStartPresenter_MembersInjector(mContextProvider, mBaseDynamicRepositoryProvider);
  }

  @Override
  public void injectMembers(GuideStartPresenter instance) {
    // Each call pulls from both providers once. Setup sees the context but not yet the repository,
    // and a null instance fails on the first static call.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, mBaseDynamicRepositoryProvider.get());
  }
}
