/*
 * Static-only holder: createTeachServiceListPresenter passes the given view straight to the
 * presenter constructor and returns the result. Nothing is cached, so each call yields a new
 * presenter.
 */
package com.evratix.thinksnsplus.modules.teach_service;

import dagger.internal.DaggerGenerated;

/**
 * Only constructs the presenter; DaggerTeachServiceComponent injects its members afterwards.
 */
@DaggerGenerated
public final class TeachServiceListPresenter_Factory {
  private TeachServiceListPresenter_Factory() {
  }

  public static TeachServiceListPresenter createTeachServiceListPresenter(TeachServiceListContract.View rootView) {
    return new TeachServiceListPresenter(rootView);
  }
}
