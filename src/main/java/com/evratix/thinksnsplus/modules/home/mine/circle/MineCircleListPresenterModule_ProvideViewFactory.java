package com.evratix.thinksnsplus.modules.home.mine.circle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by the module.
 */
@DaggerGenerated
public final class MineCircleListPresenterModule_ProvideViewFactory implements Factory<MineCircleListContract.View> {
  private final MineCircleListPresenterModule module;

  public MineCircleListPresenterModule_ProvideViewFactory(MineCircleListPresenterModule module) {
    this.module = module;
  }

  @Override
  public MineCircleListContract.View get() {
    return provideView(module);
  }

  public static MineCircleListContract.View provideView(MineCircleListPresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
