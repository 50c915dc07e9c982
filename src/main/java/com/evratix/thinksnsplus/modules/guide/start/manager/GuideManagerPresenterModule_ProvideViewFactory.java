/*
 * Static helper that calls the module's provideView and throws NullPointerException if it returns
 * null, so callers never pass a null view on.
 */
package com.evratix.thinksnsplus.modules.guide.start.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by the module.
 */
@DaggerGenerated
public final class GuideManagerPresenterModule_ProvideViewFactory {
  private GuideManagerPresenterModule_ProvideViewFactory() {
  }

  public static GuideManagerContract.View proxyProvideView(GuideManagerPresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
