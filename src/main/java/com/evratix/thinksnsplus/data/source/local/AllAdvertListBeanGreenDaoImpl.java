/*
 * Keeps the latest advert lists as one JSON string in a private SharedPreferences file, so they
 * outlive the process. Each save replaces the whole string, and each read parses it back with
 * Gson.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.evratix.thinksnsplus.data.beans.AllAdverListBean;
import com.google.gson.Gson;

/**
 * Keeps the last adverts fetched from the server (SharedPreferences, as JSON).
 */
public class AllAdvertListBeanGreenDaoImpl {
    private static final String PREFS = "advert_store";
    private static final String KEY_ALL = "all_advert_list";

    private final SharedPreferences mPreferences;
    private final Gson mGson = new Gson();

    public AllAdvertListBeanGreenDaoImpl(Application application) {
        mPreferences = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Replaces the stored adverts.
     */
    public void saveAllAdverList(AllAdverListBean bean) {
        // commit writes to disk before it returns, so a read right after this sees the new
        // adverts.
        mPreferences.edit().putString(KEY_ALL, mGson.toJson(bean)).commit();
    }

    /**
     * The stored adverts, or null when none were stored yet.
     */
    public AllAdverListBean getAllAdverList() {
        String json = mPreferences.getString(KEY_ALL, null);
        return json == null ? null : mGson.fromJson(json, AllAdverListBean.class);
    }
}
