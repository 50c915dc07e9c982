/*
 * Links a user and expert to a tag id, with the tag optionally embedded.
 */
package com.evratix.thinksnsplus.data.beans.expert

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * tag has no default, so it must be passed, possibly as null.
 */
@Parcelize
data class ExpertiseBean(

        var tag_id: Int = 0,

        var user_id: Int = 0,

        var expert_id: Int = 0,

        var tag: ExpertTagBean?

) : Parcelable
