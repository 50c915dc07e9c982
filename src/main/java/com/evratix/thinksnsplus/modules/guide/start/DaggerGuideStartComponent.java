/*
 * Wires the guide start screen. A Builder collects a GuideStartPresenterModule and an
 * AppComponent, and build() checks that both are present before creating the component. Each call
 * to inject(activity) makes a new GuideStartPresenter around the view the module supplies. It then
 * gives that presenter the application context, runs its setup hook, adds a new
 * BaseDynamicRepository over the app's service manager, and stores the presenter in the activity.
 * Nothing is cached between calls, so injecting twice yields two presenters and two repositories.
 */
package com.evratix.thinksnsplus.modules.guide.start;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerGuideStartComponent implements GuideStartComponent {
  /**
   * Held for the component's whole life and asked again for the view each time a presenter is
   * built.
   */
  private final GuideStartPresenterModule presenterModule;

  /**
   * Source of the Application and the service manager; both are read anew on every injection.
   */
  private final AppComponent appComponent;

  private DaggerGuideStartComponent(GuideStartPresenterModule guideStartPresenterModuleParam, AppComponent appComponentParam) {
    this.presenterModule = guideStartPresenterModuleParam;
    this.appComponent = appComponentParam;

  }

  /**
   * Returns a new repository on every call instead of a shared one. checkNotNullFromComponent
   * throws if the AppComponent returns null for serviceManager().
   */
  private BaseDynamicRepository getBaseDynamicRepository() {
    return new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The module gives the view (null is rejected), the presenter is constructed with it, and its
   * members are filled in before it is returned. The presenter is never handed out half-built.
   */
  private GuideStartPresenter getGuideStartPresenter() {
    return injectGuideStartPresenter(GuideStartPresenter_Factory.createGuideStartPresenter(GuideStartPresenterModule_ProvideGuideContractViewFactory.proxyProvideGuideContractView(presenterModule)));
  }

  @CanIgnoreReturnValue
  private GuideStartActivity injectGuideStartActivity(GuideStartActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getGuideStartPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private GuideStartPresenter injectGuideStartPresenter(GuideStartPresenter instance) {
    // The order is context, then setup, then repository. When setup runs, mContext is already set
    // but the repository is not yet, so reordering these lines changes what setup can see.
    BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, getBaseDynamicRepository());
    return instance;
  }

  @Override
  public void inject(GuideStartActivity activity) {
    // The only entry point. Every call builds and assigns a fresh presenter.
    injectGuideStartActivity(activity);
  }

  public static final class Builder {
    private GuideStartPresenterModule guideStartPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder guideStartPresenterModule(GuideStartPresenterModule guideStartPresenterModule) {
      // Rejects null at once, so a missing module fails here and not later inside inject().
      this.guideStartPresenterModule = Preconditions.checkNotNull(guideStartPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Each requirement check throws if its setter was never called, so a component can't exist
     * without both dependencies.
     */
    public GuideStartComponent build() {
      Preconditions.checkBuilderRequirement(guideStartPresenterModule, GuideStartPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerGuideStartComponent(guideStartPresenterModule, appComponent);
    }
  }
}
