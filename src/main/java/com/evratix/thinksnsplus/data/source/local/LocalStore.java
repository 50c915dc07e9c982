/*
 * Builds one advert store when created and hands that same instance out on every advertListDao()
 * call.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

/**
 * The app's local stores.
 */
public class LocalStore {
    private final AllAdvertListBeanGreenDaoImpl mAdvertListDao;

    public LocalStore(Application application) {
        mAdvertListDao = new AllAdvertListBeanGreenDaoImpl(application);
    }

    public AllAdvertListBeanGreenDaoImpl advertListDao() {
        return mAdvertListDao;
    }
}
