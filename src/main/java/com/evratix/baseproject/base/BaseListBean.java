/*
 * Parcelable base for list rows that writes and reads nothing itself, so each subclass must write
 * its own fields and read them back in the same order.
 */
package com.evratix.baseproject.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of the beans shown in TSListFragment lists. Parcelable, open for subclasses
 * (Kotlin @Parcelize beans write their own fields).
 */
public class BaseListBean implements Parcelable {

    public BaseListBean() {
    }

    protected BaseListBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
