/*
 * Parcelable service category with a numeric id and a display name, plus fixed integer codes for
 * the service types. @Parcelize generates the Parcel read and write code, so instances can be put
 * in Android bundles and intents.
 */
package com.evratix.thinksnsplus.data.beans.tech_service

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TeachServiceCategoryBean(
        var id:Int,
        var category_name:String) :Parcelable {
    /**
     * Plain Int constants from 1 to 9, so they can be compared directly with Int values such as
     * id.
     */
    companion object {
        const val TEACH_TYPE_PAY_CHAT = 1
        const val TEACH_TYPE_CONSULTANT  = 2
        const val TEACH_TYPE_SOLUTIONT  = 3
        const val TEACH_TYPE_RECIPE_TRANSFER  = 4
        const val TEACH_TYPE_OPEN_TRAINING_CAMP  = 5
        // 寻找合作伙伴
        const val TEACH_TYPE_FIND_A_PARTNER  = 6
        // oem 代加工
        const val TEACH_TYPE_OEM_SERVICE  = 7
        // 员工检品服务
        const val TEACH_TYPE_INSPECTION_SERVICE  = 8
        // 代高价专利转让
        const val TEACH_TYPE_PATENT_ASSIGNMENT  = 9
    }
}
