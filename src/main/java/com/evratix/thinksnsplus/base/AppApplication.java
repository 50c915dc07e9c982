/*
 * Application entry point: onCreate builds the Dagger AppComponent and then subscribes to the
 * config and advert fetches. The login is cached in static fields and persisted as Gson JSON in
 * private SharedPreferences. The static accessors rely on onCreate having set sInstance and
 * sAppComponent.
 */
package com.evratix.thinksnsplus.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.evratix.common.base.BaseApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;
import com.google.gson.Gson;

import rx.functions.Actions;

/**
 * Builds the application component and, at start, fetches the system config and the adverts into
 * local storage. Also keeps the login (token and user) in SharedPreferences.
 */
public class AppApplication extends BaseApplication {
    private static final String PREFS_AUTH = "auth";
    private static final String KEY_AUTH = "auth_bean";

    private static AppApplication sInstance;
    private static AppComponent sAppComponent;
    /**
     * Volatile so that a bean published under the lock is seen by threads that read it without the
     * lock.
     */
    private static volatile AuthBean sAuthBean;
    private static volatile boolean sAuthLoaded;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        sAuthBean = null;
        sAuthLoaded = false;
        // Built before loadStartData, which takes the SystemRepository from it.
        sAppComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        loadStartData();
    }

    /**
     * Errors are ignored: the pages then use what is stored, or their defaults.
     */
    private void loadStartData() {
        SystemRepository systemRepository = sAppComponent.systemRepository();
        systemRepository.fetchAndStoreSystemConfig().subscribe(Actions.empty(), Actions.empty());
        systemRepository.fetchAndStoreAdverts().subscribe(Actions.empty(), Actions.empty());
    }

    /**
     * The current login, or null when logged out.
     */
    public static AuthBean getAuthBean() {
        // Double-checked lock: once the login is loaded, the fast path skips locking. Before
        // onCreate, sInstance is null, so null is returned and nothing is cached.
        if (!sAuthLoaded && sInstance != null) {
            synchronized (AppApplication.class) {
                if (!sAuthLoaded) {
                    String json = authPreferences().getString(KEY_AUTH, null);
                    // When nothing is stored the result is null, and that null is cached as well,
                    // so the preferences are read only once.
                    sAuthBean = json == null ? null : new Gson().fromJson(json, AuthBean.class);
                    sAuthLoaded = true;
                }
            }
        }
        return sAuthBean;
    }

    /**
     * The logged-in user's id, or -1 when logged out.
     */
    public static long getMyUserId() {
        AuthBean authBean = getAuthBean();
        // A missing user or user id counts as logged out.
        if (authBean == null || authBean.getUser() == null || authBean.getUser().getUser_id() == null) {
            return -1;
        }
        return authBean.getUser().getUser_id();
    }

    /**
     * Locks the same class as the loading block, so a concurrent first load cannot overwrite a
     * save.
     */
    public static synchronized void saveAuthBean(AuthBean authBean) {
        // commit writes synchronously, so the login is on disk before the copy in memory changes.
        authPreferences().edit().putString(KEY_AUTH, new Gson().toJson(authBean)).commit();
        sAuthBean = authBean;
        sAuthLoaded = true;
    }

    private static SharedPreferences authPreferences() {
        return sInstance.getSharedPreferences(PREFS_AUTH, Context.MODE_PRIVATE);
    }

    public static class AppComponentHolder {
        public static AppComponent getAppComponent() {
            return sAppComponent;
        }
    }
}
