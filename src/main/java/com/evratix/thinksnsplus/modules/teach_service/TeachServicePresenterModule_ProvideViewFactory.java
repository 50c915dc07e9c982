/*
 * Static helper that asks the module for its view through provideView. checkNotNullFromProvides
 * throws when the module returns null, so the presenter is never constructed with a null view.
 */
package com.evratix.thinksnsplus.modules.teach_service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by the module.
 */
@DaggerGenerated
public final class TeachServicePresenterModule_ProvideViewFactory {
  private TeachServicePresenterModule_ProvideViewFactory() {
  }

  public static TeachServiceListContract.View proxyProvideView(TeachServicePresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
