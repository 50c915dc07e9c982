/*
 * Carries an expert user id and is_interested value with optional ExpertBean and TeachServiceBean
 * details, extending BaseListBean.
 */
package com.evratix.thinksnsplus.data.beans.expert

import android.os.Parcelable
import com.evratix.baseproject.base.BaseListBean
import com.evratix.thinksnsplus.data.beans.tech_service.TeachServiceBean
import kotlinx.android.parcel.Parcelize

/**
 * No field has a default, so every argument, nullable ones included, is required.
 */
@Parcelize
data class InterestedExpertListBean(

        var id: Int,

        var expert_user_id: Int,

        var is_interested: Int,

        var user_expert: ExpertBean?,

        var chemistry_services: TeachServiceBean?

) : BaseListBean(), Parcelable
