/*
 * Parcelable holder for two nullable strings, expired_at and services, each defaulting to empty.
 */
package com.evratix.thinksnsplus.data.beans.tech_service

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TeachServiceDataBean(
        var expired_at: String? = "",
        var services: String? = ""
):Parcelable
