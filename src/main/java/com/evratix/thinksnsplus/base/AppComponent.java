/*
 * Singleton-scoped Dagger component built from AppModule. AppApplication takes the
 * SystemRepository from it, and AppBasePresenter takes the ServiceManager.
 */
package com.evratix.thinksnsplus.base;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.LocalStore;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The application-wide objects the page components depend on.
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
    ServiceManager serviceManager();

    Application Application();

    SystemRepository systemRepository();

    LocalStore localStore();
}
