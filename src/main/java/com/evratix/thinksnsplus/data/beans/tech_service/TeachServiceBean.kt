/*
 * Holds one service record as plain mutable fields, with counters and flags as Ints, text values
 * as Strings, an optional user and optional nested data, and passes between Android components as
 * a Parcelable.
 */
package com.evratix.thinksnsplus.data.beans.tech_service

import android.os.Parcelable
import com.evratix.baseproject.base.BaseListBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TeachServiceBean(
         var id: Int = 0,
         var user_id: Int = 0,
         var category_id: Int = 0,
         var demand_id: Int = 0,
         var service_type_id: Int = 0,
         var published_end: Int = 0,
         var contact_count: Int = 0,
         var shares_count: Int = 0,
         var views: Int = 0,
         var favorites_count: Int = 0,
         var likes_count: Int = 0,
         var comment_count: Int = 0,
         var sort: Int = 0,
         var is_enable: Int = 0,
         var verify_status: Int = 0,
         var is_shelf: Int = 0,
         var contact_user: Int = 0,
         var random: Int = 0,
         var earnest_order_number: Int = 0,
         var total: Int = 0,
         var total_page: Int = 0,
         var per_page: Int = 0,
         var current_page: Int = 0,
         var name: String = "",
         var price: String = "",
         var apply_at: String = "",
         var verified_at: String = "",
         var shelf_at: String = "",
         var created_at: String = "",
         var updated_at: String = "",
         var user: UserInfoBean? = null,
         var data: TeachServiceDataBean? = null
):BaseListBean(), Parcelable
