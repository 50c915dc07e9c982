/*
 * Static setter for AppBasePresenter's injected repository field; the annotation ties the method
 * to the field it fills.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Sets the members AppBasePresenter declares for injection.
 */
@DaggerGenerated
public final class AppBasePresenter_MembersInjector {
  private AppBasePresenter_MembersInjector() {
  }

  /**
   * Writes the public field directly, so the presenter must already exist when its repository is
   * set.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.base.AppBasePresenter.mBaseDynamicRepository")
  public static void injectMBaseDynamicRepository(AppBasePresenter instance, BaseDynamicRepository mBaseDynamicRepository) {
    instance.mBaseDynamicRepository = mBaseDynamicRepository;
  }
}
