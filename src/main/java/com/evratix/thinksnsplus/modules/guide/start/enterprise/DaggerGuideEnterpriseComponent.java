/*
 * Wires the guide enterprise screen. A Builder takes a GuideEnterprisePresenterModule and an
 * AppComponent, and build() refuses to continue unless both were supplied. Every call to
 * inject(activity) makes a new GuideEnterprisePresenter around the view from the module. It then
 * gives it the application context, calls its setup hook, attaches a new BaseDynamicRepository
 * over the app's service manager, and assigns the presenter to the activity. Nothing is cached, so
 * each injection builds a new presenter and a new repository.
 */
package com.evratix.thinksnsplus.modules.guide.start.enterprise;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerGuideEnterpriseComponent implements GuideEnterpriseComponent {
  /**
   * Kept for the component's lifetime and asked for the view on each presenter creation.
   */
  private final GuideEnterprisePresenterModule presenterModule;

  /**
   * Gives the Application and the service manager, which are read again on every injection.
   */
  private final AppComponent appComponent;

  private DaggerGuideEnterpriseComponent(GuideEnterprisePresenterModule guideEnterprisePresenterModuleParam, AppComponent appComponentParam) {
    this.presenterModule = guideEnterprisePresenterModuleParam;
    this.appComponent = appComponentParam;

  }

  /**
   * A new repository per call, not shared. A null serviceManager() from the AppComponent throws
   * here.
   */
  private BaseDynamicRepository getBaseDynamicRepository() {
    return new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view comes from the module and is null-checked, then it is passed to the constructor, and
   * members are injected before the presenter is returned.
   */
  private GuideEnterprisePresenter getGuideEnterprisePresenter() {
    return injectGuideEnterprisePresenter(GuideEnterprisePresenter_Factory.createGuideEnterprisePresenter(GuideEnterprisePresenterModule_ProvideGuideContractViewFactory.proxyProvideGuideContractView(presenterModule)));
  }

  @CanIgnoreReturnValue
  private GuideEnterpriseActivity injectGuideEnterpriseActivity(GuideEnterpriseActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getGuideEnterprisePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private GuideEnterprisePresenter injectGuideEnterprisePresenter(GuideEnterprisePresenter instance) {
    // The fixed order is context, setup, repository. Setup therefore runs with mContext already
    // set and the repository still unset, and swapping lines changes that.
    BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, getBaseDynamicRepository());
    return instance;
  }

  @Override
  public void inject(GuideEnterpriseActivity activity) {
    // Single entry point. Repeated calls replace the activity's presenter with a newly built one.
    injectGuideEnterpriseActivity(activity);
  }

  public static final class Builder {
    private GuideEnterprisePresenterModule guideEnterprisePresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder guideEnterprisePresenterModule(GuideEnterprisePresenterModule guideEnterprisePresenterModule) {
      // Null is rejected here, at the setter, not later during injection.
      this.guideEnterprisePresenterModule = Preconditions.checkNotNull(guideEnterprisePresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both checks throw if a setter was skipped, so a built component always has its module and
     * AppComponent.
     */
    public GuideEnterpriseComponent build() {
      Preconditions.checkBuilderRequirement(guideEnterprisePresenterModule, GuideEnterprisePresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerGuideEnterpriseComponent(guideEnterprisePresenterModule, appComponent);
    }
  }
}
