/*
 * Dagger-style implementation of AppComponent. The constructor wraps each AppModule provider
 * method in DoubleCheck, so each instance is made once on first request and then shared.
 * LocalStore and SystemRepository get their dependencies through the other providers, so they
 * receive those same singletons. The Builder requires an AppModule before build.
 */
package com.evratix.thinksnsplus.base;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.LocalStore;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires AppComponent from AppModule. Every binding is a singleton: it is made on first use and the
 * same instance is returned afterwards.
 */
@DaggerGenerated
public final class DaggerAppComponent implements AppComponent {
  /**
   * DoubleCheck holders, each creating its value once in a thread-safe way.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<LocalStore> localStoreProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  private DaggerAppComponent(AppModule appModuleParam) {
    this.applicationProvider = DoubleCheck.provider(appModuleParam::provideApplication);
    this.serviceManagerProvider = DoubleCheck.provider(appModuleParam::provideServiceManager);
    // The lambdas read the other providers only when first called, and by then the constructor has
    // set them all.
    this.localStoreProvider = DoubleCheck.provider(() -> appModuleParam.provideLocalStore(applicationProvider.get()));
    this.systemRepositoryProvider = DoubleCheck.provider(() -> appModuleParam.provideSystemRepository(serviceManagerProvider.get(), applicationProvider.get()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public ServiceManager serviceManager() {
    return serviceManagerProvider.get();
  }

  @Override
  public Application Application() {
    return applicationProvider.get();
  }

  @Override
  public SystemRepository systemRepository() {
    return systemRepositoryProvider.get();
  }

  @Override
  public LocalStore localStore() {
    return localStoreProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module throws here, at once, rather than at build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException when appModule was never set.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}
