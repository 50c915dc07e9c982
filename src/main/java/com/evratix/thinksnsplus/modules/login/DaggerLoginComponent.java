/*
 * Builds a Dagger component that injects a LoginPresenter into the login entry activity and the
 * phone login activity. The builder takes a LoginPresenterModule, whose view becomes the
 * presenter's view, and the AppComponent, which supplies the Application and the service manager;
 * build fails unless both were set. Both inject methods go through loginPresenterProvider, which
 * hands LoginPresenter_Factory five suppliers: the view, the Application and three freshly built
 * data objects.
 */
package com.evratix.thinksnsplus.modules.login;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.VertifyCodeRepository;
import com.evratix.thinksnsplus.modules.login.container.LoginContainerActivity;
import com.evratix.thinksnsplus.modules.login.container.LoginContainerActivity_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires both login activities from a module that supplies the view and an AppComponent that
 * supplies application-wide objects. Nothing is cached, so each inject call builds a new presenter.
 */
@DaggerGenerated
public final class DaggerLoginComponent implements LoginComponent {
  private final LoginPresenterModule loginPresenterModule;

  private final AppComponent appComponent;

  private DaggerLoginComponent(LoginPresenterModule loginPresenterModuleParam, AppComponent appComponentParam) {
    this.loginPresenterModule = loginPresenterModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each lambda runs only when the factory asks for its value, and each run builds a new
   * repository or DAO around the AppComponent's objects; checkNotNullFromComponent throws
   * NullPointerException if the AppComponent hands back null.
   */
  private Provider<LoginPresenter> loginPresenterProvider() {
    return LoginPresenter_Factory.create(
        () -> Preconditions.checkNotNullFromProvides(loginPresenterModule.provideLoginContractView()),
        () -> Preconditions.checkNotNullFromComponent(appComponent.Application()),
        () -> new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager())),
        () -> new AccountBeanGreenDaoImpl(Preconditions.checkNotNullFromComponent(appComponent.Application())),
        () -> new VertifyCodeRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager())));
  }

  @Override
  public void inject(LoginContainerActivity activity) {
    // The entry activity receives the provider itself, not a presenter, through its members
    // injector.
    LoginContainerActivity_MembersInjector.create(loginPresenterProvider()).injectMembers(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    // Takes one presenter from the provider and stores it as the activity's mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenterProvider().get());
    return instance;
  }

  public static final class Builder {
    private LoginPresenterModule loginPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder loginPresenterModule(LoginPresenterModule loginPresenterModule) {
      this.loginPresenterModule = Preconditions.checkNotNull(loginPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public LoginComponent build() {
      // Throws IllegalStateException naming the missing class if a setter was never called; the
      // setters already reject null.
      Preconditions.checkBuilderRequirement(loginPresenterModule, LoginPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLoginComponent(loginPresenterModule, appComponent);
    }
  }
}
