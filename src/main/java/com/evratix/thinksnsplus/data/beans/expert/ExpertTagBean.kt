/*
 * Describes one expert tag, its category, weight and choosed state.
 */
package com.evratix.thinksnsplus.data.beans.expert

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field has a default, so it can be built with no arguments.
 */
@Parcelize
data class ExpertTagBean(

        var id: Int = 0,

        var name: String = "",

        var tag_category_id: Int = 0,

        var weight: Int = 0,

        var choosed: Boolean = false

) : Parcelable
