/*
 * Fetches the system config and the adverts and keeps each locally: the config as Gson JSON in its
 * own SharedPreferences file, the adverts through an AllAdvertListBeanGreenDaoImpl. Each fetch
 * runs on the IO scheduler and writes there with a synchronous commit. Only then does it hand the
 * value to the main thread, so a subscriber can read the stored copy at once. getLocalSystemConfig
 * reads that copy back without any network call.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.evratix.thinksnsplus.data.beans.AllAdverListBean;
import com.evratix.thinksnsplus.data.beans.SystemConfigBean;
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.remote.SystemClient;
import com.google.gson.Gson;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The server's system config and adverts, fetched at app start and kept locally for the pages.
 */
public class SystemRepository {
    private static final String PREFS = "system_config";
    private static final String KEY_CONFIG = "system_config_bean";

    private final SystemClient mSystemClient;
    private final SharedPreferences mPreferences;
    private final AllAdvertListBeanGreenDaoImpl mAdvertListDao;
    private final Gson mGson = new Gson();

    @Inject
    public SystemRepository(ServiceManager serviceManager, Application application) {
        mSystemClient = serviceManager.getSystemClient();
        mPreferences = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // This store writes the same preferences file and key as any other
        // AllAdvertListBeanGreenDaoImpl, so the instance in LocalStore reads the adverts saved
        // here.
        mAdvertListDao = new AllAdvertListBeanGreenDaoImpl(application);
    }

    /**
     * The stored config; before one is stored, a default with cash withdrawal closed.
     */
    public SystemConfigBean getLocalSystemConfig() {
        String json = mPreferences.getString(KEY_CONFIG, null);
        // When no JSON is stored, this gives null, and the fallback then returns a new bean whose
        // cash status starts false.
        SystemConfigBean bean = json == null ? null : mGson.fromJson(json, SystemConfigBean.class);
        return bean == null ? new SystemConfigBean() : bean;
    }

    /**
     * Fetches the config and stores it (on the IO thread) before delivering it.
     */
    public Observable<SystemConfigBean> fetchAndStoreSystemConfig() {
        return mSystemClient.getSystemConfig()
                .subscribeOn(Schedulers.io())
                .doOnNext(bean -> mPreferences.edit().putString(KEY_CONFIG, mGson.toJson(bean)).commit())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches the adverts and stores them in the advert store (on the IO thread) before delivering
     * them.
     */
    public Observable<AllAdverListBean> fetchAndStoreAdverts() {
        // map wraps the fetched list in an AllAdverListBean before it is stored. On a network
        // error neither map nor the save runs, so the adverts stored last stay in place.
        return mSystemClient.getAdverts()
                .subscribeOn(Schedulers.io())
                .map(AllAdverListBean::new)
                .doOnNext(mAdvertListDao::saveAllAdverList)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
