/*
 * Builds fully injected GuideStartPresenter instances from three providers. get() pulls a view,
 * constructs the presenter, then sets the context, runs setup and sets the repository, in the same
 * order DaggerGuideStartComponent uses. Each get() calls every provider once, so whether instances
 * are shared depends on the providers passed in. The static createGuideStartPresenter only
 * constructs a presenter; callers that use it alone must do the member injection themselves.
 */
package com.evratix.thinksnsplus.modules.guide.start;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class GuideStartPresenter_Factory implements Factory<GuideStartPresenter> {
  private final Provider<GuideStartContract.View> rootViewProvider;

  private final Provider<Application> mContextProvider;

  private final Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider;

  public GuideStartPresenter_Factory(Provider<GuideStartContract.View> rootViewProvider,
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider) {
    this.rootViewProvider = rootViewProvider;
    this.mContextProvider = mContextProvider;
    this.mBaseDynamicRepositoryProvider = mBaseDynamicRepositoryProvider;
  }

  @Override
  public GuideStartPresenter get() {
    // Construction needs only the view; the other two dependencies are set as members afterwards.
    GuideStartPresenter instance = createGuideStartPresenter(rootViewProvider.get());
    // Setup runs between the context and the repository, so at that point mContext is set but
    // mBaseDynamicRepository is not yet.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, mBaseDynamicRepositoryProvider.get());
    return instance;
  }

  public static GuideStartPresenter_Factory create(
      Provider<GuideStartContract.View> rootViewProvider, Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider) {
    return new GuideStartPresenter_Factory(rootViewProvider, mContextProvider, mBaseDynamicRepositoryProvider);
  }

  /**
   * Does no member injection. The returned presenter has no context or repository until someone
   * injects them.
   */
  public static GuideStartPresenter createGuideStartPresenter(GuideStartContract.View rootView) {
    return new GuideStartPresenter(rootView);
  }
}
