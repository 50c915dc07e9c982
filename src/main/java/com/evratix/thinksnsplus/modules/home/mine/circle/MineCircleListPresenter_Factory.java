package com.evratix.thinksnsplus.modules.home.mine.circle;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.CircleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a presenter with its view and repository, then fills inherited members.
 */
@DaggerGenerated
public final class MineCircleListPresenter_Factory implements Factory<MineCircleListPresenter> {
  private final Provider<MineCircleListContract.View> rootViewProvider;

  private final Provider<CircleRepository> circleRepositoryProvider;

  private final Provider<Application> mContextProvider;

  private final Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider;

  public MineCircleListPresenter_Factory(Provider<MineCircleListContract.View> rootViewProvider,
      Provider<CircleRepository> circleRepositoryProvider, Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider) {
    this.rootViewProvider = rootViewProvider;
    this.circleRepositoryProvider = circleRepositoryProvider;
    this.mContextProvider = mContextProvider;
    this.mBaseDynamicRepositoryProvider = mBaseDynamicRepositoryProvider;
  }

  @Override
  public MineCircleListPresenter get() {
    MineCircleListPresenter instance = newInstance(rootViewProvider.get(), circleRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, mBaseDynamicRepositoryProvider.get());
    return instance;
  }

  /**
   * Only constructs the presenter. Callers must still inject its members, as the component does.
   */
  public static MineCircleListPresenter newInstance(MineCircleListContract.View rootView,
      CircleRepository circleRepository) {
    return new MineCircleListPresenter(rootView, circleRepository);
  }
}
