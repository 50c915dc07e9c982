/*
 * Dagger module that provides the app-wide singletons: the Application passed in, the
 * ServiceManager on the configured API base, a LocalStore, and a SystemRepository that receives
 * the ServiceManager and the Application.
 */
package com.evratix.thinksnsplus.base;

import android.app.Application;

import com.evratix.thinksnsplus.config.ApiConfig;
import com.evratix.thinksnsplus.data.source.local.LocalStore;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    private final Application mApplication;

    public AppModule(Application application) {
        mApplication = application;
    }

    /**
     * Returns the instance given to the constructor, so every consumer shares it.
     */
    @Singleton
    @Provides
    public Application provideApplication() {
        return mApplication;
    }

    /**
     * The base URL is read here, once per application.
     */
    @Singleton
    @Provides
    public ServiceManager provideServiceManager() {
        return new ServiceManager(ApiConfig.getApiBase());
    }

    @Singleton
    @Provides
    public LocalStore provideLocalStore(Application application) {
        return new LocalStore(application);
    }

    /**
     * Takes its dependencies as parameters, so the component passes in the same singletons.
     */
    @Singleton
    @Provides
    public SystemRepository provideSystemRepository(ServiceManager serviceManager, Application application) {
        return new SystemRepository(serviceManager, application);
    }
}
