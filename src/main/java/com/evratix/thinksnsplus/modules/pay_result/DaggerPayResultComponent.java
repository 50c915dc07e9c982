/*
 * Builds the Dagger component that gives PayResultActivity its presenter. The builder needs a
 * PayResultPresenterModule for the view and the AppComponent; build throws IllegalStateException
 * if either is missing. Each inject call constructs a PayResultPresenter around the module's view,
 * then fills its base-class members from the AppComponent before handing it to the activity.
 */
package com.evratix.thinksnsplus.modules.pay_result;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Wires PayResultActivity from a module that supplies the view and an AppComponent that supplies
 * application-wide objects. Nothing is cached, so each inject call builds a new presenter.
 */
@DaggerGenerated
public final class DaggerPayResultComponent implements PayResultComponent {
  private final PayResultPresenterModule payResultPresenterModule;

  private final AppComponent appComponent;

  private DaggerPayResultComponent(PayResultPresenterModule payResultPresenterModuleParam, AppComponent appComponentParam) {
    this.payResultPresenterModule = payResultPresenterModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private PayResultPresenter getPayResultPresenter() {
    // checkNotNullFromProvides throws NullPointerException if provideView returns null, before any
    // member injection.
    return injectPayResultPresenter(new PayResultPresenter(Preconditions.checkNotNullFromProvides(payResultPresenterModule.provideView())));
  }

  private PayResultPresenter injectPayResultPresenter(PayResultPresenter instance) {
    // Context first, then setup (which hands the presenter to its view), then the repository.
    BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    BasePresenter_MembersInjector.injectSetup(instance);
    // A new BaseDynamicRepository per presenter, built on the AppComponent's service manager.
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager())));
    return instance;
  }

  @Override
  public void inject(PayResultActivity activity) {
    // The presenter is complete when it is stored in the activity's mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(activity, getPayResultPresenter());
  }

  public static final class Builder {
    private PayResultPresenterModule payResultPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder payResultPresenterModule(PayResultPresenterModule payResultPresenterModule) {
      // Rejects null with NullPointerException at once, rather than at build.
      this.payResultPresenterModule = Preconditions.checkNotNull(payResultPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PayResultComponent build() {
      // Both requirements are checked in this order, so with neither set the message names
      // PayResultPresenterModule.
      Preconditions.checkBuilderRequirement(payResultPresenterModule, PayResultPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPayResultComponent(payResultPresenterModule, appComponent);
    }
  }
}
