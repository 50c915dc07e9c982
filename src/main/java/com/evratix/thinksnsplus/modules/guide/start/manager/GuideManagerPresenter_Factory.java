/*
 * Static, uninstantiable creator that passes the view straight to the constructor without checks;
 * the caller's proxyProvideView has already rejected null.
 */
package com.evratix.thinksnsplus.modules.guide.start.manager;

import dagger.internal.DaggerGenerated;

/**
 * Only constructs the presenter; DaggerGuideManagerComponent injects its members afterwards.
 */
@DaggerGenerated
public final class GuideManagerPresenter_Factory {
  private GuideManagerPresenter_Factory() {
  }

  public static GuideManagerPresenter createGuideManagerPresenter(GuideManagerContract.View rootView) {
    return new GuideManagerPresenter(rootView);
  }
}
