package com.evratix.thinksnsplus.modules.guide.start.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by the module. Every get() asks the module again.
 */
@DaggerGenerated
public final class GuideManagerPresenterModule_ProvideViewFactory implements Factory<GuideManagerContract.View> {
  private final GuideManagerPresenterModule module;

  public GuideManagerPresenterModule_ProvideViewFactory(GuideManagerPresenterModule module) {
    this.module = module;
  }

  @Override
  public GuideManagerContract.View get() {
    return proxyProvideView(module);
  }

  public static GuideManagerPresenterModule_ProvideViewFactory create(GuideManagerPresenterModule module) {
    return new GuideManagerPresenterModule_ProvideViewFactory(module);
  }

  public static GuideManagerContract.View proxyProvideView(GuideManagerPresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
