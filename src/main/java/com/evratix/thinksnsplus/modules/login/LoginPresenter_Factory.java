/*
 * Creates LoginPresenter objects for Dagger, fetching every dependency from its Provider each time
 * get is called. get builds the presenter from the root view, then fills it in a fixed order:
 * context, a setup call, the base repository, then the account DAO and verification-code
 * repository. create only packages the providers, and newInstance gives a bare presenter with no
 * field injection.
 */
package com.evratix.thinksnsplus.modules.login;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.AccountBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.VertifyCodeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  /**
   * Each provider is asked anew on every get, so whether a dependency is shared or fresh is
   * decided by the provider, not by this factory.
   */
  private final Provider<LoginContract.View> rootViewProvider;

  private final Provider<Application> contextProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<AccountBeanGreenDaoImpl> accountBeanGreenDaoProvider;

  private final Provider<VertifyCodeRepository> vertifyCodeRepositoryProvider;

  public LoginPresenter_Factory(Provider<LoginContract.View> rootViewProvider,
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
      Provider<AccountBeanGreenDaoImpl> mAccountBeanGreenDaoProvider,
      Provider<VertifyCodeRepository> mVertifyCodeRepositoryProvider) {
    this.rootViewProvider = rootViewProvider;
    this.contextProvider = mContextProvider;
    this.baseDynamicRepositoryProvider = mBaseDynamicRepositoryProvider;
    this.accountBeanGreenDaoProvider = mAccountBeanGreenDaoProvider;
    this.vertifyCodeRepositoryProvider = mVertifyCodeRepositoryProvider;
  }

  @Override
  public LoginPresenter get() {
    // Only the root view goes through the constructor; everything else is set afterwards by member
    // injectors.
    LoginPresenter instance = newInstance(rootViewProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider.get());
    // Runs after mContext is set but before any repository is, so at this point the presenter has
    // only its view and context.
    BasePresenter_MembersInjector.injectSetup(instance);
    // The base-class field goes through AppBasePresenter's injector, while the two login-specific
    // fields below use LoginPresenter's own.
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    LoginPresenter_MembersInjector.injectMAccountBeanGreenDao(instance, accountBeanGreenDaoProvider.get());
    LoginPresenter_MembersInjector.injectMVertifyCodeRepository(instance, vertifyCodeRepositoryProvider.get());
    return instance;
  }

  /**
   * No provider is queried here; dependencies are resolved lazily when get is called.
   */
  public static LoginPresenter_Factory create(Provider<LoginContract.View> rootViewProvider,
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
      Provider<AccountBeanGreenDaoImpl> mAccountBeanGreenDaoProvider,
      Provider<VertifyCodeRepository> mVertifyCodeRepositoryProvider) {
    return new LoginPresenter_Factory(rootViewProvider, mContextProvider, mBaseDynamicRepositoryProvider, mAccountBeanGreenDaoProvider, mVertifyCodeRepositoryProvider);
  }

  /**
   * Gives a presenter with only its root view; context, setup and repositories stay unset unless
   * the caller injects them.
   */
  public static LoginPresenter newInstance(LoginContract.View rootView) {
    return new LoginPresenter(rootView);
  }
}
