/*
 * Builds the presenter for UserInfoActivity from two inputs: a UserInfoPresenterModule that
 * supplies the contract view, and an AppComponent that supplies ServiceManager and Application.
 * Builder collects both, and build refuses to continue if either is unset. The constructor then
 * runs initialize, which chains providers: ServiceManager feeds three repository factories,
 * Application feeds the tag DAO, and all of them feed a presenter factory wrapped in DoubleCheck.
 * inject asks that wrapper for the presenter and hands it to the base activity's member injector,
 * so the presenter is created on the first inject call, not at build time.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.UserTagBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserTagBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerUserInfoComponent implements UserInfoComponent {
  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<Application> applicationProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<UpLoadRepository> upLoadRepositoryProvider;

  private Provider<ShopRepository> shopRepositoryProvider;

  private Provider<UserTagBeanGreenDaoImpl> userTagBeanGreenDaoImplProvider;

  private Provider<UserInfoContract.View> provideUserInfoContractViewProvider;

  private Provider<UserInfoPresenter> userInfoPresenterProvider;

  private DaggerUserInfoComponent(
      UserInfoPresenterModule userInfoPresenterModuleParam, AppComponent appComponentParam) {
    initialize(userInfoPresenterModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final UserInfoPresenterModule userInfoPresenterModuleParam, final AppComponent appComponentParam) {
    // These two adapters call into appComponent on every get, so ServiceManager and Application
    // are fetched only when a downstream factory needs them.
    this.serviceManagerProvider = new ServiceManagerProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // The repository and DAO providers are not wrapped in DoubleCheck here. In practice they run
    // only while the single cached presenter is being built.
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);
    this.upLoadRepositoryProvider = UpLoadRepository_Factory.create(serviceManagerProvider);
    this.shopRepositoryProvider = ShopRepository_Factory.create(serviceManagerProvider);
    this.userTagBeanGreenDaoImplProvider =
        UserTagBeanGreenDaoImpl_Factory.create(applicationProvider);
    this.provideUserInfoContractViewProvider =
        UserInfoPresenterModule_ProvideUserInfoContractViewFactory.create(
            userInfoPresenterModuleParam);
    // DoubleCheck memoizes the first result, so every inject on one component instance receives
    // the same UserInfoPresenter. A second component built from the Builder gets its own
    // presenter.
    this.userInfoPresenterProvider =
        DoubleCheck.provider(
            UserInfoPresenter_Factory.create(
                provideUserInfoContractViewProvider,
                applicationProvider,
                baseDynamicRepositoryProvider,
                upLoadRepositoryProvider,
                shopRepositoryProvider,
                userTagBeanGreenDaoImplProvider));
  }

  @Override
  public void inject(UserInfoActivity userInfoActivity) {
    injectUserInfoActivity(userInfoActivity);
  }

  @CanIgnoreReturnValue
  private UserInfoActivity injectUserInfoActivity(UserInfoActivity instance) {
    // Calling get here triggers the whole provider chain built in initialize on the first
    // injection. Later injections reuse the cached presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, userInfoPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private UserInfoPresenterModule userInfoPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder setUserInfoPresenterModule(UserInfoPresenterModule userInfoPresenterModule) {
      // Null is rejected at the setter with a NullPointerException, so a bad argument fails at the
      // call site rather than later in build.
      this.userInfoPresenterModule = Preconditions.checkNotNull(userInfoPresenterModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public UserInfoComponent build() {
      // A setter that was never called leaves its field null, and checkBuilderRequirement then
      // throws IllegalStateException naming the missing class. Both inputs are mandatory.
      Preconditions.checkBuilderRequirement(userInfoPresenterModule, UserInfoPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerUserInfoComponent(userInfoPresenterModule, appComponent);
    }
  }

  public static final class ServiceManagerProvider implements Provider<ServiceManager> {
    private final AppComponent appComponent;

    public ServiceManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServiceManager get() {
      // Throws if the AppComponent returns null, so no repository is ever built with a null
      // ServiceManager.
      return Preconditions.checkNotNullFromComponent(appComponent.serviceManager());
    }
  }

  public static final class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    public ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // Same null guard as ServiceManagerProvider, applied to the Application returned by
      // appComponent.
      return Preconditions.checkNotNullFromComponent(appComponent.Application());
    }
  }
}
