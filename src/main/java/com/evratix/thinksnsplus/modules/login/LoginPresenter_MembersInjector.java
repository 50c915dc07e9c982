/*
 * Assigns LoginPresenter's injected fields directly; the fields must stay non-private because
 * these static setters write them from another class.
 */
package com.evratix.thinksnsplus.modules.login;

import com.evratix.thinksnsplus.data.source.local.AccountBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.VertifyCodeRepository;

import dagger.internal.DaggerGenerated;

/**
 * Sets LoginPresenter's own injected fields.
 */
@DaggerGenerated
public final class LoginPresenter_MembersInjector {
  private LoginPresenter_MembersInjector() {
  }

  /**
   * Called after the presenter is constructed, so the value is not there while the constructor
   * runs.
   */
  public static void injectMAccountBeanGreenDao(LoginPresenter instance,
      AccountBeanGreenDaoImpl mAccountBeanGreenDao) {
    instance.mAccountBeanGreenDao = mAccountBeanGreenDao;
  }

  public static void injectMVertifyCodeRepository(LoginPresenter instance,
      VertifyCodeRepository mVertifyCodeRepository) {
    instance.mVertifyCodeRepository = mVertifyCodeRepository;
  }
}
